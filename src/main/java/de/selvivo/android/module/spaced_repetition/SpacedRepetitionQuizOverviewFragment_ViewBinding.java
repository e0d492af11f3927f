/*
 * Connects a SpacedRepetitionQuizOverviewFragment to its inflated layout. The constructor looks up
 * each required view under source, casts it where a type is given and stores it in the fragment's
 * field. Five views also get a DebouncingOnClickListener that calls the fragment's handler, and
 * the binding keeps its own reference to each of them. unbind reverses this: it clears the
 * fragment's fields, then detaches the listeners and drops the kept views. A view missing from
 * source, or one of the wrong type, makes the constructor fail with a message naming the field or
 * method.
 */
package de.selvivo.android.module.spaced_repetition;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import com.github.mikephil.charting.charts.PieChart;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the overview's counters, chart, state views and its four question buttons; each
 * button also gets its click handler. unbind detaches the listeners again.
 */
public class SpacedRepetitionQuizOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SpacedRepetitionQuizOverviewFragment target;

  /**
   * The binding keeps each clickable view itself, not only through the fragment's field, because
   * unbind nulls those fields before it removes the listeners.
   */
  private View unansweredQuestionsCtaView;

  private View memorizedQuestionsCtaView;

  private View dueQuestionsCtaView;

  private View reviewDueQuestionsCtaView;

  private View noContentButtonView;

  public SpacedRepetitionQuizOverviewFragment_ViewBinding(final SpacedRepetitionQuizOverviewFragment target, View source) {
    this.target = target;

    target.answeredCountTextView = Utils.findRequiredViewAsType(source, R.id.answered_count_textview, "field 'answeredCountTextView'", TextView.class);
    target.answeredQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.answered_questions, "field 'answeredQuestionsTextView'", TextView.class);
    // Toolbar, no-connection view, progress and no-content button take their ids from the
    // de.selvivo.android.ul R class; the other ids come from the app's own R.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noConnectionView = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noConnectionView'", RelativeLayout.class);
    // progress is bound as a plain View, so no type is checked for it.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.overviewCard = Utils.findRequiredViewAsType(source, R.id.card_view_overview, "field 'overviewCard'", CardView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piegraph, "field 'pieChart'", PieChart.class);
    // view is reused for each clickable lookup: the view is found once, cast into the fragment's
    // field, kept in this binding and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.unanswered_questions_cta, "field 'openQuestionsTextView' and method 'onClickUnanswered'");
    target.openQuestionsTextView = Utils.castView(view, R.id.unanswered_questions_cta, "field 'openQuestionsTextView'", Button.class);
    unansweredQuestionsCtaView = view;
    // The debouncing listener ignores a click that follows another one too quickly, so a fast
    // double tap reaches onClickUnanswered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnanswered();
      }
    });
    view = Utils.findRequiredView(source, R.id.memorized_questions_cta, "field 'rightQuestionsTextView' and method 'onClickMemorized'");
    target.rightQuestionsTextView = Utils.castView(view, R.id.memorized_questions_cta, "field 'rightQuestionsTextView'", Button.class);
    memorizedQuestionsCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMemorized();
      }
    });
    // Field names don't follow the ids: memorized goes to rightQuestionsTextView, due to
    // wrongQuestionsTextView and review-due to quizButton.
    view = Utils.findRequiredView(source, R.id.due_questions_cta, "field 'wrongQuestionsTextView' and method 'onClickDue'");
    target.wrongQuestionsTextView = Utils.castView(view, R.id.due_questions_cta, "field 'wrongQuestionsTextView'", Button.class);
    dueQuestionsCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDue();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_due_questions_cta, "field 'quizButton' and method 'onClickReviewDue'");
    target.quizButton = Utils.castView(view, R.id.review_due_questions_cta, "field 'quizButton'", Button.class);
    reviewDueQuestionsCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReviewDue();
      }
    });
    // The no-content button follows the same pattern, with its id from the ul R class and
    // onBrowseLibraryClick as its handler.
    view = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_content_button, "field 'noContentBtn' and method 'onBrowseLibraryClick'");
    target.noContentBtn = Utils.castView(view, de.selvivo.android.ul.R.id.no_content_button, "field 'noContentBtn'", Button.class);
    noContentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrowseLibraryClick();
      }
    });
  }

  @Override
  public void unbind() {
    SpacedRepetitionQuizOverviewFragment target = this.target;
    // Checked first, so a second call fails with this message rather than with a
    // NullPointerException at the listener calls below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so they don't outlive the layout while the
    // fragment itself lives on.
    target.answeredCountTextView = null;
    target.answeredQuestionsTextView = null;
    target.toolbar = null;
    target.noConnectionView = null;
    target.progress = null;
    target.emptyView = null;
    target.overviewCard = null;
    target.pieChart = null;
    target.openQuestionsTextView = null;
    target.rightQuestionsTextView = null;
    target.wrongQuestionsTextView = null;
    target.quizButton = null;
    target.noContentBtn = null;

    // Listeners are removed through the kept references. Each listener captured the final target
    // in the constructor, so leaving it in place would keep the fragment reachable from its view.
    unansweredQuestionsCtaView.setOnClickListener(null);
    unansweredQuestionsCtaView = null;
    memorizedQuestionsCtaView.setOnClickListener(null);
    memorizedQuestionsCtaView = null;
    dueQuestionsCtaView.setOnClickListener(null);
    dueQuestionsCtaView = null;
    reviewDueQuestionsCtaView.setOnClickListener(null);
    reviewDueQuestionsCtaView = null;
    noContentButtonView.setOnClickListener(null);
    noContentButtonView = null;
  }
}
