/*
 * Assigns and clears CardNotesFragment.cardView: the constructor finds R.id.cardview in source and
 * casts it to ExpandableCardView, and unbind nulls the field again.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardNotesFragment_ViewBinding implements Unbinder {
  private CardNotesFragment target;

  public CardNotesFragment_ViewBinding(CardNotesFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardNotesFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
