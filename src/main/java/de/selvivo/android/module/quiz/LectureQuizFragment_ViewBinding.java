/*
 * ButterKnife binding for LectureQuizFragment. The constructor looks up both FrameLayout
 * containers in the inflated view and assigns them to the fragment, failing when an id is absent
 * or has the wrong type. unbind nulls both fields again.
 */
package de.selvivo.android.module.quiz;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LectureQuizFragment_ViewBinding implements Unbinder {
  private LectureQuizFragment target;

  public LectureQuizFragment_ViewBinding(LectureQuizFragment target, View source) {
    this.target = target;

    target.quizOverViewContainer = Utils.findRequiredViewAsType(source, R.id.quiz_overview_container, "field 'quizOverViewContainer'", FrameLayout.class);
    target.quizQuestionListContainer = Utils.findRequiredViewAsType(source, R.id.quiz_question_list_container, "field 'quizQuestionListContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LectureQuizFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizOverViewContainer = null;
    target.quizQuestionListContainer = null;
  }
}
