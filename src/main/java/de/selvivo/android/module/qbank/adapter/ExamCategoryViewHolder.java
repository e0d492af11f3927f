/*
 * Holds the views of one exam row; catalog rows (item_exam_catalog) and category rows
 * (item_exam_category) share it, and each layout has only some of these views. Every field is
 * optional: a view missing from the inflated layout leaves its field null, so callers must use
 * only the fields their layout defines.
 */
package de.selvivo.android.module.qbank.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

import javax.annotation.Nullable;

public class ExamCategoryViewHolder extends RecyclerView.ViewHolder {
	@Nullable
	@BindView(R.id.active_section_title)
	TextView activeSectionTitle;
	@Nullable
	@BindView(R.id.title)
	TextView headerTextView;
	@Nullable
	@BindView(R.id.sub_title)
	TextView subTitleTextView;
	@Nullable
	@BindView(R.id.sub_title_container)
	View subTitleContainer;
	@Nullable
	@BindView(R.id.sub_title_videos)
	TextView subTitleVideosTextView;
	@Nullable
	@BindView(R.id.sub_title_quiz_questions)
	TextView subTitleQuizQuestionsTextView;
	@Nullable
	@BindView(R.id.category_title)
	TextView categoryTextView;
	@Nullable
	@BindView(R.id.barchart)
	ProgressBar progressBar;
	@Nullable
	@BindView(R.id.icon_image_view)
	ImageView statusImageView;
	@Nullable
	@BindView(R.id.percent)
	TextView percentView;
	/**
	 * This id comes from a different R class than the others.
	 */
	@Nullable
	@BindView(de.selvivo.android.ul.R.id.items_recycler)
	RecyclerView itemsRecycler;
	@Nullable
	@BindView(R.id.action_cta)
	Button actionButton;
	@Nullable
	@BindView(R.id.action_review)
	Button actionReviewButton;
	@Nullable
	@BindView(R.id.lockedContent)
	RelativeLayout lockedContent;
	@Nullable
	@BindView(R.id.menu_image)
	public ImageView menuImage;
	@Nullable
	@BindView(R.id.image_arrow)
	public ImageView imageArrow;

	public ExamCategoryViewHolder(View itemView) {
		super(itemView);
		// Binding runs once per holder, at creation; a recycled holder keeps the same views.
		ButterKnife.bind(this, itemView);
	}
}
