/*
 * Runs one search request off the main thread and hands the outcome to a CommunicationService on
 * the main thread. doInBackground turns the SearchRawData into a JSON object, adds the scope, and
 * posts it to the URL built for serviceCall. The reply is mapped to a Course whose status code
 * tells the callback how the request went. onPostExecute passes that Course, or null, to
 * onRequestCompleted.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.SearchRawData;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

/**
 * Posts a search term and page (SearchRawData) within a scope and hands back one page of courses
 * and lectures as a Course container. An answer that can't be read counts as blocked by the
 * server, any other failed answer as no content; with no answer at all (offline) the callback
 * gets null.
 */
public class SearchResultCourseService extends AsyncTask<SearchRawData, Integer, Course> {
    private static final String LOG_TAG = SearchResultCourseService.class.getSimpleName();

    private final CommunicationService<Course> communicationService;
    private final Activity context;
    private final String serviceCall;
    private final String scope;

    public SearchResultCourseService(final CommunicationService<Course> ccs, final Activity ctx,
                                     final String serviceCall, final String scope) {
        this.communicationService = ccs;
        this.context = ctx;
        this.serviceCall = serviceCall;
        this.scope = scope;
    }

    @Override
    protected Course doInBackground(final SearchRawData... searchRawData) {
        // Stays null when building the body or the post throws; the exception is only logged.
        RequestResponse requestResponse = null;
        try {
            // {"term": ..., "page": ..., "scope": ...}
            final JsonObject body = new Gson().toJsonTree(searchRawData[0]).getAsJsonObject();
            body.addProperty("scope", scope);

            requestResponse = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, serviceCall), body.toString());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (requestResponse == null) {
            return null;
        }

        // A 200 with a null result, or a body Gson reads as null such as an empty string, falls
        // through to NO_CONTENT_ACCESSIBLE below.
        if (requestResponse.getStatusCode() == 200 && requestResponse.getResult() != null) {
            try {
                final Course content = new Gson().fromJson(requestResponse.getResult(), Course.class);
                if (content != null) {
                    content.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                    return content;
                }
            } catch (JsonSyntaxException e) {
                Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                // A parse failure returns here at once and skips the status log below.
                return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
            }
        }

        // Reached for every status other than 200 and for the null cases above; the status and raw
        // body are logged.
        Log.e(LOG_TAG, String.format("Search in %s answered %s: %s", scope,
                requestResponse.getStatusCode(), requestResponse.getResult()));
        return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
    }

    @Override
    protected void onPostExecute(final Course content) {
        // Runs on the main thread; content may be null, so onRequestCompleted has to handle it.
        communicationService.onRequestCompleted(content);
    }
}
