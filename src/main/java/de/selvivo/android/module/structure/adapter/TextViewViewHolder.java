/*
 * Holds the title, two images, the see-all view and the divider of a category list row, bound by
 * ButterKnife in the constructor. The isAnimationLoaded flag records whether the slide-in
 * animation has already run for this holder.
 */
package de.selvivo.android.module.structure.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class TextViewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.image_up)
    ImageView backArrowImageView;

    @BindView(R.id.image_arrow)
    ImageView hasNextLevelArrowView;

    @BindView(R.id.see_all)
    View selectView;

    @BindView(R.id.divider)
    View dividerView;

    boolean isAnimationLoaded;

    public TextViewViewHolder(View itemView) {
        super(itemView);
        // Binding fails if the row layout lacks any of the five ids, so every layout given to this
        // holder must contain them all.
        ButterKnife.bind(this, itemView);
    }
}
