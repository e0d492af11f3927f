package de.selvivo.android.service.api;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.service.provider.SiCookieStore2;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Service that handles all of the API calls/requests.
 * All of the requests are processed on a background thread, and once the response is received an event
 * is posted to {@link EventBus}.
 * A private {@link RequestQueue} is initialized in this service and used for making a request.
 * The cookie store is initialized and added to {@link CookieHandler} so that upon making a request
 * Session cookie will be sent and received from the server.
 */
public class ApiService extends JobIntentService {

    public static final String TAG = ApiService.class.getSimpleName();

    private RequestQueue requestQueue;

    private CookieManager cmrCookieManager;

    /**
     * This value is public and not final. Any change to it alters the default page size for both
     * the assignments and catalog course actions.
     */
    public static int ASSIGNMENTS_REQUEST_LIMIT = 10;


    /**
     * Method that creates and returns an instance of the {@link RequestQueue}. It also initializes the cookie store
     * and adds it to the {@link CookieHandler} so that cookies are send along with requests and saved for further calls.
     *
     * @return {@link RequestQueue}
     */
    protected RequestQueue getRequestQueue() {
        // This is lazy, one-time setup. The cookie store must be installed as the process-wide
        // default CookieHandler before the first request is queued. Only then do session cookies
        // travel with every call made through this queue. Later calls reuse the same queue and
        // cookie manager.
        if (requestQueue == null) {
            SiCookieStore2 cookieStore = new SiCookieStore2(SelvivoApplication.getInstance());
            // ACCEPT_ALL stores every cookie the server sends, not just cookies from the original
            // host. Restricting it could drop the session cookie.
            cmrCookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);

            // CookieHandler.setDefault is global to the process. Any other HTTP code that uses
            // java.net cookies will share this store. Requests that rely on the default handler,
            // as Volley's HttpURLConnection stack does, see it only after this line has run.
            CookieHandler.setDefault(cmrCookieManager);

            // The application context is used so the queue is not tied to this short-lived service
            // instance.
            requestQueue =  Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }


