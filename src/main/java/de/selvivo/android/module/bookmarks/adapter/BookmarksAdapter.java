/*
 * Shows a list of bookmarks as rows with their titles and routes a row tap to a module mediator.
 * The constructor has the application's component inject the mediator and preferences before it
 * stores the list, so both are set before any row is bound. On a tap, a user with access opens the
 * tapped bookmark list; any other user is sent to the mediator's unlock-content flow instead.
 */
package de.selvivo.android.module.bookmarks.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BookmarksAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {

    @Inject @Named("medicalwl") ModuleMediator moduleMediator;
    @Inject AppSharedPreferences preferences;

    /**
     * The list is kept as given, not copied, and may be null, in which case no rows are shown.
     */
    private final List<Bookmark> items;

    public BookmarksAdapter(Context context, List<Bookmark> items) {
        ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
        this.items = items;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.listitem_bookmark, parent, false);

        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark bookmark = items.get(position);
        holder.titleTextView.setText(bookmark.getTitle());

        // The listener captures this row's bookmark, so a recycled holder gets a fresh listener on
        // every bind.
        holder.itemView.setOnClickListener(view -> {
            if (preferences.hasUserAccess()) {
                Bundle args = new Bundle();
                // Only the bookmark's id goes into the bundle, under the key "bookmark".
                args.putSerializable("bookmark", bookmark.getId());

                moduleMediator.showBookmarkList(args);
            } else {
                Bundle args = new Bundle();
                // The unlock request always carries state 0 under this key.
                args.putInt("free_trial_on_demand_view_state", 0);
                moduleMediator.unlockContent(args);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
