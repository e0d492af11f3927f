/*
 * Posts a list of course titles to the platform's trial endpoint and turns the HTTP outcome into a
 * ResponseStatusCode for the callback. doInBackground builds a body such as {"courses":["a","b"]}
 * and sends it. A 200 whose JSON has "status":"OK" gives CONTENT_ACCESSIBLE, a 500 gives
 * SERVER_INTERNAL_ERROR, and 593 posts a sticky maintenance event. Every other outcome, including
 * a failed request, keeps the default NO_CONTENT_ACCESSIBLE, which onPostExecute delivers on the
 * UI thread.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCoursesService extends AsyncTask<List<String>, Void, ResponseStatusCode> {

    private static final String LOG_TAG = AddCoursesService.class.getSimpleName();

    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public AddCoursesService(CommunicationService<ResponseStatusCode> communicationService, final Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }


    @Override
    protected ResponseStatusCode doInBackground(final List<String>[] strings) {

        // With a null argument array this empty default is kept, so the request still goes out
        // with "courses": [].
        List<String> courses = new ArrayList<>();

        if (strings != null) {
            courses = strings[0];
        }

        // Returned for every path not assigned below: a thrown request, a null response, a 200
        // without status OK or with an unparsable body, 593, and any unlisted status code.
        ResponseStatusCode responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;

        RequestResponse response = null;
        try {
            JsonObject jsonObject = new JsonObject();

            JsonArray jsonArray = new JsonArray();
            // Each title becomes one string element in order; execute(["a","b"]) posts
            // {"courses":["a","b"]}.
            for (String courseTitle : courses) {
                jsonArray.add(new JsonPrimitive(courseTitle));
            }
            jsonObject.add("courses", jsonArray);

            response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, "personal-area/courses/try.json"),
                    jsonObject.toString()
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
                            // Any other status value, or a missing "status" key, leaves the
                            // default in place.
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
                    // Posted sticky so a subscriber that registers later still receives the
                    // maintenance event; the returned code stays at its default.
                    EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                    break;
                // 403 and 404 both map to the same code as the default.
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
    protected void onPostExecute(final ResponseStatusCode reqestCodeStatus) {
        // The callback must be non-null, since it is called here without a check.
        communicationService.onRequestCompleted(reqestCodeStatus);
    }
}
