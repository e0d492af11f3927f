/*
 * Wires a UserFreeTrialFragment's title text view and subscribe button from its layout, and clears
 * both fields again on unbind. Unbind may be called only once; a second call throws because the
 * target reference is already gone.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the title and the subscribe button of the free trial banner; both are required.
 */
public class UserFreeTrialFragment_ViewBinding implements Unbinder {
  private UserFreeTrialFragment target;

  @UiThread
  public UserFreeTrialFragment_ViewBinding(UserFreeTrialFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The button is looked up as a plain View, so any view type with this id satisfies it.
    target.subscribeButton = Utils.findRequiredView(source, R.id.subscribe_button, "field 'subscribeButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFreeTrialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subscribeButton = null;
  }
}
