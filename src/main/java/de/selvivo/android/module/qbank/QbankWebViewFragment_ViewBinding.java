/*
 * Binds the fragment's WebView and offline view from the inflated layout, and clears both fields
 * again in unbind.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QbankWebViewFragment_ViewBinding implements Unbinder {
  private QbankWebViewFragment target;

  public QbankWebViewFragment_ViewBinding(QbankWebViewFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here instead of leaving a
    // null field.
    target.qbankWebview = Utils.findRequiredViewAsType(source, R.id.qbank_webview, "field 'qbankWebview'", WebView.class);
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView'");
  }

  @Override
  public void unbind() {
    QbankWebViewFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qbankWebview = null;
    target.noInternetConnectionView = null;
  }
}
