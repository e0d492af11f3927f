package de.selvivo.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import de.selvivo.android.R;

/**
 * Starts other apps for the user.
 */
public class IntentsHelper {

    private static final String LOG_TAG = IntentsHelper.class.getSimpleName();

    /**
     * Opens a new e-mail to the address in the user's mail app. Started as a new task, so an
     * application context works too; without a mail app a toast says so.
     */
    public static void openExternalEmailApplication(final Context context, final String emailAddress) {
        // A null context does nothing: no log and no toast.
        if (context == null) {
            return;
        }
        // SENDTO with a mailto URI is matched only by apps that handle mailto, not by every share
        // target.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(LOG_TAG, "No e-mail application", e);
            Toast.makeText(context, context.getString(R.string.message_no_apps_available), Toast.LENGTH_SHORT).show();
        }
    }
}
