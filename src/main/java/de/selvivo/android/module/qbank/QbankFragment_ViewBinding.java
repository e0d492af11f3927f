/*
 * Binds the progress view and toolbar of QbankFragment from a root view by id. unbind nulls them
 * and refuses a second call. The required-view lookups throw when an id is missing or the toolbar
 * has the wrong type. The quoted field name is used in that error.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QbankFragment_ViewBinding implements Unbinder {
  private QbankFragment target;

  public QbankFragment_ViewBinding(QbankFragment target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_qbank, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    QbankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.progressView = null;
    target.toolbar = null;
  }
}
