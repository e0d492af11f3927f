/*
 * Wires the question fragment to its inflated layout. The constructor looks up each required view
 * by id, stores it on the fragment, and attaches click listeners to four buttons that forward to
 * fragment methods. It keeps its own references to those four clickable views so that unbind can
 * later detach their listeners. unbind reverses all of this exactly once, nulling every view field
 * and listener; a second call fails, so each bind must be paired with one unbind.
 */
package de.selvivo.android.module.spaced_repetition;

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

public class SpacedRepetitionQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is what marks the binding as already released.
   */
  private SpacedRepetitionQuestionFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the matching fragment field is
   * nulled earlier in unbind and cannot be used for that.
   */
  private View actionCtaView;

  private View rightButtonView;

  private View notSureButtonView;

  private View wrongButtonView;

  public SpacedRepetitionQuestionFragment_ViewBinding(
      final SpacedRepetitionQuestionFragment target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent from source, so a layout missing any of these views fails at bind time rather than
    // later with a null.
    target.flashRightAnswerView = Utils.findRequiredView(source, R.id.flash_right_answer, "field 'flashRightAnswerView'");
    target.flashWrongAnswerView = Utils.findRequiredView(source, R.id.flash_wrong_answer, "field 'flashWrongAnswerView'");
    // The AsType variants also cast the view, failing with the field name in the message if it is
    // of another class.
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.quiz_question_content, "field 'questionTextView'", TextView.class);
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.image_fullscreen, "field 'fullScreenImageView'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.quiz_image, "field 'image'", ImageView.class);
    target.buttonsContainer = Utils.findRequiredView(source, R.id.snackbar_placeholder, "field 'buttonsContainer'");
    // This id comes from another package's R class rather than this module's, so renaming it there
    // breaks this lookup.
    target.mainContainerScrollView = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.scroll_view, "field 'mainContainerScrollView'", ScrollView.class);
    // One local is reused for each clickable view and is copied into a field before it is
    // reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.action_cta, "method 'onClick'");
    // castView checks that the view already found is a Button; the listener is still attached to
    // the uncast view.
    target.answerConfirmationButton = Utils.castView(view, R.id.action_cta, "field 'answerConfirmationButton'", Button.class);
    actionCtaView = view;
    // The debouncing listener blocks further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap calls onClick once. The anonymous class captures target, which
    // ties the view to the fragment until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.right_button, "field 'answerRightButton' and method 'onRightClicked'");
    target.answerRightButton = Utils.castView(view, R.id.right_button, "field 'answerRightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_sure_button, "field 'answerNotSureButton' and method 'onNotSureClicked'");
    target.answerNotSureButton = Utils.castView(view, R.id.not_sure_button, "field 'answerNotSureButton'", Button.class);
    notSureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotSureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_button, "field 'answerWrongButton' and method 'onWrongClicked'");
    target.answerWrongButton = Utils.castView(view, R.id.wrong_button, "field 'answerWrongButton'", Button.class);
    wrongButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrongClicked();
      }
    });
    // The remaining views are plain lookups with no listeners, so unbind only has to null their
    // fields.
    target.spacedRepetitionButtonsContainer = Utils.findRequiredView(source, R.id.content_spaced_repetition_buttons, "field 'spacedRepetitionButtonsContainer'");
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.checkboxes_container, "field 'optionsContainer'", ViewGroup.class);
    target.radioGroupView = Utils.findRequiredViewAsType(source, R.id.radio_group_view, "field 'radioGroupView'", LinearLayout.class);
    target.header = Utils.findRequiredView(source, R.id.spaced_repetition_header, "field 'header'");
    target.headerOffline = Utils.findRequiredView(source, R.id.spaced_repetition_header_offline, "field 'headerOffline'");
    target.memorizedCountTextView = Utils.findRequiredViewAsType(source, R.id.memorized_count_textview, "field 'memorizedCountTextView'", TextView.class);
    target.dueTodayCountTextView = Utils.findRequiredViewAsType(source, R.id.due_today_count_textview, "field 'dueTodayCountTextView'", TextView.class);
    target.unansweredCountTextView = Utils.findRequiredViewAsType(source, R.id.unanswered_count_textview, "field 'unansweredCountTextView'", TextView.class);
    target.fullScreenImageContainer = Utils.findRequiredView(source, R.id.image_fullscreen_container, "field 'fullScreenImageContainer'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressbar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    // Read into a local first, so the null check and all the clearing act on the same value.
    SpacedRepetitionQuestionFragment target = this.target;
    // A second unbind throws instead of passing silently, which exposes unbalanced lifecycle
    // calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so even if a later step fails the binding is already
    // marked released.
    this.target = null;

    target.flashRightAnswerView = null;
    target.flashWrongAnswerView = null;
    target.questionTextView = null;
    target.fullScreenImageView = null;
    target.image = null;
    target.buttonsContainer = null;
    target.mainContainerScrollView = null;
    target.answerConfirmationButton = null;
    target.answerRightButton = null;
    target.answerNotSureButton = null;
    target.answerWrongButton = null;
    target.spacedRepetitionButtonsContainer = null;
    target.optionsContainer = null;
    target.radioGroupView = null;
    target.header = null;
    target.headerOffline = null;
    target.memorizedCountTextView = null;
    target.dueTodayCountTextView = null;
    target.unansweredCountTextView = null;
    target.fullScreenImageContainer = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable; the view references are then dropped too.
    actionCtaView.setOnClickListener(null);
    actionCtaView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    notSureButtonView.setOnClickListener(null);
    notSureButtonView = null;
    wrongButtonView.setOnClickListener(null);
    wrongButtonView = null;
  }
}
