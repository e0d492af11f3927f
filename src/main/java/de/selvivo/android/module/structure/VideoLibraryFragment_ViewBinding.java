/*
 * Looks up VideoLibraryFragment's views in a source view tree, stores them in the fragment's
 * fields, and routes clicks on the no-connection view to onRetryClicked. unbind undoes this once:
 * it nulls the fields and removes the listener.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class VideoLibraryFragment_ViewBinding implements Unbinder {
  private VideoLibraryFragment target;

  /**
   * The listener is set on this view, so the reference is kept here to let unbind remove the
   * listener after the fragment's field is cleared.
   */
  private View noConnectionClickView;

  public VideoLibraryFragment_ViewBinding(final VideoLibraryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tabs, "field 'pager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.trinity_no_internet_connection, "field 'noConnectionView' and method 'onRetryClicked'");
    target.noConnectionView = view;
    noConnectionClickView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so one fast double tap triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    // The toolbar id comes from the R class of the de.selvivo.android.ul package, not from this
    // module's R.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickerContainer = Utils.findRequiredViewAsType(source, R.id.picker_container, "field 'pickerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoLibraryFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHostView = null;
    target.pager = null;
    target.noConnectionView = null;
    target.toolbar = null;
    target.pickerContainer = null;

    noConnectionClickView.setOnClickListener(null);
    noConnectionClickView = null;
  }
}
