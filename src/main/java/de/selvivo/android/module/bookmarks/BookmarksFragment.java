/*
 * The server request is started once per view creation and again on each pull-to-refresh. Lists
 * are shown from the device store in onResume and again in the response handler. The fragment
 * listens on the event bus only between onStart and onStop. An answer posted while it is stopped
 * is not delivered, but the next onResume reads the store again. Injection happens in
 * onCreateView, so the injected fields are unset before the view exists.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's bookmark lists: shows the lists stored on the device whenever it shows (so a list
 * renamed on its own screen has its new name after back), asks the server for
 * the current ones and shows them when they have been stored. A new list is created from a title
 * the user enters; that needs access and a connection.
 */
public class BookmarksFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Kept so the event handlers can reach the swipe and connection helpers after onCreateView
     * returns.
     */
    private View rootView;
    private RecyclerView recyclerView;
    private View progress;
    private View noBookmarksView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bookmarks, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        recyclerView = rootView.findViewById(R.id.bookmarks_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progress = rootView.findViewById(R.id.progress);
        noBookmarksView = rootView.findViewById(R.id.no_bookmarks_view);
        rootView.findViewById(R.id.action_add_bookmark_list).setOnClickListener(view -> onAddBookmarkList());

        getSwipeLayout(rootView);
        setSwipeOnScrollListener(rootView, recyclerView);

        // Only starts the request. In lifecycle order, onResume then fills the list from the store
        // before the answer comes back.
        loadBookmarks();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showStoredBookmarks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired with onStart and onStop so the bus never holds a
        // stopped fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadBookmarks();
    }

    private void loadBookmarks() {
        // When offline, no request is made and a running pull-to-refresh is stopped at once; the
        // connection view is updated in both cases.
        if (application.isConnected()) {
            progress.setVisibility(View.VISIBLE);
            ApiService.startActionGetBookmarks(getActivity());
        } else {
            stopSwipeRefreshing(rootView);
        }
        showNetworkConnectionStateView(rootView.findViewById(R.id.no_internet_connection));
    }

    /**
     * The answer has been stored before the event is posted, so the lists are read from the store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent event) {
        progress.setVisibility(View.GONE);
        stopSwipeRefreshing(rootView);
        showStoredBookmarks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkResponseError(BookmarkResponseErrorEvent event) {
        // Lists already shown stay unchanged; only the progress view and the refresh spinner are
        // cleared.
        progress.setVisibility(View.GONE);
        stopSwipeRefreshing(rootView);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_bookmarks_error));
    }

    private void showStoredBookmarks() {
        List<Bookmark> bookmarks;
        // try-with-resources closes the Realm, and copyFromRealm returns unmanaged copies that
        // stay readable after the close, which the adapter needs.
        try (Realm realm = Realm.getDefaultInstance()) {
            bookmarks = realm.copyFromRealm(realm.where(Bookmark.class).sort("order").findAll());
        }
        // A new adapter is built on every read, so each call replaces all rows rather than
        // updating them.
        recyclerView.setAdapter(new BookmarksAdapter(getActivity(), bookmarks));
        noBookmarksView.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onAddBookmarkList() {
        // Without access, the unlock flow is started through the mediator, with the view state
        // argument set to 1, in place of the add dialog.
        if (!appSharedPreferences.hasUserAccess()) {
            Bundle args = new Bundle();
            args.putInt("free_trial_on_demand_view_state", 1);
            mediator.unlockContent(args);
            return;
        }

        // Creating a list is a server call, so offline the user gets only an explanatory dialog.
        if (!application.isConnected()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.message_no_internet_connection))
                    .setMessage(getString(R.string.content_no_bookmarks_while_offline))
                    .setPositiveButton(getString(R.string.response_ok), (dialog, which) -> dialog.dismiss())
                    .show();
            return;
        }

        final AppCompatEditText titleEditText = new AppCompatEditText(getActivity());
        titleEditText.setHint(R.string.hint_bookmark_list_title);
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.action_add_bookmark_list))
                .setView(titleEditText)
                .setPositiveButton(getString(R.string.response_ok), (dialog, which) -> {
                    // Trimming makes a title of only spaces count as empty.
                    String title = titleEditText.getText() != null ? titleEditText.getText().toString().trim() : "";
                    // A list needs a title; an empty entry creates nothing.
                    if (!TextUtils.isEmpty(title)) {
                        progress.setVisibility(View.VISIBLE);
                        // Progress shown here is hidden only by a later bookmarks response or
                        // error event.
                        ApiService.startActionAddBookmarkList(getActivity(), title);
                    }
                })
                .setNegativeButton(getString(R.string.response_cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }
}
