/*
 * Looks up the fragment's expandable list and no-connection view in the inflated layout, and
 * clears both references on unbind.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumPickerLibraryFragment_ViewBinding implements Unbinder {
  private CurriculumPickerLibraryFragment target;

  public CurriculumPickerLibraryFragment_ViewBinding(CurriculumPickerLibraryFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'expandableListView'", ExpandableListView.class);
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView'");
  }

  @Override
  public void unbind() {
    CurriculumPickerLibraryFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.noInternetConnectionView = null;
  }
}
