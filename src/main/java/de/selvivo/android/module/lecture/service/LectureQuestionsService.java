/*
 * Fetches the questions of a lecture from the platform API on a background thread, stores them in
 * Realm, and returns the parsed list to the callback on the UI thread. doInBackground either fills
 * the stored URL template with the task argument or calls the URL as given. It reads questions
 * from data.questions and from items and passes each list it finds to insertOrReplace. When the
 * exam flag is set, insertOrReplace writes the same questions to the course that has the lecture's
 * uid as well. A 593 status posts a sticky maintenance-mode event instead of returning data.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Integer progress type is declared but no progress is published.
 */
public class LectureQuestionsService extends AsyncTask<String, Integer, List<Question>> {
    private static final String LOG_TAG = LectureQuestionsService.class.getSimpleName();

    private final CommunicationService<List<Question>> communicationService;

    private final Context context;
    /**
     * Used as a template filled with the task argument when one is given, otherwise requested as
     * the complete URL.
     */
    private String url;
    /**
     * When true, the stored questions also replace those of the course whose uid equals
     * lectureUid.
     */
    private boolean isExam;
    /**
     * Identifies the Realm lecture, and in exam mode the course, whose questions are replaced; it
     * is separate from the task argument that fills the URL.
     */
    private String lectureUid;

    public LectureQuestionsService(final CommunicationService<List<Question>> communicationService,
                                   final Context activity, final String lectureUid,
                                   final String url, final boolean isExam) {
        this.communicationService = communicationService;
        this.context = activity;
        this.url = url;
        this.isExam = isExam;
        this.lectureUid = lectureUid;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Do service in background.
     */
    @Override
    protected List<Question> doInBackground(final String... normalizedLectureTitle) {
        RequestResponse requestResponse = null;

        try {
            // A non-null first argument is inserted into the url template through buildServiceURL,
            // and the result is resolved against the platform API base.
            if (normalizedLectureTitle.length > 0 && normalizedLectureTitle[0] != null) {
                requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(
                        WSConfig.getApiRequestUriForPlatformBy(context,
                                WSConfig.buildServiceURL(url, normalizedLectureTitle[0])));
            } else {
                // With no argument, or a null first argument, url is requested as given.
                requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(url);
            }
        } catch (final Exception ex) {
            Log.e(LOG_TAG, "", ex);
        }

        // Stays null for transport errors, non-200 statuses, parse failures and bodies without
        // either questions key, and the callback then receives null.
        List<Question> questionsResult = null;

        if (requestResponse != null) {
            switch (requestResponse.getStatusCode()) {
                case 200:
                    String response = requestResponse.getResult();
                    if (response != null) {
                        try {
                            final JSONObject jsonObject = new JSONObject(response);
                            // A data object without a questions key stores nothing here, and no
                            // error is logged.
                            if (jsonObject.has("data") &&
                                    jsonObject.getJSONObject("data").has("questions")) {
                                questionsResult =
                                        new Gson().fromJson(jsonObject
                                                            .getJSONObject("data")
                                                            .get("questions")
                                                            .toString(),
                                                            new TypeToken<List<Question>>(){}.getType());
                                if (questionsResult != null) {
                                    insertOrReplace(questionsResult, lectureUid);
                                }
                            }

                            // If a body has both data.questions and items, Realm is written twice
                            // and the items list is the one that is stored and returned.
                            if (jsonObject.has("items")) {
                                questionsResult =
                                        new Gson().fromJson(jsonObject.get("items").toString(),
                                                            new TypeToken<List<Question>>(){}.getType());
                                if (questionsResult != null) {
                                    insertOrReplace(questionsResult, lectureUid);
                                }
                            }
                        } catch (final JsonSyntaxException exc) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", exc);
                        } catch (JSONException exc) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", exc);
                        }
                    }
                    break;
                // These statuses are only logged and the callback gets null; any unlisted status
                // falls to default and is silent.
                case 401:
                case 403:
                case 404:
                case 500:
                case 501:
                    Log.e(LOG_TAG,
                          String.format(Locale.US,
                                        "Lecture service error has occur. Code: %d. Result: %s",
                                        requestResponse.getStatusCode(),
                                        requestResponse.getResult()));
                    break;
                // The event is posted sticky, so a subscriber that registers later still receives
                // it; the callback gets null.
                case 593:
                    EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                    break;
                default:
                    break;
            }
        }

        return questionsResult;
    }

    /**
     * Public, so it also runs when called directly; it opens its own Realm instance, which must be
     * used on the calling thread. Deletion, upserts and relinking for the lecture and the course
     * all run in one transaction, so an exception cancels them together.
     */
    public void insertOrReplace(final List<Question> questions, final String uid) {
        try(Realm realm = Realm.getDefaultInstance()){
            Lecture lecture = Lecture.getLecture(realm, uid);

            realm.executeTransaction(realm1 -> {
                // Without a lecture under this uid the lecture part is skipped, but exam-mode
                // course storage still runs.
                if (lecture != null) {
                    // Old question objects are deleted from Realm, not only unlinked from the
                    // lecture.
                    lecture.getQuestions().deleteAllFromRealm();
                    RealmList<Question> questionList = new RealmList<>();

                    for (Question question : questions) {
                        questionList.add(realm1.copyToRealmOrUpdate(question));
                    }

                    lecture.setQuestions(questionList);
                }
                // In exam mode the course's previous question objects are deleted and the same
                // incoming questions are upserted again by primary key, so both lists point at the
                // same stored rows.
                if (isExam) {
                    Course course = Course.getCourse(realm, uid);

                    if (course != null) {
                        course.getQuestions().deleteAllFromRealm();
                        RealmList<Question> questionList = new RealmList<>();

                        for (Question question : questions) {
                            questionList.add(realm1.copyToRealmOrUpdate(question));
                        }

                        course.setQuestions(questionList);
                    }
                }
            });
        }
    }

    @Override
    protected void onPostExecute(final List<Question> requestCodeStatus) {
        // The callback is dereferenced here without a null check, so the constructor must receive
        // a non-null one.
        communicationService.onRequestCompleted(requestCodeStatus);
    }
}
