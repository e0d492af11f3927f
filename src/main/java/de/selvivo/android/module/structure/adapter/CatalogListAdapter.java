/*
 * Shows a live Realm list of catalogs in a RecyclerView. Each row shows the catalog title and a
 * next-level arrow. Only the row whose uid equals the id given at construction gets a green check.
 * Tapping a row posts a sticky SelectedCatalogEvent carrying that catalog.
 */
package de.selvivo.android.module.structure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.service.api.events.SelectedCatalogEvent;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;

public class CatalogListAdapter
        extends RealmRecyclerViewAdapter<Catalog, TextViewViewHolder> {

    private Context context;

    /**
     * Fixed at construction and never changed, so showing a different selection needs a new
     * adapter.
     */
    private int selectedCatalogId;

    public CatalogListAdapter(Context context,
                              RealmResults<Catalog> catalogs,
                              int selectedcCatalogId) {
        // Passing true turns on auto-update: the adapter follows changes to the RealmResults and
        // refreshes its rows without manual notify calls.
        super(catalogs, true);
        this.context = context;
        this.selectedCatalogId = selectedcCatalogId;
    }

    @Override
    public TextViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_category, parent, false);

        return new TextViewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TextViewViewHolder holder, int position) {
        final Catalog catalog = getItem(position);
        holder.titleTextView.setText(catalog.getTitle());
        // The next-level arrow is shown on every catalog row, whether or not it is selected.
        holder.hasNextLevelArrowView.setVisibility(View.VISIBLE);
        // postSticky keeps the last SelectedCatalogEvent on the bus, so a subscriber that
        // registers after the tap still receives the chosen catalog.
        holder.itemView.setOnClickListener(v ->
                EventBus.getDefault().postSticky(new SelectedCatalogEvent(catalog)));

        // Only the selected catalog gets the check mark. The else branch hides it on a recycled row,
        // so a reused holder does not keep the check on another item.
        if (selectedCatalogId == catalog.getUid()) {
            holder.backArrowImageView.setVisibility(View.VISIBLE);
            holder.backArrowImageView.setImageDrawable(null);
            holder.backArrowImageView.setBackgroundResource(R.drawable.ic_check_black_24dp);
            holder.backArrowImageView.setBackgroundTintList(ContextCompat.getColorStateList(context,
                    R.color.le_frog_600));
            holder.backArrowImageView.setRotation(0);
        } else {
            holder.backArrowImageView.setVisibility(View.GONE);
        }
    }
}
