/*
 * The constructor writes the recycler found under source into the fragment; unbind() nulls that
 * field and the stored target.
 */
package de.selvivo.android.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

/**
 * Binds the list of DownloadedLecturesFragment; a layout without it fails at bind time.
 */
public class DownloadedLecturesFragment_ViewBinding implements Unbinder {
  private DownloadedLecturesFragment target;

  @UiThread
  public DownloadedLecturesFragment_ViewBinding(DownloadedLecturesFragment target, View source) {
    this.target = target;

    // The id is looked up in de.selvivo.android.ul.R; the quoted name appears in the exception
    // thrown when the view is missing or is not a RecyclerView.
    target.itemsRecycler = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedLecturesFragment target = this.target;
    // A second unbind() throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecycler = null;
  }
}
