/*
 * Connects a RecentLecturesViewHolder to the views of its row and later releases them. The
 * constructor looks up the image, title, duration and progress bar views in the given source view
 * and stores each in the holder's field; unbind sets those fields back to null. Every lookup is
 * required, so a layout that lacks one of these ids, or holds the wrong view type, fails when the
 * binding is built, and the error names the field.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class RecentLecturesViewHolder_ViewBinding implements Unbinder {
  private RecentLecturesViewHolder target;

  public RecentLecturesViewHolder_ViewBinding(RecentLecturesViewHolder target, View source) {
    this.target = target;

    target.lectureImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'lectureImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTextView'", TextView.class);
    target.linearProgressBar = Utils.findRequiredViewAsType(source, R.id.linear_progress_bar, "field 'linearProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RecentLecturesViewHolder target = this.target;
    // Unbind works once: the first call clears target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lectureImageView = null;
    target.titleTextView = null;
    target.durationTextView = null;
    target.linearProgressBar = null;
  }
}
