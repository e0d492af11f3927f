/*
 * Connects the fragment's @BindView fields to views in the inflated layout. The constructor looks
 * up each id in source and casts it to the field's type, and unbind clears the fields again. The
 * required lookups throw when an id is missing, so the layout must contain all ten ids.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class LectureQuizOverviewFragment_ViewBinding implements Unbinder {
  private LectureQuizOverviewFragment target;

  public LectureQuizOverviewFragment_ViewBinding(LectureQuizOverviewFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the lookup fails.
    target.quizQuestionsListView = Utils.findRequiredViewAsType(source, R.id.listview_questions, "field 'quizQuestionsListView'", LinearLayout.class);
    target.rightQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_right_questions, "field 'rightQuestionsTextView'", TextView.class);
    target.wrongQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_wrong_questions, "field 'wrongQuestionsTextView'", TextView.class);
    target.openQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_open_questions, "field 'openQuestionsTextView'", TextView.class);
    target.answeredQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.answered_questions, "field 'answeredQuestionsTextView'", TextView.class);
    target.commonQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.common_questions, "field 'commonQuestionsTextView'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piegraph, "field 'pieChart'", PieChart.class);
    target.quizButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'quizButton'", Button.class);
    // allQuestionsView is a plain View, so it needs no cast.
    target.allQuestionsView = Utils.findRequiredView(source, R.id.all_questions_view, "field 'allQuestionsView'");
    target.noQuizAvailableTextView = Utils.findRequiredViewAsType(source, R.id.no_quiz, "field 'noQuizAvailableTextView'", TextView.class);
  }

  /**
   * Clears target first, so a second unbind throws; after this the fragment's bound fields are
   * null and must not be used.
   */
  @Override
  public void unbind() {
    LectureQuizOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizQuestionsListView = null;
    target.rightQuestionsTextView = null;
    target.wrongQuestionsTextView = null;
    target.openQuestionsTextView = null;
    target.answeredQuestionsTextView = null;
    target.commonQuestionsTextView = null;
    target.pieChart = null;
    target.quizButton = null;
    target.allQuestionsView = null;
    target.noQuizAvailableTextView = null;
  }
}
