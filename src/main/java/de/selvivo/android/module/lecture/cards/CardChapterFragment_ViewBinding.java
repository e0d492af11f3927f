/*
 * Binds a CardChapterFragment's cardView field to the R.id.cardview view of the given layout as an
 * ExpandableCardView, failing when that view is missing; unbind clears the field.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardChapterFragment_ViewBinding implements Unbinder {
  private CardChapterFragment target;

  public CardChapterFragment_ViewBinding(CardChapterFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardChapterFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
