/*
 * Links CurriculumPickerCourseFragment's expandableListView to the ExpandableListView with id
 * list_view in the given view; unbind drops that link once.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumPickerCourseFragment_ViewBinding implements Unbinder {
  private CurriculumPickerCourseFragment target;

  public CurriculumPickerCourseFragment_ViewBinding(CurriculumPickerCourseFragment target,
      View source) {
    this.target = target;

    // The lookup is required: if list_view is missing from source, binding throws instead of
    // leaving the field null.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    CurriculumPickerCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
