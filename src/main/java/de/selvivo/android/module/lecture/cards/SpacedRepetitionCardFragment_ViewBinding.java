/*
 * Finds the two header text views by id and assigns them to SpacedRepetitionCardFragment's fields;
 * unbind clears both fields and throws if called a second time.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SpacedRepetitionCardFragment_ViewBinding implements Unbinder {
  private SpacedRepetitionCardFragment target;

  public SpacedRepetitionCardFragment_ViewBinding(SpacedRepetitionCardFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout has no such view of type TextView.
    target.headerSubTitle = Utils.findRequiredViewAsType(source, R.id.header_sub_title, "field 'headerSubTitle'", TextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SpacedRepetitionCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSubTitle = null;
    target.headerTitle = null;
  }
}
