/*
 * Holds the five views of one question row; ButterKnife fills the package-visible fields in the
 * constructor so the adapter can set them on each bind.
 */
package de.selvivo.android.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class SearchQuestionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView headline;

    @BindView(R.id.end)
    View endLineView;

    @BindView(R.id.icon_question_status)
    ImageView imageView;

    @BindView(R.id.index)
    TextView index;

    @BindView(R.id.start)
    View startLineView;

    public SearchQuestionsViewHolder(final View itemView) {
        super(itemView);
        // Binding here means every field is set before onBindItemHolder uses it, and a view
        // missing from the row layout throws during construction.
        ButterKnife.bind(this, itemView);
    }
}
