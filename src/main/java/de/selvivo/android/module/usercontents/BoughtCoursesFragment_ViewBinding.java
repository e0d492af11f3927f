/*
 * Attaches the fragment's hint text, empty-state view and course grid to views found by id in the
 * fragment's root, and clears them on unbind; a second unbind throws because the target reference
 * is nulled first.
 */
package de.selvivo.android.module.usercontents;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class BoughtCoursesFragment_ViewBinding implements Unbinder {
  private BoughtCoursesFragment target;

  public BoughtCoursesFragment_ViewBinding(BoughtCoursesFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, using the quoted field name in the
    // message; typed lookups also check the class.
    target.selectCourseTextView = Utils.findRequiredViewAsType(source, R.id.label_select_course_after_onbording, "field 'selectCourseTextView'", TextView.class);
    target.noContentsView = Utils.findRequiredView(source, R.id.view_empty_user_contents, "field 'noContentsView'");
    // The grid id comes from the ul R class while the other two come from de.selvivo.android.R.
    target.coursesGridView = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.grid_view, "field 'coursesGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoughtCoursesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCourseTextView = null;
    target.noContentsView = null;
    target.coursesGridView = null;
  }
}
