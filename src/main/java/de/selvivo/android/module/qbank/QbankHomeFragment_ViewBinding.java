/*
 * Binds the fragment's progress view, offline view and content recycler, and wires a click on the
 * offline view to onNoInternetConnectionViewClick. Every lookup is required, so a layout missing
 * one of these ids throws at bind time. unbind nulls the fields and detaches the click listener.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class QbankHomeFragment_ViewBinding implements Unbinder {
  private QbankHomeFragment target;

  /**
   * Kept here as well as on the target so that unbind can still remove the click listener after
   * the target fields have been cleared.
   */
  private View noInternetConnectionView;

  public QbankHomeFragment_ViewBinding(final QbankHomeFragment target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    View view;
    view = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    noInternetConnectionView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps do not start init several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
    target.homeContentRecycler = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.home_content_recycler, "field 'homeContentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QbankHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.noInternetConnectionView = null;
    target.homeContentRecycler = null;

    noInternetConnectionView.setOnClickListener(null);
    noInternetConnectionView = null;
  }
}
