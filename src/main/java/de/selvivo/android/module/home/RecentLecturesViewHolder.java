/*
 * Holds the views of one lecture row, bound by ButterKnife to the ids in the inflated layout.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class RecentLecturesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon_image_view)
    public ImageView lectureImageView;

    @BindView(R.id.title)
    public TextView titleTextView;

    @BindView(R.id.duration)
    public TextView durationTextView;

    /**
     * Package-private unlike the other views, so only code in this package can show, hide or
     * update the progress bar.
     */
    @BindView(R.id.linear_progress_bar)
    ProgressBar linearProgressBar;

    public RecentLecturesViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
