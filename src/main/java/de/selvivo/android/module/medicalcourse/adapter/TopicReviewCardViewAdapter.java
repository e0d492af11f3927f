/*
 * Shows a list of TopicReview items as cards in a RecyclerView. The constructor fills the image
 * loader from the application component, onCreateViewHolder inflates a card and wires its clicks,
 * and onBindViewHolder fills the title, description and image for one position. The list reference
 * is held directly and is replaced by setData, which redraws every row. Clicks on the card and on
 * its show-more button both go to one listener, which must be set before any click arrives.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TopicReviewCardViewAdapter extends RecyclerView.Adapter<TopicReviewCardViewAdapter.TopicViewHolder> {


    private List<TopicReview> data;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private OnItemClickListener mItemClickListener;

    @Override
    public int getItemCount() {
        // Throws if data is null, because the constructor and setData store whatever reference
        // they are given.
        return this.data.size();
    }

    public TopicReview getItem(final int pos) {
        return data.get(pos);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int pos) {
        final TopicReview course = data.get(pos);
        holder.getTitle().setText(course.getTitle());
        holder.getDescription().setText(course.getDescription());
        // The image is loaded into the reused ImageView on every bind, so a recycled holder shows
        // the URL of its new position.
        this.imageWrapper.load(holder.getImageView(),course.getImageUrl());
     }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        protected TextView title, description;
        private Button showMoreButton;
        private ImageView imageView;


        public TopicViewHolder(View v) {
            super(v);
            CardView card = (CardView) v;
            card.setPreventCornerOverlap(true);

            title = (TextView) v.findViewById(R.id.title);
            imageView = (ImageView) v.findViewById(R.id.image);
            description = (TextView) v.findViewById(R.id.description);
            showMoreButton = (Button)v.findViewById(R.id.show_more);
            // Both handlers report the holder's current adapter position, so the listener gets an
            // up-to-date index even after items move. The listener is called without a null check,
            // so SetOnItemClickListener must run before the first click.
            v.setOnClickListener(view -> mItemClickListener.onItemClick(view,getAdapterPosition()));
            showMoreButton.setOnClickListener(view -> mItemClickListener.onItemClick(view,getAdapterPosition()));
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getDescription() {
            return description;
        }

    }

    public TopicReviewCardViewAdapter(Context context, List<TopicReview> data) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.data = data;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_topic_review, viewGroup, false);
        return new TopicViewHolder(v);
    }

    public void setData(List<TopicReview> courses) {
        this.data = courses;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
