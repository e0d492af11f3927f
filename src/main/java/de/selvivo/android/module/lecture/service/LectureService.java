/*
 * Loads one lecture by numeric id from the platform API on a background thread, merges it into the
 * local Realm data and hands the result to the callback on the UI thread. doInBackground maps the
 * JSON body to a Lecture with Gson and passes it to Course.updateLocalLecture inside a Realm
 * transaction, then tags the result with a response status. For denied or failed requests it
 * returns a placeholder Lecture that carries only a status code. In some cases it returns null, so
 * callers have to handle three outcomes: a real lecture, a status-only lecture, or null.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;

import java.util.Locale;

/**
 * LectureService is a service that retrieve data about a single lecture by
 * lecture ID from the API server.
 *
 * <b>Request method</b>: GET
 * <b>Request url</b>: <b><code>lectures/{lectureId}</code></b>
 *
 */
public class LectureService extends AsyncTask<Integer, Integer, Lecture> {

    private static final String LOG_TAG = LectureService.class.getSimpleName();

    /**
     * Receives the lecture, a status-only placeholder or null; it is used without a null check in
     * onPostExecute, so it must be non-null.
     */
    private final CommunicationService<Lecture> communicationService;
    private final Context context;

    public LectureService(final CommunicationService<Lecture> communicationService,
                          final Context activity,
                          boolean isIdDiscoverMode) {
        this.communicationService = communicationService;
        this.context = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Lecture doInBackground(final Integer... uids) {
        // Without an argument the id stays 0 and the request goes to lecture 0.
        int lectureId = 0;

        if (uids != null && uids.length > 0) {
            lectureId = uids[0];
        }

        // Raises the priority of the worker thread that runs this task.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        RequestResponse requestResponse = null;

        try {
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context,
                    WSConfig.buildServiceURL("lectures/%s", String.valueOf(lectureId))));
        } catch (final Exception ex) {
            Log.e(LOG_TAG, "", ex);
        }

        // A one-element array, so the transaction lambda below can replace the lecture; a plain
        // local variable could not be reassigned inside it.
        final Lecture[] lectureResult = {null};

        if (requestResponse != null) {
            switch (requestResponse.getStatusCode()) {
                case 200:
                    final String response = requestResponse.getResult();
                    if (response != null) {
                        try {
                            final Gson gson = new Gson();
                            // Gson returns null for an empty or literal null body, which leads to
                            // the NO_CONTENT_ACCESSIBLE placeholder below.
                            lectureResult[0] = gson.fromJson(response, Lecture.class);

                            if (lectureResult[0] != null) {
                                try(Realm realm = Realm.getDefaultInstance()){
                                    // The returned lecture replaces the one parsed from the
                                    // response, so the callback gets the lecture as
                                    // updateLocalLecture returns it.
                                    realm.executeTransaction(realm1 ->
                                            lectureResult[0] = Course.updateLocalLecture(lectureResult[0]));
                                }
                                // Marks the lecture as accessible after the transaction has
                                // committed.
                                lectureResult[0].setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                            } else {
                                lectureResult[0] = new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                            }
                        } catch (final JsonSyntaxException exc) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", exc);
                            // Malformed JSON on a 200 response gives the placeholder with the
                            // server-access-blocked status rather than null.
                            lectureResult[0] = new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                        }
                    }
                    break;
                case 401:
                case 403:
                case 404:
                case 500:
                case 501:
                    Log.e(LOG_TAG,
                            String.format(Locale.US,
                                    "Lecture service error has occur. Code: %d. Lecture: %s Result: %s",
                                    requestResponse.getStatusCode(),
                                    lectureId,
                                    requestResponse.getResult()));
                    // Unlike LectureQuestionsService, these statuses return a placeholder carrying
                    // NO_CONTENT_ACCESSIBLE instead of null.
                    lectureResult[0] = new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                    break;
                default:
                    break;
            }
        }

        // Null when the request threw, when the status is not one of those listed above, or when a
        // 200 response has a null body.
        return lectureResult[0];
    }

    @Override
    protected void onPostExecute(final Lecture lecture) {
        communicationService.onRequestCompleted(lecture);
    }
}
