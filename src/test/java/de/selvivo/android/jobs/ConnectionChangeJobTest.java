/*
 * Checks the app's connectivity receiver by sending CONNECTIVITY_ACTION broadcasts after clearing
 * or restoring Robolectric's active network. The test registers itself on the default EventBus and
 * records each ConnectionChangeEvent. It then checks that notifying SyncAdapter.CONTENT_URI
 * happens only when the network comes back. The saved NetworkInfo is what lets the second
 * broadcast find a connected network again.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.sync.SyncAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** Job 20: the app's connectivity receiver, as Android broadcasts a change of the network. */
public class ConnectionChangeJobTest extends AppJobTest {
    /**
     * Connectivity flags in the order the events arrive.
     */
    private final List<Boolean> events = new ArrayList<>();

    @Subscribe
    public void onConnectionChange(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        events.add(event.hasNetworkConnectivity());
    }

    private void broadcastNetwork(boolean connected) {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the receiver see no connectivity; for a connected
        // broadcast the caller restores it first.
        if (!connected) shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is handled only once queued main-thread work runs.
        app.settle();
    }

    @Test
    public void losingTheNetworkIsToldWithoutSyncingAndRegainingItSyncs() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved before it is cleared, so it can be put back later.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Registered after login, so only events from these two broadcasts are recorded.
        EventBus.getDefault().register(this);
        try {
            broadcastNetwork(false);
            assertFalse(shadowOf(context.getContentResolver()).getNotifiedUris().stream()
                    .anyMatch(n -> n.uri.equals(SyncAdapter.CONTENT_URI)));

            shadowOf(connectivity).setActiveNetworkInfo(network);
            broadcastNetwork(true);
            assertTrue(shadowOf(context.getContentResolver()).getNotifiedUris().stream()
                    .anyMatch(n -> n.uri.equals(SyncAdapter.CONTENT_URI)));
            assertEquals(List.of(false, true), events);
        } finally {
            // Unregistering in finally keeps this test object off the shared bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
