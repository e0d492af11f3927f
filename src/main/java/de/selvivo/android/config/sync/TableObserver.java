package de.selvivo.android.config.sync;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Watches the sync provider's URI: every change notified on it asks the sync adapter to send the
 * locally changed data of the logged-in user now.
 */
public class TableObserver extends ContentObserver {

    public TableObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        // The older callback without a URI leads to the same handling.
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri changeUri) {
        // The URI is not looked at, so any change notified on the watched URI asks for a refresh.
        SyncUtils.TriggerRefresh();
    }
}
