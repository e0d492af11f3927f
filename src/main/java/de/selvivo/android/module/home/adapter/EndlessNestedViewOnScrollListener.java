/*
 * Watches a NestedScrollView that wraps a grid list and asks subclasses for the next page when the
 * user scrolls down to the bottom. Each downward scroll that reaches the end reads the child
 * count, item count and first visible position from the GridLayoutManager. The loading flag blocks
 * new requests until the item count has grown past the last recorded total. Because loading starts
 * true and previousTotal starts at 0, the first bottom scroll with any items only records the
 * total and does not call onLoadMore.
 */
package de.selvivo.android.module.home.adapter;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * An implementation of the {@link androidx.core.widget.NestedScrollView.OnScrollChangeListener}
 * to implement an endless scrolling for the nested lists in the item adapters.
 */
public abstract class EndlessNestedViewOnScrollListener implements NestedScrollView.OnScrollChangeListener {

    public static String TAG = "EndlessNestedViewOnScrollListener";

    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    private int previousTotal = 0;
    private boolean loading = true;

    private int visibleThreshold = 2;
    private int current_page = 1;

    private GridLayoutManager mLinearLayoutManager;


    public EndlessNestedViewOnScrollListener(GridLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (v.getChildAt(v.getChildCount() - 1) != null) {
            // The last child's measured height minus the viewport height is the largest scroll
            // offset, so this only passes at the bottom and only while scrolling down.
            if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {

                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                // A pending load counts as finished only once more items exist than before; if a
                // load adds nothing, loading stays true and no further page is requested.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // With 20 items, 6 visible and the first visible at 12, 20-6=14 is within 12+2=14,
                // so page 2 is requested.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    // End has been reached
                    current_page++;

                    onLoadMore(current_page);

                    loading = true;
                }
            }
        }
    }

    public abstract void onLoadMore(int current_page);
}
