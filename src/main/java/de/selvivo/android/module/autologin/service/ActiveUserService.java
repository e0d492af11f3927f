/*
 * Checks in the background whether the server still has an active session and reports one
 * ResponseStatusCode to the caller. doInBackground sends a GET to the auto-login URL and parses
 * the body with Gson into a User. For a positive security token it stores that token as the
 * current uid, switches the default Realm and updates the stored user. onPostExecute then hands
 * the status to the CommunicationService on the main thread.
 */
package de.selvivo.android.module.autologin.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * This user service allows to check if user is logged in
 * and the identification session is not expired on remote side.
 */
public class ActiveUserService extends AsyncTask<Void, Integer, ResponseStatusCode> {

	private final static String LOG_TAG = "ActiveUserService";
    private final Activity context;
	private final CommunicationService<ResponseStatusCode> communicationService;
	@Inject
    AppSharedPreferences preferences;

    /**
     * Dependencies are injected during construction, so preferences is set before execute; the
     * callback and the activity may be the same object.
     */
    public ActiveUserService(final CommunicationService<ResponseStatusCode> communicationService, final Activity context) {
        this.context = context;
        this.communicationService = communicationService;
        SelvivoApplication application = (SelvivoApplication) context.getApplicationContext();
        application.component().inject(this);
    }

	@Override
	protected ResponseStatusCode doInBackground(final Void... params) {
		// Returned whenever the request throws, gives no response, or the body parses to no user
		// or no token.
		ResponseStatusCode reqestCodeStatus = ResponseStatusCode.AUTHENTICATION_FAILED;

		RequestResponse httpResponse = null;
		try {
			// Any exception here is only logged, leaving httpResponse null so that the method
			// returns AUTHENTICATION_FAILED.
			final String requestUriForPlatformBy = WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.getAutoLoginUrl());
			httpResponse = HttpConnectionProvider.getInstance().executeHttpGet(requestUriForPlatformBy);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Can not execute GET request for user login", e);
		}

		if (null != httpResponse) {
			if (httpResponse.getStatusCode() == 200) {
				final String jsonResult = httpResponse.getResult();
				if (null != jsonResult) {
					try {
						final User loggedInUser = new Gson().fromJson(jsonResult, User.class);

						// The token is parsed as a long twice. Example: "42" is stored as uid,
						// switches the Realm and gives AUTO_LOGIN_SUCCESS only if User.update
						// returned true; "0" skips the store and gives AUTHENTICATION_FAILED; a
						// non-numeric token throws NumberFormatException and also gives
						// AUTHENTICATION_FAILED.
						if (null != loggedInUser && null != loggedInUser.getSecurityToken()) {
							boolean userUpdated = false;
							// only a positive security token counts as a logged in user
							if (Long.parseLong(loggedInUser.getSecurityToken()) > 0) {
							    Log.d("http", "Set default realm on Auto login service");
                                preferences.writePreference("user_uid", loggedInUser.getSecurityToken());
                                RealmConfig.setDefaultRealmForUser(loggedInUser.getSecurityToken());
								userUpdated = User.update(loggedInUser);
							}
                            // Runs for every non-null token, including zero or negative ones.
                            preferences.pleaseLoginWarningDismissed(loggedInUser.getUId(), false);
							// everything was good
							if (Long.parseLong(loggedInUser.getSecurityToken()) > 0 && userUpdated) {
								reqestCodeStatus = ResponseStatusCode.AUTO_LOGIN_SUCCESS;
							} else {
								reqestCodeStatus = ResponseStatusCode.AUTHENTICATION_FAILED;
							}
						}
						return reqestCodeStatus;
					} catch (JsonSyntaxException e) {
						Log.e(LOG_TAG, "Can not parse the JSON response", e);
						// Malformed JSON maps to the server-blocked status, which
						// AutoLoginActivity answers with its server-blocked toast before the
						// slider.
						return ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
					} catch (NumberFormatException e) {
						Log.e(LOG_TAG, "Can not parse the JSON response", e);
						return ResponseStatusCode.AUTHENTICATION_FAILED;
					}
				}
			}
			// server is unavailable or not responded with 200 status code and a result
			reqestCodeStatus = ResponseStatusCode.AUTHENTICATION_FAILED;
			Log.e("LOG","Server unavailable. Response: " + httpResponse.getStatusCode());
		}
		return reqestCodeStatus;
	}

	@Override
	protected void onPostExecute(final ResponseStatusCode reqestCodeStatus) {
		// Runs on the main thread, so the callback may update the UI.
		communicationService.onRequestCompleted(reqestCodeStatus);
	}
}
