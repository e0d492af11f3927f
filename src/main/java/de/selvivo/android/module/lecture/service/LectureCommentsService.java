/*
 * Loads the comments of one lecture from the platform API on a background thread and replaces that
 * lecture's stored comments in Realm with them. doInBackground requests lectures/{uid}/comments,
 * pulls the comments array out of the JSON body, maps it to Comment objects with Gson and passes
 * the list to insertOrReplace. onPostExecute always reports completion with null, so callers read
 * the refreshed comments from Realm rather than from the callback value.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LectureCommentsService extends AsyncTask<String, Void, Void> {
    private static final String LOG_TAG = LectureCommentsService.class.getSimpleName();

    private Context context;
    private CommunicationService<Void> communicationService;

    public LectureCommentsService(final CommunicationService<Void> communicationService,
                                  final Context activity) {
        this.context = activity;
        this.communicationService = communicationService;
    }

    @Override
    protected Void doInBackground(final String... lectureUids) {
        String lectureUid = "";
        // Without an argument the uid stays empty and the request path becomes lectures//comments.
        if (lectureUids != null && lectureUids.length > 0) lectureUid = lectureUids[0];

        RequestResponse requestResponse = null;

        try {
            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context,
                    String.format(Locale.US, "lectures/%s/comments", lectureUid)));
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        if (requestResponse != null) {
            if (requestResponse.getStatusCode() == 200) {
                String response = requestResponse.getResult();
                if (response != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        // A 200 body without a comments key, or with a JSON null for it, leaves
                        // the stored comments untouched and writes no error log.
                        if (jsonObject.has("comments")) {
                            final List<Comment> commentsResult =
                                    new Gson().fromJson(jsonObject.get("comments").toString(),
                                                        new TypeToken<List<Comment>>(){}.getType());
                            if (commentsResult != null) {
                                insertOrReplace(commentsResult, lectureUid);
                                return null;
                            }
                        }
                        return null;
                    } catch (final JsonSyntaxException exc) {
                        Log.e(LOG_TAG, "Can not parse the JSON response.", exc);
                        return null;
                    } catch (Exception exc) {
                        Log.e(LOG_TAG, "Can not execute the service API call. " + exc.getMessage(), exc);
                        return null;
                    }
                }
            }
            // Reached for any non-200 status and for a 200 with a null body; the lecture uid is
            // printed under the label Title course.
            Log.e(LOG_TAG,
                String.format(Locale.US,
                        "User - No access. Title course: %s Status code: %s API reponse: %s",
                        lectureUid,
                        requestResponse.getStatusCode(),
                        requestResponse.getResult()));
        }

        return null;
    }

    /**
     * Opens its own Realm instance on the background thread, and try-with-resources closes it.
     * Inside one transaction the old comment objects are deleted from Realm, not just unlinked,
     * and each incoming comment is upserted by primary key. The returned managed copies form the
     * lecture's new list. If any step throws, executeTransaction cancels the transaction, so the
     * old comments stay in place.
     */
    private void insertOrReplace(final List<Comment> commentsResult, final String lectureUid) {
        try(Realm realm = Realm.getDefaultInstance()){
            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            realm.executeTransaction(realm1 -> {
                lecture.getComments().deleteAllFromRealm();

                RealmList<Comment> commentList = new RealmList<>();
                for (Comment comment : commentsResult) {
                    // Set before the copy so the flag is stored with each row.
                    comment.setSynchronized(true);
                    commentList.add(realm1.copyToRealmOrUpdate(comment));
                }

                lecture.setComments(commentList);
            });
        }
    }

    @Override
    protected void onPostExecute(final Void nothing) {
        if (communicationService != null) communicationService.onRequestCompleted(null);
    }
}
