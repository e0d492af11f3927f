/*
 * View holder for the assignment cards, whose fields ButterKnife fills in the constructor. Every
 * field is optional, so a view missing from the inflated layout leaves its field null instead of
 * failing the binding.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

import javax.annotation.Nullable;

public class AssignmentsCardViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.title)
	@Nullable
	TextView headerTextView;
	/**
	 * This id is resolved from the de.selvivo.android.ul R class rather than from the app's own R.
	 */
	@BindView(de.selvivo.android.ul.R.id.items_recycler)
	@Nullable
	RecyclerView itemsRecycler;

	@BindView(R.id.image_arrow_down)
	@Nullable ImageView expandCollapseImageView;
	@BindView(R.id.expandable_text_view)
	@Nullable TextView expandableTextView;
	@BindView(R.id.expandable_area)
	@Nullable View expandableAreaView;

    public AssignmentsCardViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
