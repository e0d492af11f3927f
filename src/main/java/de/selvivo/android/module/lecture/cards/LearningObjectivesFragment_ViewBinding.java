/*
 * Binds, and later clears, the fragment's one view field: the expandable learning-objectives card
 * found under the given source view.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LearningObjectivesFragment_ViewBinding implements Unbinder {

    private LearningObjectivesFragment target;

    public LearningObjectivesFragment_ViewBinding(LearningObjectivesFragment target, View source) {
        this.target = target;

        // Required lookup: a missing id, or a view that is not an ExpandableCardView, throws at
        // bind time.
        target.cardView = Utils.findRequiredViewAsType(source,
                                  R.id.learning_objectives_card, "field 'cardView'",
                                  ExpandableCardView.class
                                                      );
    }

    @Override
    public void unbind() {
        LearningObjectivesFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so a second unbind throws.
        this.target = null;

        target.cardView = null;
    }
}
