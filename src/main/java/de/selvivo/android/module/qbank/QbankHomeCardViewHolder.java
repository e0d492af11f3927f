/*
 * Holds references for every card layout the home adapter inflates, bound by id through
 * ButterKnife when the holder is created. One holder class serves all five view types. The adapter
 * reads only the fields that belong to the layout it inflated for a given type.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class QbankHomeCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.filled_exposed_dropdown)
    AutoCompleteTextView dropDownMenu;

    @BindView(R.id.header_title)
    TextView headerTextView;
    @BindView(R.id.header_subtitle)
    TextView headerSubtitleView;
    @BindView(R.id.header_icon)
    ImageView headerIconView;
    @BindView(R.id.action_button)
    Button actionButton;
    /**
     * This id comes from the de.selvivo.android.ul R class, not the app's own R class.
     */
    @BindView(de.selvivo.android.ul.R.id.items_recycler)
    RecyclerView itemsRecycler;

    public QbankHomeCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
