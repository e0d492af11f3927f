package de.selvivo.android.config.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Service that gives Android's sync framework the app's sync adapter: the framework binds it
 * (action android.content.SyncAdapter, meta-data @xml/syncadapter) to run a sync of the
 * authority de.selvivo.android.ul.provider for the account of GenericAccountService.
 */
public class SyncService extends Service {

    private static final String TAG = SyncService.class.getSimpleName();

    private static final Object sSyncAdapterLock = new Object();

    /**
     * The one adapter of the process: it registers itself with the EventBus and counts the
     * running sync operations in a static field, so it is created once, whichever service
     * instance is bound.
     */
    private static SyncAdapter sSyncAdapter = null;

    @Override
    public void onCreate() {
        Log.d(TAG, "Service created");
        // The lock keeps two service instances from both seeing null and building two adapters.
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                // The application context keeps the static adapter from holding on to this service
                // after it is destroyed.
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Service destroyed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Android calls onCreate before onBind, so the adapter exists by the time it is read here.
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
