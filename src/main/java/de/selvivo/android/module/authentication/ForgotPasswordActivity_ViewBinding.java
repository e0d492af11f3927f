/*
 * ButterKnife binding for ForgotPasswordActivity that fills its web view and toolbar fields, both
 * required, and clears them in unbind, which may run only once.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.forgotPasswordWebview = Utils.findRequiredViewAsType(source, R.id.forgot_password_webview, "field 'forgotPasswordWebview'", WebView.class);
    // The toolbar id comes from the R class of the de.selvivo.android.ul package.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgotPasswordWebview = null;
    target.toolbar = null;
  }
}
