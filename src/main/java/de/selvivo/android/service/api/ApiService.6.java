package de.selvivo.android.service.api;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.dao.model.home.SchedulesResponse;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseAuthor;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.home.events.QbankCardErrorResponseEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardErrorResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardResponseEvent;
import de.selvivo.android.module.onbording.UserRegisterFlow;
import de.selvivo.android.service.api.events.CourseAuthorEvent;
import de.selvivo.android.service.api.events.LectureProgressEvent;
import de.selvivo.android.service.api.events.OpenSubscriptionWallEvent;
import de.selvivo.android.service.api.events.OptInEvent;
import de.selvivo.android.service.api.events.SyncOperationFinished;
import de.selvivo.android.service.api.events.UserRegisterFlowEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiService extends JobIntentService {

    public static final String TAG;

    private void sendLearnProgress(final String learnProgressId) {
        Log.d(TAG, "Action send learn progress for the lecture");

        final String url = WSConfig.getLearnProgressUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        StringAuthRequest request = new StringAuthRequest(Request.Method.POST, url,
                response -> {
                    // The row is fetched again inside the callback because Realm objects are bound
                    // to the thread and instance that loaded them. The local copy is deleted only
                    // after the server accepted it, so a failed send leaves the row in place for a
                    // later attempt.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        LearnProgress result = LearnProgress.getLearnProgress(realm, learnProgressId);

                        if (result != null) {
                            Log.d(TAG, String.format("Sent learn progress for user: %d LectureID: %s - %d %d",
                                    result.getUserId(), result.getLectureUId(), result.getSecond(), result.getTime()));

                            // Deleting must happen inside a write transaction; result belongs to
                            // this same realm instance, so it can be removed from within the
                            // lambda.
                            realm.executeTransaction(realm1 -> result.deleteFromRealm());
                        }
                    }

                    // LectureProgressEvent is posted even when the row was already gone, so
                    // listeners refresh on every successful send.
                    EventBus.getDefault().post(new LectureProgressEvent());
                    // Every branch, success or error, posts SyncOperationFinished, so whoever
                    // counts outstanding sync operations is always released.
                    EventBus.getDefault().post(new SyncOperationFinished());
                },
                error -> {
                    EventBus.getDefault().post(new SyncOperationFinished());
                    Log.d(TAG, "Error when sending learn progress: " + error.getLocalizedMessage());
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // getParams runs when the request is built for sending, after this method has
                // returned, so the row is looked up again by id here rather than captured. This
                // Realm instance is never closed, and a missing row throws a NullPointerException
                // on the next line.
                LearnProgress learnProgress = LearnProgress.getLearnProgress(Realm.getDefaultInstance(), learnProgressId);
                params.put("lecture_id", learnProgress.getLectureUId());
                params.put("second", String.valueOf(learnProgress.getSecond()));
                params.put("time", String.valueOf(learnProgress.getTime()));

                return params;
            }
        };

        getRequestQueue().add(request);
    }

    private void addComment(final String commentId, final String note, final String lectureUid) {
        Log.d(TAG, "Action add comment");

        String url = WSConfig.getLectureCommentsUrl(getApplicationContext(), lectureUid);
        Log.d(TAG, "API url : " + url);

        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        // If note is not valid JSON, the body stays null and the POST goes out without content.
        JSONObject commentContentJson = null;
        try {
            commentContentJson = new JSONObject(note);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        AuthRequest request = new AuthRequest(Request.Method.POST, url, commentContentJson,
                response -> {
                    try {
                        // The comment sits under the "comment" key. If that key is missing, a
                        // JSONException skips the update and the broadcast, but
                        // SyncOperationFinished is still posted below.
                        Comment result = new Gson().fromJson(response.getJSONObject("comment").toString(), Comment.class);
                        if (result != null) {
                            // Comment.update is passed the local id so that the locally created
                            // entry can be matched with the server copy.
                            Comment.update(commentId, result);
                        }
                        sendBroadcast(new Intent("action_comments_changed"));

                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage(), e);
                    }

                    EventBus.getDefault().post(new SyncOperationFinished());
                },
                error -> {
                    EventBus.getDefault().post(new SyncOperationFinished());
                    Log.d(TAG, "Error when adding a comment" + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(request);
    }

    private void deleteComment(final int commentUid) {
        Log.d(TAG, "Action delete comment");

        String commentUri = WSConfig.getCommentsUrl(getApplicationContext(), commentUid);
        Log.d(TAG, "API url : " + commentUri);

        AuthRequest request = new AuthRequest(Request.Method.DELETE, commentUri, null,
                response -> {
                    Log.d(TAG, "Deleted comment: " + commentUid);

                    try (Realm realm = Realm.getDefaultInstance()) {
                        // The lookup and the delete share one transaction, so the row cannot
                        // change between them. A comment that is already missing locally is simply
                        // ignored.
                        realm.executeTransaction(realm1 -> {
                            Comment result = Comment.getComment(realm1, commentUid);

                            if (result != null) {
                                Log.d(TAG, "Deleted comment: " + result.getContent());
                                result.deleteFromRealm();
                            }
                        });
                    }

                    EventBus.getDefault().post(new SyncOperationFinished());
                },
                error -> {
                    EventBus.getDefault().post(new SyncOperationFinished());
                    Log.d(TAG, "Error when deleting a comment:" + commentUid + "-" + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(request);
    }

    private void editComment(final String commentId) {
        Log.d(TAG, "Action edit comment");

        // The lookup uses a Realm instance that is never closed, and there is no null check; if
        // the comment is gone, getUid throws.
        Comment result = Comment.getComment(Realm.getDefaultInstance(), commentId);
        final int commentUid = result.getUid();
        String commentUri = WSConfig.getCommentsUrl(getApplicationContext(), commentUid);
        Log.d(TAG, "API url : " + commentUri);

        JSONObject commentContentJson = new JSONObject();
        try {
            commentContentJson.put("content", result.getContent());
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        AuthRequest request = new AuthRequest(Request.Method.POST, commentUri, commentContentJson,
                response -> {
                    try {
                        Comment comment = new Gson().fromJson(response.getJSONObject("comment").toString(), Comment.class);
                        Comment.update(commentId, comment);

                        sendBroadcast(new Intent("action_comments_changed"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    EventBus.getDefault().post(new SyncOperationFinished());
                },
                error -> {
                    EventBus.getDefault().post(new SyncOperationFinished());
                    Log.d(TAG, "Error when adding a comment" + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(request);
    }

    private void addNote(final String noteId, final String note, final String lectureUid) {
        Log.d(TAG, "Action add note");

        String url = WSConfig.getLectureNotesUrl(getApplicationContext(), lectureUid);
        Log.d(TAG, "API url : " + url);

        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        JSONObject commentContentJson = null;
        try {
            commentContentJson = new JSONObject(note);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        AuthRequest request = new AuthRequest(Request.Method.POST, url, commentContentJson,
                response -> {
                    try {
                        Note result = new Gson().fromJson(response.getJSONObject("note").toString(), Note.class);
                        if (result != null)
                            Note.update(noteId, result);
                        sendBroadcast(new Intent("action_notes_changed"));
                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage(), e);
                    }

                    EventBus.getDefault().post(new SyncOperationFinished());
                },
                error -> {
                    EventBus.getDefault().post(new SyncOperationFinished());
                    Log.d(TAG, "Error when adding a note" + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(request);
    }

    private void deleteNote(final int noteId) {
        Log.d(TAG, "Action delete note");

        String commentUri = WSConfig.getNotesUrl(getApplicationContext(), noteId);
        Log.d(TAG, "API url : " + commentUri);

        AuthRequest request = new AuthRequest(Request.Method.DELETE, commentUri, null,
                response -> {
                    // The Realm instance obtained here is never closed, unlike the one in
                    // deleteComment.
                    Realm.getDefaultInstance().executeTransaction(realm -> {
                        Note result = Note.getNote(realm, noteId);
                        if (result != null) {
                            Log.d(TAG, "Deleted note: " + result.getContent());
                            result.deleteFromRealm();
                        }
                    });

                    EventBus.getDefault().post(new SyncOperationFinished());
                },
                error -> {
                    EventBus.getDefault().post(new SyncOperationFinished());
                    Log.d(TAG, "Error when deleting a note with uid:" + noteId + "-" + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(request);
    }

    private void editNote(final String noteId) {
        Log.d(TAG, "Action edit note");

        String commentUri = null;

        JSONObject commentContentJson = new JSONObject();
        // The note is read and its URL and body are built while the Realm instance is still open.
        // Only plain values leave the try block, because the Realm object becomes invalid once the
        // instance closes.
        try (Realm realm = Realm.getDefaultInstance()) {
            Note result = Note.getNote(realm, noteId);
            if (result != null) {
                final int noteUid = result.getUid();
                commentUri = WSConfig.getNotesUrl(getApplicationContext(), noteUid);
                Log.d(TAG, "API url : " + commentUri);

                try {
                    commentContentJson.put("content", result.getContent());
                } catch (JSONException e) {
                    Log.e(TAG, e.getLocalizedMessage(), e);
                }

                Log.d("http", "commentContentJson:" + commentContentJson);
            }
        }

        // commentUri stays null when the note no longer exists locally. In that case no request is
        // sent, but SyncOperationFinished is still posted so the sync bookkeeping completes.
        if(commentUri != null) {
            AuthRequest request = new AuthRequest(Request.Method.POST, commentUri, commentContentJson,
                    response -> {
                        // Unlike addNote, this path parses the whole response as the note rather
                        // than a nested "note" object.
                        Note note = new Gson().fromJson(response.toString(), Note.class);
                        Note.update(noteId, note);

                        sendBroadcast(new Intent("action_notes_changed"));
                        EventBus.getDefault().post(new SyncOperationFinished());
                    },
                    error -> {
                        EventBus.getDefault().post(new SyncOperationFinished());
                        Log.d(TAG, "Error when editing a note" + error.getLocalizedMessage());
                    }
            );

            getRequestQueue().add(request);
        } else {
            EventBus.getDefault().post(new SyncOperationFinished());
        }
    }

    private void actionHasUserSubscription() {
        Log.d(TAG, "Action medicine subscribtion");

        String url = WSConfig.getMedicineSubscriptionUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // A response without "active" posts nothing, so no wall event reaches
                        // listeners in that case. next_payment_date is optional and is passed on
                        // as null when absent.
                        if (response.has("active")) {
                            final boolean active = response.getBoolean("active");
                            String dateMessage = null;
                            if (response.has("next_payment_date")) {
                                dateMessage = response.getString("next_payment_date");
                            }

                            EventBus.getDefault().post(new OpenSubscriptionWallEvent(dateMessage, active));
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                },
                error -> {
                    // On a network or server error the one-argument event is used, which differs
                    // from the two-argument form used on success.
                    EventBus.getDefault().post(new OpenSubscriptionWallEvent(true));
                    Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage());
                }
        );
        // Caching is off because subscription state must come fresh from the server on every
        // check.
        request.setShouldCache(false);

        getRequestQueue().add(request);
    }

    private void actionGrandUserFreeTrial() {
        Log.d(TAG, "Action start user free trial");

        String url = WSConfig.getUserGrandFreeTrialUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, null,
                response -> {
                    // After a successful grant, the trial status is fetched again through
                    // actionUserTrial.
                    actionUserTrial();
                },
                error -> {
                    Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage());
                }
        );
        // Caching is turned off for this POST as well.
        request.setShouldCache(false);

        getRequestQueue().add(request);
    }

    private void userOptIn() {
        Log.d(TAG, "Action user Opt in");

        String url = WSConfig.getUserAcknowledgeUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        Request<JSONObject> request = new AuthRequest(Request.Method.PUT, url, null,
                response -> {
                    Log.d(TAG, "Success user opt in");
                    EventBus.getDefault().post(new OptInEvent());
                },
                error -> {
                    Log.d(TAG, "Error user opt in : " + error.getLocalizedMessage());
                }
        );
        // Opt-in results must not come from the cache either.
        request.setShouldCache(false);

        getRequestQueue().add(request);
    }

    private void actionGetOnbordingFlow() {
        Log.d(TAG, "Action get pre register user flow");

        String url = WSConfig.getUserPreregisterFlowUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    UserRegisterFlow result = new Gson().fromJson(response.toString(), UserRegisterFlow.class);
                    EventBus.getDefault().post(new UserRegisterFlowEvent(result));
                },
                error -> {
                    Log.d(TAG, "Error while getting user register flow : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(request);
    }

    public void actionGetCourseAuthor(int courseId) {
        Log.d(TAG, "Action get course author information");

        String url = WSConfig.getCourseAuthorInformation(getApplicationContext(), courseId);
        Log.d(TAG, "API url : " + url);

        AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // A response without "items" posts no event at all. In the bookmark
                        // variants below, a missing key also skips the local update.
                        if (response.has("items")) {
                            List<CourseAuthor> result = new Gson().fromJson(response.get("items").toString(), new TypeToken<List<CourseAuthor>>(){}.getType());
                            EventBus.getDefault().post(new CourseAuthorEvent(result));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    Log.d(TAG, "Error while getting course author : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(request);
    }

    private void actionGetBookmarks() {
        Log.d(TAG, "Action get all bookmarks");

        String url = WSConfig.getBookmarksUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        if (response.has("items")) {
                            List<Item> result = new Gson().fromJson(response.get("items").toString(), new TypeToken<List<Item>>(){}.getType());
                            // The bookmarks are saved locally before the event is posted, so
                            // subscribers can read the stored data right away.
                            Bookmark.save(result);
                            EventBus.getDefault().post(new BookmarksResponseEvent(result));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    Log.d(TAG, "Error while getting bookmarks : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
                }
        );

        getRequestQueue().add(request);
    }

    private void actionGetBookmarkedCourses() {
        Log.d(TAG, "Action get all bookmarked courses");

        String url = WSConfig.getBookmarkedCoursesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        if (response.has("items")) {
                            List<Item> result = new Gson().fromJson(response.get("items").toString(), new TypeToken<List<Item>>(){}.getType());
                            updateBookmarkedCourses(result);
                            BookmarkedItemsResponseEvent event = new BookmarkedItemsResponseEvent(result);
                            // The scope tells subscribers which bookmark list (course or lecture)
                            // the event refers to.
                            event.setScope("course");
                            EventBus.getDefault().post(event);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    Log.d(TAG, "Error while getting bookmarks : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
                }
        );

        getRequestQueue().add(request);
    }

    private void updateBookmarkedCourses(List<Item> courses) {
        try (Realm r = Realm.getDefaultInstance()) {
            RealmResults<Course> allCourses = r.where(Course.class).findAll();

            // Every course is cleared first, so any course missing from the server list ends up
            // unbookmarked. Each change runs in its own transaction, so a list of N courses costs
            // N separate commits and a reader can see the partial state in between.
            for (Course course : allCourses) {
                r.executeTransaction(realm -> course.setBookmarked(false));
            }

            for (Item result : courses) {
                // Course uIds are stored as strings, so the numeric item id is converted before
                // matching; an item with no local course is skipped.
                Course stored = r.where(Course.class).equalTo("uId", String.valueOf(result.getId())).findFirst();

                if (stored != null) {
                    r.executeTransaction(realm -> stored.setBookmarked(true));
                }
            }
        }
    }

    private void updateBookmarkedLectures(List<Item> lectures) {
        try (Realm r = Realm.getDefaultInstance()) {
            RealmResults<Lecture> allLecture = r.where(Lecture.class).findAll();

            // Same reset-then-mark pass as for courses: clear every lecture, then mark only those
            // the server returned.
            for (Lecture lecture : allLecture) {
                r.executeTransaction(realm -> lecture.setBookmarked(false));
            }

            for (Item result : lectures) {
                // Lecture uIds are built from the numeric id by Lecture.getLuid, unlike courses,
                // which use the plain id string. The intValue() call truncates ids beyond the int
                // range.
                Lecture stored = r.where(Lecture.class).equalTo("uId", Lecture.getLuid(result.getId().intValue())).findFirst();

                if (stored != null) {
                    r.executeTransaction(realm -> stored.setBookmarked(true));
                }
            }
        }
    }

    private void actionGetBookmarkedLectures() {
        Log.d(TAG, "Action get all bookmarked lectures");

        String url = WSConfig.getBookmarkedLecturesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        if (response.has("items")) {
                            List<Item> result = new Gson().fromJson(response.get("items").toString(), new TypeToken<List<Item>>(){}.getType());
                            updateBookmarkedLectures(result);
                            BookmarkedItemsResponseEvent event = new BookmarkedItemsResponseEvent(result);
                            event.setScope("lecture");
                            EventBus.getDefault().post(event);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    Log.d(TAG, "Error while getting bookmarks : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
                }
        );

        getRequestQueue().add(request);
    }

    private void getSchedules() {
        Log.d(TAG, "Action get schedules card");

        String url = WSConfig.getSchedulesCardUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    // A malformed body makes Gson throw inside the callback, and that exception is
                    // not caught here.
                    SchedulesResponse result = new Gson().fromJson(response.toString(), SchedulesResponse.class);
                    EventBus.getDefault().post(new SchedulesCardResponseEvent(result));
                },
                error -> {
                    Log.d(TAG, "Error while getting schedules card content : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new SchedulesCardErrorResponseEvent());
                }
        );

        getRequestQueue().add(request);
    }

    private void getQbankTests() {
        Log.d(TAG, "Action get qbank tests");

        String url = WSConfig.getQbankCardUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        Qbank result = new Gson().fromJson(response.toString(), Qbank.class);
                        List<Qbank> qbankResult = new ArrayList<>();

                        // An id of 0 is treated as "no test available", so the event carries an
                        // empty list instead of a placeholder card.
                        if (result.getId() != 0) {
                            qbankResult.add(result);
                        }

                        EventBus.getDefault().post(new QbankCardResponseEvent(qbankResult));
                    } catch (Exception ex) {
                        Log.e(TAG, "", ex);
                    }
                },
                error -> {
                    Log.d(TAG, "Error while getting qbank tests card content : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new QbankCardErrorResponseEvent());
                }
        );

        getRequestQueue().add(request);
    }
}
