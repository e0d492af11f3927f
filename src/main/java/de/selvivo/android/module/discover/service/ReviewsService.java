/*
 * Loads the reviews of one course on a background thread and hands them as a list to a callback.
 * doInBackground builds the review path from a template and the first parameter and GETs it
 * through HttpConnectionProvider. It pulls the reviews array out of the JSON object with org.json
 * and converts it with Gson into Review objects. Each failure is logged and yields an empty list
 * rather than null, which onPostExecute passes to the CommunicationService.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Review;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewsService extends AsyncTask<String, Integer, List<Review>> {
    private static final String LOG_TAG = ReviewsService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<List<Review>> communicationService;

    public ReviewsService(final Activity ctx, final CommunicationService<List<Review>> ccs) {
        this.context = ctx;
        this.communicationService = ccs;
    }

    @Override
    protected List<Review> doInBackground(final String... input) {
        // With no parameter, the path is built with an empty string.
        String param = "";

        if (input != null && input.length > 0) {
            param = input[0];
        }

        RequestResponse requestResponse = null;

        try {
            final HttpConnectionProvider httpProvider = HttpConnectionProvider.getInstance();

            // A thrown exception is only logged and leaves requestResponse null, so the empty list
            // is returned.
            requestResponse = httpProvider.executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL("course/reviews/%s.json", param)));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        // Starts empty so that every failure path returns an empty list, not null.
        List<Review> reviews = new ArrayList<>();

        if (requestResponse != null) {

            if (requestResponse.getStatusCode() == 200) {
                final String responseResult = requestResponse.getResult();
                if (responseResult != null) {
                    try {
                        JSONObject result = new JSONObject(responseResult);
                        // A missing or non-array reviews key raises a JSONException, which the
                        // general catch below handles.
                        JSONArray jsonReviews = result.getJSONArray("reviews");

                        Type listType = new TypeToken<List<Review>>(){}.getType();
                        // The array is written back to a string so Gson can map it, and TypeToken
                        // keeps the Review element type.
                        reviews = new Gson().fromJson(jsonReviews.toString(), listType);
                        return reviews;

                    } catch (JsonSyntaxException e) {
                        // A Gson parse error leaves reviews unassigned, so the empty list goes
                        // back.
                        Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                        return reviews;
                    } catch (Exception e) {
                        // The log message adds the logged-in user's ID and name, or placeholders
                        // when nobody is logged in, plus the parameter and the raw body.
                        SelvivoApplication application = SelvivoApplication.getInstance();
                        User user = application.getLoggedInUser();

                        String UID              = (user != null ? user.getUId() : "Unknown user");
                        String username         = (user != null ? user.getUsername() : "Unknown username");
                        String exceptionMessage = String.format("An error has occur while requesting API. User ID: %s " +
                                "Username: %s. Normalized title: %s " +
                                "Course content and server response: %s", UID, username, param, responseResult);
                        Exception customException = new Exception(exceptionMessage, e);
                        Log.e(LOG_TAG, "Can not execute the service API call. " + customException.getMessage(), e);
                        return reviews;
                    }
                }
            }

            // Reached for a non-200 status or for a 200 with a null body; the empty list is
            // returned after logging.
            final String message = "User - No access. Title course: %s Status code: %s API reponse: %s";
            Log.e(LOG_TAG, String.format(message, param, requestResponse.getStatusCode(), requestResponse.getResult()));

        }

        return reviews;
    }

    @Override
    protected void onPostExecute(final List<Review> requestCodeStatus) {
        communicationService.onRequestCompleted(requestCodeStatus);
    }
}
