package de.selvivo.android;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the whole process (ProcessLifecycleOwner) and logs when the application moves to the
 * foreground (its first activity starts) and to the background (its last activity stops).
 */
public class ForegroundBackgroundListener implements LifecycleEventObserver {

    private static final String LOG_TAG = "ForegroundBackground";

    /**
     * Held only for its package name in the log lines.
     */
    private final SelvivoApplication application;

    public ForegroundBackgroundListener(SelvivoApplication application) {
        this.application = application;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // From the process owner, ON_START arrives when the first activity starts and ON_STOP when
        // the last one stops. All other events are ignored.
        if (event == Lifecycle.Event.ON_START) {
            Log.d(LOG_TAG, application.getPackageName() + " moved to the foreground");
        } else if (event == Lifecycle.Event.ON_STOP) {
            Log.d(LOG_TAG, application.getPackageName() + " moved to the background");
        }
    }
}
