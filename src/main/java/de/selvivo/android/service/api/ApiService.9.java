package de.selvivo.android.service.api;
import android.util.Log;

import androidx.core.app.JobIntentService;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearningObjective;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.User;
import de.selvivo.android.module.home.events.CurriculumCardErrorResponseEvent;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.medicalcourse.CourseProgressDetailsEvent;
import de.selvivo.android.module.medicalcourse.CourseProperties;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentUpdatedEvent;
import de.selvivo.android.module.qbank.events.ExamCatalogsEvent;
import de.selvivo.android.module.qbank.events.ExamCategoryEvent;
import de.selvivo.android.module.qbank.events.ExamItemsByCategoryIdEvent;
import de.selvivo.android.service.api.events.CategoriesEvent;
import de.selvivo.android.service.api.events.CourseAssignmentsEvent;
import de.selvivo.android.service.api.events.CoursePropertiesEvent;
import de.selvivo.android.service.api.events.LectureLearningObjectivesEvent;
import de.selvivo.android.service.api.events.LectureNotesEvent;
import de.selvivo.android.service.api.events.QbankRefreshEvent;
import de.selvivo.android.service.api.events.SuccessfulAssignmentCompletedEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background job that performs the app's REST calls through Volley. Each call reports its result
 * by posting an event on the default EventBus, or by only logging, instead of returning a value.
 */
public class ApiService extends JobIntentService {
    public static final String TAG;

    @SuppressWarnings("RegexpSinglelineJava")
    @Inject
    AppSharedPreferences preferences;
    @SuppressWarnings("RegexpSinglelineJava")
    @Inject
    SelvivoApplication application;

    private CookieManager cmrCookieManager;

