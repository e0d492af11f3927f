/*
 * Binds ten views of QuestionFragment's layout to its fields and releases them again. The
 * constructor looks up each view in the source hierarchy by id. findRequiredView and
 * findRequiredViewAsType throw IllegalStateException, naming the field, when the id is missing or,
 * for the typed form, when the view is not of the requested class. unbind nulls the same fields
 * and can run only once per binding.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
    target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
    target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'image'", ImageView.class);
    // The scroll view id comes from de.selvivo.android.ul.R rather than the app's own R, so the
    // inflated layout must contain that scroll_view id.
    target.mainContainerScrollView = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
    target.answerConfirmationButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    // Nulling drops the fragment's references to the bound views, so that view hierarchy is no
    // longer reachable through the fragment.
    target.flashRightAnswerView = null;
    target.flashWrongAnswerView = null;
    target.fullScreenImageContainer = null;
    target.questionTextView = null;
    target.fullScreenImageView = null;
    target.image = null;
    target.mainContainerScrollView = null;
    target.answerConfirmationButton = null;
    target.optionsContainer = null;
    target.radioGroupView = null;
  }
}
