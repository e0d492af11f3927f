/*
 * Holds the title TextView and its container for one curriculum row in a RecyclerView.
 * ButterKnife.bind in the constructor fills both fields from the row view, so they are set before
 * any adapter writes to them.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class CurriculumViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView curriculumTitleTextView;

    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    public CurriculumViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
