/*
 * Assigns a CurriculumViewHolder's fields from its row view and clears them in unbind. Title and
 * icon are required and make the constructor throw when missing or of the wrong type; subtitle,
 * progress bar, SVG image and divider are optional and stay null when absent. unbind works once,
 * since it nulls the target first and a second call throws.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumViewHolder_ViewBinding implements Unbinder {
  private CurriculumViewHolder target;

  @UiThread
  public CurriculumViewHolder_ViewBinding(CurriculumViewHolder target, View source) {
    this.target = target;

    target.curriculumTitleTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'curriculumTitleTitleTextView'", TextView.class);
    target.curriculumSubtitleTitleTextView = Utils.findOptionalViewAsType(source, R.id.subtitle, "field 'curriculumSubtitleTitleTextView'", TextView.class);
    target.linearProgressBar = Utils.findOptionalViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'iconImageView'", ImageView.class);
    target.svgImageview = Utils.findOptionalViewAsType(source, R.id.svg_imageview, "field 'svgImageview'", ImageView.class);
    // The divider is a plain View, so no type check is needed and findViewById's null result is
    // kept as is.
    target.lineDivider = source.findViewById(R.id.line_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curriculumTitleTitleTextView = null;
    target.curriculumSubtitleTitleTextView = null;
    target.linearProgressBar = null;
    target.iconImageView = null;
    target.svgImageview = null;
    target.lineDivider = null;
  }
}
