/*
 * Binds the course fragment's layout views to the fragment's fields, wires the exam button's click
 * to the fragment, and undoes both on unbind. The constructor finds each view in `source` by id
 * and casts it to the field's type. Every lookup except the bookmark icon is required, so a layout
 * missing any of those ids fails at bind time instead of leaving a null field. `unbind` clears the
 * fields and the click listener and may run only once.
 */
package de.selvivo.android.module.medicalcourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CourseTrinityFragment_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can reach the fragment's fields. It is set to null on the first `unbind`,
   * which is how a second call is detected.
   */
  private CourseTrinityFragment target;

  /**
   * Holds the exam button separately so `unbind` can still detach its listener after the
   * fragment's `examButton` field has been nulled.
   */
  private View view7f0b0065;

  public CourseTrinityFragment_ViewBinding(final CourseTrinityFragment target, View source) {
    this.target = target;

    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    View view;
    // Fetched as a plain View first because the same view serves both as the `examButton` field
    // and as the click source kept in `view7f0b0065`.
    view = Utils.findRequiredView(source, R.id.action_exam, "field 'examButton' and method 'onExamButtonOnClick'");
    target.examButton = Utils.castView(view, R.id.action_exam, "field 'examButton'", Button.class);
    view7f0b0065 = view;
    // The debouncing listener collapses rapid repeated taps, so `onExamButtonOnClick` is not
    // called once per tap in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExamButtonOnClick();
      }
    });
    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
    // This id comes from the `de.selvivo.android.ul` R class rather than this module's R, so the
    // toolbar must be defined in that module's resources.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coursePercentageTextView = Utils.findRequiredViewAsType(source, R.id.course_percentage_count_text_view, "field 'coursePercentageTextView'", TextView.class);
    target.videosWatchedCountTextView = Utils.findRequiredViewAsType(source, R.id.videos_watched_count_text_view, "field 'videosWatchedCountTextView'", TextView.class);
    target.questionsAnsweredCountTextView = Utils.findRequiredViewAsType(source, R.id.questions_answered_count_text_view, "field 'questionsAnsweredCountTextView'", TextView.class);
    target.articlesLearnedCountTextView = Utils.findRequiredViewAsType(source, R.id.articles_learned_count_text_view, "field 'articlesLearnedCountTextView'", TextView.class);
    target.courseProgressBar = Utils.findRequiredViewAsType(source, R.id.course_progress_bar, "field 'courseProgressBar'", ProgressBar.class);
    target.assignmentsItemsRecycler = Utils.findRequiredViewAsType(source, R.id.assignments_items_recycler, "field 'assignmentsItemsRecycler'", RecyclerView.class);
    target.actionAssignButton = Utils.findRequiredViewAsType(source, R.id.action_assign, "field 'actionAssignButton'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingBarLayout = Utils.findRequiredViewAsType(source, R.id.rating_bar_layout, "field 'ratingBarLayout'", LinearLayout.class);
    target.ratingCount = Utils.findRequiredViewAsType(source, R.id.rating_bar_count, "field 'ratingCount'", TextView.class);
    // An optional lookup: if the layout has no bookmark icon, the field is set to null instead of
    // throwing, so fragment code must null-check `bookmarkView`.
    target.bookmarkView = Utils.findOptionalViewAsType(source, R.id.bookmark_icon_view, "field 'bookmarkView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseTrinityFragment target = this.target;
    // A second `unbind` finds `target` already null and throws, because `target` is cleared right
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTitleView = null;
    target.tabHostView = null;
    target.examButton = null;
    target.courseListRecycler = null;
    target.toolbar = null;
    target.coursePercentageTextView = null;
    target.videosWatchedCountTextView = null;
    target.questionsAnsweredCountTextView = null;
    target.articlesLearnedCountTextView = null;
    target.courseProgressBar = null;
    target.assignmentsItemsRecycler = null;
    target.actionAssignButton = null;
    target.ratingBar = null;
    target.ratingBarLayout = null;
    target.ratingCount = null;
    target.bookmarkView = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment, so the
    // button no longer keeps the fragment reachable.
    view7f0b0065.setOnClickListener(null);
    view7f0b0065 = null;
  }
}
