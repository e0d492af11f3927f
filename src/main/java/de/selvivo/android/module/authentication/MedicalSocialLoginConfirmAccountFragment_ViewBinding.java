/*
 * Looks up three required views in the fragment's layout, stores the progress view on the fragment
 * and wires the two buttons to its onClickYesPlease and onClickLater handlers. unbind undoes this
 * once.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the progress view and the two buttons of the opt-in question; unbind reverses it.
 */
public class MedicalSocialLoginConfirmAccountFragment_ViewBinding implements Unbinder {
  private MedicalSocialLoginConfirmAccountFragment target;

  private View ctaView;

  private View skipView;

  public MedicalSocialLoginConfirmAccountFragment_ViewBinding(
      final MedicalSocialLoginConfirmAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted description in its message, if the id is absent
    // from source, so a renamed layout id fails at bind time rather than on the first click.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.action_cta, "method 'onClickYesPlease'");
    ctaView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYesPlease(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_skip, "method 'onClickLater'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLater(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalSocialLoginConfirmAccountFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;

    // Removing the listeners stops the views from referencing the fragment after unbind.
    ctaView.setOnClickListener(null);
    ctaView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
