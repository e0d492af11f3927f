package de.selvivo.android.module.quiz;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that fires onMoreRequired method whenever a predefined threshold
 * of items from recycler view reaches end of screen
 */

public abstract class OnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Item count seen when the last load finished; a larger count later means new items arrived.
     */
    private int previousTotal = 0;
    /**
     * Load is requested when the last item is within this many positions of the first visible one.
     */
    private int visibleThreshold = 10;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int currentPage = 0;
    public boolean loading = false;
    public boolean hasFinishedLoadingData = false;


    private LinearLayoutManager mLinearLayoutManager;

    public OnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // A load counts as finished only when the adapter reports more items than before,
        // including the footer item.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: 30 items, 8 visible, first visible 12: 30 - 8 = 22 <= 12 + 10, so the next page
        // is requested.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)  && !hasFinishedLoadingData) {
            // End has been reached
            loading = true;
            onMoreRequired(currentPage);
            // Incremented after the call, so the first request gets page 0.
            currentPage++;
        }
    }

    /**
     * Executed when scroller hits end of list
     *
     * @param currentPage current page
     */
    public abstract void onMoreRequired(int currentPage);
}
