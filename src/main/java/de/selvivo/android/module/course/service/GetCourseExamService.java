/*
 * Fetches exam data for a course uid with a GET and parses the 200 body with Gson into a Course,
 * which is passed to the callback on the UI thread without being saved locally. The callback
 * receives null on a non-200 status, a null response, a thrown request or a parse error.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.GsonBuilder;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.net.HttpURLConnection;

public class GetCourseExamService extends AsyncTask<String, Void, Course> {

    private static final String LOG_TAG = GetCourseExamService.class.getSimpleName();

    private final CommunicationService<Course> communicationService;
    private final Context context;

    public GetCourseExamService(CommunicationService<Course> communicationService, final Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected Course doInBackground(final String... strings) {

        Course course = null;
        // Without an argument the uid stays empty and the request is still sent.
        String courseUid = "";

        if (strings != null && strings.length > 0) {
            courseUid = strings[0];
        }

        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL("course/exam/%s.json", courseUid))
            );

            if (response != null) {
                if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    Log.d(LOG_TAG, "verifyLecturesResponse.getResult():" + response.getResult());
                    // A JSON syntax error thrown here is caught below, leaving course null.
                    course = new GsonBuilder().create().fromJson(response.getResult(), Course.class);
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        return course;
    }

    @Override
    protected void onPostExecute(Course requestCodeStatus) {
        // The callback must be non-null, since it is called here without a check.
        communicationService.onRequestCompleted(requestCodeStatus);
    }
}
