/*
 * Binds the fragment's recycler view and progress view from its inflated layout when
 * ButterKnife.bind runs in onCreateView, and clears both again in unbind.
 */
package de.selvivo.android.module.structure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CatalogsPickerFragment_ViewBinding implements Unbinder {
  private CatalogsPickerFragment target;

  public CatalogsPickerFragment_ViewBinding(CatalogsPickerFragment target, View source) {
    this.target = target;

    // Fails when the id is missing from the layout or the view is not a RecyclerView, naming the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.curriculum_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The progress id comes from the de.selvivo.android.ul R class, not from
    // de.selvivo.android.R.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    CatalogsPickerFragment target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress = null;
  }
}
