/*
 * Connects the views of the quiz overview layout to the fields of RegularQuizOverviewFragment and
 * routes clicks on its call-to-action button to onClick. The constructor finds every view by id in
 * the source view, and a missing id fails there at once. unbind sets the fields back to null and
 * removes the button's listener.
 */
package de.selvivo.android.module.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class RegularQuizOverviewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private RegularQuizOverviewFragment target;

  /**
   * A separate reference to the button's view, kept so unbind can remove the listener after the
   * fragment's quizButton field has been cleared.
   */
  private View quizButtonView;

  public RegularQuizOverviewFragment_ViewBinding(final RegularQuizOverviewFragment target,
      View source) {
    this.target = target;

    target.rightQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_right_questions, "field 'rightQuestionsTextView'", TextView.class);
    target.wrongQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_wrong_questions, "field 'wrongQuestionsTextView'", TextView.class);
    target.openQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_open_questions, "field 'openQuestionsTextView'", TextView.class);
    target.answeredQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.answered_questions, "field 'answeredQuestionsTextView'", TextView.class);
    target.commonQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.common_questions, "field 'commonQuestionsTextView'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piegraph, "field 'pieChart'", PieChart.class);
    // The description names both the quizButton field and onClick, because the same view serves
    // both. The cast on the next line checks that the view is a Button.
    View view = Utils.findRequiredView(source, R.id.action_cta, "field 'quizButton' and method 'onClick'");
    target.quizButton = Utils.castView(view, R.id.action_cta, "field 'quizButton'", Button.class);
    quizButtonView = view;
    // Quick repeated taps are collapsed into one onClick. This matters because a tap may start an
    // activity or a restart request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.noQuizAvailableTextView = Utils.findRequiredViewAsType(source, R.id.no_quiz, "field 'noQuizAvailableTextView'", TextView.class);
    target.overviewCard = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'overviewCard'", CardView.class);
  }

  @Override
  public void unbind() {
    RegularQuizOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.rightQuestionsTextView = null;
    target.wrongQuestionsTextView = null;
    target.openQuestionsTextView = null;
    target.answeredQuestionsTextView = null;
    target.commonQuestionsTextView = null;
    target.pieChart = null;
    target.quizButton = null;
    target.noQuizAvailableTextView = null;
    target.overviewCard = null;

    // Detaching the listener stops the view from keeping the fragment reachable after unbinding.
    quizButtonView.setOnClickListener(null);
    quizButtonView = null;
  }
}
