/*
 * Fetches the server time from the platform's time.json endpoint on a background thread and hands
 * it to a CommunicationService callback. doInBackground calls the static GetServerTime with the
 * stored context, and onPostExecute forwards the resulting integer on the UI thread.
 */
package de.selvivo.android.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import org.json.JSONObject;

@Deprecated
public class TimeService extends AsyncTask<Void, Void, Integer> {

    private final Context context;
    private final CommunicationService<Integer> communicationService;

    public TimeService(final CommunicationService<Integer> communicationService, final Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    /**
     * Blocks while it runs and returns 0 when the time can't be read: a null response, a status
     * other than 200, a body without a "time" key, or any exception. A 200 body of {"time": 1700}
     * yields 1700.
     */
    public static Integer GetServerTime(final Context context) {
        int serverTime = 0;

        try {

            final RequestResponse requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, "time.json"));

            if (requestResponse != null) {
                if (requestResponse.getStatusCode() == 200) {

                    final JSONObject responseObject = new JSONObject(requestResponse.getResult());

                    if (responseObject.has("time")) {
                        serverTime = responseObject.getInt("time");
                    }

                }
            }

        } catch (Exception e) {
            Log.e("LogoutService", "Can not execute the POST request LogoutService.", e);
        }

        return serverTime;
    }

    @Override
    protected Integer doInBackground(final Void... params) {
        return GetServerTime(context);
    }

    @Override
    protected void onPostExecute(final Integer reqestCodeStatus) {
        communicationService.onRequestCompleted(reqestCodeStatus);
    }

}
