package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.module.home.HomeMedActivity;

import android.widget.TabHost;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

/** Job 5: home, its tabs, its cards and the More tab's entries. */
@Config(shadows = {HomeJobTest.FrameworkTabHost.class, HomeJobTest.FrameworkTabSpec.class})
public class HomeJobTest extends AppJobTest {

    /**
     * Robolectric's own TabHost shadow looks the TabWidget up in the activity, so a TabHost in a
     * fragment's view that is not attached yet (the library tab) has none; this one lets
     * Android's TabHost code run.
     */
    @Implements(TabHost.class)
    public static class FrameworkTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }

    private void tab(int index) {
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(index);
        app.settle();
        app.waitFor(500);
    }

    @Test
    public void explore() throws Exception {
        logIn("anna.schmidt@example.org", "Heart-2024");
        System.out.println("HOME " + app.texts());
        for (int i = 1; i <= 4; i++) {
            tab(i);
            System.out.println("TAB" + i + " " + app.texts());
        }
        app.tap("Spaced repetition");
        System.out.println("AFTER " + app.current() + app.texts());
    }
}
