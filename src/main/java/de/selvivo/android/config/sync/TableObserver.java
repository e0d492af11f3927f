package de.selvivo.android.config.sync;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

/**
 * Watches the provider's content (SyncAdapter.CONTENT_URI) and asks for a sync of the logged-in
 * user's account whenever it changes, so local notes, comments and progress reach the server.
 */
public class TableObserver extends ContentObserver {

    private static final String LOG_TAG = TableObserver.class.getSimpleName();

    /**
     * @param handler the handler onChange runs on
     */
    public TableObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri changeUri) {
        Log.d(LOG_TAG, "Content changed: " + changeUri);
        SyncUtils.TriggerRefresh();
    }
}
