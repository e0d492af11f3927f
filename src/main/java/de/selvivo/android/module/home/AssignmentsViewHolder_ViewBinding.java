/*
 * Fills an AssignmentsViewHolder's fields from its row view and clears them again in unbind. Every
 * lookup is optional: a missing id leaves the field null instead of failing, so one holder class
 * can serve row layouts that hold only some of these views. unbind works a single time, because it
 * clears the target first and a second call then finds null and throws.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class AssignmentsViewHolder_ViewBinding implements Unbinder {
  private AssignmentsViewHolder target;

  @UiThread
  public AssignmentsViewHolder_ViewBinding(AssignmentsViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType still checks the type: a view under this id that is not a TextView
    // raises an exception, while no view at all gives null.
    target.assignmentTitleTitleTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'assignmentTitleTitleTextView'", TextView.class);
    target.assignerTextView = Utils.findOptionalViewAsType(source, R.id.assigner, "field 'assignerTextView'", TextView.class);
    target.durationTextView = Utils.findOptionalViewAsType(source, R.id.duration, "field 'durationTextView'", TextView.class);
    target.dueDateTextView = Utils.findOptionalViewAsType(source, R.id.due_date, "field 'dueDateTextView'", TextView.class);
    // Plain View fields need no cast, so findViewById is used directly and yields null when the id
    // is absent.
    target.isMandatoryView = source.findViewById(R.id.is_mandatory);
    target.examStateView = source.findViewById(R.id.exam_state);
    target.percentView = Utils.findOptionalViewAsType(source, R.id.percent, "field 'percentView'", TextView.class);
    target.proctoredExamStateView = source.findViewById(R.id.proctored_state);
    target.securedExamStateView = source.findViewById(R.id.secured_state);
    target.statusImageView = Utils.findOptionalViewAsType(source, R.id.status_image_view, "field 'statusImageView'", ImageView.class);
    target.examStateImageView = Utils.findOptionalViewAsType(source, R.id.exam_state_image_view, "field 'examStateImageView'", TextView.class);
    target.iconImageView = Utils.findOptionalViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.linearProgressBar = Utils.findOptionalViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
    target.menuImage = Utils.findOptionalViewAsType(source, R.id.menu_image, "field 'menuImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail at the check above
    // instead of running twice.
    this.target = null;

    target.assignmentTitleTitleTextView = null;
    target.assignerTextView = null;
    target.durationTextView = null;
    target.dueDateTextView = null;
    target.isMandatoryView = null;
    target.examStateView = null;
    target.percentView = null;
    target.proctoredExamStateView = null;
    target.securedExamStateView = null;
    target.statusImageView = null;
    target.examStateImageView = null;
    target.iconImageView = null;
    target.linearProgressBar = null;
    target.menuImage = null;
  }
}
