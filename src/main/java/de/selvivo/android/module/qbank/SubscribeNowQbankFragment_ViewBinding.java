/*
 * Connects the fragment's subscribe button to onSubscribeNowClick when the view is bound, and
 * disconnects it on unbind, which may run only once.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SubscribeNowQbankFragment_ViewBinding implements Unbinder {
  private SubscribeNowQbankFragment target;

  private View view7f0904b7;

  public SubscribeNowQbankFragment_ViewBinding(final SubscribeNowQbankFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no subscribe_now_button; the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.subscribe_now_button, "method 'onSubscribeNowClick'");
    view7f0904b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the button's reference to the fragment.
    view7f0904b7.setOnClickListener(null);
    view7f0904b7 = null;
  }
}
