/*
 * Wraps a list in a RecyclerView adapter that asks for more rows as the user nears the end, and
 * shows a loading footer row while a request is pending. Attaching to a RecyclerView creates an
 * OnScrollListener over the given layout manager. That listener's page requests go to the
 * OnMoreDataRequired callback, and its loading and hasFinishedLoadingData flags, shared with this
 * adapter, decide whether an extra footer position exists. getItemCount and getItemViewType read
 * those flags, so they depend on the adapter having been attached first. Subclasses create, bind
 * and recycle the normal rows, and callers hand each fetched page to appendData.
 */
package de.selvivo.android.module.quiz;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

import java.util.List;

/**
 * Adapter with endless scrolling capability and footer loading item
 */
public abstract class EndlessAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final String TAG = EndlessAdapter.class.getSimpleName();
    /**
     * FOOTER_ITEM marks the extra loading row; getItemViewType reports DEFAULT_ITEM for every data
     * row.
     */
    public static final int FOOTER_ITEM = 0;
    public static final int DEFAULT_ITEM = 1;


    private final LinearLayoutManager layoutManager;
    protected final Context context;
    /**
     * Rows shown by the adapter; appendData adds to this list in place, so it must be mutable, and
     * a null list makes getItemCount report zero.
     */
    protected List<T> list;
    private OnMoreDataRequired onMoreDataRequired;
    protected OnScrollListener listener;


    public EndlessAdapter(Context context, LinearLayoutManager layoutManager, OnMoreDataRequired onMoreDataRequired, List<T> list) {
        this.list = list;
        this.context = context;
        this.onMoreDataRequired = onMoreDataRequired;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // A new listener is made on each attach; its page number starts at 0 and grows by one per
        // request.
        listener = new OnScrollListener(layoutManager) {
            @Override
            public void onMoreRequired(int currentPage) {
                if (!listener.hasFinishedLoadingData)
                    onMoreDataRequired.onMoreDataRequired(currentPage);
            }
        };

        recyclerView.addOnScrollListener(listener);

        // Runs the threshold check once without scrolling, so an empty or short list asks for data
        // at once. With no items: total 0, visible 0 and first visible -1, so 0 - 0 <= -1 + 10
        // holds and page 0 is requested.
        listener.onScrolled(recyclerView, 0, 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last data row and only while loading; with 20 rows loading,
        // position 20 is the footer.
        return position == list.size() && listener.loading ? FOOTER_ITEM : DEFAULT_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item_footer_loading, parent, false);

            return (VH) new FooterViewHolder(view);
        }
        return onCreateItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The footer has nothing to bind, so subclasses only ever see data positions here and in
        // onItemRecycled.
        if (getItemViewType(position) != FOOTER_ITEM)
            onBindItemHolder(holder, position);
    }

    @Override
    public void onViewRecycled(VH h) {
        if (h.getItemViewType() != FOOTER_ITEM)
            onItemRecycled(h);
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            // Adds one slot for the footer while loading, so 20 rows become 21 positions.
            return listener.loading ? list.size() + 1 : list.size();
        }
        else
        {
            return 0;
        }

    }

    protected abstract VH onCreateItemHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemHolder(VH holder, final int position);

    protected abstract void onItemRecycled(VH holder);

    public void appendData(List<T> newChunkList) {
        // An empty page means the end: the footer at index list.size() is removed, and both flags
        // stop any further requests and footer rows.
        if (newChunkList.size() == 0) {
            notifyItemRemoved(list.size());
            listener.hasFinishedLoadingData = true;
            listener.loading = false;
            Log.d(TAG, "Finished loading listings - no more data to load.");

        } else {
            list.addAll(newChunkList);
            // New rows are inserted after the old end; with 20 rows and a page of 10, the range
            // starts at 20 with count 10. The listener clears loading on its next scroll, once it
            // sees the larger total.
            notifyItemRangeInserted(list.size() - newChunkList.size(), newChunkList.size());
        }
    }

}
