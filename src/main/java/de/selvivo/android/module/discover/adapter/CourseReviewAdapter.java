/*
 * Binds a list of reviews into RecyclerView rows inflated from a layout id chosen by the caller.
 * Each row shows the headline, the content, the rating and a creator line, and only the last row
 * also shows the fixed text given to the constructor. ReviewViewHolder looks up a row's views once
 * when the row is created, and onBindViewHolder fills them each time the row is shown.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Review;

import java.util.List;

public class CourseReviewAdapter extends RecyclerView.Adapter<CourseReviewAdapter.ReviewViewHolder> {
    private List<Review> reviews;
    private final Context context;
    /**
     * Inflated for every row; the layout must contain the headline, rating_bar, description,
     * creator and without_review_view ids, or the holder's lookups return null and binding fails.
     */
    private int layout;
    /**
     * Holds the text shown under the last review; it is a String, not a view.
     */
    private String reviewsWithoutTextView;

    public CourseReviewAdapter(Context context, List<Review> reviews, int layout, String reviewsWithoutText) {
        this.context = context;
        this.reviews = reviews;
        this.layout = layout;
        this.reviewsWithoutTextView = reviewsWithoutText;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until setReviews supplies a list.
        return reviews != null ? reviews.size(): 0;
    }

    public Review getItem(final int position) {
        return reviews.get(position);
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder viewHolder, int i) {
        Review reviewModel = reviews.get(i);

        viewHolder.getHeadline().setText(reviewModel.getHeadline());
        viewHolder.getDescription().setText(reviewModel.getContent());
        viewHolder.getRatingBar().setRating(reviewModel.getRating());
        // Joins creator and createdSince after a leading space: creator "A" and createdSince "B"
        // give " A B".
        viewHolder.getCreator().setText(String.format(" %s %s", reviewModel.getCreator(), reviewModel.getCreatedSince()));

        // The check uses the current count, so after setReviews grows the list, the full rebind
        // moves the text to the new last row.
        if(i == getItemCount() - 1) {
            viewHolder.getWithoutReviewsTextView().setText(this.reviewsWithoutTextView);
            viewHolder.getWithoutReviewsTextView().setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so a holder last bound as the final row would otherwise keep
            // showing the text.
            viewHolder.getWithoutReviewsTextView().setVisibility(View.GONE);
        }

    }

    public void setReviews(List<Review> reviews){
        this.reviews = reviews;
        // Replaces the list and redraws every row; no item-level change events are sent.
        notifyDataSetChanged();
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(this.layout, viewGroup, false);

        return new ReviewViewHolder(itemView);
    }

    protected Context getContext() {
        return context;
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {
        protected TextView headline;
        private RatingBar ratingBar;
        protected TextView description;
        private TextView creator;
        private TextView withoutReviewsTextView;

        public ReviewViewHolder(View v) {
            super(v);
            headline =  v.findViewById(R.id.headline);
            ratingBar = v.findViewById(R.id.rating_bar);
            description =  v.findViewById(R.id.description);
            creator =  v.findViewById(R.id.creator);
            withoutReviewsTextView = v.findViewById(R.id.without_review_view);
        }

        public TextView getHeadline() {
            return headline;
        }

        public RatingBar getRatingBar() {
            return ratingBar;
        }

        public TextView getDescription() {
            return description;
        }

        public TextView getCreator() {
            return creator;
        }

        public TextView getWithoutReviewsTextView() {
            return withoutReviewsTextView;
        }
    }
}
