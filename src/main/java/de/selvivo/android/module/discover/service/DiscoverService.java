/*
 * Fetches the subportal list on a background thread and hands it to a callback, wrapped in one
 * Course that serves as a container. doInBackground GETs subportals.json through
 * HttpConnectionProvider. It reads the subportals array from the JSON object with Gson into a
 * RealmList, sets that list on the container, and sets a status code for the outcome. The
 * container is created before any request, so onPostExecute always delivers a non-null Course to
 * the CommunicationService.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.List;

public class DiscoverService extends AsyncTask<Void, Integer, Course> {
    private static final String LOG_TAG = DiscoverService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<Course> communicationService;

    public DiscoverService(final CommunicationService<Course> ccs, final Activity ctx) {
        this.context = ctx;
        this.communicationService = ccs;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Course doInBackground(final Void... params) {

        RequestResponse requestResponse = null;

        try {
            final HttpConnectionProvider httpProvider = HttpConnectionProvider.getInstance();
            requestResponse = httpProvider.executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, "subportals.json"));
        } catch (Exception e) {
            // A failure is only logged and leaves requestResponse null, so the preset
            // NO_CONTENT_ACCESSIBLE status is returned.
            Log.e(LOG_TAG, "", e);
        }

        // Preset to no access so that every early exit still carries a status.
        Course subportals = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        if (requestResponse != null) {

            if (requestResponse.getStatusCode() == 200) {
                final String responseResult = requestResponse.getResult();
                if (responseResult != null) {

                    try {
                        // TypeToken keeps the List<Course> element type that erasure would drop,
                        // so Gson builds Course objects.
                        Type listType = new TypeToken<List<Course>>(){}.getType();

                        JsonParser parser = new JsonParser();
                        // The body must be a JSON object; an array or primitive makes
                        // getAsJsonObject throw, which lands in the general catch.
                        JsonObject jo = parser.parse(responseResult).getAsJsonObject();

                        List<Course> courseList = new Gson().fromJson(jo.get("subportals"), listType);
                        RealmList<Course> subPortals = new RealmList<>();
                        subPortals.addAll(courseList);

                        subportals.setCourses(subPortals);

                        subportals.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                        return subportals;

                    } catch (JsonSyntaxException e) {
                        Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", e);
                        // Both parse failures report blocked server access, unlike the plain
                        // no-access status used for bad responses.
                        subportals.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        return subportals;
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "An error occure while requesting JSON object.", e);
                        subportals.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        return subportals;
                    }

                }
            }

            // Reached for a non-200 status or for a 200 with a null body.
            Log.e(LOG_TAG, "No authentication: " + requestResponse.getResult());
            subportals.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);

        }

        return subportals;
    }

    @Override
    protected void onPostExecute(final Course reqestCodeStatus) {
        communicationService.onRequestCompleted(reqestCodeStatus);
    }
}
