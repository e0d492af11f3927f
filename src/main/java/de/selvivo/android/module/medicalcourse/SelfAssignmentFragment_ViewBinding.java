/*
 * Looks up `SelfAssignmentFragment`'s dialog views by id, assigns them to its fields, and nulls
 * those fields on unbind. All ten lookups are required, so a layout missing any id throws at bind
 * time. Six fields are cast to specific widget types and four stay plain View. No listeners are
 * attached here; the fragment wires its own in `initializeViews` and `onCreateDialog`.
 */
package de.selvivo.android.module.medicalcourse;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SelfAssignmentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on the first `unbind`; a later call sees null and throws.
   */
  private SelfAssignmentFragment target;

  public SelfAssignmentFragment_ViewBinding(SelfAssignmentFragment target, View source) {
    this.target = target;

    target.dueEditTextView = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'dueEditTextView'", EditText.class);
    target.daysDropDownMenu = Utils.findRequiredViewAsType(source, R.id.days, "field 'daysDropDownMenu'", AutoCompleteTextView.class);
    target.textDueDateNotSet = Utils.findRequiredViewAsType(source, R.id.text_due_date_not_set, "field 'textDueDateNotSet'", TextView.class);
    // These lookups skip the cast because these fields are declared as plain View.
    target.areaEstimatedWorkloadView = Utils.findRequiredView(source, R.id.area_estimated_workload, "field 'areaEstimatedWorkloadView'");
    target.areaDaysPerWeek = Utils.findRequiredView(source, R.id.area_days_per_week, "field 'areaDaysPerWeek'");
    target.clearDueDateView = Utils.findRequiredView(source, R.id.action_clear_due_date, "field 'clearDueDateView'");
    // `progress` is resolved from the `de.selvivo.android.ul` R class, matching the fragment's
    // `@BindView`.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
    target.iconEstimatedWorkloadPerDay = Utils.findRequiredViewAsType(source, R.id.icon_estimated_workload_per_day, "field 'iconEstimatedWorkloadPerDay'", ImageView.class);
    target.labelEstimatedWorkloadPerDay = Utils.findRequiredViewAsType(source, R.id.label_estimated_workload_per_day, "field 'labelEstimatedWorkloadPerDay'", TextView.class);
    target.textEstimatedWorkloadPerDay = Utils.findRequiredViewAsType(source, R.id.text_estimated_workload_per_day, "field 'textEstimatedWorkloadPerDay'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfAssignmentFragment target = this.target;
    // Guards against a second `unbind`, since `target` is cleared immediately after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dueEditTextView = null;
    target.daysDropDownMenu = null;
    target.textDueDateNotSet = null;
    target.areaEstimatedWorkloadView = null;
    target.areaDaysPerWeek = null;
    target.clearDueDateView = null;
    target.progress = null;
    target.iconEstimatedWorkloadPerDay = null;
    target.labelEstimatedWorkloadPerDay = null;
    target.textEstimatedWorkloadPerDay = null;
  }
}
