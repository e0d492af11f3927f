/*
 * Calls the logout endpoint in the background and reports whether it answered with HTTP 200 as a
 * Boolean to a CommunicationService. doInBackground sends a GET to logout.json and then clears the
 * stored user id, and onPostExecute delivers the result on the main thread.
 */
package de.selvivo.android.module.authentication.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.net.HttpURLConnection;

/**
 * This class is responsible for logging out the user.
 * Clears the stored user id.
 */
public class LogoutService extends AsyncTask<Void, Integer, Boolean> {

  private final CommunicationService<Boolean> communicationService;

  private Context context;

  AppSharedPreferences sharedPreferencesInstance;

  public LogoutService(final Context context, final CommunicationService<Boolean> communicationService,
                       AppSharedPreferences appSharedPreferences) {
    this.context = context;
    this.communicationService = communicationService;
    this.sharedPreferencesInstance = appSharedPreferences;
  }

  @Override
  protected Boolean doInBackground(final Void... params) {
    // Starts as false, so a null response or an exception yields false; only HTTP 200 gives true.
    Boolean reqestCodeStatus = Boolean.FALSE;

    try {
      final String uri = WSConfig.getApiRequestUriForPlatformBy(this.context, "logout.json");
      RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(uri);

      if (response != null) {
        reqestCodeStatus = response.getStatusCode() == HttpURLConnection.HTTP_OK ? Boolean.TRUE : Boolean.FALSE;
      }
      // The stored id is cleared whatever status comes back, including a null response, but not
      // when building the URI or sending the request throws.
      sharedPreferencesInstance.writePreference("user_uid", "");
    } catch (Exception e) {
      Log.e("LogoutService", "Can not execute the POST request LogoutService.", e);
    }

    return reqestCodeStatus;
  }

  @Override
  protected void onPostExecute(final Boolean reqestCodeStatus) {
    this.communicationService.onRequestCompleted(reqestCodeStatus);
  }
}
