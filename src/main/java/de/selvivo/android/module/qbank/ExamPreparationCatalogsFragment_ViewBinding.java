/*
 * Connects ExamPreparationCatalogsFragment's ButterKnife fields to the views of an inflated layout
 * and wires the offline view's click to onNoInternetConnectionViewClick. The constructor looks up
 * each view by id, and Utils.findRequiredView throws with the given field description if an id is
 * missing, so every bound id must exist in the layout. unbind clears the same fields and the click
 * listener and may be called only once.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ExamPreparationCatalogsFragment_ViewBinding implements Unbinder {
  private ExamPreparationCatalogsFragment target;

  /**
   * Kept separately from the fragment's field so unbind can still remove the click listener after
   * target's fields are nulled.
   */
  private View noInternetConnectionView;

  public ExamPreparationCatalogsFragment_ViewBinding(final ExamPreparationCatalogsFragment target,
      View source) {
    this.target = target;

    target.itemsRecyclerCatalogs = Utils.findRequiredViewAsType(source, R.id.items_recycler_catalogs, "field 'itemsRecyclerCatalogs'", RecyclerView.class);
    target.itemsRecyclerCategories = Utils.findRequiredViewAsType(source, R.id.items_recycler_categories, "field 'itemsRecyclerCategories'", RecyclerView.class);
    target.progressView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progressView'");
    target.activeSectionTitle = Utils.findRequiredView(source, R.id.active_section_title, "field 'activeSectionTitle'");
    target.availableSectionTitle = Utils.findRequiredView(source, R.id.available_section_title, "field 'availableSectionTitle'");
    View view;
    view = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    noInternetConnectionView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it already
    // handled, so a fast double tap triggers at most one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExamPreparationCatalogsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecyclerCatalogs = null;
    target.itemsRecyclerCategories = null;
    target.progressView = null;
    target.activeSectionTitle = null;
    target.availableSectionTitle = null;
    target.noInternetConnectionView = null;

    // Removing the listener drops its reference to the fragment held by the anonymous class.
    noInternetConnectionView.setOnClickListener(null);
    noInternetConnectionView = null;
  }
}
