/*
 * Bound service that gives the Android account framework a stub authenticator, so the sync adapter
 * can run against an account of type ACCOUNT_TYPE without real credentials. onCreate builds the
 * authenticator, and onBind returns its binder, which relies on onCreate having run first as the
 * service lifecycle ensures. GetAccount only builds an Account value from a name and the type; it
 * does not register the account anywhere.
 */
package de.selvivo.android.config.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

/**
 * Boilerplate service class used to give Android's account manager the means by
 * which to create a dummy account for our sync adapter. The system requires
 * this.
 */
public class GenericAccountService extends Service {

    /**
     * This name is used whenever GetAccount receives a null or empty username.
     */
    private static String ACCOUNT_NAME = "Selvivo";
    /**
     * The same string is also SyncAdapter's content authority.
     */
    public static final String ACCOUNT_TYPE = "de.selvivo.android.ul.provider";

    private static final String TAG = GenericAccountService.class.getSimpleName();

    private Authenticator mAuthenticator;

    /**
     * For example, GetAccount(null) and GetAccount("") both return an account named by
     * ACCOUNT_NAME, while any other name is used as given, so different usernames give different
     * accounts of the same type.
     */
    public static Account GetAccount(String username) {
        if(username == null || username.isEmpty())
            username = ACCOUNT_NAME;
        Log.d(GenericAccountService.class.getSimpleName(), "Create sync account for :" + username);
        return new Account(username, ACCOUNT_TYPE);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "Service created");
        // A new authenticator is made for each service instance and is shared by every bind to it.
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Service destroyed");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }

    /**
     * Our Authenticator stub; addAccount and confirmCredentials return null,
     * all other operations are unsupported.
     */
    public class Authenticator extends AbstractAccountAuthenticator {

        public Authenticator(Context context) {
            super(context);
        }

        /**
         * No account is created here; the method returns null and never uses the response.
         */
        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response,
                                 String accountType, String authTokenType, String[] requiredFeatures,
                                 Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response,
                                         Account account, Bundle options) {
            return null;
        }

        /**
         * This method and every later override throw UnsupportedOperationException, so requests
         * for tokens, labels, credential updates, feature checks or property editing fail with an
         * exception instead of a result.
         */
        @Override
        public Bundle editProperties(
                AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response,
                                   Account account, String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response,
                                        Account account, String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response,
                                  Account account, String[] features) {

            throw new UnsupportedOperationException();
        }
    }
}
