/*
 * The fragment reads the item id and scope from its arguments, shows the stored lists at once, and
 * then asks the server for the lists and for the bookmarked items of that scope. Two pieces of
 * state are shared: bookmarks, the fresh copies from the store, and listsWithItem, the ids of the
 * lists holding the item. Each lists response rereads the store, and each items response replaces
 * listsWithItem. Both then apply the marks to the copies and hand the list to the adapter. Events
 * are received only between onStart and onStop.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.bookmarks.events.ProgressEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All bookmark lists, each marked when it holds the item given by "bookmarkedItemId" and "scope"
 * ("courses" or "lectures"). Tapping a list puts the item in or takes it out; the marks are set
 * again from the bookmarked items the server sends back, each of which names the lists it is in.
 */
public class MultipleBookmarkSelectionFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @BindView(de.selvivo.android.ul.R.id.items_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.action_add_bookmark_list)
    View addBookmarkListActionView;

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progress;

    private SelectBookmarkListAdapter adapter;
    /**
     * Replaced rather than changed on each store read. It starts empty so the adapter has a list
     * before the first read.
     */
    private List<Bookmark> bookmarks = new ArrayList<>();
    private int bookmarkedItemId;
    private String scope;
    // Ids of the lists that hold the item; null until the server has said.
    private int[] listsWithItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multiple_bookmark_selection, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // getInt gives 0 when the argument is missing; the scope falls back to "courses".
        bookmarkedItemId = getArguments().getInt("bookmarkedItemId");
        scope = getArguments().getString("scope", "courses");

        adapter = new SelectBookmarkListAdapter(getActivity(), bookmarks, bookmarkedItemId, scope);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        addBookmarkListActionView.setOnClickListener(view -> onAddBookmarkList());

        // The first lists appear unmarked because listsWithItem is still null. The two requests
        // below bring fresh lists and the marks.
        showStoredBookmarks();
        // Hidden again only by the bookmarked items event or the error event, not by the lists
        // response.
        progress.setVisibility(View.VISIBLE);
        ApiService.startActionGetBookmarks(getActivity());
        loadBookmarkedItems();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private boolean isLectureScope() {
        // startsWith lets both "lecture" and "lectures" count as the lecture scope; any other
        // value falls to courses.
        return scope.startsWith("lecture");
    }

    private void loadBookmarkedItems() {
        if (isLectureScope()) {
            ApiService.startActionGetBookmarkedLectures(getActivity());
        } else {
            ApiService.startActionGetBookmarkedCourses(getActivity());
        }
    }

    private void showStoredBookmarks() {
        try (Realm realm = Realm.getDefaultInstance()) {
            bookmarks = realm.copyFromRealm(realm.where(Bookmark.class).sort("order").findAll());
        }
        // Each read produces new copies, so the marks must be applied again before the adapter
        // receives them.
        markListsWithItem();
        adapter.setItems(bookmarks);
    }

    private void markListsWithItem() {
        // Until the server has answered, the copies keep the flag they were stored with.
        if (listsWithItem == null) {
            return;
        }
        for (Bookmark bookmark : bookmarks) {
            boolean hasItem = false;
            // Each list is checked against every id. For example, listsWithItem {3, 7} marks the
            // lists with ids 3 and 7 and clears the flag on all others.
            for (int listId : listsWithItem) {
                if (listId == bookmark.getId()) {
                    hasItem = true;
                    break;
                }
            }
            bookmark.setHasBookmarkedItem(hasItem);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent event) {
        showStoredBookmarks();
    }

    /**
     * The event's scope is "course" or "lecture"; only the one of this item's kind counts. An item
     * that is in no list is not among the bookmarked items at all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsReceived(BookmarkedItemsResponseEvent event) {
        // For example, scope "lectures" with event scope "lecture" passes; event scope "course"
        // returns early and leaves progress showing.
        if (event.getScope() == null || !scope.startsWith(event.getScope())) {
            return;
        }
        progress.setVisibility(View.GONE);

        // Defaults to an empty array, so an item found in no list clears every mark rather than
        // leaving them unknown.
        int[] lists = new int[0];
        if (event.getResponse() != null) {
            for (Item item : event.getResponse()) {
                // The id is checked for null before comparing, because comparing it with the int
                // unboxes it and a null would throw.
                if (item.getId() != null && item.getId() == bookmarkedItemId && item.getLists() != null) {
                    lists = item.getLists();
                    break;
                }
            }
        }
        listsWithItem = lists;
        markListsWithItem();
        // The same list object is handed over again after its flags have changed in place.
        adapter.setItems(bookmarks);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(ProgressEvent event) {
        // Shown for any ProgressEvent on the bus, whatever posted it.
        progress.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkResponseError(BookmarkResponseErrorEvent event) {
        progress.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_bookmarks_error));
    }

    private void onAddBookmarkList() {
        // Only the connection is checked here; no access check comes before the dialog.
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
                    String title = titleEditText.getText() != null ? titleEditText.getText().toString().trim() : "";
                    if (!TextUtils.isEmpty(title)) {
                        progress.setVisibility(View.VISIBLE);
                        // Progress stays visible until a bookmarked items event or an error event
                        // hides it.
                        ApiService.startActionAddBookmarkList(getActivity(), title);
                    }
                })
                .setNegativeButton(getString(R.string.response_cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }
}
