/*
 * Covers three home-screen rules: HomeItem ordering, the empty defaults of the study-planner
 * filter view model, and the nested-scroll paging listener. The paging test drives
 * EndlessNestedViewOnScrollListener with a real NestedScrollView for the geometry and a FakeGrid
 * for the counts. It calls onScrollChange directly with new and old scroll offsets and changes the
 * grid fields between calls to imitate a page of items arriving.
 */
package de.selvivo.android.module.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.app.presentation.studyplanerfilter.StudyPlannerFilterViewModel;
import de.selvivo.android.module.home.adapter.EndlessNestedViewOnScrollListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ordering of the home cards, paging of the nested lists and the filter defaults. */
@RunWith(RobolectricTestRunner.class)
public class HomeListRulesTest {

    @Test
    public void cardsSortByTypeAndIgnoreForeignObjects() {
        // A mutable copy, because Collections.sort sorts in place. Ascending itemType puts 2 first
        // and 7 last.
        List<HomeItem> items = new ArrayList<>(Arrays.asList(new HomeItem(7), new HomeItem(2), new HomeItem(5)));
        Collections.sort(items);
        assertEquals(2, items.get(0).itemType);
        assertEquals(7, items.get(2).itemType);
        // Comparing with anything that is not a HomeItem reports equal.
        assertEquals(0, new HomeItem(3).compareTo("not a card"));
    }

    @Test
    public void filterStartsWithNoTypeAndNoStatus() {
        StudyPlannerFilterViewModel viewModel = new StudyPlannerFilterViewModel();
        // Both filters start as the empty string, not null.
        assertEquals("", viewModel.getTypeFilter());
        assertEquals("", viewModel.getStatusFilter());
    }

    @Test
    public void nextPageOnlyAtBottomWhileScrollingDownAndOncePerGrowth() {
        Context context = ApplicationProvider.getApplicationContext();
        // Its counts replace what a laid-out grid would report, so no adapter or layout is needed.
        FakeGrid grid = new FakeGrid(context);
        List<Integer> pages = new ArrayList<>();
        EndlessNestedViewOnScrollListener listener = new EndlessNestedViewOnScrollListener(grid) {
            @Override
            public void onLoadMore(int page) {
                pages.add(page);
            }
        };
        NestedScrollView scrollView = new NestedScrollView(context);
        View content = new View(context);
        scrollView.addView(content);
        // The content is 1000 pixels high inside a 400-pixel scroll view, so the bottom is reached
        // at scrollY 1000 - 400 = 600.
        content.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));

        // 20 items, 6 shown from position 12: near the end.
        grid.total = 20;
        grid.visible = 6;
        grid.first = 12;
        // Going from 600 to 500 is an upward move, and it also stops 100 pixels short of the
        // bottom, so nothing is requested.
        listener.onScrollChange(scrollView, 0, 500, 0, 600);
        assertEquals(Collections.emptyList(), pages);

        // Moving down from 500 to 600 reaches the bottom, with positions 12 to 17 of 20 visible,
        // so page 2 is asked for.
        listener.onScrollChange(scrollView, 0, 600, 0, 500);
        assertEquals(Collections.singletonList(2), pages);

        // No new items yet: no further page.
        listener.onScrollChange(scrollView, 0, 610, 0, 600);
        assertEquals(1, pages.size());

        // Doubling the count to 40, with positions 32 to 37 now visible, lets the next downward
        // scroll ask for page 3.
        grid.total = 40;
        grid.first = 32;
        listener.onScrollChange(scrollView, 0, 620, 0, 610);
        assertEquals(Arrays.asList(2, 3), pages);
    }

    /** A grid whose counts the test sets. */
    private static class FakeGrid extends GridLayoutManager {
        /**
         * Returned by the overrides below as item count, child count and first visible position.
         */
        int total;
        int visible;
        int first;

        FakeGrid(Context context) {
            // A one-column grid that is never laid out.
            super(context, 1);
        }

        @Override
        public int getItemCount() {
            return total;
        }

        @Override
        public int getChildCount() {
            return visible;
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return first;
        }
    }
}
