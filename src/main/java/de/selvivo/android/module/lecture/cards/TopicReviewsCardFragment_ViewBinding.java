/*
 * Wires the fragment's cardView field to the required view with id cardview in the source view,
 * failing through ButterKnife if that view is missing. unbind clears the field again.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class TopicReviewsCardFragment_ViewBinding implements Unbinder {

    private TopicReviewsCardFragment target;

    public TopicReviewsCardFragment_ViewBinding(TopicReviewsCardFragment target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'",
                ExpandableCardView.class);
    }

    @Override
    public void unbind() {

        TopicReviewsCardFragment target = this.target;
        if (target == null) {
            // A second unbind call ends up here, because the first call sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cardView = null;
    }
}
