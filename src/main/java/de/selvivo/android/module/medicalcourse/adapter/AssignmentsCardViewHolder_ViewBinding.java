/*
 * ButterKnife binding for AssignmentsCardViewHolder. The constructor looks up each optional view
 * by id and leaves a field null when its view is absent. unbind nulls every field and drops the
 * holder, and it may run only once: a second call throws IllegalStateException.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class AssignmentsCardViewHolder_ViewBinding implements Unbinder {
  private AssignmentsCardViewHolder target;

  public AssignmentsCardViewHolder_ViewBinding(AssignmentsCardViewHolder target, View source) {
    this.target = target;

    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'headerTextView'", TextView.class);
    target.itemsRecycler = Utils.findOptionalViewAsType(source, de.selvivo.android.ul.R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.expandCollapseImageView = Utils.findOptionalViewAsType(source, R.id.image_arrow_down, "field 'expandCollapseImageView'", ImageView.class);
    target.expandableTextView = Utils.findOptionalViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", TextView.class);
    // Plain findViewById with no type check; the field is a base View, so any view type fits it.
    target.expandableAreaView = source.findViewById(R.id.expandable_area);
  }

  @Override
  public void unbind() {
    AssignmentsCardViewHolder target = this.target;
    // target is cleared just below, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.itemsRecycler = null;
    target.expandCollapseImageView = null;
    target.expandableTextView = null;
    target.expandableAreaView = null;
  }
}
