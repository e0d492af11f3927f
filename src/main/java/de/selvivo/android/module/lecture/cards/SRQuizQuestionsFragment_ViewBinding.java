/*
 * Connects SRQuizQuestionsFragment's layout to its fields and click handlers. The constructor
 * finds each of the four button views by id, casts it to Button, stores it on the fragment and
 * attaches a click listener that calls the matching handler. Each view is also kept here, so
 * unbind can detach its listener, clear the fragment's fields and mark the binding as finished.
 * unbind may run only once.
 */
package de.selvivo.android.module.lecture.cards;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SRQuizQuestionsFragment_ViewBinding implements Unbinder {
  private SRQuizQuestionsFragment target;

  private View view7f0902fd;

  private View view7f0901db;

  private View view7f090527;

  private View view7f09043a;

  public SRQuizQuestionsFragment_ViewBinding(final SRQuizQuestionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // id, so a missing view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.memorized_questions_cta, "field 'rightQuestionsTextView' and method 'onClickMemorized'");
    target.rightQuestionsTextView = Utils.castView(view, R.id.memorized_questions_cta, "field 'rightQuestionsTextView'", Button.class);
    view7f0902fd = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMemorized();
      }
    });
    view = Utils.findRequiredView(source, R.id.due_questions_cta, "field 'wrongQuestionsTextView' and method 'onClickDue'");
    target.wrongQuestionsTextView = Utils.castView(view, R.id.due_questions_cta, "field 'wrongQuestionsTextView'", Button.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDue();
      }
    });
    view = Utils.findRequiredView(source, R.id.unanswered_questions_cta, "field 'openQuestionsTextView' and method 'onClickUnanswered'");
    target.openQuestionsTextView = Utils.castView(view, R.id.unanswered_questions_cta, "field 'openQuestionsTextView'", Button.class);
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnanswered();
      }
    });
    view = Utils.findRequiredView(source, R.id.review_due_questions_cta, "field 'quizButton' and method 'onClickReviewDue'");
    target.quizButton = Utils.castView(view, R.id.review_due_questions_cta, "field 'quizButton'", Button.class);
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReviewDue();
      }
    });
  }

  @Override
  public void unbind() {
    SRQuizQuestionsFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightQuestionsTextView = null;
    target.wrongQuestionsTextView = null;
    target.openQuestionsTextView = null;
    target.quizButton = null;

    // Removing the listeners drops the anonymous listeners that capture the fragment, so the views
    // no longer reference it.
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
  }
}
