/*
 * Finds the error text view by id under the given root and stores it on the fragment, throwing if
 * it is missing or not a TextView. unbind nulls it and throws if called a second time.
 */
package de.selvivo.android.module.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SubscribedUserFragment_ViewBinding implements Unbinder {
  private SubscribedUserFragment target;

  public SubscribedUserFragment_ViewBinding(SubscribedUserFragment target, View source) {
    this.target = target;

    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribedUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTextView = null;
  }
}
