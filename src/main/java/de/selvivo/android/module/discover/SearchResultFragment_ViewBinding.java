/*
 * Wires four views of a SearchResultFragment's layout into the fragment's fields when the binding
 * is constructed, and clears them in unbind. Each lookup throws if its id is missing from the
 * source view, so a layout that lacks one fails at construction rather than later.
 */
package de.selvivo.android.module.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // Only this id is resolved through the imported R class; the other three use the fully
    // qualified de.selvivo.android.R.
    target.coursesRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesRecyclerView'", RecyclerView.class);
    target.progressBarBottom = Utils.findRequiredView(source, de.selvivo.android.R.id.progress_bar_bottom, "field 'progressBarBottom'");
    target.noResultsView = Utils.findRequiredView(source, de.selvivo.android.R.id.no_search_results_view, "field 'noResultsView'");
    target.blackOverlayView = Utils.findRequiredView(source, de.selvivo.android.R.id.search_black_overlay_view, "field 'blackOverlayView'");
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A binding can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesRecyclerView = null;
    target.progressBarBottom = null;
    target.noResultsView = null;
    target.blackOverlayView = null;
  }
}
