/*
 * Exercises the scroll listener that asks for further result pages as a real RecyclerView with a
 * vertical LinearLayoutManager is scrolled. A fixed-size layout lays out the adapter's strings.
 * The tests then call onScrolled directly with chosen dy values and record the page numbers passed
 * to onLoadMore. show replaces the adapter data and lays the list out again, so the listener sees
 * the new item and child counts on the next scroll call.
 */
package de.selvivo.android.module.discover;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.module.discover.adapter.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paging rules the course search results rest on. */
@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerOnScrollListenerTest {

    /**
     * Page numbers in the order onLoadMore received them.
     */
    private final List<Integer> requestedPages = new ArrayList<>();
    /**
     * Backing data of the adapter; show replaces its contents.
     */
    private final List<String> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private EndlessRecyclerOnScrollListener listener;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        recyclerView = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        // The listener reads its counts from the same manager that the RecyclerView lays out. This
        // is why show must lay out before each scroll call.
        listener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                requestedPages.add(currentPage);
            }
        };
        // The starting data for every test; with it, the first downward scroll already asks for
        // page 2.
        show("a", "b", "c", "d", "e", "f");
    }

    private void show(String... page) {
        items.clear();
        items.addAll(Arrays.asList(page));
        // Measure and layout run here synchronously, so the manager's child count and first
        // visible position match the new data before the test scrolls.
        recyclerView.getAdapter().notifyDataSetChanged();
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        recyclerView.measure(size, size);
        recyclerView.layout(0, 0, 1000, 1000);
    }

    @Test
    public void scrollingDownNearTheEndAsksForTheNextPageOnce() {
        // The first call with dy 10 asks for page 2. The second sees the same item count and asks
        // for nothing more.
        listener.onScrolled(recyclerView, 0, 10);
        listener.onScrolled(recyclerView, 0, 10);

        assertEquals(Arrays.asList(2), requestedPages);
    }

    @Test
    public void aGrownListLetsTheNextScrollAskForTheFollowingPage() {
        listener.onScrolled(recyclerView, 0, 10);
        // Twelve items replace six, so the earlier load counts as finished and the next downward
        // scroll asks for page 3.
        show("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l");
        listener.onScrolled(recyclerView, 0, 10);

        assertEquals(Arrays.asList(2, 3), requestedPages);
    }

    @Test
    public void scrollingUpAsksForNothing() {
        // Negative and zero dy both ask for nothing.
        listener.onScrolled(recyclerView, 0, -10);
        listener.onScrolled(recyclerView, 0, 0);

        assertEquals(new ArrayList<Integer>(), requestedPages);
    }

    @Test
    public void aShrunkenListStartsThePagingOver() {
        listener.onScrolled(recyclerView, 0, 10);
        // Two items after six means the total dropped, so paging starts again and page 2 is asked
        // for a second time.
        show("x", "y");
        listener.onScrolled(recyclerView, 0, 10);

        assertEquals(Arrays.asList(2, 2), requestedPages);
    }
}
