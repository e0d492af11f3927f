package de.selvivo.android.module.discover.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the user scrolls down near the end of the list: once fewer than
 * VISIBLE_THRESHOLD items are left below the visible ones, and only once per page (a new page is
 * asked for after the item count has grown).
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;

    private int previousTotal = 0;
    /**
     * Starts true so the first page's arrival is awaited before any further page is asked for.
     */
    private boolean loading = true;
    /**
     * The first page is loaded elsewhere, so the first onLoadMore call gets 2.
     */
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(final LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls can reach the end, so upward and zero scrolls are ignored.
        if (dy <= 0) {
            return;
        }

        final int visibleItemCount = recyclerView.getChildCount();
        final int totalItemCount = layoutManager.getItemCount();
        final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // A shrunken list (a new search) starts the paging over.
        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount;
            currentPage = 1;
            loading = false;
        }
        // The item count grew, so the requested page has arrived.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with 40 items, 8 visible and the first visible at 28, 40 - 8 = 32 <= 28 + 5 =
        // 33, so the next page is asked for.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            currentPage++;
            onLoadMore(currentPage);
            // Stays set until the item count grows, so further scrolls do not repeat the request.
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
