/*
 * Tests EndlessAdapter through TextAdapter, a minimal concrete subclass, attached to a real
 * RecyclerView. Attaching the adapter requests page 0 and shows a loading footer. appendData ends
 * that load, and the adapter's listener then asks for the next page on the following scroll call.
 * An empty chunk ends paging. Page requests arrive through the OnMoreDataRequired callback and are
 * recorded in order.
 */
package de.selvivo.android.module.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paging rules of the endless list that the search question list rests on. */
@RunWith(RobolectricTestRunner.class)
public class EndlessAdapterTest {

    /**
     * Page numbers handed to the OnMoreDataRequired callback.
     */
    private final List<Integer> requestedPages = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextAdapter adapter;

    /** The smallest concrete list: one TextView per string. */
    static class TextAdapter extends EndlessAdapter<String, RecyclerView.ViewHolder> {
        /**
         * Hands over the manager the adapter reads positions from, and the list that the inherited
         * list field refers to when binding.
         */
        TextAdapter(Context context, LinearLayoutManager manager, OnMoreDataRequired more, List<String> list) {
            super(context, manager, more, list);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        protected void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(list.get(position));
        }

        /**
         * Clears the text, so a recycled holder shows nothing stale before it is bound again.
         */
        @Override
        protected void onItemRecycled(RecyclerView.ViewHolder holder) {
            ((TextView) holder.itemView).setText(null);
        }
    }

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        recyclerView = new RecyclerView(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Starts with an empty list; setting the adapter on the RecyclerView already triggers the
        // request for page 0.
        adapter = new TextAdapter(context, manager, requestedPages::add, new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Test
    public void attachingAsksForTheFirstPageAndShowsTheLoadingFooter() {
        // Before any data only the footer counts: one item at position 0, of type FOOTER_ITEM,
        // whose holder is a FooterViewHolder.
        assertEquals(Arrays.asList(0), requestedPages);
        assertEquals(1, adapter.getItemCount());
        assertEquals(EndlessAdapter.FOOTER_ITEM, adapter.getItemViewType(0));
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(recyclerView, EndlessAdapter.FOOTER_ITEM);
        assertTrue(footer instanceof FooterViewHolder);
    }

    @Test
    public void aNewChunkEndsTheLoadAndTheNextScrollAsksForTheNextPage() {
        // Two items plus the footer for the next load give 3, and position 0 is now a normal item.
        adapter.appendData(Arrays.asList("a", "b"));
        // Even with dy 0 this call asks for page 1 once the previous load has ended.
        adapter.listener.onScrolled(recyclerView, 0, 0);

        assertEquals(Arrays.asList(0, 1), requestedPages);
        assertEquals(EndlessAdapter.DEFAULT_ITEM, adapter.getItemViewType(0));
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void appendedItemsTakeThePlaceOfTheFooter() {
        // Laying out before and after the append checks that rows bound where the footer was now
        // show the new strings.
        layOut();
        adapter.appendData(Arrays.asList("a", "b"));
        layOut();

        assertEquals("a", ((TextView) recyclerView.getChildAt(0)).getText().toString());
        assertEquals("b", ((TextView) recyclerView.getChildAt(1)).getText().toString());
    }

    /**
     * An exact 1000 by 1000 measure and layout make the RecyclerView create and bind its children
     * right away.
     */
    private void layOut() {
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        recyclerView.measure(size, size);
        recyclerView.layout(0, 0, 1000, 1000);
    }

    @Test
    public void anEmptyChunkEndsPaging() {
        // An empty chunk removes the footer, leaving 0 items, and the next scroll asks for no
        // further page.
        adapter.appendData(new ArrayList<>());
        adapter.listener.onScrolled(recyclerView, 0, 0);

        assertEquals(Arrays.asList(0), requestedPages);
        assertEquals(0, adapter.getItemCount());
    }
}
