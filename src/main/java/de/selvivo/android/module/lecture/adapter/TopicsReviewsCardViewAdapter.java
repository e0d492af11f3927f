/*
 * Drives a RecyclerView from two lists: the full reviews passed in, and a displayed list that
 * collapse and expand rebuild and then announce with notifyDataSetChanged. Each bound row shows
 * the review's title, description and image; the image is loaded through the injected wrapper
 * named glide. A tap builds a redirect URL from the review's id and starts WebViewActivity through
 * the stored context.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Topic reviews of a lecture's card. Collapsed it shows only the first review, expanded all of
 * them; a tap opens the review's article.
 */
public class TopicsReviewsCardViewAdapter extends RecyclerView.Adapter<TopicsReviewsCardViewAdapter.TopicReviewViewHolder> {

    public static class TopicReviewViewHolder extends RecyclerView.ViewHolder {
        TextView  titleTextView;
        TextView  descriptionTextView;
        ImageView imageView;
        View      divider;

        public TopicReviewViewHolder(View v) {
            super(v);
            titleTextView = v.findViewById(R.id.title);
            descriptionTextView = v.findViewById(R.id.description);
            imageView = v.findViewById(R.id.image);
            divider = v.findViewById(R.id.line_divider);
        }
    }

    /**
     * Injected in the constructor before collapse runs, so it is set before any row can be bound.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;
    private final List<TopicReview> topicReviews;
    private List<TopicReview> displayedTopicReviews;

    /**
     * The context starts the article screen, so it should be an Activity.
     */
    public TopicsReviewsCardViewAdapter(Context context, List<TopicReview> topicReviews) {
        this.context = context;
        this.topicReviews = topicReviews;

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        // Starts collapsed, so a new card shows at most one review.
        collapse();
    }

    @Override
    public TopicReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_topic_review, parent, false);
        return new TopicReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicReviewViewHolder holder, int position) {
        // Positions index the displayed list, not topicReviews; when collapsed, position 0 is the
        // first review.
        TopicReview topicReview = displayedTopicReviews.get(position);

        holder.titleTextView.setText(topicReview.getTitle());
        holder.descriptionTextView.setText(topicReview.getDescription());
        imageWrapper.load(holder.imageView, topicReview.getImageUrl());

        // The divider is hidden only on the last visible row.
        holder.divider.setVisibility(position == displayedTopicReviews.size() - 1 ? View.GONE : View.VISIBLE);

        // Review ids are numeric strings, as the redirect url takes the number.
        holder.itemView.setOnClickListener(v -> context.startActivity(WebViewActivity.createIntent(context,
                WSConfig.getTopicReviewRedirectURL(Integer.parseInt(topicReview.getId())), null, 0)));
    }

    @Override
    public int getItemCount() {
        // Reads zero until the constructor's collapse first sets the displayed list.
        return displayedTopicReviews != null ? displayedTopicReviews.size() : 0;
    }

    /**
     * Shows only the first review; with no reviews nothing is shown.
     */
    public void collapse() {
        displayedTopicReviews = new ArrayList<>();
        // A null review list counts as empty, both here and in expand, so the card then shows no
        // rows.
        if (topicReviews != null && !topicReviews.isEmpty()) {
            displayedTopicReviews.add(topicReviews.get(0));
        }
        notifyDataSetChanged();
    }

    public void expand() {
        // Takes a copy, so the rows keep what the caller's list held at expand time until the next
        // collapse or expand.
        displayedTopicReviews = topicReviews != null ? new ArrayList<>(topicReviews) : new ArrayList<>();
        notifyDataSetChanged();
    }
}
