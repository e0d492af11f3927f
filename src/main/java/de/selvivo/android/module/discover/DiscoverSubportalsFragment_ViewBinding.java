/*
 * Looks up the grid and search views in the inflated layout when constructed, and nulls them again
 * on unbind.
 */
package de.selvivo.android.module.discover;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class DiscoverSubportalsFragment_ViewBinding implements Unbinder {
  private DiscoverSubportalsFragment target;

  public DiscoverSubportalsFragment_ViewBinding(DiscoverSubportalsFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field when the id is not in the layout or the view has the
    // wrong type.
    target.subportalCoursesView = Utils.findRequiredViewAsType(source, R.id.view_courses, "field 'subportalCoursesView'", GridView.class);
    target.searchView = Utils.findRequiredView(source, R.id.action_search, "field 'searchView'");
  }

  @Override
  public void unbind() {
    DiscoverSubportalsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subportalCoursesView = null;
    target.searchView = null;
  }
}
