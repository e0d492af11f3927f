/*
 * Loads the downloadable learning materials of one lecture from the platform API on a background
 * thread and replaces that lecture's stored materials in Realm. doInBackground requests
 * lectures/{uid}/dlms, maps the dlms array of the JSON body to LearnMaterial objects with Gson and
 * hands them to insertOrReplace. onPostExecute then signals completion with null whatever
 * happened, so callers read the materials from Realm afterwards.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LectureDlmsService extends AsyncTask<String, Void, Void> {
    private static final String LOG_TAG = LectureDlmsService.class.getSimpleName();

    private CommunicationService<Void> communicationService;
    private final Context context;

    public LectureDlmsService(final CommunicationService<Void> communicationService,
                              final Context activity) {
        context = activity;
        this.communicationService = communicationService;
    }

    @Override
    protected Void doInBackground(final String... lectureUids) {
        String lectureUid = "";
        // Without an argument the uid stays empty and the request path becomes lectures//dlms.
        if (lectureUids != null && lectureUids.length > 0) lectureUid = lectureUids[0];

        RequestResponse requestResponse = null;

        try {
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context,
                    String.format(Locale.US, "lectures/%s/dlms", lectureUid)));
        } catch (final Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        if (requestResponse != null) {
            if (requestResponse.getStatusCode() == 200) {
                String response = requestResponse.getResult();
                if (response != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        // A body without a dlms key, or with null for it, returns without touching
                        // stored data or logging.
                        if (jsonObject.has("dlms")) {
                            final List<LearnMaterial> dlMaterialsResult =
                                    new Gson().fromJson(jsonObject.get("dlms").toString(),
                                                        new TypeToken<List<LearnMaterial>>(){}.getType());

                            if (dlMaterialsResult != null) {
                                insertOrReplace(dlMaterialsResult, lectureUid);
                                return null;
                            }
                        }
                        return null;
                    } catch (final JsonSyntaxException exc) {
                        Log.e(LOG_TAG, "Can not parse the JSON response.", exc);
                        return null;
                    } catch (final Exception exc) {
                        Log.e(LOG_TAG,
                              "Can not execute the service API call. " + exc.getMessage(),
                              exc);
                        return null;
                    }
                }
            }
            // Logged both for non-200 statuses and for a 200 whose body is null.
            Log.e(LOG_TAG,
                  String.format(Locale.US,
                                "User - No access. Title course: %s Status code: %s API reponse: %s",
                                lectureUid,
                                requestResponse.getStatusCode(),
                                requestResponse.getResult()));
        }

        return null;
    }

    private void insertOrReplace(final List<LearnMaterial> dlMaterialsResult,
                                 final String lectureUid) {
        // The Realm instance belongs to this background thread and is closed when the block exits.
        try(Realm realm = Realm.getDefaultInstance()){
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            realm.executeTransaction(realm1 -> {
                // The old material objects are deleted from Realm, not only detached, and the null
                // check lets a lecture with no list yet receive its first one.
                if (lecture.getLearnMaterials() != null) {
                    lecture.getLearnMaterials().deleteAllFromRealm();
                }

                RealmList<LearnMaterial> dlmsList = new RealmList<>();

                for (LearnMaterial learnMaterial : dlMaterialsResult) {
                    // copyToRealmOrUpdate upserts by primary key and returns the managed copy,
                    // which is what the lecture's list must hold.
                    dlmsList.add(realm1.copyToRealmOrUpdate(learnMaterial));
                }

                // Deletion, upserts and relinking run in one transaction, so an exception cancels
                // them together.
                lecture.setLearnMaterials(dlmsList);
            });
        }
    }

    @Override
    protected void onPostExecute(final Void nothing) {
        if (communicationService != null) communicationService.onRequestCompleted(null);
    }
}
