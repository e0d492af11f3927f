/*
 * Row holder for SchedulesAdapter that binds the title and icon views of one schedule row once,
 * when the holder is created, so onBindViewHolder only sets their content.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class SchedulesViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView scheduleTitleTitleTextView;

    @BindView(R.id.imageview)
    public ImageView iconImageView;

    public SchedulesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
