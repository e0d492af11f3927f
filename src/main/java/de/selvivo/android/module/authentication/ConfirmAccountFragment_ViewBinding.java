/*
 * ButterKnife binding for ConfirmAccountFragment. It looks up the button, welcome text and
 * progress view in the fragment's root view, all of them required, and routes taps on the refresh
 * icon to onClick. unbind reverses this and may run only once.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ConfirmAccountFragment_ViewBinding implements Unbinder {
  private ConfirmAccountFragment target;

  /**
   * The refresh icon is not stored on the fragment, so this reference is the only way unbind can
   * detach its listener.
   */
  private View view7f0900c8;

  public ConfirmAccountFragment_ViewBinding(final ConfirmAccountFragment target, View source) {
    this.target = target;

    View view;
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.userWelcomeMessageTextView = Utils.findRequiredViewAsType(source, R.id.email_view, "field 'userWelcomeMessageTextView'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.action_refresh_imageview, "method 'onClick'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The CTA button's click listener is set by the fragment itself, so unbind does not clear it.
    target.ctaButton = null;
    target.userWelcomeMessageTextView = null;
    target.progressView = null;

    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
  }
}
