/*
 * Shows a user's qbank home screen as a recycler of cards, driven by EventBus. Each onResume
 * registers the fragment and calls init, which asks ApiService for the curriculum list when
 * online. When the list arrives and contains the qbank passed in through getInstance, the picker
 * is filled and the qbank data is requested. QbankCardResponseEvent then fills the cards.
 * Selection and test-attempt events start further ApiService calls and read or replace the shared
 * qbank field. If the qbank is missing from the list, an empty child fragment replaces the content
 * and events stop until the next onResume.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.qbank.events.CreateAttemptWithId;
import de.selvivo.android.module.qbank.events.CreateTestAttemptEvent;
import de.selvivo.android.module.qbank.events.SelectQbankEvent;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QbankHomeFragment extends BaseAppFragment {

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progressView;
    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;
    @BindView(R.id.home_content_recycler)
    RecyclerView homeContentRecycler;

    private QbankHomeAdapter adapter;
    private QbankItem qbank;
    private String title;
    private List<QbankItem> qbankList;

    @Inject
    AppSharedPreferences preferences;
    @Inject
    SelvivoApplication application;
    @Inject
    AppRatingHelper ratingHelper;

    /**
     * The qbank is stored under "extra_qbank" so that onCreateView can read it back, including
     * when the fragment is recreated from its arguments.
     */
    public static QbankHomeFragment getInstance(QbankItem qbank) {
        QbankHomeFragment fragment = new QbankHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_qbank", qbank);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qbank_home, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Injection runs before binding and before the preferences and application lookups below,
        // because those fields are null until inject fills them.
        ButterKnife.bind(this, rootView);

        qbank = (QbankItem) getArguments().getSerializable("extra_qbank");
        title = preferences.getQbankCurriculumName(application.getLoggedInUser().getUId());

        LinearLayoutManager layoutManager;
        if (getResources().getBoolean(R.bool.is_tablet)) {
            layoutManager = new GridLayoutManager(getActivity(), 2);
            GridLayoutManager manager = (GridLayoutManager) layoutManager;

            // The lookup reads adapter, which is assigned further down, but it is only called
            // during layout, after the adapter is set. For example, two cards whose type is
            // neither 1 nor 5 take one span each and sit side by side.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = adapter.getItemViewType(position);
                    // View types 1 and 5 span the full row on tablets
                    if (viewType == 1 || viewType == 5) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }

        adapter = new QbankHomeAdapter(getContext());
        homeContentRecycler.setAdapter(adapter);
        homeContentRecycler.setLayoutManager(layoutManager);

        return rootView;
    }

    @OnClick(de.selvivo.android.ul.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        init();
    }

    /**
     * init is the single entry for loading. onResume, a tap on the offline view and any
     * connectivity change all call it, so a reconnect retries the request without user action.
     */
    private void init() {
        if (application.isConnected()) {
            progressView.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);

            ApiService.startActionGetCurriculumListForQbank(getContext());
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs in response to the request made in init, so the progress indicator shown there is
     * hidden first.
     */
    @Subscribe
    public void onCurriculumListReceived(CurriculumListResponseEvent event) {
        progressView.setVisibility(View.GONE);
        qbankList = event.getResponse().getItems();

        // Stays 0 unless an item's id equals the current qbank's id. For ids 4 and 7 with qbank id
        // 7 it becomes 7. A qbank whose own id is 0 is treated as not found.
        int selectedQbankId = 0;

        for(int i=0; i<event.getResponse().getItems().size(); i++) {
            if(event.getResponse().getItems().get(i).getId() == qbank.getId()) {
                selectedQbankId = qbank.getId();
            }
        }

        if(selectedQbankId != 0) {
            adapter.loadQbankPicker(qbankList, qbank);
            ApiService.startActionQbank(getActivity(), qbank.getId());
        } else {
            // commitAllowingStateLoss lets the replace go through even if the activity has already
            // saved its state. Unregistering stops later events from reaching this now hidden
            // content, until onResume registers again.
            EmptyQbankHomeFragment fragment = new EmptyQbankHomeFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.qbank_frame_layout,
                    fragment).commitAllowingStateLoss();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The chosen qbank is sent to the server and its title and id are saved per user id. The saved
     * title is what onCreateView later reads as title. The qbank data is then reloaded for the new
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectQbankEvent(SelectQbankEvent event) {
        qbank = event.getQbank();
        ApiService.startUpdateQbankIdAction(getContext(), qbank.getId());
        preferences.setQbankCurriculumName(application.getLoggedInUser().getUId(), qbank.getTitle());
        preferences.setQbankCurriculumId(application.getLoggedInUser().getUId(), qbank.getId());
        ApiService.startActionQbank(getActivity(), qbank.getId());
    }

    /**
     * Uses the qbank field, so the attempt belongs to whichever qbank was loaded or selected last.
     * The reply arrives as CreateAttemptWithId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateTestAttemptEvent(CreateTestAttemptEvent event){
        progressView.setVisibility(View.VISIBLE);
        ApiService.startCreateTestAttemptGetId(getActivity(), qbank.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAttemptWithIdEvent(CreateAttemptWithId event){
        progressView.setVisibility(View.GONE);
        if(event.getId() != 0){
            QbankItem item = new QbankItem();
            item.setId(event.getId());
            startActivity(QOTDWebviewActivity.createIntent(getActivity(), item,
                    QbankUrlType.CREATE_TEST_ATTEMPT));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankEvent(QbankCardResponseEvent event) {
        adapter.loadCustomTestsCard(qbank);
        adapter.loadSampleTestCard();

        if(adapter != null) {
            adapter.showPreviousTestsCard(event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rating flag is updated once per time the reload flag is set, because the flag is
        // cleared right after.
        if(preferences.shouldReloadAssingments()) {
            ratingHelper.updateQbankFlag(getActivity());
            preferences.setShouldReloadAssignments(false);
        }
        // Registration comes before init so that the response to the request init starts can reach
        // this fragment.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because the empty-qbank path in onCurriculumListReceived may already have
        // unregistered the fragment.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
