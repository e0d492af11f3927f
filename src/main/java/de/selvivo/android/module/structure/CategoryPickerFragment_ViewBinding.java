/*
 * Binds the fragment's listView and progress fields from the inflated layout when ButterKnife.bind
 * runs, and clears them in unbind.
 */
package de.selvivo.android.module.structure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CategoryPickerFragment_ViewBinding implements Unbinder {
  private CategoryPickerFragment target;

  public CategoryPickerFragment_ViewBinding(CategoryPickerFragment target, View source) {
    this.target = target;

    // Fails, naming the field in its message, when the layout lacks the id or the view is not a
    // RecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.curriculum_recycler_view, "field 'listView'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    CategoryPickerFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progress = null;
  }
}
