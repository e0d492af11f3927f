// Stands in for io.realm.RealmRecyclerViewAdapter (Realm's android-adapters, not served here): a
// RecyclerView adapter over a Realm collection; with autoUpdate, live results tell it of commits.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean hasAutoUpdates;
    private final OrderedRealmCollection<T> adapterData;
    private final OrderedRealmCollectionChangeListener<RealmResults<T>> listener;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
        this.listener = (results, changeSet) -> {
            int[] deletions = changeSet.getDeletions();
            for (int i = deletions.length - 1; i >= 0; i--) {
                notifyItemRemoved(deletions[i]);
            }
            for (int position : changeSet.getInsertions()) {
                notifyItemInserted(position);
            }
            for (int position : changeSet.getChanges()) {
                notifyItemChanged(position);
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates && adapterData instanceof RealmResults) {
            ((RealmResults<T>) adapterData).addChangeListener(listener);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (hasAutoUpdates && adapterData instanceof RealmResults) {
            ((RealmResults<T>) adapterData).removeChangeListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    /** The item at the position, or null when there is no data. */
    public T getItem(int index) {
        // An index at or past the end goes to the data's get, which can throw; Realm's adapter
        // returns null for such an index.
        return adapterData == null ? null : adapterData.get(index);
    }
}
