/*
 * Looks up the call-to-action button by its ID in the fragment's inflated view and stores it in
 * ctaButton. unbind clears it and throws IllegalStateException if called a second time.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class UnlockContentFragment_ViewBinding implements Unbinder {
  private UnlockContentFragment target;

  public UnlockContentFragment_ViewBinding(UnlockContentFragment target, View source) {
    this.target = target;

    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
  }

  @Override
  public void unbind() {
    UnlockContentFragment target = this.target;
    // Setting target to null below is what makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctaButton = null;
  }
}
