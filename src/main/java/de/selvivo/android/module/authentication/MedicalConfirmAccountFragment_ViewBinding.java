/*
 * Connects MedicalConfirmAccountFragment to its inflated layout. The constructor looks up each
 * view by id, fills the fragment's bound fields and routes clicks to onClickCta or onClick. unbind
 * reverses this by clearing those fields and removing the click listeners, and it may run only
 * once.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class MedicalConfirmAccountFragment_ViewBinding implements Unbinder {
  private MedicalConfirmAccountFragment target;

  /**
   * Kept only so that unbind can remove the click listeners; the refresh view and the
   * registration-flow view have no field on the fragment.
   */
  private View ctaButtonView;

  private View refreshImageView;

  private View checkRegistrationFlowView;

  public MedicalConfirmAccountFragment_ViewBinding(final MedicalConfirmAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.action_cta, "field 'ctaButton' and method 'onClickCta'");
    target.ctaButton = Utils.castView(view, R.id.action_cta, "field 'ctaButton'", Button.class);
    ctaButtonView = view;
    // DebouncingOnClickListener drops taps that arrive before its posted reset runs, which limits
    // rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCta();
      }
    });
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.textview_email, "field 'emailTextView'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.action_refresh_imageview, "method 'onClick'");
    refreshImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view along, so onClick can tell the two ids apart in its
        // switch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_check_registration_flow, "method 'onClick'");
    checkRegistrationFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalConfirmAccountFragment target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctaButton = null;
    target.emailTextView = null;
    target.progressView = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // fragment.
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    refreshImageView.setOnClickListener(null);
    refreshImageView = null;
    checkRegistrationFlowView.setOnClickListener(null);
    checkRegistrationFlowView = null;
  }
}
