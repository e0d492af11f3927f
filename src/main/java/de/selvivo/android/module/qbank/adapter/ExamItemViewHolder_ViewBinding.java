/*
 * Looks up each holder field by id in the row view and assigns it, allowing ids to be missing so
 * that one layout can carry only some of the views. unbind later clears every field. The binding
 * keeps the holder as its target until unbind, which may run only once: a second call throws
 * IllegalStateException because the target is already null.
 */
package de.selvivo.android.module.qbank.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * The target is non-null from construction until the first unbind call.
 */
public class ExamItemViewHolder_ViewBinding implements Unbinder {
  private ExamItemViewHolder target;

  @UiThread
  public ExamItemViewHolder_ViewBinding(ExamItemViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent and throws when the view exists
    // but has another class. The quoted field name is used in that error message.
    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'headerTextView'", TextView.class);
    target.subTitleTextView = Utils.findOptionalViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    target.booksReferenceTextView = Utils.findOptionalViewAsType(source, R.id.books_reference, "field 'booksReferenceTextView'", TextView.class);
    target.lastAttemptTextView = Utils.findOptionalViewAsType(source, R.id.last_attempt, "field 'lastAttemptTextView'", TextView.class);
    target.progressInfoTextView = Utils.findOptionalViewAsType(source, R.id.progress_info, "field 'progressInfoTextView'", TextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.barchart, "field 'progressBar'", ProgressBar.class);
    target.statusImageView = Utils.findOptionalViewAsType(source, R.id.icon_image_view, "field 'statusImageView'", ImageView.class);
    target.percentView = Utils.findOptionalViewAsType(source, R.id.percent, "field 'percentView'", TextView.class);
    target.actionButton = Utils.findOptionalViewAsType(source, R.id.action_cta, "field 'actionButton'", Button.class);
    target.actionReviewButton = Utils.findOptionalViewAsType(source, R.id.action_review, "field 'actionReviewButton'", Button.class);
    target.actionResultsButton = Utils.findOptionalViewAsType(source, R.id.action_results, "field 'actionResultsButton'", Button.class);
    target.videosWatchedCountTextView = Utils.findOptionalViewAsType(source, R.id.videos_watched_count_text_view, "field 'videosWatchedCountTextView'", TextView.class);
    target.questionsAnsweredCountTextView = Utils.findOptionalViewAsType(source, R.id.questions_answered_count_text_view, "field 'questionsAnsweredCountTextView'", TextView.class);
    target.articlesLearnedCountTextView = Utils.findOptionalViewAsType(source, R.id.articles_learned_count_text_view, "field 'articlesLearnedCountTextView'", TextView.class);
    target.courseProgressBar = Utils.findOptionalViewAsType(source, R.id.course_progress_bar, "field 'courseProgressBar'", ProgressBar.class);
    target.headerIcon = Utils.findOptionalViewAsType(source, R.id.header_icon, "field 'headerIcon'", ImageView.class);
    // As in the holder, this id comes from the de.selvivo.android.ul resource class.
    target.itemsRecycler = Utils.findOptionalViewAsType(source, de.selvivo.android.ul.R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then cleared before the views are nulled, so any
    // repeated call fails the null check instead of clearing a holder twice.
    ExamItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here; a field added to one of the two
    // lists must also be added to the other.
    target.headerTextView = null;
    target.subTitleTextView = null;
    target.booksReferenceTextView = null;
    target.lastAttemptTextView = null;
    target.progressInfoTextView = null;
    target.progressBar = null;
    target.statusImageView = null;
    target.percentView = null;
    target.actionButton = null;
    target.actionReviewButton = null;
    target.actionResultsButton = null;
    target.videosWatchedCountTextView = null;
    target.questionsAnsweredCountTextView = null;
    target.articlesLearnedCountTextView = null;
    target.courseProgressBar = null;
    target.headerIcon = null;
    target.itemsRecycler = null;
  }
}
