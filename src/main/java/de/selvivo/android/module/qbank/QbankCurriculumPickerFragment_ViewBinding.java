/*
 * Looks up the picker's list, progress and no-connection views in the inflated layout and stores
 * them on the fragment, then clears them again in unbind. Every lookup is required, so a layout
 * missing one of the ids fails when the binding is created.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the picker's list, progress and no-connection views; a tap on the no-connection view
 * asks for the list again.
 */
public class QbankCurriculumPickerFragment_ViewBinding implements Unbinder {
  private QbankCurriculumPickerFragment target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target reference is cleared.
   */
  private View noInternetConnectionView;

  public QbankCurriculumPickerFragment_ViewBinding(final QbankCurriculumPickerFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
    View view;
    view = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    noInternetConnectionView = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so rapid taps
    // start one retry, not several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    QbankCurriculumPickerFragment target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress = null;
    target.noInternetConnectionView = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    noInternetConnectionView.setOnClickListener(null);
    noInternetConnectionView = null;
  }
}
