/*
 * Looks up the title and icon views of one schedule row and stores them in the holder. It fails at
 * once if either id is missing or has the wrong view type.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SchedulesViewHolder_ViewBinding implements Unbinder {
  private SchedulesViewHolder target;

  public SchedulesViewHolder_ViewBinding(SchedulesViewHolder target, View source) {
    this.target = target;

    target.scheduleTitleTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'scheduleTitleTitleTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchedulesViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduleTitleTitleTextView = null;
    target.iconImageView = null;
  }
}
