/*
 * Looks up the views of an AssignmentsFragment's layout, stores them in the fragment's fields and
 * wires two click handlers, then undoes all of it in unbind. Every lookup here is required, so the
 * constructor throws when an id is missing or a view has another type. The two clickable views are
 * also kept in this object's own fields, so unbind can detach their listeners after it has nulled
 * the fragment's fields. unbind succeeds only once, because it clears the target before anything
 * else.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class AssignmentsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private AssignmentsFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment's noContentButton field
   * is nulled first.
   */
  private View videoLibraryButtonView;

  private View noInternetConnectionClickView;

  @UiThread
  public AssignmentsFragment_ViewBinding(final AssignmentsFragment target, View source) {
    this.target = target;

    // The recycler and toolbar ids come from the de.selvivo.android.ul R class while the other
    // ids come from de.selvivo.android.R, so both resource sets must carry the ids used.
    target.assignmentsRecycler = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'assignmentsRecycler'", RecyclerView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, de.selvivo.android.R.id.chapter_divider, "field 'dividerView'");
    target.progressBarView = Utils.findRequiredView(source, com.facebook.R.id.progress_bar, "field 'progressBarView'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    View view;
    // One lookup serves both the field and the click handler; the cast to Button below throws if a
    // different view type sits under this id.
    view = Utils.findRequiredView(source, de.selvivo.android.R.id.video_library_button, "field 'noContentButton' and method 'onVideoLibraryClick'");
    target.noContentButton = Utils.castView(view, de.selvivo.android.R.id.video_library_button, "field 'noContentButton'", Button.class);
    videoLibraryButtonView = view;
    // The debouncing listener ignores a click that arrives right after one it just handled, so a
    // quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoLibraryClick();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View, so any view type works here; only its click is used.
    view = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    noInternetConnectionClickView = view;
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
    AssignmentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignmentsRecycler = null;
    target.headerSubtitle = null;
    target.dividerView = null;
    target.progressBarView = null;
    target.nestedScrollView = null;
    target.noContentButton = null;
    target.emptyView = null;
    target.contentContainer = null;
    target.toolbar = null;
    target.noInternetConnectionView = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable after unbind.
    videoLibraryButtonView.setOnClickListener(null);
    videoLibraryButtonView = null;
    noInternetConnectionClickView.setOnClickListener(null);
    noInternetConnectionClickView = null;
  }
}
