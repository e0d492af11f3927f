/*
 * Loads the last playback position for a course from a caller-supplied API path, stores it in
 * Realm against that course and reports it on the UI thread. doInBackground issues an HTTP GET
 * and, on a 200, reads the top-level "uid" and "lastPosition" fields. The position object is
 * mapped to a ResumeLecture with Gson and handed to insertOrReplace, which swaps it into the
 * matching Course inside a Realm transaction. A failed request, non-200 status, missing field,
 * empty position or error leaves the result null, and onPostExecute passes it to the callback
 * unchanged.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;

import org.json.JSONObject;

public class PlayerResumeService extends AsyncTask<Void, Integer, ResumeLecture> {

    private static final String LOG_TAG = PlayerResumeService.class.getSimpleName();

    private final CommunicationService<ResumeLecture> communicationService;
    private final Context context;

    /**
     * Passed with the context to WSConfig.getApiRequestUriForPlatformBy to build the request URI.
     */
    private String serviceRequestUrl;

    public PlayerResumeService(final CommunicationService<ResumeLecture> communicationService, final Context context, String serviceRequestUrl) {
        this.context = context;
        this.communicationService = communicationService;
        this.serviceRequestUrl = serviceRequestUrl;
    }

    @Override
    protected ResumeLecture doInBackground(final Void... params) {

        RequestResponse responseAccessTokenAPI = null;
        ResumeLecture lastPlayerPositionData = null;
        try {
            responseAccessTokenAPI = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, serviceRequestUrl));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        // Failed requests and non-200 responses skip parsing entirely and return null.
        if (responseAccessTokenAPI != null && responseAccessTokenAPI.getStatusCode() == 200) {
            final String json;
            try {
                json = responseAccessTokenAPI.getResult();
                JSONObject jsonResult = new JSONObject(json);
                Log.d(LOG_TAG, "Result:" + jsonResult);
                String uid;
                // Both keys must be present; otherwise nothing is parsed or stored and null is
                // returned.
                if (jsonResult.has("uid") && jsonResult.has("lastPosition")) {
                    JSONObject objLastPosition = jsonResult.getJSONObject("lastPosition");
                    uid = jsonResult.getString("uid");

                    // An empty lastPosition object means there is no saved position, so null is
                    // returned without touching the database.
                    if (objLastPosition.length() == 0) {
                        return lastPlayerPositionData;
                    }

                    lastPlayerPositionData = new Gson().fromJson(objLastPosition.toString(), ResumeLecture.class);
                    if (lastPlayerPositionData != null) {
                        // insertOrReplace returns null when no Course with this uid exists
                        // locally, so the callback then gets null even though a position was
                        // parsed.
                        lastPlayerPositionData = insertOrReplace(uid, lastPlayerPositionData); // last player data saved into DB
                    }
                }

            } catch (JsonSyntaxException e) {
                Log.e(LOG_TAG, "Can not parse the JSON response.", e);
            } catch (Exception e) {
                Log.e(LOG_TAG, "An error occur.", e);
            }
        }

        return lastPlayerPositionData;
    }

    /**
     * Save or replace last player position data
     */
    public static ResumeLecture insertOrReplace(String courseUid, final ResumeLecture lastPlayerPositionData) {
        // The Realm instance lives only for this call; try-with-resources closes it on every
        // return path, on whichever thread calls the method.
        try (Realm realm = Realm.getDefaultInstance()) {
            final Course course = Course.getCourse(realm, courseUid);
            if (null != course) {
                realm.executeTransaction(transactionRealm -> {
                    // The previous position object is deleted before the new one is attached, so
                    // it is removed from the database rather than left behind unlinked.
                    if (course.getResumeLecture() != null) {
                        course.getResumeLecture().deleteFromRealm();
                    }
                    // The course is linked to the managed copy stored by copyToRealmOrUpdate,
                    // while the method returns the unmanaged input, which stays usable after the
                    // Realm closes.
                    course.setResumeLecture(transactionRealm.copyToRealmOrUpdate(lastPlayerPositionData));
                    realm.copyToRealmOrUpdate(course);
                });
                return lastPlayerPositionData;
            }
        }

        // Reached only when no course matches courseUid; nothing is written.
        return null;
    }

    @Override
    protected void onPostExecute(final ResumeLecture resumePlayerData) {
        communicationService.onRequestCompleted(resumePlayerData);
    }
}
