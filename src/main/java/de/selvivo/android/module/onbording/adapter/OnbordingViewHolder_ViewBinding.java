/*
 * Assigns OnbordingViewHolder.ctaButton from the row view and clears it again on unbind, so the
 * holder drops its button reference.
 */
package de.selvivo.android.module.onbording.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class OnbordingViewHolder_ViewBinding implements Unbinder {
  private OnbordingViewHolder target;

  @UiThread
  public OnbordingViewHolder_ViewBinding(OnbordingViewHolder target, View source) {
    this.target = target;

    // Throws if the view has no action_cta child, or if that child is not a Button.
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
  }

  @Override
  public void unbind() {
    OnbordingViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctaButton = null;
  }
}
