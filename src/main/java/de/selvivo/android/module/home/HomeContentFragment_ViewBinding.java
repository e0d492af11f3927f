/*
 * The constructor looks up two views and the retry button, sets the fields and attaches a click
 * listener that calls back into the target. unbind() undoes all of this and may run only once.
 */
package de.selvivo.android.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the cards list, the no-connection view and the retry button of HomeContentFragment; every
 * lookup is required, so a layout without one of these ids fails at bind time.
 */
public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  /**
   * Kept because the target has no field for the button, yet unbind() must reach it to remove the
   * listener.
   */
  private View buttonNoInternetConnectionView;

  @UiThread
  public HomeContentFragment_ViewBinding(final HomeContentFragment target, View source) {
    this.target = target;

    View view;
    target.homeContentRecycler = Utils.findRequiredViewAsType(source, R.id.home_content_recycler, "field 'homeContentRecycler'", RecyclerView.class);
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    view = Utils.findRequiredView(source, R.id.button_no_internet_connection, "method 'onNoInternetConnectionViewClick'");
    buttonNoInternetConnectionView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a fast double tap calls onNoInternetConnectionViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContentRecycler = null;
    target.noInternetConnectionView = null;

    // Removing the listener drops the anonymous class's reference to the target.
    buttonNoInternetConnectionView.setOnClickListener(null);
    buttonNoInternetConnectionView = null;
  }
}
