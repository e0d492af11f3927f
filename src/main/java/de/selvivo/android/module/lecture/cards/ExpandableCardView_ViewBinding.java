/*
 * Looks up an ExpandableCardView's header, button and content views by id, assigns them to its
 * fields, and clears them on unbind. The one-argument constructor searches the card itself, which
 * works because the card inflates its layout into itself before binding. Four lookups are required
 * and throw an exception naming the field when the id is missing or the view has another type.
 * Only the sub-header is optional and may stay null.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ExpandableCardView_ViewBinding implements Unbinder {

    private ExpandableCardView target;

    public ExpandableCardView_ViewBinding(ExpandableCardView target) {
        // The card is both the object to fill and the view tree to search.
        this(target, target);
    }

    public ExpandableCardView_ViewBinding(ExpandableCardView target, View source) {
        this.target = target;

        target.expandableContent = Utils.findRequiredViewAsType(source,
                                           R.id.expandable_content, "field 'expandableContent'",
                                           FrameLayout.class
                                                               );
        target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_button,
                                      "field 'expandButton'", Button.class
                                                          );
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_title,
                                        "field 'headerTextView'", TextView.class);
        target.subHeaderTextView = Utils.findOptionalViewAsType(source,
                                           R.id.header_sub_title,
                                           "field 'subHeaderTextView'", TextView.class
                                                               );
        target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_icon,
                                         "field 'headerImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExpandableCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so a second unbind throws instead of silently repeating.
        this.target = null;

        target.expandableContent = null;
        target.expandButton = null;
        target.headerTextView = null;
        target.subHeaderTextView = null;
        target.headerImageView = null;
    }
}
