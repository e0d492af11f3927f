/*
 * Requests a trial subscription for a single course uid with a GET to the platform and maps the
 * reply to a ResponseStatusCode for the callback. The status mapping matches AddCoursesService:
 * 200 with "status":"OK" gives CONTENT_ACCESSIBLE, 500 gives SERVER_INTERNAL_ERROR, 593 posts a
 * sticky maintenance event, and everything else keeps NO_CONTENT_ACCESSIBLE. A null first argument
 * skips the request and delivers null.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.net.HttpURLConnection;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSubscriptionForCoursesService extends AsyncTask<String, Void, ResponseStatusCode> {

    private static final String LOG_TAG = AddSubscriptionForCoursesService.class.getSimpleName();

    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public AddSubscriptionForCoursesService(CommunicationService<ResponseStatusCode> communicationService, final Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(final String... strings) {

        // Default kept for a failed request, a null response, a 200 without status OK, 593, 403,
        // 404 and any unlisted status code.
        ResponseStatusCode responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;
        String courseUid = null;

        // At least one argument is required; a null uid returns null before any network call, so
        // the callback then receives null, not a status code.
        if (strings[0] != null) {
            courseUid = strings[0];
        } else {
            return null;
        }

        RequestResponse response = null;

        try {
            // The uid is combined with the path template by WSConfig.buildServiceURL before being
            // resolved against the platform's API base.
            response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context,
                            WSConfig.buildServiceURL("personal-area/try/subscription/%s.json", strings[0]))
            );

        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        if (response != null) {

            switch (response.getStatusCode()) {
                case HttpURLConnection.HTTP_OK:
                    String result = response.getResult();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("status")) {
                            String status = (String) jsonObject.get("status");
                            // A parse failure or any status other than "OK" leaves the default
                            // value.
                            if (status.equals("OK")) {
                                responseStatusCode = ResponseStatusCode.CONTENT_ACCESSIBLE;
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "Can not parse the result.", e);
                    }
                    break;
                // Maintenance mode
                case 593:
                    // The event is sticky, so a subscriber registering later still sees it; the
                    // returned code stays at its default.
                    EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HttpURLConnection.HTTP_NOT_FOUND:
                    responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    Log.e(LOG_TAG, "Internal server error while requesting the add course for testing service.");
                    responseStatusCode = ResponseStatusCode.SERVER_INTERNAL_ERROR;
                    break;
            }
        }

        return responseStatusCode;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode requestCodeStatus) {
        // A null callback is allowed and simply drops the result.
        if (communicationService != null) {
            communicationService.onRequestCompleted(requestCodeStatus);
        }
    }
}
