/*
 * Stores three TextViews from a row view on a QbankViewHolder and sets them back to null in
 * unbind.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the date, title and score of one test row; every id must be in the row layout.
 */
public class QbankViewHolder_ViewBinding implements Unbinder {
  private QbankViewHolder target;

  public QbankViewHolder_ViewBinding(QbankViewHolder target, View source) {
    this.target = target;

    // The date id comes from a different R class than title and score. All three must be in the
    // row layout, or binding throws.
    target.date = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.date, "field 'date'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  public void unbind() {
    QbankViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.titleTextView = null;
    target.score = null;
  }
}
