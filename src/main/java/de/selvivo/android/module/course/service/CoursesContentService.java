/*
 * Downloads a course structure from a caller-supplied URI pattern, saves it to the local Realm
 * database and hands the resulting Course to the callback. The constructor injects moduleMediator
 * through the application component; it must be set before doInBackground runs, because a 401
 * reply calls logout on it. doInBackground fills the pattern with the first argument, parses a 200
 * body with Gson, and passes the result to updateData, which merges it into an existing row with
 * the same uId or inserts it. The status code on the returned Course separates no server answer,
 * refused access, blocked access and success.
 */
package de.selvivo.android.module.course.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;

import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This service is responsible to get the courses main structure.
 */
public class CoursesContentService extends AsyncTask<String, Integer, Course> {

    private static final String LOG_TAG = CoursesContentService.class.getSimpleName();
    /**
     * A String.format pattern; the first execute argument, or "" when there is none, replaces its
     * placeholder.
     */
    private final String serviceUri;
    private final Activity context;

    private CommunicationService<Course> communicationService;

    /**
     * Filled by CoursesContentService_MembersInjector from the constructor; the 401 branch needs
     * it non-null.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    public CoursesContentService(CommunicationService<Course> communicationService, final Activity context, final String serviceUri) {
        this.context = context;
        this.communicationService = communicationService;
        this.serviceUri = serviceUri;
        ((SelvivoApplication) SelvivoApplication.getInstance().getApplicationContext()).component().inject(this);
    }

    /**
     * Updates the {@link Course} object (save, update to database). The method looks up if the provided course exists. If a course exists,
     * the method will update the course table in the database, otherwise will add a new course to the local database.
     *
     * @param course                     {@link Course} object.
     * @param createNewCourseIfNotExists true if a new course should be created, otherwise false.
     * @return the {@link Course} object. The same instance that the method returns, is saved to the database.
     */
    public static Course updateData(Course course,
                                    final boolean createNewCourseIfNotExists) {
        // Init database Realm context.
        try (Realm realm = Realm.getDefaultInstance()) {

            // Holder for the result, written from inside the transaction lambdas.
            final Course[] realCourse = new Course[1];

            // Check if a record for this this object exists in the database.
            Course existingCourse = realm.where(Course.class).equalTo("uId", course.getUId()).findFirst();
            // For an existing row, the server data is merged into the managed object, and
            // copyFromRealm returns an unmanaged copy that stays usable after the Realm closes at
            // the end of the try block.
            if (existingCourse != null) {
                realm.executeTransaction((Realm bgRealm) -> {
                    existingCourse.update(bgRealm, course);
                    bgRealm.copyToRealmOrUpdate(existingCourse);
                    realCourse[0] = bgRealm.copyFromRealm(existingCourse);
                });
            } else {
                // When no row exists and creation is off, realCourse[0] stays null, so null is
                // returned.
                if (createNewCourseIfNotExists) {
                    realm.executeTransaction((Realm bgRealm) -> {
                        course.update(bgRealm, course);
                        bgRealm.copyToRealmOrUpdate(course);
                        // On insert, the passed-in instance itself is returned, not a copy read
                        // back from the database.
                        realCourse[0] = course;
                    });
                }
            }

            // The try-with-resources closes the Realm only after this value has been read.
            return realCourse[0];
        }
    }

    @Override
    protected Course doInBackground(final String... strings) {

        String normalizedTitle = "";

        if (strings != null && strings.length > 0) {
            normalizedTitle = strings[0];
        }

        // Returned unchanged when the request throws or gives no response, and also after a 401,
        // so callers can tell a missing answer from refused access.
        Course course = new Course(ResponseStatusCode.NO_SERVER_RESPONSE);
        RequestResponse response = null;

        try {
            // Example: a serviceUri of "course/%s.json" with argument "intro" requests
            // "course/intro.json", which WSConfig then resolves for the platform.
            response = HttpConnectionProvider.getInstance().executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, String.format(serviceUri, normalizedTitle)));

        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        if (response != null) {
            switch (response.getStatusCode()) {
                case HttpURLConnection.HTTP_OK:
                    String result = response.getResult();
                    // A 200 with a null body skips the break and falls through into the 401 case,
                    // which logs the user out.
                    if (result != null) {
                        try {
                            Course serverCourse = new GsonBuilder().create().fromJson(result, Course.class);

                            if (serverCourse != null) {
                                // Update the local database.
                                course = updateData(serverCourse, true);
                                course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                            } else {
                                // A null parse result, as for an empty body, is sent to the
                                // generic catch and ends as NO_CONTENT_ACCESSIBLE.
                                throw new NullPointerException();
                            }
                        } catch (JsonSyntaxException e) {
                            Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                            // Malformed JSON is reported as blocked server access.
                            course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "Can not execute the service API call. ", e);

                            // Builds a detailed log message with the user's identity and the raw
                            // body; placeholder text is used when nobody is logged in.
                            User u = SelvivoApplication.getInstance().getLoggedInUser();
                            String uId = "Unknown user";
                            String username = "Unknown username";

                            if (u != null) {
                                uId = u.getUId();
                                username = u.getUsername();
                            }

                            Exception ex = new Exception(
                                    String.format("An error has occur while requesting API. User ID: %s Username: %s. Normalized title: %s Course content and server response: %s",
                                            uId, username, normalizedTitle, result), e);

                            Log.e(LOG_TAG, "Can not execute the service API call. " + ex.getMessage(), e);

                            course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                        }
                        break;
                    }
                    // An empty response body is handled like an unauthorized request.
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    Log.e(LOG_TAG, String.format("User - Not authorized. Title course: %s Status code: %s API reponse: %s", normalizedTitle, response.getStatusCode(), response.getResult()));
                    // course is not replaced here, so the callback receives the NO_SERVER_RESPONSE
                    // default after the logout.
                    moduleMediator.logout(true);
                    break;
                default:
                    Log.e(LOG_TAG, String.format("User - No access. Title course: %s Status code: %s API reponse: %s", normalizedTitle, response.getStatusCode(), response.getResult()));
                    // Covers every other status, for example 403 or 500.
                    course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                    break;
            }
        }

        return course;
    }

    @Override
    protected void onPostExecute(Course requestCodeStatus) {
        // A null callback is allowed and drops the result.
        if (communicationService != null) {
            communicationService.onRequestCompleted(requestCodeStatus);
        }
    }
}
