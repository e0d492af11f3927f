package de.selvivo.android.config.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.User;

public class SyncUtils {
    /**
     * Periodic sync takes its interval in seconds, so this is 3600 rather than a millisecond
     * value.
     */
    private static final long SYNC_FREQUENCY = 60 * 60;  // 1 HOUR (in seconds)
    private static final String CONTENT_AUTHORITY = "de.selvivo.android.ul.provider";
    /**
     * Kept in default shared preferences, which are cleared with app data while the system account
     * survives, so both are checked.
     */
    private static final String PREF_SETUP_COMPLETE = "setup_complete";


    /**
     * Create an entry for this application in the system account list, if it isn't already there.
     *
     * @param context Context
     */
    public static void CreateSyncAccount(Context context, String username) {
        boolean newAccount = false;
        boolean setupComplete = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_SETUP_COMPLETE, false);

        // Create account, if it's missing. (Either first run, or user has deleted account.)
        Account account = GenericAccountService.GetAccount(username);
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        try {
            // Returns false when the account already exists, so the sync settings below are
            // applied only once per account.
            newAccount = accountManager.addAccountExplicitly(account, null, null);
        } catch (SecurityException e) {
            // A refused add is treated like an existing account: no sync settings are applied, but
            // an initial sync still runs if setup never completed.
            newAccount = false;
            Log.e("SyncUtils", "", e);
        }

        if (newAccount) {

            ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);
            ContentResolver.addPeriodicSync(account, CONTENT_AUTHORITY, new Bundle(), SYNC_FREQUENCY);
        }

        // Schedule an initial sync if we detect problems with either our account or our local
        // data has been deleted. (Note that it's possible to clear app data WITHOUT affecting
        // the account list, so wee need to check both.)
        if (newAccount || !setupComplete) {
            // Requests sync for the logged-in user's account, which is not necessarily the
            // username passed in here.
            TriggerRefresh();
            // commit() writes synchronously, so the flag is stored before this method returns.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean(PREF_SETUP_COMPLETE, true)
                    .commit();
        }
    }

    /**
     * Does nothing when no user is logged in, because the target account is derived from that
     * user's username.
     */
    public static void TriggerRefresh() {
        Bundle b = new Bundle();

        // Disable sync backoff and ignore sync preferences. In other words...perform sync NOW!
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // Manual plus expedited asks the sync framework to run immediately instead of waiting for
        // backoff or the periodic schedule.
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        User user = SelvivoApplication.getInstance().getLoggedInUser();

        if (user != null) {
            ContentResolver.requestSync(
                    GenericAccountService.GetAccount(user.getUsername()),      // Sync account
                    CONTENT_AUTHORITY,                   // Content authority
                    b);   
        }
    }
}
