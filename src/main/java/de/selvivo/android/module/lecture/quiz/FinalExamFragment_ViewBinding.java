/*
 * Connects FinalExamFragment's annotated view fields to the views in an inflated layout, and
 * releases them again. The constructor finds each view by id in the source view and assigns it to
 * the matching field. unbind clears the fields and may be called only once per binding.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class FinalExamFragment_ViewBinding implements Unbinder {
  private FinalExamFragment target;

  public FinalExamFragment_ViewBinding(FinalExamFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails here with an error
    // that names the field.
    target.quizButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'quizButton'", Button.class);
    target.examStateImageView = Utils.findRequiredViewAsType(source, R.id.exam_status_image, "field 'examStateImageView'", ImageView.class);
    target.examStateTextView = Utils.findRequiredViewAsType(source, R.id.exam_status_view, "field 'examStateTextView'", TextView.class);
    target.examStatePercentagesTextView = Utils.findRequiredViewAsType(source, R.id.exam_passes_percentages_view, "field 'examStatePercentagesTextView'", TextView.class);
    target.examSPercentagesThresholdTextView = Utils.findRequiredViewAsType(source, R.id.exam_percentages_threshold_view, "field 'examSPercentagesThresholdTextView'", TextView.class);
    // The progress view is looked up with a different R class from the other views, and it is kept
    // as a plain View with no cast.
    target.progressView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progressView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FinalExamFragment target = this.target;
    // A second call fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding on to views of a layout that has
    // been torn down.
    target.quizButton = null;
    target.examStateImageView = null;
    target.examStateTextView = null;
    target.examStatePercentagesTextView = null;
    target.examSPercentagesThresholdTextView = null;
    target.progressView = null;
    target.titleTextView = null;
  }
}
