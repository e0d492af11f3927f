package de.selvivo.android.start;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Robolectric records the services the app binds and starts but runs none of them; this one also
 * tells AppDriver, which plays Android's part: it creates the manifest's service, hands its binder
 * to the connection and brings each start to onStartCommand.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ServiceCalls extends ShadowContextImpl {
    /** The driver of the app now running, if any. */
    static AppDriver driver;

    /**
     * With no driver set, the bind is only recorded. Robolectric's result is returned unchanged
     * either way.
     */
    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
        if (driver != null) driver.bind(service);
        return super.bindService(service, connection, flags);
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        // The start is recorded before the driver hears of it, and Robolectric's component name is
        // returned as it is.
        ComponentName started = super.startService(service);
        if (driver != null) driver.started(service);
        return started;
    }
}
