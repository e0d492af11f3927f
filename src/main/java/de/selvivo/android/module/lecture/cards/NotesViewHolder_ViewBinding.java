/*
 * Connects each NotesViewHolder field to its view in a row and clears them on unbind. Every lookup
 * is required: a missing id throws an exception naming the field, and the typed lookups also fail
 * when the view is not a TextView. The divider and overflow button are fetched as plain View.
 * unbind works once per binding: the target reference is dropped first, so a second call throws.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NotesViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind.
     */
    private NotesViewHolder target;

    public NotesViewHolder_ViewBinding(NotesViewHolder target, View source) {
        this.target = target;

        // Untyped lookup, so any kind of view with this id is accepted.
        target.divider = Utils.findRequiredView(source, R.id.line_divider, "field 'divider'");
        target.titleTextView = Utils.findRequiredViewAsType(source,
                                       R.id.card_main_inner_simple_title,
                                       "field 'titleTextView'", TextView.class
                                                           );
        target.actionReadFullDescriptionTextView = Utils.findRequiredViewAsType(source,
                           R.id.action_read_full_description, "field 'actionReadFullDescriptionTextView'",
                           TextView.class
                                                                                );
        target.createdAtTextView = Utils.findRequiredViewAsType(source,
                                           R.id.created_at, "field 'createdAtTextView'",
                                           TextView.class
                                                               );
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time,
                                      "field 'timeTextView'", TextView.class
                                                          );
        target.expandedTextView = Utils.findRequiredViewAsType(source,
                                          R.id.expanded_text, "field 'expandedTextView'",
                                          TextView.class
                                                               );
        // Also untyped; the adapter only needs it as a click target and a popup anchor.
        target.overflowButton = Utils.findRequiredView(source,
                                        R.id.card_header_button_overflow, "field 'overflowButton'"
                                                      );
    }

    @Override
    public void unbind() {
        NotesViewHolder target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulled so the holder no longer references the row's views.
        target.divider = null;
        target.titleTextView = null;
        target.actionReadFullDescriptionTextView = null;
        target.createdAtTextView = null;
        target.timeTextView = null;
        target.expandedTextView = null;
        target.overflowButton = null;
    }
}
