/*
 * Shows bookmark lists as rows, each with a checkbox marking whether that list already holds the
 * current item, and toggles that membership on tap. The injected application and tracker serve the
 * tap handler. When the device is online, the handler starts an API call that adds or removes the
 * item, logs an analytics event chosen by scope and the old state, and posts a ProgressEvent.
 * setItems swaps the list and redraws all rows.
 */
package de.selvivo.android.module.bookmarks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.events.ProgressEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectBookmarkListAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {

    @Inject SelvivoApplication application;
    @Inject FirebaseAnalyticsTracker tracker;

    private final Context context;
    /**
     * courseId and scope are fixed at construction and sent with every toggle.
     */
    private int courseId;
    private String scope;
    private List<Bookmark> items;

    public SelectBookmarkListAdapter(Context context, List<Bookmark> items, int courseId, String scope) {
        ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
        this.items = items;
        this.context = context;
        this.courseId = courseId;
        this.scope = scope;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.listitem_choose_bookmark_list, parent, false);

        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark bookmark = items.get(position);
        holder.titleTextView.setText(bookmark.getTitle());
        // The drawable follows the bound item's isHasBookmarkedItem; the tap handler does not
        // change that flag itself.
        holder.selected.setBackgroundResource(bookmark.isHasBookmarkedItem() ? R.drawable.checkbox_right :
                R.drawable.checkbox_unselected);

        holder.itemView.setOnClickListener(view -> {
            // When offline, only a dialog with a dismiss-only OK button is shown; no request,
            // tracking or event happens.
            if (!application.isConnected()) {
                new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.message_no_internet_connection))
                    .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                    .setPositiveButton(context.getString(R.string.response_ok), (di, i) -> {}).show();
            } else {
                // The flag passed is the negated current state. For example, a list without the
                // item sends true to add it, and a list holding it sends false to remove it.
                ApiService.startActionAddItemToBookmarkList(context,
                        !bookmark.isHasBookmarkedItem(), scope, bookmark.getId(), courseId);

                // Any scope other than "lectures", including null, is tracked as a course event.
                if (TextUtils.equals(scope, "lectures")) {
                    if (!bookmark.isHasBookmarkedItem()) {
                        tracker.trackBookmarksLectureAddEvent();
                    } else {
                        tracker.trackBookmarksLectureRemoveEvent();
                    }
                } else {
                    if (!bookmark.isHasBookmarkedItem()) {
                        tracker.trackBookmarksCourseAddEvent();
                    } else {
                        tracker.trackBookmarksCourseRemoveEvent();
                    }
                }
                // This event is posted on the default bus after every online tap, whatever the
                // scope.
                EventBus.getDefault().post(new ProgressEvent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Replaces the list reference and redraws every row; passing null leaves the list empty.
     */
    public void setItems(List<Bookmark> bookmarks) {
        this.items = bookmarks;
        notifyDataSetChanged();
    }
}
