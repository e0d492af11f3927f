/*
 * Attaches the choose-qbank button's click to EmptyQbankFragment.onChooseQbankClick through a
 * debouncing listener and detaches it again on unbind.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class EmptyQbankFragment_ViewBinding implements Unbinder {
  private EmptyQbankFragment target;

  /**
   * Kept so that unbind can remove the listener; the lookup fails at once if the button id is
   * missing from the layout.
   */
  private View view7f090149;

  @UiThread
  public EmptyQbankFragment_ViewBinding(final EmptyQbankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_qbank_button, "method 'onChooseQbankClick'");
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseQbankClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090149.setOnClickListener(null);
    view7f090149 = null;
  }
}
