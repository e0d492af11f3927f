/*
 * Fetches the user's accessible content overview from the platform API on a background thread,
 * parses it into a Course, and records in the local Realm database which courses are in the
 * accessible area. doInBackground runs the GET. It then clears the accessible flag on every stored
 * user course, lets Course.updateCourses gather the server's courses into a list, and marks and
 * saves that list as accessible. onPostExecute hands the resulting Course, or null, to the
 * callback on the UI thread. The request status code on that Course tells the caller whether
 * content was accessible.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;
import io.realm.RealmList;

import java.net.HttpURLConnection;

public class ActiveContentService extends AsyncTask<String, Integer, Course> {

    private static final String LOG_TAG = GetCourseRelationService.class.getSimpleName();

    private final Activity context;
    private CommunicationService<Course> communicationService;

    public ActiveContentService(CommunicationService<Course> communicationService, final Activity context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected Course doInBackground(String... strings) {

        // Stays null when the request throws or returns no response, so the callback then receives
        // null instead of a Course carrying a status code.
        Course course = null;
        RequestResponse response = null;

        try {
            response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, "overview/accessible.json?user_learn_progress=1"));
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        if (response != null) {

            // Only a 200 with a body is parsed; any other status, or a 200 with a null result,
            // goes to the else branch and yields NO_CONTENT_ACCESSIBLE.
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK && response.getResult() != null) {
                try {
                    course = new GsonBuilder().create().fromJson(response.getResult(), Course.class);

                    if (course != null) {
                        course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);

                        // The lambda needs an effectively final reference, and course is
                        // reassigned in the catch blocks, so it cannot be captured directly.
                        final Course serverCourse = course;
                        try (Realm realm = Realm.getDefaultInstance()) {
                            // Resetting the old flags and setting the new ones happen in one
                            // transaction and commit together; an exception inside cancels it and
                            // reaches the generic catch below, giving NO_CONTENT_ACCESSIBLE.
                            realm.executeTransaction(realm1 -> {
                                RealmList<Course> accessibleCourses = new RealmList<>();

                                // update old accessiblecourses
                                for (Course c : Course.getUserCourses(realm)) {
                                    // Clearing every stored user course first means a course the
                                    // server no longer lists ends up outside the accessible area.
                                    c.setInAccessibleArea(false);
                                    realm1.copyToRealmOrUpdate(c);
                                }

                                // accessibleCourses starts empty and is handed to this call as an
                                // out-parameter; the loop below marks only what it contains
                                // afterwards.
                                Course.updateCourses(serverCourse.getCourses(), accessibleCourses);
                                Course.updateLocalLectures(serverCourse.getLectures());

                                // update new accessiblecourses
                                for (Course cw : accessibleCourses) {
                                    // This runs after the reset loop, so a course that was stored
                                    // and is also sent by the server ends as accessible.
                                    cw.setInAccessibleArea(true);
                                    realm1.copyToRealmOrUpdate(cw);
                                }
                            });
                        }

                    } else {
                        // A null parse result, as Gson gives for an empty body, is forced into the
                        // generic catch and becomes NO_CONTENT_ACCESSIBLE.
                        throw new NullPointerException();
                    }
                } catch (JsonSyntaxException e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                    // Malformed JSON is reported as blocked server access rather than as plain
                    // lack of access.
                    course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Can not execute the service API call. ", e);
                    course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                }
            } else {
                Log.e(LOG_TAG, String.format("User - No access. User contents. Status code: %s API reponse: %s", response.getStatusCode(), response.getResult()));
                course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            }
        }

        return course;
    }


    @Override
    protected void onPostExecute(Course requestCodeStatus) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(requestCodeStatus);
        }
    }
}
