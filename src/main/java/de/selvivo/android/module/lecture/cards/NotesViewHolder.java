/*
 * Holds the views of one note row, found by id when the holder is created. NotesAdapter reads and
 * writes these package-visible fields directly while binding.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class NotesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.line_divider)
    public  View     divider;
    @BindView(R.id.card_main_inner_simple_title)
    TextView titleTextView;
    @BindView(R.id.action_read_full_description)
    TextView                    actionReadFullDescriptionTextView;
    @BindView(R.id.created_at)
    TextView                    createdAtTextView;
    @BindView(R.id.time)
    TextView                    timeTextView;

    @BindView(R.id.expanded_text)
    TextView                    expandedTextView;

    @BindView(R.id.card_header_button_overflow)
    View                        overflowButton;


    public NotesViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind runs NotesViewHolder_ViewBinding, whose lookups are all required, so a
        // row layout missing any of these ids throws here.
        ButterKnife.bind(this, itemView);
    }
}
