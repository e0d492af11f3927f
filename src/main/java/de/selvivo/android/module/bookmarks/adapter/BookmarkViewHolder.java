/*
 * Holds the title text view and selection marker of one bookmark row; the constructor binds both
 * from the row view, and either stays null if the layout lacks it.
 */
package de.selvivo.android.module.bookmarks.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class BookmarkViewHolder extends RecyclerView.ViewHolder {

    @Nullable @BindView(R.id.title) public TextView titleTextView;
    @Nullable @BindView(R.id.selected) public View selected;

    public BookmarkViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
