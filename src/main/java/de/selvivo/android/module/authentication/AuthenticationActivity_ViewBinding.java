/*
 * Looks up the views under the given root and throws if the email field or the authentication
 * button is missing. The other five lookups may leave their fields null. The button view is also
 * kept here so that its listener can be removed again.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Connects views in the activity's layout to its fields, and the button's click to submit.
 * unbind() reverses this, and it may be called only once.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the authentication button.
   */
  private View view7f0900c5;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Searches under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.emailEditTextView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.authentication_button, "field 'authenticationButton' and method 'submit'");
    target.authenticationButton = Utils.castView(view, R.id.authentication_button, "field 'authenticationButton'", Button.class);
    view7f0900c5 = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so a double tap does not run submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Optional lookups and the plain findViewById calls below return null instead of throwing, so
    // the activity must null-check these fields.
    target.acceptAgreementCheckbox = Utils.findOptionalViewAsType(source, R.id.accept_agreement_checkbox, "field 'acceptAgreementCheckbox'", CheckBox.class);
    target.passwordEditTextView = Utils.findOptionalViewAsType(source, R.id.password, "field 'passwordEditTextView'", EditText.class);
    target.authenticationStatusView = source.findViewById(R.id.authentication_status);
    // The progress view id comes from the R class of the de.selvivo.android.ul package, not from
    // this module's R.
    target.loadingProgressBar = source.findViewById(de.selvivo.android.ul.R.id.progress);
    target.authenticationFormView = source.findViewById(R.id.authentication_form);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditTextView = null;
    target.acceptAgreementCheckbox = null;
    target.passwordEditTextView = null;
    target.authenticationStatusView = null;
    target.loadingProgressBar = null;
    target.authenticationFormView = null;
    target.authenticationButton = null;

    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
