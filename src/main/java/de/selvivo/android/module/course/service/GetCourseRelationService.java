/*
 * Fetches a course's relation data from the platform API on a background thread, turns it into a
 * Course and hands it to the caller on the UI thread. doInBackground builds the request path from
 * the first string parameter and runs an HTTP GET. A 200 body is parsed with Gson, using a custom
 * ExamState deserializer, then passed through CoursesContentService.updateData and tagged
 * CONTENT_UPDATED. Parse failures and non-200 responses instead yield a placeholder Course tagged
 * CONTENT_NOT_UPDATED. onPostExecute forwards whatever was produced, including null, to the
 * callback if one was given.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.ExamState;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.service.utils.ExamStateDeserializer;

public class GetCourseRelationService extends AsyncTask<String, Integer, Course> {

    private static final String LOG_TAG = GetCourseRelationService.class.getSimpleName();

    private final Activity context;
    /**
     * Receives the result in onPostExecute; when it is null the result is simply dropped.
     */
    private CommunicationService<Course> communicationService;

    public GetCourseRelationService(final CommunicationService<Course> communicationService,
                                    final Activity activity) {
        this.context = activity;
        this.communicationService = communicationService;
    }

    @Override
    protected Course doInBackground(final String... params) {
        // With no parameters the UID stays empty, so the request path becomes
        // "course//relation.json".
        String courseUid = "";
        Course course = null;
        RequestResponse responseRelationAPI = null;

        if (params != null && params.length > 0) {
            courseUid = params[0];
        }

        // Any exception from the request is only logged and leaves the response null, which makes
        // doInBackground return null rather than a placeholder course.
        try {
            responseRelationAPI = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, String.format("course/%s/relation.json", courseUid)));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (responseRelationAPI != null) {
            final String json;
            // Only a 200 with a non-null body is parsed; any other status, or a 200 without a
            // body, falls to the else branch.
            if (responseRelationAPI.getStatusCode() == 200 && responseRelationAPI.getResult() != null) {
                json = responseRelationAPI.getResult();
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // ExamState values are read through ExamStateDeserializer; every other type
                    // uses Gson's default mapping.
                    gsonBuilder.registerTypeAdapter(ExamState.class, new ExamStateDeserializer());

                    Gson gson = gsonBuilder.create();
                    // Gson returns null for empty input, in which case the null check below skips
                    // the update and null is returned.
                    course = gson.fromJson(json, Course.class);

                    if (null != course) {
                        course = CoursesContentService.updateData(course, false);
                        course.setRequestStatusCode(ResponseStatusCode.CONTENT_UPDATED);
                    }
                } catch (JsonSyntaxException e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                    // Unlike a failed request, a parse failure yields a non-null placeholder
                    // tagged CONTENT_NOT_UPDATED.
                    return new Course(ResponseStatusCode.CONTENT_NOT_UPDATED);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Can not execute the service API call. " + e.getMessage(), e);
                    return new Course(ResponseStatusCode.CONTENT_NOT_UPDATED);
                }
            } else {
                Log.e(LOG_TAG, String.format("User - No access. Title course: %s Status code: %s API reponse: %s", courseUid, responseRelationAPI.getStatusCode(), responseRelationAPI.getResult()));
                course = new Course(ResponseStatusCode.CONTENT_NOT_UPDATED);
            }
        }

        return course;
    }

    @Override
    protected void onPostExecute(final Course results) {
        if (communicationService !=null){
            communicationService.onRequestCompleted(results);
        }
    }
}
