/*
 * Holds the views of one comment row. ButterKnife looks them up from itemView in the constructor,
 * and CommentsAdapter reads and sets these fields on every bind, so the row layout must contain
 * each bound id.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class CommentsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.card_main_inner_simple_title)
    TextView titleTextView;

    @BindView(R.id.created_at)
    TextView createdAtTextView;

    @BindView(R.id.line_divider)
    public View divider;

    @BindView(R.id.expanded_text)
    TextView expandedTextView;

    @BindView(R.id.action_read_full_description)
    TextView actionReadFullDescriptionTextView;

    @BindView(R.id.card_header_button_overflow)
    View overflowButton;

    public CommentsViewHolder(View itemView) {
        super(itemView);

        // Each @BindView here is required, so ButterKnife throws if an id is missing from the
        // inflated row layout.
        ButterKnife.bind(this, itemView);
    }


}
