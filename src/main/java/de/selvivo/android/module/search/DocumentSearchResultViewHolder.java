/*
 * Holds direct references to a search-result row's title, status text, progress bar, download and
 * delete icons and container. They are looked up once when the row view is created, so each bind
 * in the adapter can set text and visibility without searching the view tree again.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

public class DocumentSearchResultViewHolder extends RecyclerView.ViewHolder {

    public TextView documentTitleTextView;
    public ProgressBar progressBar;
    public TextView statusTextView;
    public ImageView downloadImageView;
    public ImageView deleteImageView;
    public RelativeLayout container;

    /**
     * Each cast assumes that the layout's view with that id is of the matching widget type.
     */
    public DocumentSearchResultViewHolder(View itemView) {
        super(itemView);
        documentTitleTextView = (TextView) itemView.findViewById(R.id.title);
        progressBar = (ProgressBar) itemView.findViewById(R.id.download_progress_bar);
        statusTextView = (TextView) itemView.findViewById(R.id.status);
        downloadImageView = (ImageView) itemView.findViewById(R.id.download_image_view);
        deleteImageView = (ImageView) itemView.findViewById(R.id.delete_image_view);
        container = (RelativeLayout) itemView.findViewById(R.id.item_container);
    }
}
