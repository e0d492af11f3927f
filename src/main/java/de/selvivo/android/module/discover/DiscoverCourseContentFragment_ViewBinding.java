/*
 * Binds DiscoverCourseContentFragment's two view fields: the constructor looks each view up in the
 * source view by id and type, and unbind clears them.
 */
package de.selvivo.android.module.discover;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class DiscoverCourseContentFragment_ViewBinding implements Unbinder {
  private DiscoverCourseContentFragment target;

  public DiscoverCourseContentFragment_ViewBinding(DiscoverCourseContentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception whose message names the field when the view is
    // missing or of another type.
    target.coursesListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'coursesListView'", ExpandableListView.class);
    target.coursesGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverCourseContentFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesListView = null;
    target.coursesGridView = null;
  }
}
