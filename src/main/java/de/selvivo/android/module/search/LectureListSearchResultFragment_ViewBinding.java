/*
 * Connects the fragment's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type, throwing
 * if a required view is missing. unbind nulls the same fields and can run only once per binding.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LectureListSearchResultFragment_ViewBinding implements Unbinder {
  private LectureListSearchResultFragment target;

  public LectureListSearchResultFragment_ViewBinding(LectureListSearchResultFragment target,
      View source) {
    this.target = target;

    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.lectures_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
    target.lecturesFound = Utils.findRequiredViewAsType(source, R.id.label_lecture_found, "field 'lecturesFound'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.all_lectures_view, "field 'cardView'", CardView.class);
    target.showMoreLectures = Utils.findRequiredViewAsType(source, R.id.action_show_lectures, "field 'showMoreLectures'", Button.class);
    target.noLecturesFound = Utils.findRequiredViewAsType(source, R.id.no_lectures, "field 'noLecturesFound'", TextView.class);
    target.chaptersContent = Utils.findRequiredViewAsType(source, R.id.label_chapters_content, "field 'chaptersContent'", TextView.class);
  }

  @Override
  public void unbind() {
    LectureListSearchResultFragment target = this.target;
    // A second unbind finds target already null and fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseListRecycler = null;
    target.lecturesFound = null;
    target.cardView = null;
    target.showMoreLectures = null;
    target.noLecturesFound = null;
    target.chaptersContent = null;
  }
}
