/*
 * Looks up the progress, search and grid views in the inflated layout when constructed, and clears
 * all three on unbind.
 */
package de.selvivo.android.module.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class DiscoverVerticalFragment_ViewBinding implements Unbinder {
  private DiscoverVerticalFragment target;

  public DiscoverVerticalFragment_ViewBinding(DiscoverVerticalFragment target, View source) {
    this.target = target;

    target.loadingProgressBar = Utils.findRequiredView(source, R.id.progress, "field 'loadingProgressBar'");
    // The search view's id comes from the app's own R class, while the other two come from the ul
    // R class imported above.
    target.searchView = Utils.findRequiredView(source, de.selvivo.android.R.id.action_search, "field 'searchView'");
    target.coursesGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverVerticalFragment target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingProgressBar = null;
    target.searchView = null;
    target.coursesGridView = null;
  }
}
