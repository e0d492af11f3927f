/*
 * Holds the views of one curriculum card row, filled by ButterKnife.bind in the constructor.
 * CurriculumContentCardAdapter writes to the title, subtitle, progress bar and icon without null
 * checks, so listitem_curriculum must contain those ids.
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

public class CurriculumViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView curriculumTitleTitleTextView;
    @BindView(R.id.subtitle)
    public TextView curriculumSubtitleTitleTextView;
    @BindView(R.id.linear_progress_bar)
    public ProgressBar linearProgressBar;

    @BindView(R.id.line_divider)
    View lineDivider;
    @BindView(R.id.imageview)
    public ImageView iconImageView;
    @BindView(R.id.svg_imageview)
    public ImageView svgImageview;


    public CurriculumViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
