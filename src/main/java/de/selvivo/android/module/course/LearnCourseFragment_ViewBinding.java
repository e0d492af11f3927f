/*
 * Links five view fields of LearnCourseFragment to views found by id under a root view, and clears
 * them again on unbind. The constructor does every lookup at once. After one unbind the fragment's
 * view fields are null, and a second unbind throws.
 */
package de.selvivo.android.module.course;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LearnCourseFragment_ViewBinding implements Unbinder {
  private LearnCourseFragment target;

  public LearnCourseFragment_ViewBinding(LearnCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in the message. A layout lacking one of these ids stops binding at
    // that field, with the earlier fields already set.
    target.learnProgressPercentages = Utils.findRequiredViewAsType(source, R.id.learn_progress_percentage, "field 'learnProgressPercentages'", TextView.class);
    target.learnProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_learn_progressbar, "field 'learnProgressBar'", ProgressBar.class);
    // The list is looked up by the platform id android.R.id.list, not by an id from the app's R.
    target.coursesListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'coursesListView'", ExpandableListView.class);
    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
  }

  @Override
  public void unbind() {
    LearnCourseFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    target.learnProgressPercentages = null;
    target.learnProgressBar = null;
    target.coursesListView = null;
    target.courseTitleView = null;
    target.ctaButton = null;
  }
}
