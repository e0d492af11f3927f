/*
 * View holder for the home screen's cards, with one field for each view that any card layout may
 * contain. ButterKnife binds every @Nullable field in the constructor. A given card layout fills
 * only the fields whose ids it contains, and the rest stay null, so code must check a field before
 * using it.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class HomeCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views of the welcome card, found by the welcome_* ids.
     */
    @Nullable
    @BindView(R.id.welcome_card_close_button)
    Button welcomeCardCloseButton;
    @Nullable
    @BindView(R.id.welcome_card_imageview)
    ImageView welcomeCardImageView;
    @Nullable
    @BindView(R.id.welcome_hi_text)
    TextView welcomeCardTextView;
    @Nullable
    @BindView(R.id.subscribe_now_button)
    Button subscribeCardButton;
    /**
     * Views found by the question_of_the_day_* ids, plus the red badge text.
     */
    @Nullable
    @BindView(R.id.question_of_the_day_open_button)
    Button questionOfTheDayOpenButton;
    @Nullable
    @BindView(R.id.red_badge_textview)
    TextView redBadgeTextView;
    @Nullable
    @BindView(R.id.question_of_the_day_textview)
    TextView qotdTextView;
    @Nullable
    @BindView(R.id.question_of_the_day_more_button)
    Button questionOfTheDayShowMoreButton;
    @Nullable
    @BindView(R.id.recommended_lectures_browse_button)
    Button recommendedLecturesBrowseButton;
    /**
     * Its id comes from de.selvivo.android.ul.R, unlike every other field here.
     */
    @Nullable
    @BindView(de.selvivo.android.ul.R.id.items_recycler)
    RecyclerView itemsRecycler;
    @Nullable
    @BindView(R.id.show_more_button)
    Button showMoreButton;
    @Nullable
    @BindView(R.id.header_subtitle)
    TextView headerSubtitleView;

    /**
     * Views found by the spaced_repetition ids. The review-due id is spelled spaced_repetion, so a
     * layout must use that exact spelling.
     */
    @Nullable
    @BindView(R.id.spaced_repetition_browse_button)
    Button spacedBrowseButton;
    @Nullable
    @BindView(R.id.spaced_repetition_search_button)
    Button spacedSearchButton;
    @Nullable
    @BindView(R.id.spaced_repetion_review_due_button)
    Button spacedReviewDueButton;
    /**
     * The chart type comes from the charting library, and a different view under pie_chart fails
     * at binding.
     */
    @Nullable
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @Nullable
    @BindView(R.id.percent_memorized_textview)
    TextView percentMemorizedTextView;
    @Nullable
    @BindView(R.id.no_questions_answered_textview)
    TextView noQuestionsAnsweredTextView;
    @Nullable
    @BindView(R.id.answered_questions_textview)
    TextView answeredQuestionsTextView;
    @Nullable
    @BindView(R.id.due_count)
    TextView dueCount;
    @Nullable
    @BindView(R.id.memorized_count)
    TextView memorizedCount;
    @Nullable
    @BindView(R.id.content_spaced_repetition)
    RelativeLayout contentSpacedRep;

    @Nullable
    @BindView(R.id.bookmarks_browse_button)
    Button bookmarksBrowseButton;
    /**
     * Bound to the subscribe_view id, not to an id named after the field.
     */
    @Nullable
    @BindView(R.id.subscribe_view)
    View noBookmarksView;
    @Nullable
    @BindView(R.id.qbank_non_subscriber_view)
    View qbankNonSubscriberView;

    @Nullable
    @BindView(R.id.curriculum_browse_button)
    Button curriculumBrowseButton;
    /**
     * Header views; expandColapseImageView is bound to the image_arrow_down id.
     */
    @Nullable
    @BindView(R.id.header_title)
    TextView headerTextView;
    @Nullable
    @BindView(R.id.settings_icon)
    ImageView settingsImageView;
    @Nullable
    @BindView(R.id.image_arrow_down)
    ImageView expandColapseImageView;
    @Nullable
    @BindView(R.id.download_lectures_browse_button)
    Button downloadLecturesBrowseButton;
    @Nullable
    @BindView(R.id.action_resources_button)
    Button actionResourcesButton;

    /**
     * Binding at construction fills the fields once for this item view. The Unbinder that bind
     * returns is not kept, so the fields stay set for as long as the holder exists.
     */
    public HomeCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
