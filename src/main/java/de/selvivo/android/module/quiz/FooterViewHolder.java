/*
 * Plain holder for the loading footer row that EndlessAdapter inflates and never binds.
 */
package de.selvivo.android.module.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
