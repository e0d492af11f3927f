/*
 * Shows one row per curriculum item and marks the row whose id equals selectedId. A tap selects
 * the item in the list, starts an ApiService action with its id, stores its title and id for the
 * logged-in user, and posts a SelectedPhaseQbankEvent. The picker dialog subscribes to that event.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankCurriculumList;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the qbank curricula the user can choose. Picking one stores it for the user, sends it to
 * the server and posts a SelectedPhaseQbankEvent, on which the qbank screen shows its home.
 */
public class QbankCurriculumListAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {

    private final Context context;
    private final QbankCurriculumList curriculumList;
    /**
     * Id of the curriculum shown as selected; -1 selects none.
     */
    private int selectedId = -1;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    /**
     * Injection runs first, so the injected fields are set before context and list. The
     * application context must be a SelvivoApplication, or the cast throws ClassCastException.
     */
    public QbankCurriculumListAdapter(Context context, QbankCurriculumList curriculumList) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.curriculumList = curriculumList;
    }

    /**
     * Redraws every row, because the old and new selected rows can be anywhere. For example, going
     * from id 3 to id 7 must clear the first row and mark the second.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qbank_curriculum, parent, false);
        return new CurriculumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CurriculumViewHolder holder, int position) {
        // Assumes the list and its items are present; getItemCount returns 0 otherwise, so binding
        // only happens for valid positions.
        final QbankItem item = curriculumList.getItems().get(position);

        holder.curriculumTitleTextView.setText(item.getTitle());
        // Compares ids, not positions. With selectedId -1 no row is marked unless some item has id
        // -1.
        holder.titleContainer.setSelected(item.getId() == selectedId);

        holder.titleContainer.setOnClickListener(view -> {
            // The selection is updated first, so the list shows the pick before the server action
            // and the event.
            setSelectedId(item.getId());

            ApiService.startUpdateQbankIdAction(context, item.getId());
            // Without a logged-in user the choice is still sent and posted, but it is not stored
            // in the preferences.
            if (application.getLoggedInUser() != null) {
                preferences.setQbankCurriculumName(application.getLoggedInUser().getUId(), item.getTitle());
                preferences.setQbankCurriculumId(application.getLoggedInUser().getUId(), item.getId());
            }

            // Posted last, after the preferences are written, so a subscriber that reads them sees
            // the new curriculum. The picker dismisses itself on this event.
            EventBus.getDefault().post(new SelectedPhaseQbankEvent(item));
        });
    }

    @Override
    public int getItemCount() {
        return curriculumList != null && curriculumList.getItems() != null ? curriculumList.getItems().size() : 0;
    }
}
