/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and clears them
 * again. The constructor looks up every view with Utils, which fails if an id is missing or a view
 * has the wrong type. unbind sets every bound field to null and forgets the fragment, so a second
 * unbind throws.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class VideoResultFragment_ViewBinding implements Unbinder {
  private VideoResultFragment target;

  @UiThread
  public VideoResultFragment_ViewBinding(VideoResultFragment target, View source) {
    this.target = target;

    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
    target.lectureListRecycler = Utils.findRequiredViewAsType(source, R.id.lectures_list_recycler, "field 'lectureListRecycler'", RecyclerView.class);
    target.coursesFound = Utils.findRequiredViewAsType(source, R.id.label_course_found, "field 'coursesFound'", TextView.class);
    target.lecturesFound = Utils.findRequiredViewAsType(source, R.id.label_lecture_found, "field 'lecturesFound'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.all_lectures_view, "field 'cardView'", CardView.class);
    target.cardViewCourses = Utils.findRequiredViewAsType(source, R.id.all_courses_view, "field 'cardViewCourses'", CardView.class);
    target.showMoreLectures = Utils.findRequiredViewAsType(source, R.id.action_show_lectures, "field 'showMoreLectures'", Button.class);
    target.showMoreCourses = Utils.findRequiredViewAsType(source, R.id.action_show_courses, "field 'showMoreCourses'", Button.class);
    target.noCoursesFound = Utils.findRequiredViewAsType(source, R.id.no_courses, "field 'noCoursesFound'", TextView.class);
    // progress is looked up as a plain View with an id from the de.selvivo.android.ul R class, so
    // no type check is made.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoResultFragment target = this.target;
    // The stored target is cleared below, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseListRecycler = null;
    target.lectureListRecycler = null;
    target.coursesFound = null;
    target.lecturesFound = null;
    target.cardView = null;
    target.cardViewCourses = null;
    target.showMoreLectures = null;
    target.showMoreCourses = null;
    target.noCoursesFound = null;
    target.progress = null;
  }
}
