/*
 * POSTs a topic selection to user-med-topic.json and reduces the reply to a ResponseStatusCode for
 * the callback. The first string parameter becomes an integer topic_id and an optional second one
 * an integer user_type_id. Only a 200 whose JSON carries "status" equal to "OK" yields
 * CONTENT_ACCESSIBLE. 403 and 404 give NO_CONTENT_ACCESSIBLE, 500 gives SERVER_INTERNAL_ERROR, and
 * 593 posts a sticky maintenance event on the EventBus. onPostExecute hands the code to the
 * callback when one is present.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonObject;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SwitchCurriculumService extends AsyncTask<String, Void, ResponseStatusCode> {

    private static final String LOG_TAG = SwitchCurriculumService.class.getSimpleName();

    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public SwitchCurriculumService(final CommunicationService<ResponseStatusCode> communicationService,
                                   final Context activity) {
        this.communicationService = communicationService;
        this.context = activity;
    }

    @Override
    protected ResponseStatusCode doInBackground(final String... params) {

        // Default kept for every outcome not set below: failed requests, unlisted status codes, a
        // 200 without "OK", and 593.
        ResponseStatusCode responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;
        RequestResponse requestResponse = null;
        try {
            JsonObject jsonParams = new JsonObject();
            // A null or empty first parameter omits topic_id. An empty params array or a
            // non-numeric value throws, is caught below, and no request is sent. Example:
            // {"12","3"} gives {"topic_id":12,"user_type_id":3}.
            if (params[0] != null && !params[0].isEmpty()) {
                jsonParams.addProperty("topic_id", Integer.parseInt(params[0]));
            }

            if (params.length > 1) // user_type_id is optional.
                jsonParams.addProperty("user_type_id", Integer.parseInt(params[1]));

            requestResponse = HttpConnectionProvider.getInstance().executeHttpPost
                    (
                            WSConfig.getApiRequestUriForPlatformBy(context, "user-med-topic.json"),
                            jsonParams.toString()
                    );
        } catch (Exception e) {
            // Any failure while building or sending leaves requestResponse null, so the default
            // code is returned.
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        if (requestResponse != null) {
            switch (requestResponse.getStatusCode()) {
                case 200:
                    String resultReponse = requestResponse.getResult();
                    try {
                        JSONObject resultJson = new JSONObject(resultReponse);
                        // "status" must be exactly "OK"; any other value, or a body that fails to
                        // parse as JSON, keeps the default.
                        if (resultJson.has("status") && ((String) resultJson.get("status")).equals("OK")) {
                            responseStatusCode = ResponseStatusCode.CONTENT_ACCESSIBLE;
                        }
                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "Can not parse the result.", e);
                    }

                    break;
                case 403:
                case 404:
                    responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;
                    break;
                case 500:
                    Log.e(LOG_TAG, "Internal server error while requesting the add course for testing service.");
                    responseStatusCode = ResponseStatusCode.SERVER_INTERNAL_ERROR;
                    break;
                case 593:
                    // Sticky posting lets a subscriber that registers later still receive the
                    // maintenance event; the returned code stays NO_CONTENT_ACCESSIBLE.
                    EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                    break;
            }
        }

        return responseStatusCode;
    }

    @Override
    protected void onPostExecute(final ResponseStatusCode reqestCodeStatus) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(reqestCodeStatus);
        }
    }
}
