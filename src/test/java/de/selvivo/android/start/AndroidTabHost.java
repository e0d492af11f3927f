package de.selvivo.android.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets Android's own TabHost run in place of Robolectric's ShadowTabHost, whose setCurrentTab calls
 * the listener even when the tab does not change (Android returns early), so a listener that sets
 * the current tab, as the course screen's does, recurses without end; and which finds the TabWidget
 * only through the activity, so a TabHost in a fragment's view not attached yet (the library tab,
 * the search screen) has none.
 */
@Implements(TabHost.class)
public class AndroidTabHost extends ShadowViewGroup {

    /** Android's own TabSpec, to go with Android's TabHost. */
    @Implements(TabHost.TabSpec.class)
    public static class AndroidTabSpec {
    }
}
