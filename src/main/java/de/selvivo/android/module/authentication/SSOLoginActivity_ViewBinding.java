/*
 * ButterKnife binding for SSOLoginActivity: the constructor finds the WebView and the progress
 * layout by id and assigns them to the activity's fields, and unbind clears them once.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SSOLoginActivity_ViewBinding implements Unbinder {
  private SSOLoginActivity target;

  public SSOLoginActivity_ViewBinding(SSOLoginActivity target) {
    // Uses the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SSOLoginActivity_ViewBinding(SSOLoginActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, naming the field in the message.
    target.loginWebView = Utils.findRequiredViewAsType(source, R.id.webview_login, "field 'loginWebView'", WebView.class);
    target.progressLogin = Utils.findRequiredViewAsType(source, R.id.progress_login, "field 'progressLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SSOLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWebView = null;
    target.progressLogin = null;
  }
}
