/*
 * Looks up each ExamCategoryViewHolder view by id in the row's root view and stores it in the
 * holder's field, then clears those fields on unbind. Each lookup is optional, so a layout lacking
 * an id leaves that field null rather than failing. unbind may be called once; a second call
 * throws.
 */
package de.selvivo.android.module.qbank.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ExamCategoryViewHolder_ViewBinding implements Unbinder {
  private ExamCategoryViewHolder target;

  public ExamCategoryViewHolder_ViewBinding(ExamCategoryViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null for an absent id and casts a found view to the given
    // class. A view of another class throws, and the string names the field in that error.
    target.activeSectionTitle = Utils.findOptionalViewAsType(source, R.id.active_section_title, "field 'activeSectionTitle'", TextView.class);
    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'headerTextView'", TextView.class);
    target.subTitleTextView = Utils.findOptionalViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    // The field is a plain View, so no cast is needed, and findViewById alone gives either null or
    // the view.
    target.subTitleContainer = source.findViewById(R.id.sub_title_container);
    target.subTitleVideosTextView = Utils.findOptionalViewAsType(source, R.id.sub_title_videos, "field 'subTitleVideosTextView'", TextView.class);
    target.subTitleQuizQuestionsTextView = Utils.findOptionalViewAsType(source, R.id.sub_title_quiz_questions, "field 'subTitleQuizQuestionsTextView'", TextView.class);
    target.categoryTextView = Utils.findOptionalViewAsType(source, R.id.category_title, "field 'categoryTextView'", TextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.barchart, "field 'progressBar'", ProgressBar.class);
    target.statusImageView = Utils.findOptionalViewAsType(source, R.id.icon_image_view, "field 'statusImageView'", ImageView.class);
    target.percentView = Utils.findOptionalViewAsType(source, R.id.percent, "field 'percentView'", TextView.class);
    // Uses the same other R class as the holder's annotation; the two must name the same id.
    target.itemsRecycler = Utils.findOptionalViewAsType(source, de.selvivo.android.ul.R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.actionButton = Utils.findOptionalViewAsType(source, R.id.action_cta, "field 'actionButton'", Button.class);
    target.actionReviewButton = Utils.findOptionalViewAsType(source, R.id.action_review, "field 'actionReviewButton'", Button.class);
    target.lockedContent = Utils.findOptionalViewAsType(source, R.id.lockedContent, "field 'lockedContent'", RelativeLayout.class);
    target.menuImage = Utils.findOptionalViewAsType(source, R.id.menu_image, "field 'menuImage'", ImageView.class);
    target.imageArrow = Utils.findOptionalViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so its fields can still be
    // reset below.
    ExamCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; this list must match
    // the fields bound in the constructor.
    target.activeSectionTitle = null;
    target.headerTextView = null;
    target.subTitleTextView = null;
    target.subTitleContainer = null;
    target.subTitleVideosTextView = null;
    target.subTitleQuizQuestionsTextView = null;
    target.categoryTextView = null;
    target.progressBar = null;
    target.statusImageView = null;
    target.percentView = null;
    target.itemsRecycler = null;
    target.actionButton = null;
    target.actionReviewButton = null;
    target.lockedContent = null;
    target.menuImage = null;
    target.imageArrow = null;
  }
}
