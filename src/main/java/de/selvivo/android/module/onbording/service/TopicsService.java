/*
 * Loads a course list from an API path given at construction, using a GET request on a background
 * thread. It always returns a Course whose request status code tells the outcome. On HTTP 200 with
 * a body, the JSON array is parsed into Course objects and stored in that Course's courses list,
 * marked CONTENT_ACCESSIBLE. Parse failures are reported as
 * NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED, and every other failure as NO_CONTENT_ACCESSIBLE.
 * The result reaches the CommunicationService on the main thread.
 */
package de.selvivo.android.module.onbording.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.List;

public class TopicsService extends AsyncTask<Void, Integer, Course> {

    private final static String LOG_TAG = TopicsService.class.getSimpleName();
    private final CommunicationService<Course> communicationService;
    private final Activity context;
    /**
     * Relative API path, turned into a full URI by WSConfig.getApiRequestUriForPlatformBy inside
     * doInBackground.
     */
    private String apiUrl;

    public TopicsService(
            final CommunicationService<Course> communicationService,
            final Activity context, String apiUrl) {
        super();

        this.context = context;
        this.communicationService = communicationService;
        this.apiUrl = apiUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Course doInBackground(final Void... params) {
        RequestResponse connectionResponse = null;
        try {
            final HttpConnectionProvider httpConnectionProvider = HttpConnectionProvider
                    .getInstance();
            final String meEntityUri = WSConfig.getApiRequestUriForPlatformBy(
                    this.context, this.apiUrl);

            // Any exception while building the URI or sending the request leaves
            // connectionResponse null. The method then returns the default NO_CONTENT_ACCESSIBLE
            // status without reaching the logging at the end.
            connectionResponse = httpConnectionProvider
                    .executeHttpGet(meEntityUri);
        } catch (final Exception e) {
            Log.e(LOG_TAG, "", e);
        }

        // Default status, returned unchanged when no response arrived at all.
        Course requestCodeStatus = new Course(
                ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        if (connectionResponse != null) {
            if (connectionResponse.getStatusCode() == HttpURLConnection.HTTP_OK) {
                final String meEntityJson = connectionResponse.getResult();

                if (meEntityJson != null) {
                    try {

                        final Type baseEntityType = new TypeToken<RealmList<String>>() {
                        }.getType();

                        new GsonBuilder()
                                .setExclusionStrategies(new ExclusionStrategy() {
                                    // Skips only the fields whose declaring class is RealmObject
                                    // itself. Fields declared in subclasses are kept.
                                    @Override
                                    public boolean shouldSkipField(
                                            final FieldAttributes f) {
                                        // ignore realm entity fields
                                        return f.getDeclaringClass().equals(
                                                RealmObject.class);
                                    }

                                    @Override
                                    public boolean shouldSkipClass(
                                            final Class<?> clazz) {
                                        return false;
                                    }
                                })
                                .registerTypeAdapter(
                                        baseEntityType,
                                        new TypeAdapter<RealmList<String>>() {

                                            @Override
                                            public void write(
                                                    final JsonWriter out,
                                                    final RealmList<String> value)
                                                    throws IOException {
                                            }

                                            @Override
                                            public RealmList<String> read(
                                                    final JsonReader in)
                                                    throws IOException {
                                                // Expects a JSON array of strings. nextString also
                                                // accepts numbers as text, but any other element
                                                // type throws, and so do a missing array or a
                                                // non-array value.
                                                final RealmList<String> hobbies = new RealmList<>();

                                                in.beginArray();
                                                while (in.hasNext()) {
                                                    hobbies.add(in
                                                            .nextString());
                                                }
                                                in.endArray();

                                                return hobbies;
                                            }
                                        }).create();


                        final Type type = new TypeToken<List<Course>>(){}.getType();

                        // For an empty body fromJson returns null. addAll below then throws a
                        // NullPointerException, which the generic catch reports as
                        // NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED.
                        final List<Course> items = new Gson().fromJson(meEntityJson, type);

                        final RealmList<Course> realmList = new RealmList<>();
                        realmList.addAll(items);

                        requestCodeStatus.setCourses(realmList);
                        // Only this path marks the result CONTENT_ACCESSIBLE, and it returns at
                        // once so the fallback below is skipped.
                        requestCodeStatus.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                        return requestCodeStatus;
                    } catch (final JsonSyntaxException jsonSyntaxException) {
                        // Malformed JSON, or JSON that does not match a list of Course, lands
                        // here.
                        Log.e(LOG_TAG, "Can not parse the JSON response for subportals.",
                                jsonSyntaxException);

                        requestCodeStatus.setRequestStatusCode(
                                ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        return requestCodeStatus;
                    } catch (final Exception e) {
                        // Any other runtime failure during parsing or copying gets the same
                        // blocked status as a syntax error.
                        Log.e(LOG_TAG, "An error occure while requesting JSON object.", e);

                        requestCodeStatus.setRequestStatusCode(
                                ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        return requestCodeStatus;
                    }
                }
            }

            // Reached for a non-200 status or for a 200 with a null body. Both cases log the body
            // and report NO_CONTENT_ACCESSIBLE, so a 401 response, for example, ends here.
            Log.e(LOG_TAG, "No authentication: " + connectionResponse.getResult());

            requestCodeStatus.setRequestStatusCode(
                    ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        }

        // Never null, so the callback always receives a status code to check.
        return requestCodeStatus;
    }

    @Override
    protected void onPostExecute(final Course requestCodeStatus) {
        this.communicationService.onRequestCompleted(requestCodeStatus);
    }
}
