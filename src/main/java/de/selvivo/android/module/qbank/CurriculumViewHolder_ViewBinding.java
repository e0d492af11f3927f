/*
 * Looks up the two CurriculumViewHolder views by id and assigns them to its fields, failing at
 * once if either view is missing or has the wrong type; unbind clears both again.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumViewHolder_ViewBinding implements Unbinder {
  private CurriculumViewHolder target;

  @UiThread
  public CurriculumViewHolder_ViewBinding(CurriculumViewHolder target, View source) {
    this.target = target;

    target.curriculumTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'curriculumTitleTextView'", TextView.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curriculumTitleTextView = null;
    target.titleContainer = null;
  }
}
