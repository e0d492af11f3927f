/*
 * Fetches one course's JSON on a background thread and hands the result to a callback when done.
 * doInBackground fills the constructor's URL template with the first parameter, sends a GET
 * through HttpConnectionProvider, and parses a 200 body with Gson into a Course. It tags that
 * Course with a status code and stamps it with the second parameter as its UId. onPostExecute
 * passes the Course to the CommunicationService, or null when no response was obtained.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

public class DiscoverCourseService extends AsyncTask<String, Integer, Course> {
    private static final String LOG_TAG = DiscoverCourseService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<Course> communicationService;

    /**
     * String.format template that receives the first parameter.
     */
    private final String serviceCall;

    public DiscoverCourseService(final CommunicationService<Course> ccs, final Activity ctx, String serviceCall) {
        this.context = ctx;
        this.communicationService = ccs;
        this.serviceCall = serviceCall;
    }

    @Override
    protected Course doInBackground(final String... params) {

        String normalizedTitleURL = "";

        // With no parameters, an empty string goes into the template.
        if (params != null && params.length > 0) {
            normalizedTitleURL = params[0];
        }

        String serviceUrl = String.format(serviceCall, normalizedTitleURL);
        RequestResponse requestResponse = null;

        try {
            final HttpConnectionProvider httpProvider = HttpConnectionProvider.getInstance();
            // A thrown exception is only logged and leaves requestResponse null, so the method
            // returns null.
            requestResponse = httpProvider.executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, serviceUrl));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        Course course = null;

        if (requestResponse != null) {

            if (requestResponse.getStatusCode() == 200) {
                final String responseResult = requestResponse.getResult();
                if (responseResult != null) {
                    Gson ourGson = new Gson();
                    try {
                        course = ourGson.fromJson(responseResult, Course.class);

                        // Gson returns null for an empty body; throwing here sends that case to
                        // the general catch, which returns NO_CONTENT_ACCESSIBLE.
                        if (course == null) {
                            throw new NullPointerException();
                        }

                        course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                        // Callers must pass the course UId as the second parameter; with only one
                        // parameter the index error is caught below and NO_CONTENT_ACCESSIBLE is
                        // returned.
                        course.setUId(params[1]);
                        return course;

                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is reported as blocked server access rather than plain no
                        // access.
                        Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                        return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                    } catch (Exception e) {
                        // The log message adds the logged-in user's ID and name, or placeholders
                        // when nobody is logged in, plus the title and the raw body.
                        SelvivoApplication application = SelvivoApplication.getInstance();
                        User user = application.getLoggedInUser();

                        String UID              = (user != null ? user.getUId() : "Unknown user");
                        String username         = (user != null ? user.getUsername() : "Unknown username");
                        String exceptionMessage = String.format("An error has occur while requesting API. User ID: %s " +
                                                                "Username: %s. Normalized title: %s " +
                                                                "Course content and server response: %s", UID, username, normalizedTitleURL, responseResult);
                        Exception customException = new Exception(exceptionMessage, e);
                        Log.e(LOG_TAG, "Can not execute the service API call. " + customException.getMessage(), e);
                        return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                    }
                }
            }

            // Reached for any non-200 status and for a 200 with a null body.
            final String message = "User - No access. Title course: %s Status code: %s API reponse: %s";
            Log.e(LOG_TAG, String.format(message, normalizedTitleURL, requestResponse.getStatusCode(), requestResponse.getResult()));
            course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);

        }

        return course;
    }

    @Override
    protected void onPostExecute(final Course reqestCodeStatus) {
        communicationService.onRequestCompleted(reqestCodeStatus);
    }
}
