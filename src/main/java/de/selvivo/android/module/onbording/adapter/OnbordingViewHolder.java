/*
 * Holds the call-to-action button of one onboarding row. ButterKnife.bind in the constructor fills
 * ctaButton, so the button is set before the adapter binds any data.
 */
package de.selvivo.android.module.onbording.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

public class OnbordingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.action_cta)
    public Button ctaButton;

    public OnbordingViewHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
