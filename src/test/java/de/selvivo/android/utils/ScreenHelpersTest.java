/*
 * Tests three helpers the screens rely on. PagerUtils must fill a hand-built TabHost with
 * indicators in the given order. WrapperExpandableListAdapter must pass on the inner adapter's
 * changes and counts. ThreadInitializer must interrupt running work on shutdown and still accept
 * new work afterwards. The thread test depends on its order: start a task, shut down, then submit
 * again.
 */
package de.selvivo.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tab, list and thread helpers the tabbed and list screens are built on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenHelpersTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void tabsGetTheirTitlesAndImagesInOrder() {
        // TabHost finds its widget and content by the ids android.R.id.tabs and tabcontent, so
        // both views get those ids and sit inside the host before PagerUtils runs.
        TabHost tabHost = new TabHost(context);
        LinearLayout column = new LinearLayout(context);
        TabWidget tabs = new TabWidget(context);
        tabs.setId(android.R.id.tabs);
        FrameLayout content = new FrameLayout(context);
        content.setId(android.R.id.tabcontent);
        column.addView(tabs);
        column.addView(content);
        tabHost.addView(column);

        // Icons and titles are parallel lists, so index 0 pairs with "Videos" and index 1 with
        // "Questions".
        new PagerUtils().initialiseHomeTabHost(context, tabHost, R.layout.layout_trinity_tab,
                Arrays.asList(R.drawable.icon_placeholder, R.drawable.icon_placeholder), Arrays.asList("Videos", "Questions"));

        // Android's TabHost (the shadow in robolectric.properties) draws the indicators into the widget
        assertEquals(2, tabs.getTabCount());
        // The second indicator shows the second title, which proves the order was kept.
        assertEquals("Questions", ((TextView) tabs.getChildTabViewAt(1).findViewById(R.id.title)).getText().toString());
        assertTrue(((ImageView) tabs.getChildTabViewAt(0).findViewById(R.id.image)).getDrawable() != null);
    }

    @Test
    public void wrapperPassesChangesOfTheWrappedAdapterOn() {
        // One group, "Basics", whose two children "One" and "Two" are read through the key "t".
        List<Map<String, String>> groups = Collections.singletonList(Collections.singletonMap("t", "Basics"));
        List<List<Map<String, String>>> children = Collections.singletonList(
                Arrays.asList(Collections.singletonMap("t", "One"), Collections.singletonMap("t", "Two")));
        SimpleExpandableListAdapter inner = new SimpleExpandableListAdapter(context,
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"t"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[]{"t"}, new int[]{android.R.id.text1});
        WrapperExpandableListAdapter wrapper = new WrapperExpandableListAdapter(inner);
        // The counter is held in an array so the anonymous observer can raise it.
        final int[] changes = {0};
        wrapper.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // The change is signalled on the inner adapter, not the wrapper. A count of exactly 1
        // means the wrapper passed it on once.
        inner.notifyDataSetChanged();

        assertEquals(1, changes[0]);
        // Counts read through the wrapper must match the inner adapter, and group 0 has two
        // children.
        assertEquals(2, wrapper.getChildrenCount(0));
        assertEquals(inner.getGroupTypeCount(), wrapper.getGroupTypeCount());
    }

    @Test
    public void shutdownInterruptsBackgroundWorkAndANewCallStillRuns() throws InterruptedException {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        // The task signals that it started, then sleeps 10 s. Only an interrupt ends it early and
        // counts down the second latch.
        ThreadInitializer.executeOnBackgroundThread(() -> {
            started.countDown();
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        });
        // Waiting for the start makes shutdown meet a running task rather than a queued one.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        ThreadInitializer.shutdown();
        // Five seconds is well under the 10 s sleep, so success means the task was interrupted,
        // not that it woke on its own.
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));

        CountDownLatch ranAgain = new CountDownLatch(1);
        // After shutdown, a new call must still find a thread to run on.
        ThreadInitializer.executeOnBackgroundThread(ranAgain::countDown);
        assertTrue(ranAgain.await(5, TimeUnit.SECONDS));
    }
}
