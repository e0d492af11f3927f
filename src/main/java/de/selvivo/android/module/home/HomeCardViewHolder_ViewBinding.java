/*
 * ButterKnife binding for HomeCardViewHolder. The constructor looks up each field's view under the
 * holder's item view and stores it. unbind releases those references and marks the binding as
 * cleared.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class HomeCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks a binding that is already cleared.
   */
  private HomeCardViewHolder target;

  /**
   * source is the item view that ButterKnife.bind received in the holder's constructor.
   */
  public HomeCardViewHolder_ViewBinding(HomeCardViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is missing. When the view exists but is not
    // a Button, it throws IllegalStateException and names the field using the description string.
    target.welcomeCardCloseButton = Utils.findOptionalViewAsType(source, R.id.welcome_card_close_button, "field 'welcomeCardCloseButton'", Button.class);
    target.welcomeCardImageView = Utils.findOptionalViewAsType(source, R.id.welcome_card_imageview, "field 'welcomeCardImageView'", ImageView.class);
    target.welcomeCardTextView = Utils.findOptionalViewAsType(source, R.id.welcome_hi_text, "field 'welcomeCardTextView'", TextView.class);
    target.subscribeCardButton = Utils.findOptionalViewAsType(source, R.id.subscribe_now_button, "field 'subscribeCardButton'", Button.class);
    target.questionOfTheDayOpenButton = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_open_button, "field 'questionOfTheDayOpenButton'", Button.class);
    target.redBadgeTextView = Utils.findOptionalViewAsType(source, R.id.red_badge_textview, "field 'redBadgeTextView'", TextView.class);
    target.qotdTextView = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_textview, "field 'qotdTextView'", TextView.class);
    target.questionOfTheDayShowMoreButton = Utils.findOptionalViewAsType(source, R.id.question_of_the_day_more_button, "field 'questionOfTheDayShowMoreButton'", Button.class);
    target.recommendedLecturesBrowseButton = Utils.findOptionalViewAsType(source, R.id.recommended_lectures_browse_button, "field 'recommendedLecturesBrowseButton'", Button.class);
    // The only lookup that uses an id from de.selvivo.android.ul.R.
    target.itemsRecycler = Utils.findOptionalViewAsType(source, de.selvivo.android.ul.R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.showMoreButton = Utils.findOptionalViewAsType(source, R.id.show_more_button, "field 'showMoreButton'", Button.class);
    target.headerSubtitleView = Utils.findOptionalViewAsType(source, R.id.header_subtitle, "field 'headerSubtitleView'", TextView.class);
    target.spacedBrowseButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetition_browse_button, "field 'spacedBrowseButton'", Button.class);
    target.spacedSearchButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetition_search_button, "field 'spacedSearchButton'", Button.class);
    // The id spelling spaced_repetion must match the layout exactly, or the field stays null.
    target.spacedReviewDueButton = Utils.findOptionalViewAsType(source, R.id.spaced_repetion_review_due_button, "field 'spacedReviewDueButton'", Button.class);
    // The view is cast to the charting library's PieChart, so a layout with another view type
    // under pie_chart throws here.
    target.pieChart = Utils.findOptionalViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.percentMemorizedTextView = Utils.findOptionalViewAsType(source, R.id.percent_memorized_textview, "field 'percentMemorizedTextView'", TextView.class);
    target.noQuestionsAnsweredTextView = Utils.findOptionalViewAsType(source, R.id.no_questions_answered_textview, "field 'noQuestionsAnsweredTextView'", TextView.class);
    target.answeredQuestionsTextView = Utils.findOptionalViewAsType(source, R.id.answered_questions_textview, "field 'answeredQuestionsTextView'", TextView.class);
    target.dueCount = Utils.findOptionalViewAsType(source, R.id.due_count, "field 'dueCount'", TextView.class);
    target.memorizedCount = Utils.findOptionalViewAsType(source, R.id.memorized_count, "field 'memorizedCount'", TextView.class);
    target.contentSpacedRep = Utils.findOptionalViewAsType(source, R.id.content_spaced_repetition, "field 'contentSpacedRep'", RelativeLayout.class);
    target.bookmarksBrowseButton = Utils.findOptionalViewAsType(source, R.id.bookmarks_browse_button, "field 'bookmarksBrowseButton'", Button.class);
    // Fields typed as plain View need no cast, so findViewById is used directly, and it also
    // yields null when the id is absent.
    target.noBookmarksView = source.findViewById(R.id.subscribe_view);
    target.qbankNonSubscriberView = source.findViewById(R.id.qbank_non_subscriber_view);
    target.curriculumBrowseButton = Utils.findOptionalViewAsType(source, R.id.curriculum_browse_button, "field 'curriculumBrowseButton'", Button.class);
    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.header_title, "field 'headerTextView'", TextView.class);
    target.settingsImageView = Utils.findOptionalViewAsType(source, R.id.settings_icon, "field 'settingsImageView'", ImageView.class);
    target.expandColapseImageView = Utils.findOptionalViewAsType(source, R.id.image_arrow_down, "field 'expandColapseImageView'", ImageView.class);
    target.downloadLecturesBrowseButton = Utils.findOptionalViewAsType(source, R.id.download_lectures_browse_button, "field 'downloadLecturesBrowseButton'", Button.class);
    // Each field declared in HomeCardViewHolder has one lookup here. Adding a field there needs a
    // matching lookup in this constructor and a matching reset in unbind.
    target.actionResourcesButton = Utils.findOptionalViewAsType(source, R.id.action_resources_button, "field 'actionResourcesButton'", Button.class);
  }

  @Override
  public void unbind() {
    HomeCardViewHolder target = this.target;
    // Stops a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the guard above.
    this.target = null;

    // Each field bound in the constructor is reset, so the holder no longer refers to the item's
    // views. This list must match the constructor's lookups, or a field keeps its view after
    // unbind.
    target.welcomeCardCloseButton = null;
    target.welcomeCardImageView = null;
    target.welcomeCardTextView = null;
    target.subscribeCardButton = null;
    target.questionOfTheDayOpenButton = null;
    target.redBadgeTextView = null;
    target.qotdTextView = null;
    target.questionOfTheDayShowMoreButton = null;
    target.recommendedLecturesBrowseButton = null;
    target.itemsRecycler = null;
    target.showMoreButton = null;
    target.headerSubtitleView = null;
    target.spacedBrowseButton = null;
    target.spacedSearchButton = null;
    target.spacedReviewDueButton = null;
    target.pieChart = null;
    target.percentMemorizedTextView = null;
    target.noQuestionsAnsweredTextView = null;
    target.answeredQuestionsTextView = null;
    target.dueCount = null;
    target.memorizedCount = null;
    target.contentSpacedRep = null;
    target.bookmarksBrowseButton = null;
    // The two View-typed fields found with findViewById are cleared the same way as the cast ones.
    target.noBookmarksView = null;
    target.qbankNonSubscriberView = null;
    target.curriculumBrowseButton = null;
    target.headerTextView = null;
    target.settingsImageView = null;
    target.expandColapseImageView = null;
    target.downloadLecturesBrowseButton = null;
    target.actionResourcesButton = null;
  }
}
