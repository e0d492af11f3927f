/*
 * Loads the curriculum list each time the dialog resumes and shows it through
 * QbankCurriculumListAdapter, switching between progress and no-connection views while it waits.
 * The fragment is registered on the default EventBus only between onResume and onPause, so list
 * answers, list errors and selection events posted while it is paused are not delivered to it. A
 * tap on the no-connection view repeats the request. A selection event dismisses the dialog; when
 * the dialog was opened for previous tests, it first starts QOTDWebviewActivity for the chosen
 * item.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Dialog listing the qbank curricula, with the current one marked. Picking one stores it (see
 * QbankCurriculumListAdapter) and closes the dialog; when the qbank screen was asked to show the
 * previous tests, those of the new curriculum are opened.
 */
public class QbankCurriculumPickerFragment extends DialogFragment {

    public static final String LOG_TAG = "QbankCurriculumPickerFragment";

    /**
     * Bundle keys written in newInstance and read back in onCreateView.
     */
    private static final String ARG_QBANK_ID = "arg_qbank_id";
    private static final String ARG_IS_PREVIOUS_TEST = "arg_is_previous_test";

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progress;

    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;

    /**
     * Both are filled from the arguments in onCreateView; qbankId falls back to -1, meaning no
     * selection, when the key is absent.
     */
    private int qbankId;
    private boolean isPreviousTest;

    public QbankCurriculumPickerFragment() {
    }

    /**
     * qbankId is the curriculum shown as selected (-1 for none).
     */
    public static QbankCurriculumPickerFragment newInstance(int qbankId, boolean isPreviousTest) {
        // The values travel in the arguments Bundle rather than in fields, so a dialog recreated
        // by the fragment manager gets them back.
        QbankCurriculumPickerFragment fragment = new QbankCurriculumPickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_QBANK_ID, qbankId);
        args.putBoolean(ARG_IS_PREVIOUS_TEST, isPreviousTest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection and view binding both happen here, before onResume, so init can use
        // application and the bound views.
        View rootView = inflater.inflate(R.layout.fragment_qbank_curriculum_picker, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // A fragment built with the bare constructor has no arguments, so getArguments() returns
        // null and this line throws; use newInstance.
        qbankId = getArguments().getInt(ARG_QBANK_ID, -1);
        isPreviousTest = getArguments().getBoolean(ARG_IS_PREVIOUS_TEST);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers before init starts the request, so an answer that comes back quickly still
        // finds the fragment subscribed. Each register is paired with the unregister in onPause.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        // When offline, only the no-connection view is changed; progress keeps whatever visibility
        // it had before.
        if (application.isConnected()) {
            progress.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);
            ApiService.startActionGetCurriculumListForQbank(getContext());
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(de.selvivo.android.ul.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListResponseEvent event) {
        progress.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);

        // A new adapter is built for every answer, so each resume replaces the list and applies
        // the qbankId selection again.
        QbankCurriculumListAdapter adapter = new QbankCurriculumListAdapter(getContext(), event.getResponse());
        adapter.setSelectedId(qbankId);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shares its name with the success handler; EventBus chooses the method by its parameter type.
     */
    @Subscribe
    public void onCurriculumListReceived(CurriculumListErrorEvent event) {
        progress.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onSelectionChanged(SelectedPhaseQbankEvent event) {
        QbankItem item = event.getItem();

        // getContext() is null once the fragment is detached, so in that case the activity start
        // is skipped but the dialog is still dismissed.
        if (isPreviousTest && getContext() != null) {
            startActivity(QOTDWebviewActivity.createIntent(getContext(), item, QbankUrlType.SHOW_PREVIOUS_TESTS));
        }

        // dismissAllowingStateLoss also works after the state has been saved, where dismiss would
        // throw.
        dismissAllowingStateLoss();
    }
}
