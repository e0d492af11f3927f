/*
 * ButterKnife binding for TopicReviewsFragment. The constructor looks up the two required views by
 * id and assigns them to the fragment's fields, and unbind clears them again. A missing or
 * mistyped view fails at construction through findRequiredViewAsType.
 */
package de.selvivo.android.module.medicalcourse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class TopicReviewsFragment_ViewBinding implements Unbinder {
  private TopicReviewsFragment target;

  public TopicReviewsFragment_ViewBinding(TopicReviewsFragment target, View source) {
    this.target = target;

    target.noResultsView = Utils.findRequiredViewAsType(source, R.id.no_articles, "field 'noResultsView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_reviews_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicReviewsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResultsView = null;
    target.recyclerView = null;
  }
}
