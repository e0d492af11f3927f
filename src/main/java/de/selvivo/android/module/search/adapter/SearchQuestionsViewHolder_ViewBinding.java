/*
 * Fills the holder's five view fields from its row view and clears them on unbind. The typed
 * lookups throw if an id is absent or the view has the wrong type; the two connector lines are
 * kept as plain Views. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package de.selvivo.android.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SearchQuestionsViewHolder_ViewBinding implements Unbinder {
  private SearchQuestionsViewHolder target;

  public SearchQuestionsViewHolder_ViewBinding(SearchQuestionsViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error thrown when the id is not found.
    target.headline = Utils.findRequiredViewAsType(source, R.id.title, "field 'headline'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon_question_status, "field 'imageView'", ImageView.class);
    target.startLineView = Utils.findRequiredView(source, R.id.start, "field 'startLineView'");
    target.endLineView = Utils.findRequiredView(source, R.id.end, "field 'endLineView'");
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchQuestionsViewHolder target = this.target;
    // target is the only record that binding is active; once null, further unbinds fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headline = null;
    target.imageView = null;
    target.startLineView = null;
    target.endLineView = null;
    target.index = null;
  }
}
