/*
 * Wires a list row holder's title, two arrow images, divider and "see all" view to views found by
 * id in the row, and clears them on unbind; unbind may follow the constructor only once.
 */
package de.selvivo.android.module.structure.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class TextViewViewHolder_ViewBinding implements Unbinder {
  private TextViewViewHolder target;

  public TextViewViewHolder_ViewBinding(TextViewViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row, naming the quoted field; typed lookups
    // also check the view class.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.hasNextLevelArrowView = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'hasNextLevelArrowView'", ImageView.class);
    target.backArrowImageView = Utils.findRequiredViewAsType(source, R.id.image_up, "field 'backArrowImageView'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    target.selectView = Utils.findRequiredView(source, R.id.see_all, "field 'selectView'");
  }

  @Override
  public void unbind() {
    TextViewViewHolder target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.hasNextLevelArrowView = null;
    target.backArrowImageView = null;
    target.dividerView = null;
    target.selectView = null;
  }
}
