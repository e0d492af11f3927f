/*
 * Checks that NetworkLiveData turns the system's network callbacks into Boolean values for its
 * observers. init registers the callback with ConnectivityManager. The test then takes that
 * callback from Robolectric's shadow and fires a gain and a loss. It idles the main looper after
 * each one, so the observer sees true and then false.
 */
package de.selvivo.android.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.app.framework.network.NetworkLiveData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NetworkLiveDataTest {

    @Test
    public void reportsNetworkGainAndLossToObservers() {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkLiveData.INSTANCE.init(context);
        List<Boolean> seen = new ArrayList<>();
        // observeForever has no lifecycle owner, so the observer is active without a started
        // screen.
        NetworkLiveData.INSTANCE.observeForever(seen::add);

        // The first callback registered with the manager is taken to be the one that init
        // registered.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        callback.onAvailable(cm.getActiveNetwork());
        // The value reaches the observer only once the main looper has run its queued work.
        ShadowLooper.idleMainLooper();
        callback.onLost(cm.getActiveNetwork());
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(true, false), seen);
    }
}
