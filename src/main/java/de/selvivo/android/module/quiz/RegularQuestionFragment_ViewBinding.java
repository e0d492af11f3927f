/*
 * Connects the views of a quiz question layout to the fields of RegularQuestionFragment and routes
 * clicks on the confirm button to its onClick. The constructor looks up every view by id in the
 * given source view and assigns it to the target. unbind clears those fields again and detaches
 * the click listener. Each lookup is a required one, so a layout that lacks one of these ids fails
 * when the constructor runs and does not leave a field null.
 */
package de.selvivo.android.module.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class RegularQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. It is set to null by unbind, and that null marks
   * the binding as cleared.
   */
  private RegularQuestionFragment target;

  /**
   * Keeps its own reference to the confirm button's view so unbind can still remove the listener
   * after the target's field has been nulled.
   */
  private View answerConfirmationButtonView;

  public RegularQuestionFragment_ViewBinding(final RegularQuestionFragment target, View source) {
    this.target = target;

    target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
    target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'image'", ImageView.class);
    // The scroll view's id comes from the de.selvivo.android.ul R class, not the module's own R,
    // so that layout must define the id.
    target.mainContainerScrollView = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
    // The description names both the field and the method, because this one view feeds the
    // answerConfirmationButton field and the click handler.
    View view = Utils.findRequiredView(source, R.id.action_cta, "field 'answerConfirmationButton' and method 'onClick'");
    target.answerConfirmationButton = Utils.castView(view, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
    answerConfirmationButtonView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives right after the first,
    // so onClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
    target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
  }

  @Override
  public void unbind() {
    RegularQuestionFragment target = this.target;
    // unbind may run only once per binding, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashRightAnswerView = null;
    target.flashWrongAnswerView = null;
    target.questionTextView = null;
    target.fullScreenImageView = null;
    target.image = null;
    target.mainContainerScrollView = null;
    target.answerConfirmationButton = null;
    target.optionsContainer = null;
    target.radioGroupView = null;
    target.fullScreenImageContainer = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, so the view can
    // outlive it without keeping it in memory.
    answerConfirmationButtonView.setOnClickListener(null);
    answerConfirmationButtonView = null;
  }
}
