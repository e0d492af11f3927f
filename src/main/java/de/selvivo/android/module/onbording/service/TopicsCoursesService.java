/*
 * Fetches, on a background thread, the courses that belong to a set of topic ids by posting the
 * ids as JSON to the topics/courses endpoint. The response array is parsed into Course objects and
 * wrapped in a single Course whose courses list carries them. That wrapper is handed to the
 * CommunicationService on the main thread. A non-OK status, a missing response or an exception
 * before the wrapper exists yields null instead.
 */
package de.selvivo.android.module.onbording.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.List;

public class TopicsCoursesService extends AsyncTask<String, Integer, Course> {

    private final static String LOG_TAG = TopicsCoursesService.class
            .getSimpleName();
    private final CommunicationService<Course> communicationService;
    private final Context context;

    public TopicsCoursesService(
            final CommunicationService<Course> communicationService,
            final Context context) {
        super();

        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected Course doInBackground(final String... topicIds) {
        Course requestCodeStatus = null;

        try {
            final JsonObject jo = new JsonObject();

            final JsonArray ja = new JsonArray();

            // Each id becomes one string element. For example, execute("a", "b") sends
            // {"topics":["a","b"]}, and calling it with no ids sends an empty array.
            for (final String topicId : topicIds) {
                ja.add(new JsonPrimitive(topicId));
            }

            jo.add("topics", ja);

            final String requestUrl = WSConfig.getApiRequestUriForPlatformBy(
                    this.context, "topics/courses.json");

            final RequestResponse requestResponse = HttpConnectionProvider
                    .getInstance().executeHttpPost(requestUrl, jo.toString());

            if (requestResponse != null
                    && requestResponse.getStatusCode() == HttpURLConnection.HTTP_OK) {
                final Type baseEntityType = new TypeToken<List<Course>>() {
                }.getType();

                final List<Course> courses = new Gson().fromJson(
                        requestResponse.getResult(), baseEntityType);

                // The wrapper is created before the list is copied. If parsing gives null, as with
                // an empty body, addAll throws and the exception is caught, so an empty wrapper
                // without courses is returned.
                requestCodeStatus = new Course();

                final RealmList<Course> realmList = new RealmList<>();
                realmList.addAll(courses);

                requestCodeStatus.setCourses(realmList);
            }
        } catch (final Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        return requestCodeStatus;
    }

    @Override
    protected void onPostExecute(final Course requestCodeStatus) {
        // Runs on the main thread, and the callback must accept null.
        this.communicationService.onRequestCompleted(requestCodeStatus);
    }
}
