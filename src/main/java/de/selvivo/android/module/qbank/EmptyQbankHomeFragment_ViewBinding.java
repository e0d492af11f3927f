/*
 * Connects an EmptyQbankHomeFragment to its inflated layout. The constructor finds the views in
 * the source view and writes them into the fragment's fields, and it must run before any of those
 * fields are read. unbind clears them again and may run only once.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the curriculum list, the progress view and the no-connection view, whose tap runs the
 * request again.
 */
public class EmptyQbankHomeFragment_ViewBinding implements Unbinder {
  private EmptyQbankHomeFragment target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after it
   * has nulled that field.
   */
  private View noInternetConnectionView;

  public EmptyQbankHomeFragment_ViewBinding(final EmptyQbankHomeFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field. A layout change therefore fails at bind time instead of leaving a null field.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    noInternetConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyQbankHomeFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.recyclerView = null;
    target.noInternetConnectionView = null;

    noInternetConnectionView.setOnClickListener(null);
    noInternetConnectionView = null;
  }
}