    @Override
    protected void onHandleWork(@Nullable Intent intent) {
        // A null intent, or one without an action, is ignored silently. An unknown action is
        // treated as a programming error instead.
        if ((intent != null)){
            final String action = intent.getAction();

            if (action == null) {
                return;
            }
            switch (action){
                case "ACTION_AUTO_LOGIN":
                    autoLogin();
                    break;
                case "ACTION_LOGIN":
                    final String email = intent.getStringExtra("Email");
                    final String password = intent.getStringExtra("Password");
                    login(email, password);
                    break;
                case "ACTION_LOGOUT":
                    logout();
                    break;
                case "ACTION_RECENT_LECTURES":
                    // ScopeId is read as an int here but as a long at 128, 131, 148 and 154. A
                    // sender must put the extra with the type the chosen action expects. Otherwise
                    // the getter returns the default value instead of the sent value.
                    int scopeId = intent.getIntExtra("ScopeId", 0);
                    getRecentLectures(scopeId);
                    break;
                case "ACTION_RECOMMENDED_LECTURES":
                    getRecommendedLectures();
                    break;
                case "ACTION_GET_ASSIGNMENTS":
                    final String userID = intent.getStringExtra("UserId");
                    // Paging starts at 1 for assignments but at 0 for catalog courses at 213. The
                    // two defaults are not interchangeable.
                    final int page_number = intent.getIntExtra("page_number", 1);
                    final int request_limit = intent.getIntExtra("request_limit", ASSIGNMENTS_REQUEST_LIMIT);
                    // The resolver travels as a Serializable extra, so the service receives a
                    // deserialized copy, not the caller's instance. The value may be null if the
                    // caller did not supply it.
                    final ItemsContentResolver assignmentsContentResolver = (ItemsContentResolver) intent.getSerializableExtra("assignments_content_resolver");
                    final String sort = intent.getStringExtra("sort");
                    final String type = intent.getStringExtra("type");
                    final String status = intent.getStringExtra("status");
                    final String sortOrder = intent.getStringExtra("sortOrder");
                    Log.d(TAG, "onHandleWork: " + sort + type + status + sortOrder);
                    getAssignments(userID,page_number, request_limit, sort, type, status, sortOrder, assignmentsContentResolver);
                    break;
                case "ACTION_CURRICULUM_LIST":
                    getCurriculumContent();
                    break;
                case "ACTION_GET_ASSIGNMENTS_CHART":
                    final String chartEndDate = intent.getStringExtra("endDate");
                    // The default is an offset of -180, with task type 3, when the caller omits
                    // these extras.
                    final int timeOffset = intent.getIntExtra("timeOffset", -180);
                    final int taskType = intent.getIntExtra("taskType", 3);
                    Log.d(TAG, "onHandleWork: " + timeOffset + taskType + chartEndDate);
                    getAssignmentsChart(timeOffset, taskType, chartEndDate);
                    break;
                case "ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION":
                    getAssignmentsChartNotification();
                    break;
                case "ACTION_LIBRARY_CONTENT":
                    getLibraryContent();
                    break;
                case "ACTION_GET_QUIZ_OVERVIEW":
                    // A missing ScopeId becomes 0L and a missing Scope becomes null. Both are
                    // passed on unchecked.
                    getQuizOverview(intent.getStringExtra("Scope"), intent.getLongExtra("ScopeId", 0L));
                    break;
                case "ACTION_GET_QUESTIONS":
                    getQuizQuestionsByStatus(intent.getStringExtra("Scope"), intent.getLongExtra("ScopeId", 0L), intent.getStringExtra("QuestionStatus"));
                    break;
                case "ACTION_GET_QUESTIONS_SEARCH":
                    getQuizQuestionsByStatus(intent.getStringExtra("searchTerm"),intent.getStringExtra("QuestionStatus"));
                    break;
                case "ACTION_GET_SR_OVERVIEW_SEARCH":
                    getSpacedRepQuizOverviewSearch(intent.getStringExtra("searchTerm"));
                    break;
                case "ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTIONS":
                    // Here a missing ScopeId defaults to -1 rather than 0.
                    getSpacedRepAllQuestionsLecture(intent.getIntExtra("ScopeId", -1));
                    break;
                case "ACTION_GET_PROGRESS":
                    getProgress((List) intent.getSerializableExtra("items"), intent.getStringExtra("Scope"));
                    break;
                case "ACTION_GET_QUESTIONS_BATCH":
                    break;
                case "ACTION_GET_QUESTIONS_COLLECTION":
                    getQuizQuestionsCollection(intent.getStringExtra("Scope"), intent.getLongExtra("ScopeId", 0L));
                    break;
                case "ACTION_GET_QUESTION":
                    getQuizQuestion(intent.getLongExtra("QuestionId", 0L));
                    break;
                case "ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS":
                    restartQuizAndGetQuestions(intent.getStringExtra("Scope"), intent.getLongExtra("ScopeId", 0L), intent.getStringExtra("QuestionStatus"));
                    break;
                case "ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES":
                    // Uri.parse throws on a null string, so this action needs the "Photo" extra.
                    getPhrasesFromScannedPhoto(Uri.parse(intent.getStringExtra("Photo")));
                    break;
                case "ACTION_SEARCH_FOR_PHRASES":
                    getSearchResultsFromPhrases((PhrasesResponse) intent.getSerializableExtra("PhrasesResponse"), intent.getIntExtra("PhrasesResponsePage", 0));
                    break;
                case "ACTION_SEARCH_FOR_BOOK_PAGE":
                    getSearchResultsFromBookPage(intent.getIntExtra("BookId", 1),intent.getIntExtra("BookPage", 0),intent.getIntExtra("BookRequestPage", 0));
                    break;
                case "ACTION_GET_SEARCH_SUGGESTIONS":
                    // When no size is given, 10 suggestions are requested.
                    getSearchTermSuggestions(intent.getStringExtra("searchTermSuggestions"),intent.getIntExtra("searchTermSuggestionsSize", 10));
                    break;
                case "ACTION_GET_QOTD_TEXT":
                    getQOTD();
                    break;
                case "ACTION_ENDRISS_LOGIN":
                    final String enDrisstoken = intent.getStringExtra("token");
                    loginEndriss(enDrisstoken);
                    break;
                case "resendEmailAddress":
                    resendEmail(intent.getStringExtra("Email"));
                    break;
                case "ACTION_SEND_LEARN_PROGRESS":
                    sendLearnProgress(intent.getStringExtra("learnProgress"));
                    break;
                case "ACTION_ADD_COMMENT":
                    addComment(intent.getStringExtra("lectureComment"), intent.getStringExtra("lectureCommentJson"), intent.getStringExtra("lectureUid"));
                    break;
                case "ACTION_DELETE_COMMENT":
                    deleteComment(intent.getIntExtra("lectureComment", 0));
                    break;
                case "ACTION_EDIT_COMMENT":
                    editComment(intent.getStringExtra("lectureComment"));
                    break;
                case "ACTION_ADD_NOTE":
                    addNote(intent.getStringExtra("lectureNote"), intent.getStringExtra("lectureNoteJson"), intent.getStringExtra("lectureUid"));
                    break;
                case "ACTION_DELETE_NOTE":
                    deleteNote(intent.getIntExtra("lectureNote", 0));
                    break;
                case "ACTION_EDIT_NOTE":
                    editNote(intent.getStringExtra("lectureNote"));
                    break;
                case "ACTION_GET_BOOK_LIST":
                    getBookList();
                    break;
                case "ACTION_GET_COURSE_LIST":
                    final String scope_type = intent.getStringExtra("Scope");
                    final int scopeID = intent.getIntExtra("ScopeId", 0);

                    // The course list is requested only when a scope type was sent. Without one,
                    // the action does nothing and posts no event.
                    if (scope_type != null) {
                        getCourseList(scope_type, scopeID);
                    }
                    break;
                case "ACTION_GET_CATALOG_COURSES_LIST":
                    // For this action "Scope" is read as an int, unlike the String read of the
                    // same key at 203.
                    final int scopee_type = intent.getIntExtra("Scope", 0);
                    final int scope_ID = intent.getIntExtra("ScopeId", 0);
                    final int pageNubService = intent.getIntExtra("page_number", 0);
                    final int requestLimit = intent.getIntExtra("request_limit", ASSIGNMENTS_REQUEST_LIMIT);
                    final ItemsContentResolver contentResolver = (ItemsContentResolver) intent.getSerializableExtra("assignments_content_resolver");

                    getCatalogsCourseList(scopee_type, scope_ID, pageNubService, requestLimit, contentResolver);
                    break;
                case "ACTION_GET_CURRICULUM_FOR_QBANK_LIST":
                    getCurriculumList();
                    break;
                case "checkMedicineSubscriptionStatus":
                    actionHasUserSubscription();
                    break;
                case "startUserFreeTrial":
                    actionGrandUserFreeTrial();
                    break;
                case "checkUserTrialStatus":
                    actionUserTrial();
                    break;
                case "ACTION_SUBSCRIPTION_CONFIGURATIONS":
                    getSubscriptionsConfigurations();
                    break;
                case "ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS":
                    getNursingSubscriptionsConfigurations();
                    break;
                case "ACTION_GET_PHASES":
                    getPhases();
                    break;
                case "ACTION_GET_CATALOGS":
                    getCatalogs(intent.getIntExtra("catalogId", 0), intent.getIntExtra("categoryId", 0));
                    break;
                case "ACTION_GET_CATEGORIES":
                    getCategories(intent.getIntExtra("catalogId", 0), intent.getIntExtra("categoryId", 0));
                    break;
                case "ACTION_PUT_USER_OPTIN":
                    userOptIn();
                    break;
                case "getUserOnbordingFlow":
                    actionGetOnbordingFlow();
                    break;
                case "ACTION_COURSE_ASSIGNMENTST":
                    getCourseAssignments(intent.getIntExtra("courseUid", 0));
                    break;
                case "ACTION_COURSE_PROPERTIES":
                    getCourseProperties(intent.getIntExtra("courseUid", 0));
                    break;
                case "ACTION_ASSIGN_COURSE":
                    final int courseId = intent.getIntExtra("courseUid", 0);
                    final String dueDate = intent.getStringExtra("dueDate");
                    final String UserUid = intent.getStringExtra("UserId");
                    final String assignmentType = intent.getStringExtra("EXTRA_ASSIGNMENT_TYPE");
                    selfAssignCourse(courseId, dueDate, UserUid, assignmentType);
                    break;
                case "ACTION_LECTURE_ASSIGNMENTS":
                    getLectureAssignments(intent.getIntExtra("lectureUid", 0));
                    break;
                case "ACTION_GET_LECTURE_NOTES":
                    getLectureNotes(intent.getStringExtra("lectureUid"));
                    break;
                case "ACTION_GET_LECTURE_LEARNING_OBJECTIVES":
                    getLectureLearningObjectives(intent.getIntExtra("lectureUid", 0));
                    break;
                case "ACTION_SELF_ASSIGN_COURSE_UPDATE_DUE_DATE":
                    final int assignmentId = intent.getIntExtra("courseUid", 0);
                    final String newDueDate = intent.getStringExtra("dueDate");
                    updateDueDateOfAssignment(assignmentId, newDueDate);
                    break;
                case "getProgress":
                    final String courseProgressId = intent.getStringExtra("ScopeId");
                    getProgress(courseProgressId);
                    break;
                case "ACTION_GET_EXAM_PREPARATION_CATALOGS":
                    getCatalogsForExamPreparation();
                    break;
                case "ACTION_GET_CATEGORIES_PROGRESS":
                    getCategoriesWithProgress(intent.getIntExtra("catalogId", 0), intent.getIntExtra("categoryId", 0));
                    break;
                case "ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS":
                    getItemsByCategoryIdWithProgress(intent.getIntExtra("categoryId", 0));
                    break;
                case "ACTION_RESET_SPACED_REPETITION_DESK":
                    resetSpacedRepetitionDesk();
                    break;
                case "ACTION_REMOVE_SELF_ASSIGNMENT":
                    removeSelfAssignment(intent.getIntExtra("itemId", 0));
                    break;
                case "ACTION_DEACTIVATE_ASSIGNMENT":
                    deactivateAssignment(intent.getIntExtra("itemId", 0));
                    break;
                case "ACTION_ACTIVATE_ASSIGNMENT":
                    // UserId is read as an int here but as a String at 100 and 261. The sender's
                    // extra type has to match.
                    activateAssignment(intent.getIntExtra("itemId", 0), intent.getIntExtra("UserId", 0));
                    break;
                case "ACTION_SCHEDULES_CARD":
                    getSchedules();
                    break;
                case "ACTION_QBANK_PREVIOUS_TESTS":
                    getQbankPreviousTests(intent.getIntExtra("qbankId", 0));
                    break;
                case "ACTION_UPDATE_QBANK_ID":
                    setSelectedQbankId(intent.getIntExtra("qbankId", 0));
                    break;
                case "ACTION_QBANK_CARD":
                    getQbankTests();
                    break;
                case "ACTION_GET_QBANK_ID":
                    getSelectedQbankId();
                    break;
                case "ACTION_QBANK_CREATE_ATTEMPT":
                    createAttemptTestId(intent.getIntExtra("qbankId", 0));
                    break;
                case "ACTION_ADD_BOOKMARK_LIST":
                    actionAddBookmarkList(intent.getStringExtra("bookmarkListTitle"));
                    break;
                case "ACTION_ADD_ITEM_TO_BOOKMARK_LIST":
                    actionAddItemToBookmarkList(
                            intent.getStringExtra("bookmarkScope"),
                            intent.getBooleanExtra("itemShouldDelete", true),
                            intent.getIntExtra("bookmarkListId", 0),
                            intent.getIntExtra("itemId", 0)
                            );
                    break;
                case "ACTION_DELETE_BOOKMARK_LIST":
                    actionDeleteBookmarkList(intent.getIntExtra("bookmarkListId", 0));
                    break;
                case "ACTION_RENAME_BOOKMARK_LIST":
                    actionRenameBookmarkList(intent.getIntExtra("bookmarkListId", 0), intent.getStringExtra("bookmarkListTitle"));
                    break;
                case "ACTION_GET_BOOKMARK_LIST":
                    actionGetBookmarkList(intent.getIntExtra("bookmarkList", 0));
                    break;
                case "ACTION_GET_USER_MEDICINE_TOPIC":
                    getUserMedicineTopic();
                    break;
                case "ACTION_GET_BOOKMARKS":
                    actionGetBookmarks();
                    break;
                case "ACTION_GET_BOOKMARKED_COURSES":
                    actionGetBookmarkedCourses();
                    break;
                case "ACTION_GET_BOOKMARKED_LECTURES":
                    actionGetBookmarkedLectures();
                    break;
                case "ACTION_GET_COURSE_AUTHOR":
                    actionGetCourseAuthor(intent.getIntExtra("courseUid", 0));
                    break;
                default:
                    // Throwing here makes a misspelled action string fail loudly rather than do
                    // nothing. Action names are matched exactly and are case-sensitive;
                    // "getProgress" and "ACTION_GET_PROGRESS" are different actions.
                    throw new RuntimeException("Unsupported action sent to ApiService. " +
                            "Please start this service with one of the startService methods");
            }
        }
    }

