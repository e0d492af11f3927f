/*
 * Attaches a debounced click listener to the scan image in a NoBookPageSearchResultsFragment's
 * view, so taps call onScanClick. The view is kept so that unbind can remove the listener, and
 * unbind throws if called twice.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NoBookPageSearchResultsFragment_ViewBinding implements Unbinder {
  private NoBookPageSearchResultsFragment target;

  private View view7f090363;

  public NoBookPageSearchResultsFragment_ViewBinding(final NoBookPageSearchResultsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.open_scan_search_image_view, "method 'onScanClick'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
