/*
 * Loads the list of question-bank curricula and shows it in a RecyclerView, or a no-connection
 * view when offline. init starts the curriculum-list request through ApiService when the
 * application reports a connection, and shows the progress view while waiting. Results arrive as
 * EventBus events: CurriculumListResponseEvent hides both status views and installs a new adapter,
 * while CurriculumListErrorEvent shows the no-connection view. The fragment is registered only
 * between onResume and onPause, so these non-sticky handlers miss events posted outside that
 * window.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ul.R;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmptyQbankHomeFragment extends BaseAppFragment {

    public static final String LOG_TAG = "EmptyQbankHomeFragment";
    private View rootView;
    @Inject
    SelvivoApplication application;
    @BindView(R.id.progress) View progress;
    @BindView(R.id.no_internet_connection) View noInternetConnectionView;
    @BindView(de.selvivo.android.R.id.recycler_view) RecyclerView recyclerView;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    public EmptyQbankHomeFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_empty_home_qbank, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    /**
     * Runs again on each connection change and each tap on the no-connection view, starting one
     * request per call while online; when offline it only shows the no-connection view.
     */
    private void init() {
        if (application.isConnected()) {
            progress.setVisibility(View.VISIBLE);
            ApiService.startActionGetCurriculumListForQbank(getContext());
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        init();
    }

    @OnClick(R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        init();
    }

    /**
     * Replaces the adapter and layout manager on every response, so a repeated request rebuilds
     * the list from scratch.
     */
    @Subscribe
    public void onCurriculumListReceived(CurriculumListResponseEvent event) {
        progress.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        QbankCurriculumListAdapter adapter = new QbankCurriculumListAdapter(getContext(), event.getResponse());
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Has the same name as the success handler; EventBus picks the method by its event parameter
     * type, so the type alone tells the two apart.
     */
    @Subscribe
    public void onCurriculumListReceived(CurriculumListErrorEvent event) {
        noInternetConnectionView.setVisibility(View.VISIBLE);
        Log.d(LOG_TAG, "Curriculum list error.");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
