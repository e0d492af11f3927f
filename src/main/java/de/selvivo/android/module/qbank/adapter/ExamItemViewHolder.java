/*
 * Holds the views for all three exam row layouts in a single holder class. Every field is nullable
 * because each layout contains only some of these ids: ButterKnife.bind fills the fields whose ids
 * are present and leaves the others null. The adapter touches only the fields that belong to the
 * row's view type.
 */
package de.selvivo.android.module.qbank.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

import javax.annotation.Nullable;

public class ExamItemViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.title)
    TextView headerTextView;
    @Nullable
    @BindView(R.id.sub_title)
    TextView subTitleTextView;
    @Nullable
    @BindView(R.id.books_reference)
    TextView booksReferenceTextView;
    @Nullable
    @BindView(R.id.last_attempt)
    TextView lastAttemptTextView;
    @Nullable
    @BindView(R.id.progress_info)
    TextView progressInfoTextView;
    @Nullable
    @BindView(R.id.barchart)
    ProgressBar progressBar;
    @Nullable
    @BindView(R.id.icon_image_view)
    ImageView statusImageView;
    @Nullable
    @BindView(R.id.percent)
    TextView percentView;
    @Nullable
    @BindView(R.id.action_cta)
    Button actionButton;
    @Nullable
    @BindView(R.id.action_review)
    Button actionReviewButton;
    @Nullable
    @BindView(R.id.action_results)
    Button actionResultsButton;
    @Nullable
    @BindView(R.id.videos_watched_count_text_view)
    TextView videosWatchedCountTextView;
    @Nullable
    @BindView(R.id.questions_answered_count_text_view)
    TextView questionsAnsweredCountTextView;
    @Nullable
    @BindView(R.id.articles_learned_count_text_view)
    TextView articlesLearnedCountTextView;
    @Nullable
    @BindView(R.id.course_progress_bar)
    ProgressBar courseProgressBar;
    @Nullable
    @BindView(R.id.header_icon)
    ImageView headerIcon;
    /**
     * This id is resolved from the de.selvivo.android.ul resource class rather than the app's R,
     * unlike every other field here.
     */
    @Nullable
    @BindView(de.selvivo.android.ul.R.id.items_recycler)
    RecyclerView itemsRecycler;


    /**
     * Binding happens once per holder, when it is constructed, so a recycled holder keeps the same
     * view references for its whole life.
     */
    public ExamItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
