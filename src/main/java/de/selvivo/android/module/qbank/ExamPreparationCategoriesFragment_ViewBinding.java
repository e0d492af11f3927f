/*
 * Binds the views of ExamPreparationCategoriesFragment. The constructor stores the looked-up views
 * in the fragment's package-private fields, so it must run after the layout is inflated. The
 * fragment does this through ButterKnife.bind in onCreateView. The tap goes through
 * DebouncingOnClickListener, which suppresses rapid repeated taps, so a quick double tap starts a
 * single retry.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the fragment's list, progress and no-connection views; a tap on the no-connection
 * view retries the request. unbind reverses the work, and it may run only once.
 */
public class ExamPreparationCategoriesFragment_ViewBinding implements Unbinder {
  private ExamPreparationCategoriesFragment target;

  /**
   * Held separately so that unbind can remove the listener after it has nulled the target's field.
   */
  private View noInternetConnectionView;

  public ExamPreparationCategoriesFragment_ViewBinding(final ExamPreparationCategoriesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks that the view is a RecyclerView, and it fails at bind
    // time if it is not.
    target.itemsRecycler = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.progressView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progressView'");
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
    ExamPreparationCategoriesFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecycler = null;
    target.progressView = null;
    target.noInternetConnectionView = null;

    // Goes through the binding's own reference, because target.noInternetConnectionView was set to
    // null just above.
    noInternetConnectionView.setOnClickListener(null);
    noInternetConnectionView = null;
  }
}