    /**
     * Method that requests the quiz overview for a specific scope.
     * The result is posted to {@link EventBus} as {@link QuizOverviewResponseEvent} or {@link QuizOverviewErrorEvent}.
     * @param scope scope of quiz like course, lecture etc.
     * @param scopeId id of the scope
     */
    public void getQuizOverview(final String scope, final long scopeId) {

        Log.d(TAG, "requesting GET quiz overview with params : " + scope + ", id =" + scopeId);

        final String url = WSConfig.getQuizOverviewUri(getApplicationContext(), scope, scopeId);

        Log.d(TAG, "API url : " + url);

        Request<JSONObject> authRequest = new AuthRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    // The JSON object is turned back into text and parsed by Gson into the model.
                    // Fields missing from the response stay at their Java defaults.
                    QuizOverview quizOverview = new Gson().fromJson(response.toString(), QuizOverview.class);
                    // scope and scopeId are echoed back in the event. Subscribers can then match a
                    // response to their own request when several are in flight.
                    EventBus.getDefault().post(new QuizOverviewResponseEvent(quizOverview, scope, scopeId));
                    // This log line runs after the post. Because quizOverview is dereferenced
                    // here, a null Gson result would throw only after subscribers have already
                    // been notified.
                    Log.d(TAG, "Successfully received Quiz overview response : " + quizOverview.toString());
                },
                error -> {
                    // The error event carries no details. The cause is only logged.
                    EventBus.getDefault().post(new QuizOverviewErrorEvent());
                    Log.d(TAG, "Error receiving Quiz overview response : " + error.getLocalizedMessage());
                });

        // getRequestQueue is called at send time, so the cookie handler is always installed before
        // the request runs.
        getRequestQueue().add(authRequest);
    }


    /**
     * Method that will reset the quiz and after that call {@link ApiService} {@link #getQuizQuestionsByStatus(String, long, String)}
     */
    public void restartQuizAndGetQuestions(final String scope, final long scopeId, final String status){

        Log.d(TAG, "requesting PUT restart quiz with params : " + scope + ", id =" + scopeId);

        // The PUT goes to the same quiz overview address that the GET in getQuizOverview uses. The
        // restart is expressed only by the HTTP method, so the two calls must keep building their
        // URL the same way.
        final String url = WSConfig.getQuizOverviewUri(getApplicationContext(), scope, scopeId);

        Log.d(TAG, "API url : " + url);

        Request<JSONObject> authRequest = new AuthRequest(
                Request.Method.PUT,
                url,
                null,
                response -> {
                    //call api service to get quiz questions
                    getQuizQuestionsByStatus(scope, scopeId, status);
                    Log.d(TAG, "Successfully restarted the quiz");
                },
                error -> {
                    EventBus.getDefault().post(new QuizQuestionsByStatusErrorEvent());
                    Log.d(TAG, "Error restarting the quiz : " + error.getLocalizedMessage());
                });
        // Caching is turned off so that a repeated restart always reaches the server. Volley would
        // otherwise keep the response according to its cache headers.
        authRequest.setShouldCache(false);

        getRequestQueue().add(authRequest);
    }


    /**
     * Method that requests User's Quiz Questions by scope type, scope id and Questions status.
     * The result is posted to {@link EventBus} as {@link QuizQuestionsByStatusResponseEvent} or {@link QuizQuestionsByStatusErrorEvent}.
     * @param scope scope of quiz like course, lecture etc.
     * @param scopeId id of the scope
     * @param status of questions that are requested
     */
    public void getQuizQuestionsByStatus(final String scope, final long scopeId, final String status){

        Log.d(TAG, "requesting GET quiz questions with params : scope="+scope+", id="+scopeId+", status="+status);

        final String url = WSConfig.getQuizQuestionsByStatusUri(getApplicationContext(), scope, scopeId, status);

        Log.d(TAG,"API url : " + url);

        Request<JSONObject> authRequest = new AuthRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    // Status is included in the event, so a screen showing one status can ignore
                    // answers for another.
                    QuizQuestionsList quizQuestions = new Gson().fromJson(response.toString(), QuizQuestionsList.class);
                    EventBus.getDefault().post(new QuizQuestionsByStatusResponseEvent(quizQuestions, scope, scopeId, status));
                    Log.d(TAG, "Successfully received Quiz questions list by status response :");
                },
                error -> {
                    EventBus.getDefault().post(new QuizQuestionsByStatusErrorEvent());
                    Log.d(TAG, "Error receiving Quiz questions list by status response : " + error.getLocalizedMessage());
                });

        getRequestQueue().add(authRequest);
    }

    /**
     * Requests quiz questions matching a search term with the given status, using the "search" scope.
     */
    private void getQuizQuestionsByStatus(String searchTerm, final String status){
        Log.d(TAG, "requesting GET spaced repetition memorized questions for search");

        // The "search" scope always uses id 0. The same scope and id are posted back at 474, so
        // subscribers can tell search results apart from results for a real scope.
        final String url = WSConfig.getQuizQuestionsByStatusUri(getApplicationContext(), "search", 0L, searchTerm, status);

        Log.d(TAG,"API url : " + url);

        Request<JSONObject> authRequest = new AuthRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    QuizQuestionsList quizQuestions = new Gson().fromJson(response.toString(), QuizQuestionsList.class);
                    EventBus.getDefault().post(new QuizQuestionsByStatusResponseEvent(quizQuestions, "search", 0L, status));
                    Log.d(TAG, "Successfully received Quiz questions list by status response : ");
                },
                error -> {
                    EventBus.getDefault().post(new QuizQuestionsByStatusErrorEvent());
                    Log.d(TAG, "Error receiving Quiz questions list by status response : " + error.getLocalizedMessage());
                });
        // Search results are not cached, so the same term with a changed status or changed data is
        // always fetched fresh.
        authRequest.setShouldCache(false);
        getRequestQueue().add(authRequest);
    }

}
