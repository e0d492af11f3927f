/*
 * Row holder that binds its date, title and score text views from the item view in its
 * constructor. The date id comes from the ul resource class; the title and score ids come from the
 * app's own R.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.ul.R;

public class QbankViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.date)
    public TextView date;
    @BindView(de.selvivo.android.R.id.title)
    public TextView titleTextView;
    @BindView(de.selvivo.android.R.id.score)
    public TextView score;

    public QbankViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
