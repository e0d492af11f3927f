/*
 * Loads the notes of one lecture from the platform API on a background thread and replaces that
 * lecture's stored notes in Realm. doInBackground requests lectures/{uid}/notes, maps the notes
 * array of the JSON body to Note objects with Gson and passes them to insertOrReplace.
 * onPostExecute reports completion with null in every case, so the stored notes are the only
 * result.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LectureNotesService extends AsyncTask<String, Void, Void> {
    private static final String LOG_TAG = LectureNotesService.class.getSimpleName();

    private CommunicationService<Void> communicationService;
    private final Context context;

    public LectureNotesService(final CommunicationService<Void> communicationService,
                               final Context activity) {
        context = activity;
        this.communicationService = communicationService;
    }

    @Override
    protected Void doInBackground(final String... lectureUids) {
        String lectureUid = "";
        // Without an argument the uid stays empty and the request path becomes lectures//notes.
        if (lectureUids != null && lectureUids.length > 0) lectureUid = lectureUids[0];

        RequestResponse requestResponse = null;

        try {
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context,
                    String.format(Locale.US, "lectures/%s/notes", lectureUid)));
        } catch (final Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        if (requestResponse != null) {
            if (requestResponse.getStatusCode() == 200) {
                String response = requestResponse.getResult();
                if (response != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        // A missing notes key or a JSON null value ends the task quietly with the
                        // stored notes unchanged.
                        if (jsonObject.has("notes")) {
                            final List<Note> notesResult =
                                    new Gson().fromJson(jsonObject.get("notes").toString(),
                                                        new TypeToken<List<Note>>(){}.getType());

                            if (notesResult != null) {
                                // An empty notes array still reaches insertOrReplace and clears
                                // every stored note of the lecture.
                                insertOrReplace(notesResult, lectureUid);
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
            // Runs for non-200 statuses and for a 200 with a null body; the label Title course
            // shows the lecture uid.
            Log.e(LOG_TAG,
                  String.format(Locale.US,
                                "User - No access. Title course: %s Status code: %s API reponse: %s",
                                lectureUid,
                                requestResponse.getStatusCode(),
                                requestResponse.getResult()));
        }

        return null;
    }

    private void insertOrReplace(final List<Note> notesResult, final String lectureUid) {
        // Each call opens and closes its own Realm instance on the worker thread, and all changes
        // happen in one transaction that is cancelled if anything throws.
        try(Realm realm = Realm.getDefaultInstance()){
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            realm.executeTransaction(realm1 -> {
                // The existing note objects are deleted from Realm; the emptiness check skips the
                // delete when there is nothing to remove.
                if (lecture.getNotes() != null && !lecture.getNotes().isEmpty()) {
                    lecture.getNotes().deleteAllFromRealm();
                }

                final RealmList<Note> notesList = new RealmList<>();

                for (final Note note : notesResult) {
                    // Each incoming note is flagged before the upsert so the flag is stored with
                    // it.
                    note.setSynchronized(true);
                    notesList.add(realm1.copyToRealmOrUpdate(note));
                }

                lecture.setNotes(notesList);
                // Upserts the lecture object after its notes list has been replaced;
                // executeTransaction passes its own instance to the lambda, so realm and realm1
                // are the same Realm here.
                realm.copyToRealmOrUpdate(lecture);
            });
        }
    }

    @Override
    protected void onPostExecute(final Void nothing) {
        if (communicationService != null) communicationService.onRequestCompleted(null);
    }
}
