/*
 * Looks up the two views the topic-review fragment uses by their IDs in the inflated layout and
 * stores them in its fields, and unbind clears them again. A lookup throws if a view is missing or
 * has another type. unbind may run only once, and a second call throws IllegalStateException.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class TopicReviewsSearchResultFragment_ViewBinding implements Unbinder {
  private TopicReviewsSearchResultFragment target;

  public TopicReviewsSearchResultFragment_ViewBinding(TopicReviewsSearchResultFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_reviews_view, "field 'recyclerView'", RecyclerView.class);
    target.noTopicReviews = Utils.findRequiredViewAsType(source, R.id.message_no_topics, "field 'noTopicReviews'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicReviewsSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noTopicReviews = null;
  }
}