    private void getCourseProperties(final int courseUId) {
        Log.d(TAG, "Action get course properties");
        final String url = WSConfig.getCoursePropertiesUrl(getApplicationContext(), courseUId);

        Log.d(TAG, "API url : " + url);

        final AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    CourseProperties courseAssignments = new Gson()
                            .fromJson(response.toString(), CourseProperties.class);
                    // This passes the parsed properties straight to listeners. Nothing is stored
                    // locally.
                    EventBus.getDefault().post(new CoursePropertiesEvent(courseAssignments));
                },
                error -> {
                    Log.d(TAG, "Error getting course assignments content : " + error.getLocalizedMessage());
                    // A failure is reported as a generic curriculum card error, and the event
                    // carries no detail.
                    EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
                });

        getRequestQueue().add(request);
    }

    private void selfAssignCourse(final int courseId, final String targetDate, final String userId, final String assignmentType) {
        Log.d(TAG, "Action set assignment to course");
        final String url = WSConfig.getSelfAssignCourseUrl(getApplicationContext(), courseId);

        Log.d(TAG, "API url : " + url);
        JSONObject data = new JSONObject();
        try {
            data.put("content_type", assignmentType);
            data.put("course_id", courseId);
            // The "u_" prefix marks the value as a user id in the combined student and group id
            // field. activateAssignment uses the same format.
            data.put("student_and_group_ids", "u_" + userId);
            data.put("target_date", targetDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, data,
                response -> EventBus.getDefault().post(new SuccessfulAssignmentCompletedEvent()),
                error -> {
                    // A failure here only logs. No error event is posted, unlike
                    // updateDueDateOfAssignment.
                    Log.d(TAG, "Error : " + error.getLocalizedMessage());
                });
        // Write requests bypass Volley's response cache so that every call reaches the server.
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void updateDueDateOfAssignment(final int assignmentId, final String targetDate) {
        Log.d(TAG, "Action set assignment to course:" + targetDate);
        // The PUT goes to the self-assign URL built from the assignment id, not from a course id.
        final String url = WSConfig.getSelfAssignCourseUrl(getApplicationContext(), assignmentId);

        Log.d(TAG, "API url : " + url);
        JSONObject data = new JSONObject();
        try {
            JSONObject item = new JSONObject();
            // JSONObject.NULL is used so that a null date is still sent as "dueDate": null. A
            // plain null would leave the key out of the body.
            item.putOpt("dueDate", targetDate != null ? targetDate : JSONObject.NULL);
            data.put("data", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("http", "PUT data:" + data);
        Request<JSONObject> request = new AuthRequest(Request.Method.PUT, url, data,
                response -> EventBus.getDefault().post(new SuccessfulAssignmentCompletedEvent()),
                error -> {
                    Log.d(TAG, "Error : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new NotDeliveredErrorEvent());
                });
        request.setShouldCache(false);
        getRequestQueue().add(request);

    }

    private void getLectureAssignments(final int lectureId) {
        Log.d(TAG, "Action get lecture assignments");
        final String url = WSConfig.getLectureAssignmentUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);

        final AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    Assignment assignment = new Gson()
                            .fromJson(response.toString(), Assignment.class);
                    try (Realm realm = Realm.getDefaultInstance()) {
                        Lecture lectureToBeUpdated = Lecture.getLecture(realm, Lecture.getLuid(lectureId));
                        if (lectureToBeUpdated != null) {
                            // The lecture's previous assignment is deleted before the new one is
                            // attached. A refetch therefore replaces it and does not leave an
                            // orphan row.
                            realm.executeTransaction(realm1 -> {
                                if (lectureToBeUpdated.getAssignment() != null) {
                                    lectureToBeUpdated.getAssignment().deleteFromRealm();
                                }
                                // An id of 0 means the response carried no id. Saving it as 0
                                // would make copyToRealmOrUpdate overwrite any other id-less
                                // assignment, so a unique local key is generated instead.
                                if (assignment.getId() != 0){
                                    lectureToBeUpdated.setAssignment(realm.copyToRealmOrUpdate(assignment));
                                    realm1.copyToRealmOrUpdate(lectureToBeUpdated);
                                }else {
                                    assignment.setId(getNextKey(realm));
                                    lectureToBeUpdated.setAssignment(realm.copyToRealmOrUpdate(assignment));
                                    realm1.copyToRealmOrUpdate(lectureToBeUpdated);
                                }
                            });
                        }
                    }
                    // This event is posted even when the lecture is not stored locally and nothing
                    // was written.
                    EventBus.getDefault().post(new CourseAssignmentsEvent());
                },
                error -> {
                    Log.d(TAG, "Error getting course assignments content : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
                });

        getRequestQueue().add(request);
    }

    /**
     *
     * @param realm realm object
     * @return the key to use
     */
    public int getNextKey(Realm realm) {
        try{
            Number number = realm.where(Assignment.class).min("id");
            // min() returns null when no Assignment rows exist, so the first generated key is 0.
            if (number == null){
                return 0;
            }
            // Positive ids are clamped to 0 so that generated keys always go into the negative
            // range.
            if (number.intValue() > 0){
                number = 0;
            }
            return number.intValue() -1;
        }catch (ArrayIndexOutOfBoundsException e){
            return -1;
        }
    }

    private void getLectureNotes(final String lectureId) {
        Log.d(TAG, "Action get lecture notes");
        final String url = WSConfig.getLectureNotesUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);

        final AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // A response without "notes" leaves the stored notes unchanged, but
                        // LectureNotesEvent is still posted so that listeners refresh.
                        if (response.has("notes")) {
                            List<Note> results = new Gson()
                                    .fromJson(response.get("notes").toString(), new TypeToken<List<Note>>() {
                                    }.getType());
                            if (results != null) {
                                Note.insertOrReplace(results, lectureId);
                            }
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage(), e);
                    }
                    // This event is posted even after a parse error, so listeners must read
                    // whatever notes are stored rather than assume an update happened.
                    EventBus.getDefault().post(new LectureNotesEvent());
                },
                error -> Log.d(TAG, "Error getting curriculum content : " + error.getLocalizedMessage()));

        getRequestQueue().add(request);
    }

    private void getLectureLearningObjectives(final int lectureId) {

        Log.d(TAG, "Action get lecture learning objectives");

        final String url = WSConfig.getLectureLearningObjectivesUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);

        final AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // A response without "items" leaves the stored objectives unchanged. The
                        // refresh event is still posted.
                        if (response.has("items")) {
                            List<LearningObjective> results = new Gson()
                                    .fromJson(response.get("items").toString(), new TypeToken<List<LearningObjective>>() {
                                    }.getType());
                            if (results != null) {
                                LearningObjective.insertOrReplace(results, lectureId);
                            }
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage(), e);
                    }
                    EventBus.getDefault().post(new LectureLearningObjectivesEvent());
                },
                error -> Log.d(TAG, "Error getting curriculum content : " + error.getLocalizedMessage()));

        getRequestQueue().add(request);
    }

    private void saveCookie(Map<String, String> hdrs) {
        // Only the first cookie in the Set-Cookie header is kept in the local cookie store. An
        // empty header value is ignored.
        if (hdrs.containsKey("Set-Cookie")) {
            String cookie = hdrs.get("Set-Cookie");
            if (cookie.length() > 0) {
                cmrCookieManager.getCookieStore().add(null, HttpCookie.parse(cookie).get(0));
                // only the name=value part goes to the web view
                int separatorIndex = cookie.indexOf(";");
                // The attributes after the first ';' are dropped. For example, "sid=abc; Path=/;
                // HttpOnly" becomes "sid=abc" before it is handed to the web view's cookie
                // manager.
                String sSetCookieString = separatorIndex >= 0 ? cookie.substring(0, separatorIndex) : cookie;
                android.webkit.CookieManager.getInstance().setCookie("https://portal.example/", sSetCookieString);
            }
        }
    }

    private void getProgress(String courseId) {
        Log.d(TAG, "Action get course progress");

        final String url = WSConfig.getCourseProgressUrl(getApplicationContext(), courseId);
        Log.d(TAG, "API url : " + url);

        final AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        final Course currentCourse = Course.getCourse(realm, courseId);
                        de.selvivo.android.model.Progress progress = new Gson()
                                .fromJson(response.toString(), de.selvivo.android.model.Progress.class);
                        // The progress is written inside a transaction because
                        // updateDetailedProgress modifies managed Realm objects.
                        realm.executeTransaction(realm1 -> currentCourse.updateDetailedProgress(realm1, progress));
                    }
                    // This is posted after the Realm instance is closed, so listeners read the
                    // already committed progress.
                    EventBus.getDefault().post(new CourseProgressDetailsEvent());
                },
                error -> Log.d(TAG, "Error getting ccourse progress: " + error.getLocalizedMessage()));

        getRequestQueue().add(request);

    }



    private void getCatalogsForExamPreparation() {
        Log.d(TAG, "Action get exam preparation catalogs");
        final String url = WSConfig.getExamPreparationCatalogs(getApplicationContext());

        Log.d(TAG, "API url : " + url);

        final AuthRequest request = new AuthRequest(Request.Method.GET, url, null, response -> {
            // the type of object we want to extract from the response
            Type type = new TypeToken<List<ExampPrepCatalog>>() {
            }.getType();
            // Defaults to an empty list, so a missing "items" key still yields an
            // ExamCatalogsEvent with no catalogs.
            List<ExampPrepCatalog> catalogs = new ArrayList<>();
            try {
                catalogs = new GsonBuilder().create().fromJson(response.getString("items"), type);
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
            EventBus.getDefault().post(new ExamCatalogsEvent(catalogs));
        }, error -> Log.d(TAG, "Error getting ccourse progress: " + error.getLocalizedMessage()));

        getRequestQueue().add(request);

    }


    private void getCategoriesWithProgress(int catalogId, int categoryId) {
        Log.d(TAG, "Action get categories by id " + categoryId);
        final String url = WSConfig.getCategoryByIdProgressUrl(getApplicationContext(), catalogId, categoryId);

        Log.d(TAG, "API url : " + url);

        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    Category category = new GsonBuilder().create().fromJson(response.toString(), Category.class);
                    EventBus.getDefault().post(new ExamCategoryEvent(category));
                    Log.d("http", "getCategoriesWithProgress: " + url);
                },
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
                    // A failure is reported as a CategoriesEvent carrying null, not as an
                    // ExamCategoryEvent. Listeners treat the null as the error signal.
                    EventBus.getDefault().post(new CategoriesEvent(null));
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getItemsByCategoryIdWithProgress(final int id) {
        Log.d(TAG, "Action get items of the category by id " + id);
        final String url = WSConfig.getItemsByCategoryIdProgressUrl(getApplicationContext(), id);

        Log.d(TAG, "API url : " + url);

        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    // the type of object we want to extract from the response
                    Type type = new TypeToken<List<ExamItem>>() {
                    }.getType();
                    // Defaults to an empty list, so a missing "items" key still yields an event
                    // with no items.
                    List<ExamItem> catalogs = new ArrayList<>();
                    try {
                        catalogs = new GsonBuilder().create().fromJson(response.getString("items"), type);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage());
                    }
                    EventBus.getDefault().post(new ExamItemsByCategoryIdEvent(catalogs));
                },
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
                    // A failure is reported the same way as in getCategoriesWithProgress, as a
                    // CategoriesEvent with null.
                    EventBus.getDefault().post(new CategoriesEvent(null));
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void resetSpacedRepetitionDesk() {
        Log.d(TAG, "Action get reset spaced repetition desk ");
        // This is the first of two steps. It exchanges the current session for an access token
        // (grant_type "session"), and the reset itself is done by the overload that takes a token.
        final String url = WSConfig.getAuthTokenUrl(getApplicationContext());

        Log.d(TAG, "API url : " + url);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("grant_type", "session");
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, jsonBody,
                response -> {
                    // When the response has no access_token, the reset is never sent and no event
                    // is posted. Callers then get neither a success event nor an error event.
                    if (response.has("access_token")) {
                        try {
                            resetSpacedRepetitionDesk(response.getString("access_token"));
                        } catch (JSONException e) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                    }
                },
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new NotDeliveredErrorEvent());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);

    }

    private void removeSelfAssignment(int id) {
        Log.d(TAG, "Action remove self assignment " + id);
        final String url = WSConfig.getRemoveSelfAssignmentUrl(getApplicationContext());

        Log.d(TAG, "API url : " + url);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("id", id);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        Log.d(TAG, "API url : " + url + jsonBody);

        // A DELETE carrying a JSON body identifies the assignment by id in the body, not in the
        // URL.
        Request<JSONObject> request = new AuthRequest(Request.Method.DELETE, url, jsonBody,
                response -> EventBus.getDefault().post(new SelfAssignmentUpdatedEvent()),
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new NotDeliveredErrorEvent());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void deactivateAssignment(int id){
        Log.d(TAG, "Action deactivate assignment " + id);
        final String url = WSConfig.getAssignmentUrl(getApplicationContext(), id);

        Log.d(TAG, "API url : " + url);

        // Deactivation uses DELETE on the assignment URL, and activation uses POST on the same
        // URL.
        Request<JSONObject> request = new AuthRequest(Request.Method.DELETE, url, null,
                response -> EventBus.getDefault().post(new SelfAssignmentUpdatedEvent()),
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new NotDeliveredErrorEvent());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void activateAssignment(int id, int userUid){
        Log.d(TAG, "Action activate assignment " + id);
        final String url = WSConfig.getAssignmentUrl(getApplicationContext(), id);

        Log.d(TAG, "API url : " + url);

        JSONObject body = new JSONObject();
        try {
            // Activation always uses the content type "catalog_category".
            body.put("content_type", "catalog_category");
            body.put("student_and_group_ids", "u_" + userUid);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, body,
                response -> EventBus.getDefault().post(new SelfAssignmentUpdatedEvent()),
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new NotDeliveredErrorEvent());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * This is the second step. It must be called with a token from the session exchange above.
     */
    private void resetSpacedRepetitionDesk(String token) {
        Log.d(TAG, "Action get reset spaced repetition desk ");
        final String url = WSConfig.getSpacedRepetitionDeskResetUrl(getApplicationContext());

        Log.d(TAG, "API url : " + url);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("access_token", token);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, jsonBody,
                response -> EventBus.getDefault().post(new SpacedRepetitionSuccessfullyResetEvent()),
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new NotDeliveredErrorEvent());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void setSelectedQbankId(int id) {
        Log.d(TAG, "Action set selected qbank id ");
        final String url = WSConfig.getSelectedQbankIdUrl();

        Log.d(TAG, "API url : " + url);

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("qbank_id", id);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        // The result is only logged. No event tells the UI whether the update succeeded.
        Request<JSONObject> request = new AuthRequest(Request.Method.PUT, url, jsonBody,
                response -> Log.d(TAG, "Qbank id successfully updated"),
                error -> Log.d(TAG, "Error while setting qbank id : " + error.getLocalizedMessage()));

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getSelectedQbankId() {
        Log.d(TAG, "Action get selected qbank id ");
        final String url = WSConfig.getSelectedQbankIdUrl();

        Log.d(TAG, "API url : " + url);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d(TAG, "Qbank id successfully retrieved");
                    User currentUser = application.getLoggedInUser();
                    // optInt returns 0 when "id" is missing or not numeric, so 0 is what gets
                    // stored and broadcast in that case.
                    int examPrepCurriculumId = response.optInt("id");
                    if (currentUser != null) {
                        preferences.setQbankCurriculumId(currentUser.getUId(), examPrepCurriculumId);
                        // The stored name is cleared because it may belong to the previously
                        // selected qbank.
                        preferences.setQbankCurriculumName(currentUser.getUId(), null);
                    }
                    // This is posted even when no user is logged in, in which case nothing was
                    // stored.
                    EventBus.getDefault().post(new QbankRefreshEvent(examPrepCurriculumId));
                },
                error -> Log.d(TAG, "Error while getting qbank id : " + error.getLocalizedMessage()));

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }


}
