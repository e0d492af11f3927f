/*
 * Wires a CommentsViewHolder's view fields to the child views of an item layout and clears them
 * again on unbind. The constructor looks up each id under the given source view. Every text view
 * lookup is optional, so a missing id leaves that field null instead of throwing. The divider and
 * overflow button use plain findViewById, which also yields null when the id is absent. unbind
 * nulls the same six fields once and refuses a second call.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CommentsViewHolder_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can reach the fields; null means the bindings were already released.
     */
    private CommentsViewHolder target;

    public CommentsViewHolder_ViewBinding(CommentsViewHolder target, View source) {
        this.target = target;

        target.divider = source.findViewById(R.id.line_divider);
        target.titleTextView = Utils.findOptionalViewAsType(source,
                                        R.id.card_main_inner_simple_title, "field 'titleTextView'",
                                        TextView.class
                                                           );
        target.actionReadFullDescriptionTextView = Utils.findOptionalViewAsType(source,
                           R.id.action_read_full_description, "field 'actionReadFullDescriptionTextView'",
                           TextView.class
                                                                               );
        target.createdAtTextView = Utils.findOptionalViewAsType(source, R.id.created_at,
                                           "field 'createdAtTextView'", TextView.class);

        target.expandedTextView = Utils.findOptionalViewAsType(source, R.id.expanded_text,
                                          "field 'expandedTextView'", TextView.class);

        target.overflowButton = source.findViewById(R.id.card_header_button_overflow);
    }

    @Override
    public void unbind() {
        CommentsViewHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropped before the fields are cleared, so a repeated unbind hits the exception above.
        this.target = null;

        target.divider = null;
        target.titleTextView = null;
        target.actionReadFullDescriptionTextView = null;
        target.createdAtTextView = null;
        target.expandedTextView = null;
        target.overflowButton = null;
    }
}
