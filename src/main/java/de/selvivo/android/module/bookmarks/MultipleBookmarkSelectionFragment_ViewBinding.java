/*
 * Binds three views from the inflated layout to fields of a MultipleBookmarkSelectionFragment and
 * clears them again on unbind; if any required view is missing, the constructor throws.
 */
package de.selvivo.android.module.bookmarks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class MultipleBookmarkSelectionFragment_ViewBinding implements Unbinder {
  private MultipleBookmarkSelectionFragment target;

  public MultipleBookmarkSelectionFragment_ViewBinding(MultipleBookmarkSelectionFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'recyclerView'", RecyclerView.class);
    // This id is looked up in de.selvivo.android.R, while the other two ids come from the imported
    // R class.
    target.addBookmarkListActionView = Utils.findRequiredView(source, de.selvivo.android.R.id.action_add_bookmark_list, "field 'addBookmarkListActionView'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    MultipleBookmarkSelectionFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addBookmarkListActionView = null;
    target.progress = null;
  }
}
