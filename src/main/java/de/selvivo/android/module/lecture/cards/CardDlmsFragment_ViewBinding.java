/*
 * Binds a CardDlmsFragment's cardView to the R.id.dlms_card view of the given layout, failing when
 * that view is missing or has another type; unbind clears the field.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CardDlmsFragment_ViewBinding implements Unbinder {
  private CardDlmsFragment target;

  public CardDlmsFragment_ViewBinding(CardDlmsFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.dlms_card, "field 'cardView'", ExpandableCardView.class);
  }

  @Override
  public void unbind() {
    CardDlmsFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
