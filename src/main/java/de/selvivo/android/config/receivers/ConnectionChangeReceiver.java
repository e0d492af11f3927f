/*
 * Reacts to a connectivity broadcast by first injecting its fields from the application component
 * and then checking once whether a network connection exists. When a connection exists, it
 * notifies observers of the sync content URI, requests a sync refresh and lets the offline content
 * manager consider resuming downloads. In every case it then posts a ConnectionChangeEvent with
 * the result on the default event bus, so subscribers hear about lost connectivity as well as
 * regained connectivity.
 */
package de.selvivo.android.config.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.module.course.download.OfflineContentManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Broadcast receiver which uses an event bus system to send new connection status
 */

public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Inject SelvivoApplication application;
    @Inject OfflineContentManager offlineContentManager;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        // The flag is read once so that the sync branch and the posted event always see the same
        // value.
        boolean haveNetworkConnection = application.haveNetworkConnection();

        if (haveNetworkConnection) {
            context.getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();
            // a network connection is present; try to consider starting
            // a new download
            offlineContentManager.considerResumingDownloads();
        }

        EventBus.getDefault().post(new ConnectionChangeEvent(haveNetworkConnection));
    }

    /**
     * ConnectionChangeEvent is a non-static inner class, so creating one needs an enclosing
     * receiver instance.
     */
    public class ConnectionChangeEvent
    {
        private boolean hasNetworkConnectivity = false;

        public ConnectionChangeEvent(boolean hasNetworkConnectivity) {
            this.hasNetworkConnectivity = hasNetworkConnectivity;
        }

        public boolean hasNetworkConnectivity() {
            return hasNetworkConnectivity;
        }
    }
}
