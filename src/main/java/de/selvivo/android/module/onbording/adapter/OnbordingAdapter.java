/*
 * Shows each registration flow entry as one transparent call-to-action button in a RecyclerView,
 * with OnbordingViewHolder holding the button. Clicking a button posts an event on the default
 * EventBus. The subscriber of that event decides what opens next, so this adapter never starts a
 * screen itself.
 */
package de.selvivo.android.module.onbording.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.module.onbording.UserRegisterFlow;
import de.selvivo.android.service.api.events.OpenNextRegFlowEventStep;
import de.selvivo.android.service.api.events.OpenRegistrationFlowEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnbordingAdapter extends RecyclerView.Adapter<OnbordingViewHolder> {

    private List<UserRegisterFlow> items;

    public OnbordingAdapter(List<UserRegisterFlow> items) {
        super();

        this.items = items;
    }

    @NonNull
    @Override
    public OnbordingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_button_cta_transparent, parent, false);
        return new OnbordingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OnbordingViewHolder holder, int position) {
        final UserRegisterFlow flow = items.get(position);
        holder.ctaButton.setText(flow.getName());
        // The choice is made at click time from the flow's current children. A flow whose items
        // are null or empty posts OpenRegistrationFlowEvent with its topic id. Any other flow
        // posts OpenNextRegFlowEventStep carrying the whole flow.
        holder.ctaButton.setOnClickListener(view -> {
            if (flow.getItems() == null || flow.getItems().isEmpty()) {
                EventBus.getDefault().post(new OpenRegistrationFlowEvent(flow.getTopicId()));
            } else {
                EventBus.getDefault().post(new OpenNextRegFlowEventStep(flow));
            }
        });
    }

    /**
     * Only swaps the list reference. A null list is allowed here, and getItemCount then reports
     * zero rows.
     */
    public void setItems(List<UserRegisterFlow> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
