/*
 * Shows SearchEntry results as topic cards, each with the title, description and image of the
 * entry's Source, the image loaded through the injected "glide" ImageWrapper. Injection goes
 * through the application component, so the context's application context must be a
 * SelvivoApplication. Taps on the card and on its show-more button both go to the one listener set
 * with SetOnItemClickListener, together with the adapter position. setData swaps the list and
 * refreshes the view.
 */
package de.selvivo.android.module.search.adapter;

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
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@SuppressWarnings("unused")
public class TopicReviewViewAdapter extends RecyclerView.Adapter<TopicReviewViewAdapter.TopicViewHolder> {

    @Inject @Named("glide") ImageWrapper imageWrapper;

    private final Context context;
    /**
     * Unlike CoursesCardViewAdapter, getItemCount reads this list without a null check, so it must
     * be non-null whenever the RecyclerView asks for the count.
     */
    private List<SearchEntry> data;
    private OnItemClickListener mItemClickListener;

    public TopicReviewViewAdapter(final Context context, final List<SearchEntry> data) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public SearchEntry getItem(final int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        // Every entry must have a non-null Source, because the row reads all three values from it.
        SearchEntry.Source topic = data.get(position).getSource();
        holder.getTitle().setText(topic.getTitle());
        holder.getDescription().setText(topic.getDescription());
        imageWrapper.load(holder.getImageView(), topic.getImageUrl());
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_topic_review, viewGroup, false);
        return new TopicViewHolder(view);
    }

    /**
     * Replaces the list and refreshes the whole view in one step.
     */
    public void setData(List<SearchEntry> topics) {
        this.data = topics;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        protected TextView description;
        private ImageView imageView;
        private Button showMoreButton;

        /**
         * The item root must be a CardView, or the cast throws ClassCastException.
         */
        public TopicViewHolder(View v) {
            super(v);

            ((CardView) v).setPreventCornerOverlap(true);
            title = v.findViewById(R.id.title);
            imageView = v.findViewById(R.id.image);
            description = v.findViewById(R.id.description);
            showMoreButton = v.findViewById(R.id.show_more);
            // Both listeners report the same position; the listener tells card from button only by
            // the View it receives, and it must be set before the first tap.
            v.setOnClickListener(view -> mItemClickListener.onItemClick(view, getAdapterPosition()));
            showMoreButton.setOnClickListener(view -> mItemClickListener.onItemClick(view, getAdapterPosition()));
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getDescription() { return description; }
    }
}
