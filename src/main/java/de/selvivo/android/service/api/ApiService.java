/*
 * Runs the app's server calls as queued background work and reports the results over EventBus.
 * Static start* methods pack an action string and extras into an Intent and enqueue it.
 * onHandleWork reads the extras back and calls the matching private handler, which builds a URL
 * through WSConfig, wraps it in an AuthRequest or a string or array variant, and adds it to one
 * static Volley RequestQueue. The job ends as soon as the request is queued; Volley then runs the
 * success or error lambda, which parses JSON with Gson, often writes Realm or shared preferences,
 * and usually posts an event. The queue and its cookie manager are built once on first use and
 * installed as the process-wide CookieHandler, so session cookies carry over between calls. Some
 * callbacks start further requests, such as a quiz reset followed by a question fetch, or a photo
 * upload followed by phrase extraction and a search.
 */
package de.selvivo.android.service.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.JobIntentService;
import com.android.volley.RequestQueue;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.utils.AppSharedPreferences;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import android.util.Base64;
import android.util.Log;
import androidx.annotation.Nullable;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartNotificationResponse;
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartResponse;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.dao.model.bookmatcher.Phrase;
import de.selvivo.android.dao.model.bookmatcher.PhrasesPostModel;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.courses.ItemListResponse;
import de.selvivo.android.dao.model.home.CurriculumContentItem;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.dao.model.home.RecentLectures;
import de.selvivo.android.dao.model.home.SchedulesResponse;
import de.selvivo.android.dao.model.qbank.QbankCurriculumList;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsCollectionList;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseAuthor;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.ExamState;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.LearningObjective;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Phase;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.EruditeUser;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.bookmarks.events.DeleteBookmarkListEvent;
import de.selvivo.android.module.bookmarks.events.ShowBookmarkListEvent;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.events.AssignmentsResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardErrorResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardResponseEvent;
import de.selvivo.android.module.home.events.LibraryCardResponseEvent;
import de.selvivo.android.module.home.events.ProgressResponseEvent;
import de.selvivo.android.module.home.events.QbankCardErrorResponseEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.RecommendedLecturesCardResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardErrorResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardResponseEvent;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.medicalcourse.CourseProgressDetailsEvent;
import de.selvivo.android.module.medicalcourse.CourseProperties;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentUpdatedEvent;
import de.selvivo.android.module.onbording.UserRegisterFlow;
import de.selvivo.android.module.qbank.CurriculumListErrorEvent;
import de.selvivo.android.module.qbank.CurriculumListResponseEvent;
import de.selvivo.android.module.qbank.events.CreateAttemptWithId;
import de.selvivo.android.module.qbank.events.ExamCatalogsEvent;
import de.selvivo.android.module.qbank.events.ExamCategoryEvent;
import de.selvivo.android.module.qbank.events.ExamItemsByCategoryIdEvent;
import de.selvivo.android.module.qbank.model.CategoryItem;
import de.selvivo.android.module.qbank.model.Qotd;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.events.AssignmentsChartErrorEvent;
import de.selvivo.android.service.api.events.AssignmentsChartNotificationEvent;
import de.selvivo.android.service.api.events.AssignmentsChartResponseEvent;
import de.selvivo.android.service.api.events.AssignmetsErrorEvent;
import de.selvivo.android.service.api.events.AutoLoginEvent;
import de.selvivo.android.service.api.events.BookListErrorEvent;
import de.selvivo.android.service.api.events.BookListResponseEvent;
import de.selvivo.android.service.api.events.CatalogsEvent;
import de.selvivo.android.service.api.events.CategoriesEvent;
import de.selvivo.android.service.api.events.CourseAssignmentsEvent;
import de.selvivo.android.service.api.events.CourseAuthorEvent;
import de.selvivo.android.service.api.events.CourseListErrorEvent;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.service.api.events.CourseProgressEvent;
import de.selvivo.android.service.api.events.CoursePropertiesEvent;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.LectureLearningObjectivesEvent;
import de.selvivo.android.service.api.events.LectureNotesEvent;
import de.selvivo.android.service.api.events.LectureProgressEvent;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.service.api.events.LogoutUserEvent;
import de.selvivo.android.service.api.events.OpenSubscriptionWallEvent;
import de.selvivo.android.service.api.events.OptInEvent;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.QbankRefreshEvent;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsCollectionErrorEvent;
import de.selvivo.android.service.api.events.QuizQuestionsCollectionResponseEvent;
import de.selvivo.android.service.api.events.RecentLecturesErrorEvent;
import de.selvivo.android.service.api.events.RecentLecturesResponseEvent;
import de.selvivo.android.service.api.events.RecommendedLecturesErrorEvent;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.service.api.events.SearchTermSuggestionsResultEvent;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionOpenErrorEvent;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionsAllResponseEvent;
import de.selvivo.android.service.api.events.SuccessfulAssignmentCompletedEvent;
import de.selvivo.android.service.api.events.SyncOperationFinished;
import de.selvivo.android.service.api.events.TextFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.service.api.events.UserMedicineTopicEvent;
import de.selvivo.android.service.api.events.UserRegisterFlowEvent;
import de.selvivo.android.service.provider.SiCookieStore2;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.DateUtils;
import de.selvivo.android.utils.FileUtils;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that handles all of the API calls/requests.
 * All of the requests are processed on a background thread, and once the response is received an event
 * is posted to {@link EventBus}.
 * A private {@link RequestQueue} is initialized in this service and used for making a request.
 * The cookie store is initialized and added to {@link CookieHandler} so that upon making a request
 * Session cookie will be sent and received from the server.
 * <p>
 * Each public starter packs its arguments into an Intent, using one action string and the EXTRA_*
 * keys below. The handler must read each extra with the same key and type that the starter wrote,
 * or it gets the default value instead.
 */
public class ApiService extends JobIntentService {

    /**
     * Log tag for the class's own log calls; the overridden request methods in the form login and
     * a few body dumps log under "http" instead.
     */
    public static final String TAG = ApiService.class.getSimpleName();

    /**
     * Page sizes that callers can read. They are mutable statics, so a change applies to every
     * later request in the process. ASSIGNMENTS_REQUEST_LIMIT is also the handler's fallback for
     * "request_limit" when an assignments or catalog-course intent lacks it.
     */
    public static int COURSES_REQUEST_LIMIT = 12;
    public static int ASSIGNMENTS_REQUEST_LIMIT = 10;
    public static int REQUEST_LIMIT = 10;
    /**
     * Name of the response header that carries session cookies; saveCookie and the form login's
     * parseNetworkResponse look up the same text as a literal.
     */
    private static final String SET_COOKIE_KEY = "Set-Cookie";
    /**
     * Intent extra keys. Several starters and onHandleWork spell these values as literals, so a
     * value changed here must also change in those literals. One key can carry different types per
     * action: "ScopeId" holds a long for the quiz actions, an int for course and lecture lists,
     * and a String for the "getProgress" action, and each case reads it with the matching getter.
     */
    private static final String EXTRA_SCOPE = "Scope";
    private static final String EXTRA_SCOPE_ID = "ScopeId";
    private static final String EXTRA_STATUS = "QuestionStatus";
    private static final String EXTRA_EMAIL = "Email";
    private static final String EXTRA_PASSWORD = "Password";
    private static final String EXTRA_SEARCH_TERM = "searchTerm";
    private static final String EXTRA_PARAMS = "Params";
    private static final String EXTRA_AUTHENTICATION_SOURCE = "AuthenticationSource";
    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_USER_ID = "UserId";
    private static final String EXTRA_PHOTO = "Photo";
    private static final String EXTRA_PHRASES_RESPONSE = "PhrasesResponse";
    private static final String EXTRA_PHRASES_RESPONSE_PAGE = "PhrasesResponsePage";
    private static final String EXTRA_QUESTION_ID = "QuestionId";
    private static final String EXTRA_QUESTION_ID_LIST = "QuestionIdList";
    private static final String EXTRA_ITEMS = "items";
    private static final String EXTRA_BOOK_ID = "BookId";
    private static final String EXTRA_BOOK_PAGE = "BookPage";
    private static final String EXTRA_BOOK_REQUEST_PAGE = "BookRequestPage";
    private static final String EXTRA_NOTE = "lectureNote";
    private static final String EXTRA_NOTE_JSON = "lectureNoteJson";
    private static final String EXTRA_LECTURE_UID = "lectureUid";
    private static final String EXTRA_PAGE = "page_number";
    private static final String EXTRA_LEARN_PROGRESS = "learnProgress";
    private static final String EXTRA_COMMENT = "lectureComment";
    private static final String EXTRA_COMMENT_JSON = "lectureCommentJson";
    private static final String EXTRA_PARENT_ID = "parentId";
    private static final String EXTRA_ASSIGNMENTS_CONTENT_RESOLVER = "assignments_content_resolver";
    private static final String EXTRA_ASSIGNMENT_FILTER_SORT = "sort";
    private static final String EXTRA_ASSIGNMENT_TIME_OFFSET = "timeOffset";
    private static final String EXTRA_ASSIGNMENT_FILTER_TYPE = "type";
    private static final String EXTRA_ASSIGNMENT_FILTER_STATUS = "status";
    private static final String EXTRA_ASSIGNMENT_FILTER_SORT_ORDER = "sortOrder";
    private static final String EXTRA_SEARCH_TERM_SUGGESTION = "searchTermSuggestions";
    private static final String EXTRA_SEARCH_TERM_SUGGESTIONS_SIZE = "searchTermSuggestionsSize";
    private static final String EXTRA_CATEGORY_ID = "categoryId";
    private static final String EXTRA_BOOKMARK_LIST_ID = "bookmarkListId";
    private static final String EXTRA_BOOKMARK_LIST_TITLE = "bookmarkListTitle";
    private static final String EXTRA_BOOKMARK_SCOPE = "bookmarkScope";
    /**
     * Carries the boolean that actionAddItemToBookmarkList receives as addItem: true sends POST
     * and false sends DELETE. The handler falls back to true when the extra is missing.
     */
    private static final String EXTRA_CREATE_BOOKMMARKED_ITEM = "itemShouldDelete";
    private static final String EXTRA_QBANK_ID = "qbankId";
    private static final String EXTRA_ASSIGNMENT_TYPE = "EXTRA_ASSIGNMENT_TYPE";
    private static final String EXTRA_CATALOG_ID = "catalogId";
    private static final String EXTRA_ASSIGNMENT_END_DATE = "endDate";
    private static final String EXTRA_DUE_DATE = "dueDate";
    private static final String EXTRA_COURSE_UID = "courseUid";
    private static final String EXTRA_ASSIGNMENT_TASK_TYPE = "taskType";
    private static final String EXTRA_ITEM_ID = "itemId";
    /**
     * Used only by startActionGetBookmarkList and its case; every other bookmark action puts the
     * list id under "bookmarkListId".
     */
    private static final String EXTRA_BOOKMARK_LIST = "bookmarkList";
    private static final String EXTRA_OFFSET = "request_offset";
    private static final String EXTRA_LIMIT = "request_limit";

    /**
     * Action strings. onHandleWork switches on these values, not on the constant names, and some
     * differ: ACTION_GET_QUIZ_QUESTIONS_COLLECTION is "ACTION_GET_QUESTIONS_COLLECTION" and
     * ACTION_SELF_ASSIGN is "ACTION_ASSIGN_COURSE". Each value has to stay unique, because a
     * duplicate would send two starters to one case.
     */
    private static final String ACTION_GET_QUIZ_OVERVIEW = "ACTION_GET_QUIZ_OVERVIEW";
    private static final String ACTION_GET_SR_OVERVIEW_SEARCH = "ACTION_GET_SR_OVERVIEW_SEARCH";
    private static final String ACTION_GET_QUIZ_QUESTIONS_COLLECTION = "ACTION_GET_QUESTIONS_COLLECTION";
    private static final String ACTION_GET_QUIZ_QUESTIONS = "ACTION_GET_QUESTIONS";
    private static final String ACTION_GET_QUIZ_QUESTIONS_SEARCH = "ACTION_GET_QUESTIONS_SEARCH";
    private static final String ACTION_GET_QUIZ_QUESTION = "ACTION_GET_QUESTION";
    private static final String ACTION_GET_QUIZ_QUESTIONS_BATCH = "ACTION_GET_QUESTIONS_BATCH";
    private static final String ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS = "ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS";
    private static final String ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES = "ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES";
    private static final String ACTION_SEARCH_FOR_PHRASES = "ACTION_SEARCH_FOR_PHRASES";
    private static final String ACTION_SEARCH_FOR_BOOK_PAGE = "ACTION_SEARCH_FOR_BOOK_PAGE";
    private static final String ACTION_GET_BOOK_LIST = "ACTION_GET_BOOK_LIST";
    private static final String ACTION_GET_COURSES_LIST = "ACTION_GET_COURSE_LIST";
    private static final String ACTION_GET_CATALOG_COURSES_LIST = "ACTION_GET_CATALOG_COURSES_LIST";
    private static final String ACTION_GET_CURRICULUM_FOR_QBANK_LIST = "ACTION_GET_CURRICULUM_FOR_QBANK_LIST";
    private static final String ACTION_SUBSCRIPTION_CONFIGURATIONS = "ACTION_SUBSCRIPTION_CONFIGURATIONS";
    private static final String ACTION_PUT_USER_OPTIN = "ACTION_PUT_USER_OPTIN";
    private static final String ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS = "ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS";
    private static final String ACTION_LOGIN = "ACTION_LOGIN";
    private static final String ACTION_ENDRISS_LOGIN = "ACTION_ENDRISS_LOGIN";
    private static final String ACTION_LOGOUT = "ACTION_LOGOUT";
    /**
     * Two progress routes exist. "getProgress" loads detailed progress for one course by a String
     * id, while ACTION_GET_PROGRESS takes a list of ids plus a scope and writes summary progress
     * for every stored match.
     */
    private static final String ACTION_PROGRESS_COURSE = "getProgress";
    private static final String ACTION_GET_PROGRESS = "ACTION_GET_PROGRESS";
    private static final String ACTION_RESEND_EMAIL = "resendEmailAddress";
    private static final String ACTION_GET_ASSIGNMENTS = "ACTION_GET_ASSIGNMENTS";
    private static final String ACTION_GET_ASSIGNMENTS_CHART = "ACTION_GET_ASSIGNMENTS_CHART";
    private static final String ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION = "ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION";
    private static final String ACTION_LECTURE_ASSIGNMENTS = "ACTION_LECTURE_ASSIGNMENTS";
    private static final String ACTION_RESET_SPACED_REPETITION_DESK = "ACTION_RESET_SPACED_REPETITION_DESK";
    private static final String ACTION_SEND_LEARN_PROGRESS = "ACTION_SEND_LEARN_PROGRESS";
    private static final String ACTION_GET_LECTURE_LEARNING_OBJECTIVES = "ACTION_GET_LECTURE_LEARNING_OBJECTIVES";
    private static final String ACTION_ADD_COMMENT = "ACTION_ADD_COMMENT";
    private static final String ACTION_EDIT_COMMENT = "ACTION_EDIT_COMMENT";
    private static final String ACTION_ADD_NOTE = "ACTION_ADD_NOTE";
    private static final String ACTION_EDIT_NOTE = "ACTION_EDIT_NOTE";
    private static final String ACTION_REMOVE_SELF_ASSIGNMENT = "ACTION_REMOVE_SELF_ASSIGNMENT";
    private static final String ACTION_ACTIVATE_ASSIGNMENT = "ACTION_ACTIVATE_ASSIGNMENT";
    private static final String ACTION_DEACTIVATE_ASSIGNMENT = "ACTION_DEACTIVATE_ASSIGNMENT";
    private static final String ACTION_COURSE_ASSIGNMENTST = "ACTION_COURSE_ASSIGNMENTST";
    private static final String ACTION_CURRICULUM_LIST = "ACTION_CURRICULUM_LIST";
    private static final String ACTION_SELF_ASSIGN = "ACTION_ASSIGN_COURSE";
    private static final String ACTION_SELF_ASSIGN_UPDATE_DUE_DATE = "ACTION_SELF_ASSIGN_COURSE_UPDATE_DUE_DATE";
    private static final String ACTION_COURSE_PROPERTIES = "ACTION_COURSE_PROPERTIES";
    private static final String ACTION_LIBRARY_CONTENT = "ACTION_LIBRARY_CONTENT";
    private static final String ACTION_GET_LECTURE_NOTES = "ACTION_GET_LECTURE_NOTES";
    private static final String ACTION_GET_CATEGORIES = "ACTION_GET_CATEGORIES";
    private static final String ACTION_GET_COURSE_AUTHOR = "ACTION_GET_COURSE_AUTHOR";
    private static final String ACTION_GET_CATALOGS = "ACTION_GET_CATALOGS";
    private static final String ACTION_GET_EXAM_PREPARATION_CATALOGS = "ACTION_GET_EXAM_PREPARATION_CATALOGS";
    private static final String ACTION_GET_PHASES = "ACTION_GET_PHASES";
    private static final String ACTION_QBANK = "ACTION_QBANK_CARD";
    private static final String ACTION_SCHEDULES_CARD = "ACTION_SCHEDULES_CARD";
    private static final String ACTION_AUTO_LOGIN = "ACTION_AUTO_LOGIN";
    private static final String ACTION_GET_CATEGORIES_PROGRESS = "ACTION_GET_CATEGORIES_PROGRESS";
    private static final String ACTION_USER_ONBORDING_FLOW = "getUserOnbordingFlow";
    private static final String ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS = "ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS";
    private static final String ACTION_RECOMMENDED_LECTURES = "ACTION_RECOMMENDED_LECTURES";
    private static final String ACTION_RECENT_LECTURES = "ACTION_RECENT_LECTURES";
    private static final String ACTION_GET_BOOKMARKED_LECTURES = "ACTION_GET_BOOKMARKED_LECTURES";
    private static final String ACTION_GET_QOTD = "ACTION_GET_QOTD_TEXT";
    private static final String ACTION_GET_BOOKMARKED_COURSES = "ACTION_GET_BOOKMARKED_COURSES";
    private static final String ACTION_GET_BOOKMARK_LIST = "ACTION_GET_BOOKMARK_LIST";
    private static final String ACTION_GET_BOOKMARKS = "ACTION_GET_BOOKMARKS";
    private static final String ACTION_ADD_BOOKMARK_LIST = "ACTION_ADD_BOOKMARK_LIST";
    private static final String ACTION_RENAME_BOOKMARK_LIST = "ACTION_RENAME_BOOKMARK_LIST";
    private static final String ACTION_ADD_ITEM_TO_BOOKMARK_LIST = "ACTION_ADD_ITEM_TO_BOOKMARK_LIST";
    private static final String ACTION_DELETE_BOOKMARK_LIST = "ACTION_DELETE_BOOKMARK_LIST";
    private static final String ACTION_USER_TRIAL = "checkUserTrialStatus";
    private static final String ACTION_MEDICINE_SUBSCRIPTION = "checkMedicineSubscriptionStatus";
    private static final String ACTION_START_USER_FREE_TRIAL = "startUserFreeTrial";
    private static final String ACTION_DELETE_NOTE = "ACTION_DELETE_NOTE";
    private static final String ACTION_DELETE_COMMENT = "ACTION_DELETE_COMMENT";
    private static final String ACTION_QBANK_PREVIOUS_TESTS = "ACTION_QBANK_PREVIOUS_TESTS";
    private static final String ACTION_QBANK_CREATE_ATTEMPT = "ACTION_QBANK_CREATE_ATTEMPT";
    private static final String ACTION_GET_SEARCH_SUGGESTIONS = "ACTION_GET_SEARCH_SUGGESTIONS";
    private static final String ACTION_GET_USER_MEDICINE_TOPIC = "ACTION_GET_USER_MEDICINE_TOPIC";
    private static final String ACTION_UPDATE_QBANK_ID = "ACTION_UPDATE_QBANK_ID";
    private static final String ACTION_GET_QBANK_ID = "ACTION_GET_QBANK_ID";
    private static final String ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTION = "ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTIONS";

    /**
     * These fields hold cookie and request state shared by all service instances, separate from
     * the values injected below.
     */
    private static CookieManager cmrCookieManager;
    /**
     * Null until the first getRequestQueue call, which sets both fields together. saveCookie reads
     * cmrCookieManager without a null check; every request that reaches saveCookie was added
     * through getRequestQueue, so the manager is set by then.
     */
    private static RequestQueue requestQueue;

    /**
     * Filled by the application component in onCreate, which runs before any work reaches
     * onHandleWork, so handlers and their callbacks can read these fields. The suppression
     * annotation applies to this field only.
     */
    @SuppressWarnings("RegexpSinglelineJava")
    @Inject
    AppSharedPreferences preferences;
    @Inject
    SelvivoApplication application;

    /**
     * Asks for the quiz overview of one scope. The handler reads scopeId with getLongExtra and a
     * default of 0L, and the result arrives as QuizOverviewResponseEvent carrying the same scope
     * and id, which listeners use to match replies.
     */
    public static void startActionGetQuizOverview(Context context, String scope, long scopeId) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        handlerIntent.setAction(ACTION_GET_QUIZ_OVERVIEW);
        startService(context, handlerIntent);
    }

    /**
     * Search-term overload. A separate action sends it to getSpacedRepQuizOverviewSearch, which
     * fixes the scope to "search" and the id to 0, so listeners see search results under that
     * pair.
     */
    public static void startActionGetQuizOverview(Context context, String searchTerm) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        handlerIntent.setAction(ACTION_GET_SR_OVERVIEW_SEARCH);
        startService(context, handlerIntent);
    }

    /**
     * Requests every quiz question for a scope; the reply arrives as
     * QuizQuestionsCollectionResponseEvent or QuizQuestionsCollectionErrorEvent.
     */
    public static void startActionGetQuizQuestions(Context context, String scope, long scopeId) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTIONS_COLLECTION);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        startService(context, handlerIntent);
    }

    /**
     * Filters the scope's questions by status. The status goes into the URL as given and is echoed
     * back in the response event together with scope and id.
     */
    public static void startActionGetQuizQuestionsByStatus(Context context, String scope, long scopeId, String status) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTIONS);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        handlerIntent.putExtra(EXTRA_STATUS, status);
        startService(context, handlerIntent);
    }

    /**
     * Search variant of the status filter. No scope extras are sent, because the handler uses
     * scope "search" with id 0.
     */
    public static void startActionGetQuizQuestionsByStatus(Context context, String searchTerm, String status) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTIONS_SEARCH);
        handlerIntent.putExtra(EXTRA_STATUS, status);
        handlerIntent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        startService(context, handlerIntent);
    }

    /**
     * Fetches one question by id; the handler reads it with getLongExtra and a default of 0.
     */
    public static void startActionGetQuizQuestion(Context context, long questionId) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTION);
        handlerIntent.putExtra(EXTRA_QUESTION_ID, questionId);
        startService(context, handlerIntent);
    }

    /**
     * The list goes in under "QuestionIdList" through a putExtra overload, so QuizQuestionsList
     * must be Serializable or Parcelable.
     */
    public static void startActionGetQuizQuestionBatch(Context context, QuizQuestionsList items) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTIONS_BATCH);
        handlerIntent.putExtra(EXTRA_QUESTION_ID_LIST, items);
        startService(context, handlerIntent);
    }

    /**
     * Resets the quiz with a PUT and, only after that succeeds, loads the questions with the given
     * status; both steps run inside restartQuizAndGetQuestions.
     */
    public static void startActionRestartQuizAndGetOverview(Context context, String scope, long scopeId,
                                                            String status) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        handlerIntent.putExtra(EXTRA_STATUS, status);
        startService(context, handlerIntent);
    }

    /**
     * photoString must be non-null, since toString is called on it here. The handler turns the
     * string back into a Uri with Uri.parse before the photo is read.
     */
    public static void startActionUploadScannedPhotoAndGetPhrases(Context context, Uri photoString) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES);
        handlerIntent.putExtra(EXTRA_PHOTO, photoString.toString());
        startService(context, handlerIntent);
    }

    /**
     * The handler casts getSerializableExtra back to PhrasesResponse, so that type must be
     * Serializable. page selects the result page and defaults to 0 in the handler.
     */
    public static void startActionGetLecturesFromPhrases(Context context, PhrasesResponse phrasesResponse, int page) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_SEARCH_FOR_PHRASES);
        handlerIntent.putExtra(EXTRA_PHRASES_RESPONSE, phrasesResponse);
        handlerIntent.putExtra(EXTRA_PHRASES_RESPONSE_PAGE, page);
        startService(context, handlerIntent);
    }

    /**
     * All three values travel as ints. When absent, the handler uses 1 for the book id and 0 for
     * both page numbers.
     */
    public static void startActionGetLecturesFromBookPage(Context context, int bookId, int bookPage, int page) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_SEARCH_FOR_BOOK_PAGE);
        handlerIntent.putExtra(EXTRA_BOOK_ID, bookId);
        handlerIntent.putExtra(EXTRA_BOOK_PAGE, bookPage);
        handlerIntent.putExtra(EXTRA_BOOK_REQUEST_PAGE, page);
        startService(context, handlerIntent);
    }

    /**
     * No extras. The reply is BookListResponseEvent, or BookListErrorEvent carrying the Volley
     * error.
     */
    public static void startActionGetBookList(Context context) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_BOOK_LIST);
        startService(context, handlerIntent);
    }


    /**
     * scope is a String here. When it is null the handler skips the request and posts no event at
     * all.
     */
    public static void startActionGetCoursesList(Context context, String scope, int scopeId) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_COURSES_LIST);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        startService(context, handlerIntent);
    }

    /**
     * Unlike startActionGetCoursesList, scope is an int under the same "Scope" key, and this
     * action's case reads it with getIntExtra. The resolver must be Serializable to be cast back.
     * In getCatalogsCourseList page 1 replaces the stored courses and later pages append to them.
     */
    public static void startActionGetCatalogCoursesList(Context context, int scope, int scopeId, int page, int pageSize,
                                                        ItemsContentResolver resolver) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_CATALOG_COURSES_LIST);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        handlerIntent.putExtra(EXTRA_PAGE, page);
        handlerIntent.putExtra(EXTRA_LIMIT, pageSize);
        handlerIntent.putExtra(EXTRA_ASSIGNMENTS_CONTENT_RESOLVER, resolver);
        startService(context, handlerIntent);
    }

    /**
     * Loads the curriculum used by the question bank; the reply is CurriculumListResponseEvent or
     * CurriculumListErrorEvent.
     */
    public static void startActionGetCurriculumListForQbank(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_CURRICULUM_FOR_QBANK_LIST);
        startService(context, intent);
    }

    /**
     * Only the email and password extras reach the handler, which calls login(String, String); the
     * outcome comes back as LoginEvent.
     */
    public static void startActionLogin(Context context, String email, String password) {

        Map<String, String> params = new HashMap<>();
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_LOGIN);
        handlerIntent.putExtra(EXTRA_EMAIL, email);
        handlerIntent.putExtra(EXTRA_PASSWORD, password);
        startService(context, handlerIntent);
    }

    /**
     * Logout always ends in LogoutUserEvent; the stored user uid is cleared only when the server
     * call succeeds.
     */
    public static void startActionLogout(Context context) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_LOGOUT);
        startService(context, handlerIntent);
    }

    /**
     * Shortcut for the first page: page 1, ASSIGNMENTS_REQUEST_LIMIT items and the LOAD resolver,
     * which the handler attaches unchanged to AssignmentsResponseEvent.
     */
    public static void startActionGetAssignments(Context context, String userID, String sort, String typeFilter,
                                                 String stateFilter, String sortOrderFilter) {
        startActionGetAssignments(context, userID, 1, ASSIGNMENTS_REQUEST_LIMIT, sort, typeFilter, stateFilter,
                sortOrderFilter, ItemsContentResolver.LOAD);
    }

    /**
     * Start process of retrieving assignments from backend for the given user.
     *
     * @param context             context of the caller
     * @param userUid             user id
     * @param pageNumber          the page number
     * @param requestLimit        the limit of assignments per request
     * @param sortBy              the attribute for the sorting
     * @param type                the type of current fetch
     * @param status              the status of the assignments
     * @param sort                the sort order
     * @param contentResolverImpl projection transformer
     */
    public static void startActionGetAssignments(Context context, String userUid, int pageNumber, int requestLimit,
                                                 String sortBy, String type, String status,
                                                 String sort, ItemsContentResolver contentResolverImpl) {
        Intent intent = new Intent(context, ApiService.class);
        // From here on most starters spell actions and keys as literals. Each equals a constant
        // above, for example "UserId" is EXTRA_USER_ID and "sort" is EXTRA_ASSIGNMENT_FILTER_SORT,
        // and onHandleWork reads the same literals.
        intent.setAction("ACTION_GET_ASSIGNMENTS");
        intent.putExtra("UserId", userUid);
        intent.putExtra("page_number", pageNumber);
        intent.putExtra("request_limit", requestLimit);
        intent.putExtra("sort", sortBy);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        intent.putExtra("sortOrder", sort);
        intent.putExtra("assignments_content_resolver", contentResolverImpl);
        startService(context, intent);
    }

    /**
     * Start process of retrieving assignments for chart from backend
     *
     * @param context context of the caller
     */
    public static void startActionGetAssignmentsChart(Context context, int timeOffset, int taskType, String endDate) {
        // All three extras are always set here, so the handler's fallbacks of -180 for timeOffset
        // and 3 for taskType apply only to intents built some other way. endDate goes into the URL
        // as given.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_ASSIGNMENTS_CHART");
        intent.putExtra("endDate", endDate);
        intent.putExtra("timeOffset", timeOffset);
        intent.putExtra("taskType", taskType);
        startService(context, intent);
    }

    /**
     * No extras. The reply is AssignmentsChartNotificationEvent, or AssignmentsChartErrorEvent,
     * the same error event that the chart request uses.
     */
    public static void startActionGetAssignmentsChartNotification(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION");
        startService(context, intent);
    }

    /**
     * courseUid is an int. The author list arrives as CourseAuthorEvent only when the response has
     * an "items" key; failures are only logged.
     */
    public static void startActionGetCourseAuthor(Context context, int courseUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_COURSE_AUTHOR");
        intent.putExtra("courseUid", courseUid);
        startService(context, intent);
    }

    /**
     * This method retrieves all bookmark lists of the user
     *
     * @param context
     */
    public static void startActionGetBookmarks(Context context) {
        // The reply is BookmarksResponseEvent holding what Bookmark.save returns for the parsed
        // items, or BookmarkResponseErrorEvent.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_BOOKMARKS");
        startService(context, intent);
    }

    /**
     * This method retrieves all bookmarked lectures of the user
     *
     * @param context
     */
    public static void startActionGetBookmarkedLectures(Context context) {
        // Besides posting BookmarkedItemsResponseEvent with scope "lecture", the handler rewrites
        // every stored lecture's bookmark flag to match the response.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_BOOKMARKED_LECTURES");
        startService(context, intent);
    }

    /**
     * This method retrieves all bookmarked courses of the user
     *
     * @param context The application context
     */
    public static void startActionGetBookmarkedCourses(Context context) {
        // Besides posting BookmarkedItemsResponseEvent with scope "course", the handler rewrites
        // every stored course's bookmark flag to match the response.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_BOOKMARKED_COURSES");
        startService(context, intent);
    }

    /**
     * This method add items to the bookmark lists.
     *
     * @param context            the application context
     * @param bookmarkListId     the Id of the list, to which items have to be added
     * @param bookmarkItemId     the id of lectures or course(s) that has to be added
     * @param itemShouldDelete   delete the item
     * @param bookmarkItemsScope "course" or "lecture"
     */
    public static void startActionAddItemToBookmarkList(Context context, boolean itemShouldDelete,
                                                        String bookmarkItemsScope, int bookmarkListId, int bookmarkItemId) {
        // The handler's own parameter order differs: actionAddItemToBookmarkList takes scope,
        // flag, list id, item id. itemShouldDelete true makes it send POST and false makes it send
        // DELETE.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_ADD_ITEM_TO_BOOKMARK_LIST");
        intent.putExtra("bookmarkListId", bookmarkListId);
        intent.putExtra("itemId", bookmarkItemId);
        intent.putExtra("itemShouldDelete", itemShouldDelete);
        intent.putExtra("bookmarkScope", bookmarkItemsScope);
        startService(context, intent);
    }

    /**
     * This method retrieves a specific bookmark list.
     *
     * @param context        the application context
     * @param bookmarkListId the bookmarked list id
     */
    public static void startActionGetBookmarkList(Context context, int bookmarkListId) {
        // The id travels under "bookmarkList", not "bookmarkListId"; the handler reads that same
        // key with a default of 0.
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("bookmarkList", bookmarkListId);
        intent.setAction("ACTION_GET_BOOKMARK_LIST");
        startService(context, intent);
    }

    /**
     * This method renames bookmarked lists
     *
     * @param bookmarkListId     the Id of the list, which title has to be changed
     * @param bookmarkListTitle  the new title of the list
     * @param context            context
     */
    public static void startActionRenameBookmarkList(Context context, int bookmarkListId, String bookmarkListTitle) {
        // The reply is ShowBookmarkListEvent with the list the server returned, after the stored
        // list is updated or inserted.
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("bookmarkListId", bookmarkListId);
        intent.putExtra("bookmarkListTitle", bookmarkListTitle);
        intent.setAction("ACTION_RENAME_BOOKMARK_LIST");
        startService(context, intent);
    }

    /**
     * This method adds new bookmark lists
     *
     * @param bookmarkListTitle the title of the new list
     * @param context           the application context
     */
    public static void startActionAddBookmarkList(Context context, String bookmarkListTitle) {
        // On success the handler does not parse the reply; it reloads all bookmark lists through
        // actionGetBookmarks.
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("bookmarkListTitle", bookmarkListTitle);
        intent.setAction("ACTION_ADD_BOOKMARK_LIST");
        startService(context, intent);
    }

    /**
     * This method deletes bookmarked lists
     *
     * @param bookmarkListId the Id of the list that has to be deleted
     * @param context        the application context
     */
    public static void startActionDeleteBookmarkList(Context context, int bookmarkListId) {
        // The handler posts DeleteBookmarkListEvent with the server's reply and then reloads all
        // bookmark lists.
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("bookmarkListId", bookmarkListId);
        intent.setAction("ACTION_DELETE_BOOKMARK_LIST");
        startService(context, intent);
    }

    /**
     * This method retrieves list of recent lectures
     *
     * @param context
     */
    public static void startActionGetRecentLectures(Context context, int scopeId) {
        // scopeId is an int, read with a default of 0, and names the phase whose recent lectures
        // are fetched.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_RECENT_LECTURES");
        intent.putExtra("ScopeId", scopeId);
        startService(context, intent);
    }

    /**
     * This method retrieves list of recommended lectures
     *
     * @param context the application context
     */
    public static void startActionGetRecommendedLectures(Context context) {
        // The handler posts RecommendedLecturesCardResponseEvent only after a second request fills
        // in progress for the lectures; it posts nothing when the list comes back empty.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_RECOMMENDED_LECTURES");
        startService(context, intent);
    }

    /**
     * This method retrieves questions of the day
     *
     * @param context the application context
     */
    public static void startActionGetQotd(Context context) {
        // The handler caches the raw response under the "qotd" preference and posts
        // QotdResultEvent, or an empty QotdResultEvent on error.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_QOTD_TEXT");
        startService(context, intent);
    }

    /**
     * Token login. The token goes into the URL built by WSConfig, and the reply is SSOLoginEvent
     * with the parsed user, or a login error event with code 0.
     */
    public static void startActionSSOLogin(Context context, String token) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_ENDRISS_LOGIN");
        intent.putExtra("token", token);
        startService(context, intent);
    }

    /**
     * This method retrieves questions for Spaced repetition of a lecture
     *
     * @param context
     */
    public static void startActionGetSpacedRepQuestionsForLecture(Context context, int lectureUid) {
        // lectureUid is an int under "ScopeId"; the handler reads it with a default of -1 and
        // widens it to long.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTIONS");
        intent.putExtra("ScopeId", lectureUid);
        startService(context, intent);
    }

    /**
     * This method retrieves search suggestions
     *
     * @param context
     */
    public static void startActionGetSearchTermSuggestions(Context context, String searchSuggestion, int size) {
        // size limits the number of suggestions; the handler falls back to 10 when the extra is
        // missing. Errors still produce SearchTermSuggestionsResultEvent, holding an empty list.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_SEARCH_SUGGESTIONS");
        intent.putExtra("searchTermSuggestions", searchSuggestion);
        intent.putExtra("searchTermSuggestionsSize", size);
        startService(context, intent);
    }

    /**
     * This method resends user email address
     *
     * @param context
     */
    public static void startActionResendEmail(Context context, String email) {
        // ResendEmailEvent follows both success and failure, so the event alone does not tell a
        // listener which one happened.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("resendEmailAddress");
        intent.putExtra("Email", email);
        startService(context, intent);
    }

    /**
     * This method checks if the user has subscription
     *
     * @param context
     */
    public static void startActionMedicineSubscription(Context context) {
        // The handler posts OpenSubscriptionWallEvent only when the reply has "active"; on a
        // network error it posts OpenSubscriptionWallEvent(true).
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("checkMedicineSubscriptionStatus");
        startService(context, intent);
    }

    /**
     * This method checks the user's trial status. If the service cannot be started,
     * a {@link UserActiveMedicineSubscriptionEvent} is posted instead.
     *
     * @param context
     */
    public static void startActionUserTrial(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("checkUserTrialStatus");
        // enqueueWork throws IllegalStateException when the app may not start the service at that
        // moment. The catch posts the same event a finished check posts, so listeners waiting for
        // it carry on with the preferences as they were.
        try {
            startService(context, intent);
        } catch (IllegalStateException e) {
            Log.w(TAG, "Not allowed to start service Intent in background", e);
            EventBus.getDefault().post(new UserActiveMedicineSubscriptionEvent());
        }
    }

    /**
     * This methods give the user a free trial
     *
     * @param context
     */
    public static void startActionGrantUserFreeTrial(Context context) {
        // On success the handler at once rechecks the trial status through actionUserTrial; a
        // failure is only logged.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("startUserFreeTrial");
        startService(context, intent);
    }

    /**
     * This method sends the user's opt-in
     *
     * @param context
     */
    public static void startActionUserOptIn(Context context) {
        // Sends a PUT with no body; OptInEvent follows success only, and failures are only logged.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_PUT_USER_OPTIN");
        startService(context, intent);
    }

    /**
     * This method requests the user's onboarding flow
     *
     * @param context
     */
    public static void startActionUserOnbording(Context context) {
        // The reply is UserRegisterFlowEvent on success; a failure is only logged and posts
        // nothing.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("getUserOnbordingFlow");
        startService(context, intent);
    }

    /**
     * This method triggers getting schedule card.
     *
     * @param context
     */
    public static void startActionGetSchedulesCard(Context context) {
        // The reply is SchedulesCardResponseEvent or SchedulesCardErrorResponseEvent.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_SCHEDULES_CARD");
        startService(context, intent);
    }

    /**
     * This method triggers sending learn progress.
     *
     * @param context
     */
    public static void startLearnProgressAction(Context context, String learnProgress) {
        // learnProgress is the key of a LearnProgress row in Realm, not the progress itself. The
        // handler reads that row to build the form fields and deletes it once the server accepts
        // them.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_SEND_LEARN_PROGRESS");
        intent.putExtra("learnProgress", learnProgress);
        startService(context, intent);
    }

    /**
     * This method adds a comment to current user
     *
     * @param context
     */
    public static void startAddCommentAction(Context context, String comment, String commentJson,
                                             String lectureUid) {
        // comment is the local key later passed to Comment.update, and commentJson is the JSON
        // text sent as the request body; lectureUid selects the lecture's comments URL.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_ADD_COMMENT");
        intent.putExtra("lectureComment", comment);
        intent.putExtra("lectureCommentJson", commentJson);
        intent.putExtra("lectureUid", lectureUid);
        startService(context, intent);
    }

    /**
     * This method deletes a comment to current user
     *
     * @param context
     */
    public static void startDeleteCommentAction(Context context, int commentId) {
        // Here "lectureComment" holds an int comment uid, read with getIntExtra and a default of
        // 0, while the add and edit starters put a String under the same key.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_DELETE_COMMENT");
        intent.putExtra("lectureComment", commentId);
        startService(context, intent);
    }

    /**
     * This method edits a comment to current user
     *
     * @param context
     */
    public static void startEditCommentAction(Context context, String commentId) {
        // commentId is the local String key; the handler loads that comment from Realm to get its
        // numeric uid and its current content.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_EDIT_COMMENT");
        intent.putExtra("lectureComment", commentId);
        startService(context, intent);
    }

    /**
     * This method adds a note to current user
     *
     * @param context
     */
    public static void startAddNoteAction(Context context, String userNote, String userNoteJson,
                                          String lectureUid) {
        // userNote is the local key used for Note.update, userNoteJson is the request body, and
        // lectureUid selects the lecture's notes URL.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_ADD_NOTE");
        intent.putExtra("lectureNote", userNote);
        intent.putExtra("lectureNoteJson", userNoteJson);
        intent.putExtra("lectureUid", lectureUid);
        startService(context, intent);
    }

    /**
     * Every action shares job id 0, as JobIntentService expects one id per service class; queued
     * work items are then handed to onHandleWork one at a time.
     */
    protected static void startService(Context context, Intent intent) {
        enqueueWork(context, ApiService.class, 0, intent);
    }

    /**
     * This method deletes a note of current user
     *
     * @param context
     */
    public static void startDeleteNoteAction(Context context, int userNote) {
        // An int note uid under "lectureNote", read with getIntExtra and a default of 0; the add
        // and edit starters put a String under that key.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_DELETE_NOTE");
        intent.putExtra("lectureNote", userNote);
        startService(context, intent);
    }

    /**
     * This method edits a note of current user
     *
     * @param context
     */
    public static void startEditNoteAction(Context context, String userNote) {
        // userNote is the local String key. If no note with that key is stored, the handler sends
        // nothing and only posts SyncOperationFinished.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_EDIT_NOTE");
        intent.putExtra("lectureNote", userNote);
        startService(context, intent);
    }

    /**
     * The no-argument overload loads the question bank card; the overload with an id uses a
     * different action and loads previous tests.
     */
    public static void startActionQbank(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_QBANK_CARD");
        startService(context, intent);
    }

    /**
     * This method fetches a list of
     * previous tests that the user has taken.
     *
     * @param context
     */
    public static void startActionQbank(Context context, int qbankId) {
        // qbankId is read with a default of 0. The reply is QbankCardResponseEvent only when the
        // response holds "items".
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_QBANK_PREVIOUS_TESTS");
        intent.putExtra("qbankId", qbankId);
        startService(context, intent);
    }

    /**
     * This method creates a new test attempt.
     *
     * @param context
     * @param qbankId
     */
    public static void startCreateTestAttemptGetId(Context context, int qbankId) {
        // The handler posts CreateAttemptWithId with the new attempt's id when the reply has one;
        // a failure is only logged.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_QBANK_CREATE_ATTEMPT");
        intent.putExtra("qbankId", qbankId);
        startService(context, intent);
    }

    /**
     * The handler builds the URL from the "param_selected_mission" preference, default 0, which
     * getUserMedicineTopic writes, so the result depends on that topic having been loaded first.
     */
    public static void startActionCurriculumContent(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_CURRICULUM_LIST");
        startService(context, intent);
    }

    /**
     * The reply is LibraryCardResponseEvent, sent after the selected catalog and category are
     * stored in Realm and preferences.
     */
    public static void startActionLibraryContent(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_LIBRARY_CONTENT");
        startService(context, intent);
    }

    /**
     * The handler stores the exam and assignment on the matching stored course and then posts
     * CourseAssignmentsEvent.
     */
    public static void startCourseAssignmentsAction(Context context, int courseUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("courseUid", courseUid);
        intent.setAction("ACTION_COURSE_ASSIGNMENTST");
        startService(context, intent);
    }

    /**
     * The reply is CoursePropertiesEvent, or CurriculumCardErrorResponseEvent on failure.
     */
    public static void startActionCoursePropertiesAction(Context context, int courseUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("courseUid", courseUid);
        intent.setAction("ACTION_COURSE_PROPERTIES");
        startService(context, intent);
    }

    /**
     * @param context
     * @param selfAssignedId
     */
    public static void startActionSelfAssignCourseAction(Context context, int selfAssignedId, String expectedCompletionDate,
                                                         String userUid, String assignmentType) {
        // selfAssignedId is the course id under "courseUid"; the handler prefixes userUid with
        // "u_" when it builds the request body.
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("courseUid", selfAssignedId);
        intent.putExtra("dueDate", expectedCompletionDate);
        intent.putExtra("UserId", userUid);
        intent.putExtra("EXTRA_ASSIGNMENT_TYPE", assignmentType);
        intent.setAction("ACTION_ASSIGN_COURSE");
        startService(context, intent);
    }

    /**
     * This method updates the due date of a course assignment.
     *
     * @param context      application context
     * @param assignmentId assignment id
     * @param dueDate      due date
     */
    public static void startActionUpdateDueDateToCourseAction(Context context, int assignmentId, String dueDate) {
        // The assignment id reuses the "courseUid" key; the handler builds its URL with the same
        // WSConfig method as self-assignment.
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("courseUid", assignmentId);
        intent.putExtra("dueDate", dueDate);
        intent.setAction("ACTION_SELF_ASSIGN_COURSE_UPDATE_DUE_DATE");
        startService(context, intent);
    }

    /**
     * lectureUid is an int here and read with getIntExtra, while startLectureNotesAction puts a
     * String under the same key.
     */
    public static void startLectureAssignmentsAction(Context context, int lectureUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("lectureUid", lectureUid);
        intent.setAction("ACTION_LECTURE_ASSIGNMENTS");
        startService(context, intent);
    }

    /**
     * This method fetches progress of a list of items
     *
     * @param context
     */
    public static void startGetProgressAction(Context context, List<String> courseIds, String scope) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_PROGRESS");
        // The cast needs a list that is really Serializable, such as ArrayList; another List type
        // fails with ClassCastException here, before anything is enqueued.
        intent.putExtra("items", (Serializable) courseIds);
        intent.putExtra("Scope", scope);
        startService(context, intent);
    }

    /**
     * This method gets user's medicine topic(s)
     *
     * @param context
     */
    public static void startUserMedicineTopicAction(Context context) {
        // The reply is UserMedicineTopicEvent after any returned topic fields are written to
        // preferences; the handler also starts a request for the selected qbank id.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_USER_MEDICINE_TOPIC");
        startService(context, intent);
    }

    /**
     * The handler writes one "_price" preference per subscription key and the mapped product ids;
     * no event is posted.
     */
    public static void startSubscriptionConfigurationsAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_SUBSCRIPTION_CONFIGURATIONS");
        startService(context, intent);
    }

    /**
     * Writes the product ids from "items" into the same "products_ids" preference as
     * startSubscriptionConfigurationsAction, so whichever reply arrives last decides the stored
     * set.
     */
    public static void startNursingSubscriptionConfigurationsAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS");
        startService(context, intent);
    }

    /**
     * The reply is PhasesEvent, posted after the phases are stored with their order.
     */
    public static void startPhasesAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_PHASES");
        startService(context, intent);
    }

    /**
     * This method fetches progress of a single scope
     *
     * @param context
     */
    public static void startGetProgressAction(Context context, String scopeId) {
        // This overload puts a String under "ScopeId" with action "getProgress"; the handler reads
        // it with getStringExtra and loads detailed progress for that one course.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("getProgress");
        intent.putExtra("ScopeId", scopeId);
        startService(context, intent);
    }

    /**
     * The handler passes catalogId to getCatalogs as its phaseId parameter; both ids default to 0.
     */
    public static void startCatalogsAction(Context context, int catalogId, int categoryId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_CATALOGS");
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("catalogId", catalogId);
        startService(context, intent);
    }

    /**
     * This method gets a list of categories
     *
     * @param context
     */
    public static void startCategoriesAction(Context context, int catalogId, int categoryId) {
        // With categoryId 0 the returned categories are attached to the catalog; otherwise they
        // are attached to that category.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_CATEGORIES");
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("catalogId", catalogId);
        startService(context, intent);
    }

    /**
     * This method fetches progress of a list of user's categories
     *
     * @param context
     */
    public static void startCategoriesByCatalogIdProgressAction(Context context, int catalogId, int categoryId) {
        // The reply is ExamCategoryEvent with the category parsed from the response, or
        // CategoriesEvent(null) on failure.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_CATEGORIES_PROGRESS");
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("catalogId", catalogId);
        startService(context, intent);
    }

    /**
     * This method fetches progress of a list of items from a category
     *
     * @param context
     */
    public static void startItemsByCategoryIdProgressAction(Context context, int categoryId) {
        // The reply is ExamItemsByCategoryIdEvent, or CategoriesEvent(null) on failure.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS");
        intent.putExtra("categoryId", categoryId);
        startService(context, intent);
    }

    /**
     * The reply is always AutoLoginEvent with a ResponseStatusCode, also on a network failure.
     */
    public static void startAutoLoginAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_AUTO_LOGIN");
        startService(context, intent);
    }

    /**
     * lectureUid is a String here; the handler stores the fetched notes for that lecture and posts
     * LectureNotesEvent.
     */
    public static void startLectureNotesAction(Context context, String lectureUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_LECTURE_NOTES");
        intent.putExtra("lectureUid", lectureUid);
        startService(context, intent);
    }

    /**
     * lectureUid is an int here; fetched objectives are stored for the lecture and
     * LectureLearningObjectivesEvent follows.
     */
    public static void startLectureLearningObjectivesAction(Context context, int lectureUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_LECTURE_LEARNING_OBJECTIVES");
        intent.putExtra("lectureUid", lectureUid);
        startService(context, intent);
    }

    /**
     * The catalogs are posted as ExamCatalogsEvent and are not stored.
     */
    public static void startGetExamPreparationCatalogs(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_EXAM_PREPARATION_CATALOGS");
        startService(context, intent);
    }

    /**
     * The handler first obtains an access token and only then sends the reset, so two requests run
     * one after the other.
     */
    public static void startResetSpacedRepetitionDeskAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_RESET_SPACED_REPETITION_DESK");
        startService(context, intent);
    }

    /**
     * Sends a DELETE carrying the id in a JSON body; SelfAssignmentUpdatedEvent or
     * NotDeliveredErrorEvent follows.
     */
    public static void startRemoveSelfAssignmentAction(Context context, int itemId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_REMOVE_SELF_ASSIGNMENT");
        intent.putExtra("itemId", itemId);
        startService(context, intent);
    }

    /**
     * This method deactivates an assignment
     *
     * @param context {@link Context}
     * @param itemId  Assignment item to be deactivated
     */
    public static void startCategoryDeactivationAction(Context context, int itemId) {
        // Sends a DELETE to the assignment URL for itemId, with the same success and error events
        // as activation.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_DEACTIVATE_ASSIGNMENT");
        intent.putExtra("itemId", itemId);
        startService(context, intent);
    }

    /**
     * This method activates an assignment
     *
     * @param context {@link Context}
     * @param itemId  Assignment item to be activated
     * @param userId  User Id
     */
    public static void startAssignmentActivationAction(Context context, int itemId, int userId) {
        // userId is an int here and read with getIntExtra, while the self-assign starter puts a
        // String under "UserId".
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_ACTIVATE_ASSIGNMENT");
        intent.putExtra("itemId", itemId);
        intent.putExtra("UserId", userId);
        startService(context, intent);
    }

    /**
     * Start adding QBank id in user account
     *
     * @param context Application context
     * @param qBankId QBank id
     */
    public static void startUpdateQbankIdAction(Context context, int qBankId) {
        // The outcome is only logged; no event tells callers whether the update went through.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_UPDATE_QBANK_ID");
        intent.putExtra("qbankId", qBankId);
        startService(context, intent);
    }

    /**
     * This method retrieved QBank id from user
     *
     * @param context Application context
     */
    public static void startGetQbankIdAction(Context context) {
        // The reply is QbankRefreshEvent with the id, or with 0 when the response lacks "id".
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_QBANK_ID");
        startService(context, intent);
    }

    /**
     * Maps each curriculum item to its course, keeping order and length. A null list throws
     * NullPointerException, and an item with no course adds a null entry.
     */
    public static List<Course> convertItemsToCourses(List<CurriculumContentItem> items) {
        List<Course> courses = new ArrayList<>();
        for (CurriculumContentItem item : items) {
            courses.add(item.getCourse());
        }
        return courses;
    }

    /**
     * Same mapping for plain items; the catalog course list and the bookmark list use it.
     */
    public static List<Course> convertToCourses(List<Item> items) {
        List<Course> courses = new ArrayList<>();
        for (Item item : items) {
            courses.add(item.getCourse());
        }
        return courses;
    }

    /**
     * Lecture counterpart of convertToCourses; the output has one entry per input item, in the
     * same order.
     */
    public static List<Lecture> convertToLectures(List<Item> items) {
        List<Lecture> lectures = new ArrayList<>();
        for (Item item : items) {
            lectures.add(item.getLecture());
        }
        return lectures;
    }

    /**
     * Builds form-encoded text: pairs are joined by '&', and keys and values are URL-encoded as
     * UTF-8. A null value is written as the text "null". Example: {"q": "a b", "n": null} gives
     * "q=a+b&n=null", or the reverse, since pair order follows the map's iteration order.
     */
    public static String getPostDataString(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> pair : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getKey(), "UTF-8"));
            result.append("=");
            result.append(pair.getValue() != null ? URLEncoder.encode(pair.getValue().toString(), "UTF-8") : "null");
        }

        return result.toString();
    }

    /**
     * Maps the server's numeric exam state: 1 is not completed, 2 failed, 3 completed. Any other
     * value, 0 included, returns null, so callers must handle null.
     */
    public static ExamState getExamState(int examState) {
        switch (examState) {
            case 1:
                return ExamState.NON_COMPLETED;
            case 2:
                return ExamState.FAILED;
            case 3:
                return ExamState.COMPLETED;
            default:
                return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inject providing module dependencies.
        SelvivoApplication app = (SelvivoApplication) getApplication();
        // The cast only succeeds if the manifest names SelvivoApplication as the application
        // class; otherwise the service fails when it is created.
        app.component().inject(this);
    }

    /**
     * Method that creates and returns an instance of the {@link RequestQueue}. It also initializes the cookie store
     * and adds it to the {@link CookieHandler} so that cookies are send along with requests and saved for further calls.
     *
     * @return {@link RequestQueue}
     */
    protected RequestQueue getRequestQueue() {
        // The first call builds the cookie store, the manager and the queue; every later call from
        // any instance returns the same static queue.
        if (requestQueue == null) {
            SiCookieStore2 cookieStore = new SiCookieStore2(SelvivoApplication.getInstance());
            // ACCEPT_ALL keeps cookies from every host. The store is built on the application
            // instance, not on this service.
            cmrCookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);

            // Installing the manager as the process-wide default lets Volley's
            // HttpURLConnection-based stack send and store the session cookies without any
            // per-request code.
            CookieHandler.setDefault(cmrCookieManager);

            // Built with the application context, so the static queue keeps no reference to this
            // service instance.
            requestQueue =  Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * Runs on JobIntentService's worker thread. Each case only reads extras and enqueues a
     * request, so the job finishes before any response arrives; results come later through Volley
     * callbacks, which Volley's default queue delivers on the main thread.
     */
    @Override
    protected void onHandleWork(@Nullable Intent intent) {
        if ((intent != null)){
            final String action = intent.getAction();

            // Intents without an action are dropped without any event.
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
                    // Falls back to 0 when the starter left the extra out.
                    int scopeId = intent.getIntExtra("ScopeId", 0);
                    getRecentLectures(scopeId);
                    break;
                case "ACTION_RECOMMENDED_LECTURES":
                    getRecommendedLectures();
                    break;
                case "ACTION_GET_ASSIGNMENTS":
                    final String userID = intent.getStringExtra("UserId");
                    // These fallbacks apply only to intents built without the extras: page 1 and
                    // ASSIGNMENTS_REQUEST_LIMIT.
                    final int page_number = intent.getIntExtra("page_number", 1);
                    final int request_limit = intent.getIntExtra("request_limit", ASSIGNMENTS_REQUEST_LIMIT);
                    // Null when the resolver extra is missing; getAssignments passes it to the
                    // event unchanged.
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
                    // Read with getLongExtra to match the long the quiz starters put; a Bundle
                    // returns the default for a key stored with another type.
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
                    // Defaults to -1 when missing; the int is widened to the long parameter.
                    getSpacedRepAllQuestionsLecture(intent.getIntExtra("ScopeId", -1));
                    break;
                case "ACTION_GET_PROGRESS":
                    // Unchecked cast back to the Serializable list the starter put in.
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
                    // The photo extra is stored as a String, so it is parsed back into a Uri here.
                    getPhrasesFromScannedPhoto(Uri.parse(intent.getStringExtra("Photo")));
                    break;
                case "ACTION_SEARCH_FOR_PHRASES":
                    getSearchResultsFromPhrases((PhrasesResponse) intent.getSerializableExtra("PhrasesResponse"), intent.getIntExtra("PhrasesResponsePage", 0));
                    break;
                case "ACTION_SEARCH_FOR_BOOK_PAGE":
                    // The book id falls back to 1, both page numbers to 0.
                    getSearchResultsFromBookPage(intent.getIntExtra("BookId", 1),intent.getIntExtra("BookPage", 0),intent.getIntExtra("BookRequestPage", 0));
                    break;
                case "ACTION_GET_SEARCH_SUGGESTIONS":
                    getSearchTermSuggestions(intent.getStringExtra("searchTermSuggestions"),intent.getIntExtra("searchTermSuggestionsSize", 10));
                    break;
                case "ACTION_GET_QOTD_TEXT":
                    getQOTD();
                    break;
                case "ACTION_ENDRISS_LOGIN":
                    loginEndriss(intent.getStringExtra("token"));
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

                    // A null scope skips the request without posting any event.
                    if (scope_type != null) {
                        getCourseList(scope_type, scopeID);
                    }
                    break;
                case "ACTION_GET_CATALOG_COURSES_LIST":
                    // This action stores scope as an int under "Scope", so it is read with
                    // getIntExtra.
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
                // The "catalogId" extra becomes the phaseId parameter of getCatalogs.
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
                    // This action carries the id as a String under "ScopeId".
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
                    // Argument order is scope, flag, list id, item id; the flag defaults to true,
                    // which selects POST.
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
                // Any action string not listed lands here and throws RuntimeException on the
                // worker thread.
                default:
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

        // setShouldCache is not called here, so Volley's default caching applies to this GET; the
        // event carries scope and scopeId so listeners can match the reply.
        Request<JSONObject> authRequest = new AuthRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    QuizOverview quizOverview = new Gson().fromJson(response.toString(), QuizOverview.class);
                    EventBus.getDefault().post(new QuizOverviewResponseEvent(quizOverview, scope, scopeId));
                    Log.d(TAG, "Successfully received Quiz overview response : " + quizOverview.toString());
                },
                error -> {
                    EventBus.getDefault().post(new QuizOverviewErrorEvent());
                    Log.d(TAG, "Error receiving Quiz overview response : " + error.getLocalizedMessage());
                });

        getRequestQueue().add(authRequest);
    }

    /**
     * Method that will reset the quiz and after that call {@link ApiService} {@link #getQuizQuestionsByStatus(String, long, String)}
     */
    public void restartQuizAndGetQuestions(final String scope, final long scopeId, final String status){

        Log.d(TAG, "requesting PUT restart quiz with params : " + scope + ", id =" + scopeId);

        // Same URI as the overview GET; the reset is a PUT to it.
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
                    // A failed reset posts the by-status error event, since callers of this action
                    // wait for questions, not for an overview.
                    EventBus.getDefault().post(new QuizQuestionsByStatusErrorEvent());
                    Log.d(TAG, "Error restarting the quiz : " + error.getLocalizedMessage());
                });
        // Caching is turned off for the reset, as for most writing requests in this class.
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

        // The status goes into the URL built by WSConfig; the event echoes scope, id and status so
        // a listener can tell replies apart.
        final String url = WSConfig.getQuizQuestionsByStatusUri(getApplicationContext(), scope, scopeId, status);

        Log.d(TAG,"API url : " + url);

        Request<JSONObject> authRequest = new AuthRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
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

        // The search term is passed with scope "search" and id 0, and the event repeats "search"
        // and 0 rather than the term itself.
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
        authRequest.setShouldCache(false);
        getRequestQueue().add(authRequest);
    }

    public void getQuizQuestionsCollection(String scope, long id) {

        Log.d(TAG, "requesting GET quiz questions with params : scope=" + scope + ", id=" + id);

        // The whole reply is parsed as one QuizQuestionsCollectionList.
        final String apiRequestUri = WSConfig.getQuizQuestionsUri(getApplicationContext(), scope, id);
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    QuizQuestionsCollectionList list = new Gson().fromJson(response.toString(), QuizQuestionsCollectionList.class);
                    EventBus.getDefault().post(new QuizQuestionsCollectionResponseEvent(list));
                    Log.d(TAG, "Successfully received Quiz questions collection list response : " + list.toString());
                },
                error -> {
                    EventBus.getDefault().post(new QuizQuestionsCollectionErrorEvent());
                    Log.d(TAG, "Error receiving Quiz questions collection list response : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);

    }

    private void getQuizQuestion(long questionId) {

        Log.d(TAG, "requesting GET single quiz question with id=" + questionId);

        // The reply is QuizQuestionResponseEvent with the parsed question, or
        // QuizQuestionErrorEvent.
        final String apiRequestUri = WSConfig.getQuizQuestionUri(getApplicationContext(), questionId);
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    QuizQuestion quizQuestion = new Gson().fromJson(response.toString(), QuizQuestion.class);
                    EventBus.getDefault().post(new QuizQuestionResponseEvent(quizQuestion));
                    Log.d(TAG, "Successfully received single Quiz question response : " + quizQuestion.toString());
                },
                error -> {
                    EventBus.getDefault().post(new QuizQuestionErrorEvent());
                    Log.d(TAG, "Error receiving single Quiz question response : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);

    }

    /**
     * First step of a chain: upload the photo and read the recognised text;
     * getPhrasesTheScanResponse then extracts phrases and getSearchResultsFromPhrases searches
     * with them. Each step enqueues the next from its success callback, and a failure at any step
     * posts PhrasesFromScannedPhotoErrorEvent.
     */
    public void getPhrasesFromScannedPhoto(final Uri scannedPhotoUri) {

        Log.d(TAG, "requesting POST upload photo with params : " + scannedPhotoUri.toString());

        final String apiRequestUri = WSConfig.getUploadScannedPhotoUri(getApplicationContext());
        Log.d(TAG, "API url : " + apiRequestUri);

        JSONObject body = new JSONObject();
        try {
            // The photo is read from the Uri and put into the body as "image"; if the put fails,
            // the request still goes out without that field.
            body.put("image", FileUtils.getPhotoAsStringFromUri(this, scannedPhotoUri));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.POST,
                apiRequestUri,
                body,
                response -> {
                    // Process the JSON
                    Log.d(TAG, "Successfully uploaded the photo" + response.toString());
                    // Response keys are snake_case, so the naming policy maps them to camelCase
                    // fields, and ScanResponse gets its own registered deserializer.
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
                    gsonBuilder.registerTypeAdapter(ScanResponse.class, new ScanResponse.ScanResponseDeserializer());
                    ScanResponse scanResponse = gsonBuilder.create().fromJson(response.toString(), ScanResponse.class);
                    // The raw scan result is posted before any check, so listeners receive it even
                    // when no text was found.
                    EventBus.getDefault().post(new TextFromScannedPhotoResponseEvent(scanResponse));

                    // Only the first text annotation's description is passed on; the guard covers
                    // a null result, missing parts and an empty annotation list.
                    if ((scanResponse != null) && (scanResponse.getResponses() != null) &&
                            (scanResponse.getResponses().getTextAnnotations() != null) &&
                            (scanResponse.getResponses().getTextAnnotations().size() > 0)) {
                        getPhrasesTheScanResponse(scanResponse.getResponses().getTextAnnotations().get(0).getDescription());
                    } else {

                        // A null phrases event signals that no text was found, so listeners
                        // waiting for phrases are not left waiting.
                        EventBus.getDefault().post(new PhrasesFromScannedPhotoResponseEvent(null));

                    }

                },
                error -> {
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
                    Log.d(TAG, "Error while uploading photo : " + error.getLocalizedMessage());
                }
        );

        jsonRequest.setShouldCache(false);

        getRequestQueue().add(jsonRequest);
    }

    public void getPhrasesTheScanResponse(final String text) {

        Log.d(TAG, "requesting POST get phrases from annotations with params : " + text);

        final String apiRequestUri = WSConfig.getPhrasesFromTextUri(getApplicationContext());
        Log.d(TAG, "API url : " + apiRequestUri);

        JSONObject body = new JSONObject();
        try {
            // The recognised text is the only field of the body.
            body.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.POST,
                apiRequestUri,
                body,
                response -> {
                    // Process the JSON
                    PhrasesResponse phrasesResponse = new Gson().fromJson(response.toString(), PhrasesResponse.class);
                    // Phrases are posted first; a search on page 0 follows only when at least one
                    // entity came back.
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoResponseEvent(phrasesResponse));

                    if ((phrasesResponse != null) && (phrasesResponse.getEntities() != null) &&
                            (phrasesResponse.getEntities().size() > 0)) {
                        getSearchResultsFromPhrases(phrasesResponse, 0);
                    }
                    Log.d(TAG, "Successfully got phrases : " + response.toString());
                },
                error -> {
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
                    Log.d(TAG, "Error while getting phrases : " + error.getLocalizedMessage());
                }
        );

        jsonRequest.setShouldCache(false);

        getRequestQueue().add(jsonRequest);

    }

    public void getSearchResultsFromPhrases(final PhrasesResponse phrasesRes, int page) {

        Log.d(TAG, "requesting POST get phrases from annotations with params : " + phrasesRes.toString());

        // page selects the page of search results and becomes part of the URL.
        final String apiRequestUri = WSConfig.getSearchByPhraseUrl(getApplicationContext(), page);
        Log.d(TAG, "API url : " + apiRequestUri);

        JSONObject body = null;
        // Phrases are rebuilt from the response and wrapped in PhrasesPostModel; Gson turns that
        // into text, which is parsed again into the JSONObject that AuthRequest takes. If that
        // parse fails, the body stays null.
        List<Phrase> phrases = Phrase.getPhrasesFromScanResponse(phrasesRes);
        PhrasesPostModel phrasesPost = new PhrasesPostModel(phrases);
        try {
            body = new JSONObject(new Gson().toJson(phrasesPost));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.POST,
                apiRequestUri,
                body,
                response -> {
                    // Process the JSON
                    SearchResult searchResult = null;
                    // Only the "hits" object is parsed; without it, or when parsing fails,
                    // SearchResultsEvent carries null.
                    if ((response != null) && response.has("hits")) {
                        try {
                            searchResult = new Gson().fromJson(response.getJSONObject("hits").toString(), SearchResult.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    EventBus.getDefault().post(new SearchResultsEvent(searchResult));
                    Log.d(TAG, "Successfully got search results : " + response.toString());
                },
                error -> {
                    // Search failures reuse the scan error event, so one listener covers every
                    // step of the scan chain.
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
                    Log.d(TAG, "Error while getting search results : " + error.getLocalizedMessage());
                }
        );

        jsonRequest.setShouldCache(false);

        getRequestQueue().add(jsonRequest);
    }

    public void getSearchResultsFromBookPage(int bookId, int bookPage, int page) {

        Log.d(TAG, "requesting POST get search results for book id = " + bookId + "; book page = " + bookPage + "; page = " + page);

        // The book page search is a GET with every parameter in the URL; its results use the same
        // "hits" handling and events as the phrase search.
        final String apiRequestUri = WSConfig.getSearchByBookPageUri(getApplicationContext(), bookId, bookPage, page);
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    SearchResult searchResult = null;
                    if ((response != null) && response.has("hits")) {
                        try {
                            searchResult = new Gson().fromJson(response.getJSONObject("hits").toString(), SearchResult.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    EventBus.getDefault().post(new SearchResultsEvent(searchResult));
                    Log.d(TAG, "Successfully got search results : " + response.toString());
                },
                error -> {
                    EventBus.getDefault().post(new PhrasesFromScannedPhotoErrorEvent());
                    Log.d(TAG, "Error while getting search results : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);
    }

    public void getBookList() {

        Log.d(TAG, "requesting GET book list ");

        final String apiRequestUri = WSConfig.getBookListUri(getApplicationContext());
        Log.d(TAG, "API url : " + apiRequestUri);

        // The reply is a JSON array, hence the array request type; BookModel.getBookList converts
        // it.
        AuthJsonArrayRequest jsonRequest = new AuthJsonArrayRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    EventBus.getDefault().post(new BookListResponseEvent(BookModel.getBookList(response)));
                    Log.d(TAG, "Successfully got book list : " + response.toString());
                },
                error -> {
                    EventBus.getDefault().post(new BookListErrorEvent(error));
                    Log.d(TAG, "Error while getting book list : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);
    }

    /**
     * Loads a phase's courses and replaces the course list on the stored Phase.
     */
    private void getCourseList(final String phaseName, final int phaseId) {

        Log.d(TAG, "requesting GET course list for scope= " + phaseName + " with id=" + phaseId);

        final String apiRequestUri = WSConfig.getCourseListUri(getApplicationContext(), phaseName, phaseId);
        Log.d(TAG, "API url : " + apiRequestUri);
        // An event with shouldUpdate false goes out before the request, so listeners hear about
        // the phase at once; a second event follows after the courses are stored.
        CourseListResponseEvent responseEvent = new CourseListResponseEvent(phaseName, phaseId);
        responseEvent.setShouldUpdate(false);
        EventBus.getDefault().post(responseEvent);
        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    List items = new ArrayList<>();
                    try {
                        // If "items" is missing the list stays empty, and the phase is then
                        // updated with no courses.
                        items = new Gson().fromJson(response.getJSONArray("items").toString(), new TypeToken<ArrayList<CurriculumContentItem>>() {
                        }.getType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final List courses = convertItemsToCourses(items);

                    try (Realm realm = Realm.getDefaultInstance()) {

                        // The phase is looked up by uid before the transaction; if it is not
                        // stored, nothing is written but the event is still posted.
                        final Phase phase = realm.where(Phase.class).equalTo("uid", phaseId).findFirst();

                        realm.executeTransaction(realm1 -> {
                            if (phase != null) {
                                phase.update(courses);
                                realm.copyToRealmOrUpdate(phase);
                            }
                        });
                    }

                    EventBus.getDefault().post(new CourseListResponseEvent(phaseName, phaseId));

                },
                error -> {
                    EventBus.getDefault().post(new CourseListErrorEvent());
                    Log.d(TAG, "Error receiving courses list response : " + error.getLocalizedMessage());
                }
        );

        // Offline, the request is not enqueued at all: only the early shouldUpdate false event
        // reaches listeners, with no error event.
        if (application.isConnected()) {
            getRequestQueue().add(jsonRequest);
        }
    }

    private void getCatalogsCourseList(final int scope, final int parentId, int page, int limit, ItemsContentResolver resolver) {

        Log.d(TAG, "requesting GET catalogs course list for scope= " + scope + " with id=" + parentId + ":page:" + page + ":limit:" + limit);

        final String apiRequestUri = WSConfig.getCatalogsCoursesListUri(getApplicationContext(), scope, parentId, page, limit);
        Log.d(TAG, "API url : " + apiRequestUri);

        // The same event object is posted now with REFRESH and shouldUpdate false, and again after
        // storing with courses, metadata and shouldUpdate true; a listener that kept the first
        // reference sees the later fields.
        CourseListResponseEvent responseEvent = new CourseListResponseEvent(scope, parentId);
        responseEvent.setResolver(ItemsContentResolver.REFRESH);
        responseEvent.setShouldUpdate(false);
        EventBus.getDefault().post(responseEvent);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON

                    ItemListResponse itemListResponse = new Gson().fromJson(response.toString(), ItemListResponse.class);

                    final List courses = convertToCourses(itemListResponse.getItems());

                    try (Realm realm = Realm.getDefaultInstance()) {

                        // A non-zero parentId targets that Category; zero targets the Catalog
                        // whose uid equals scope. Page 1 replaces the stored course list and later
                        // pages append, so page 2 for parentId 7 adds its courses to category 7.
                        if (parentId != 0) {
                            realm.executeTransaction(transaction -> {
                                final Category category = realm.where(Category.class).equalTo("uid", parentId).findFirst();
                                if (category != null) {
                                    if (page == 1) {
                                        category.update(courses);
                                    } else {
                                        category.add(courses);
                                    }
                                    transaction.copyToRealmOrUpdate(category);
                                }
                            });

                        } else {
                            realm.executeTransaction(transaction -> {
                                final Catalog catalog = realm.where(Catalog.class).equalTo("uid", scope).findFirst();
                                if (catalog != null) {
                                    if (page == 1) {
                                        catalog.update(courses);
                                    } else {
                                        catalog.add(courses);
                                    }
                                    transaction.copyToRealmOrUpdate(catalog);
                                }
                            });
                        }
                    }

                    responseEvent.setCourses(courses);
                    responseEvent.setMeta(itemListResponse.getMetaData());
                    responseEvent.setShouldUpdate(true);
                    EventBus.getDefault().post(responseEvent);

                },
                error -> {
                    EventBus.getDefault().post(new CourseListErrorEvent());
                    Log.d(TAG, "Error receiving courses list response : " + error.getLocalizedMessage());
                }
        );

        // Unlike getCourseList, this request is enqueued without a connectivity check.
        getRequestQueue().add(jsonRequest);
    }

    public void getCurriculumList() {

        Log.d(TAG, "requesting GET curriculum for Qbank list ");

        final String apiRequestUri = WSConfig.getCurriculumForQbank(getApplicationContext());
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    QbankCurriculumList qbankCurriculumList = new Gson().fromJson(response.toString(), QbankCurriculumList.class);
                    EventBus.getDefault().post(new CurriculumListResponseEvent(qbankCurriculumList));
                    Log.d(TAG, "Successfully got curriculum for Qbank : " + response.toString());
                },
                error -> {
                    EventBus.getDefault().post(new CurriculumListErrorEvent());
                    Log.d(TAG, "Error while getting curriculum for Qbank : " + error.getLocalizedMessage());
                }
        );

        getRequestQueue().add(jsonRequest);
    }

    /**
     * A GET to the platform login URL with no body. The parsed user's acknowledged flag becomes
     * the LoginEvent value, and any failure posts LoginEvent(false).
     */
    private void login(String username, String password) {

        Log.d(TAG, "requesting login with username: " + username);

        final String apiRequestUri = WSConfig.getApiRequestUriForPlatformBy(getApplicationContext(), WSConfig.getLoginUrl());
        Log.d(TAG, "API url : " + apiRequestUri);

        AuthRequest jsonRequest = new AuthRequest(
                Request.Method.GET,
                apiRequestUri,
                null,
                response -> {
                    // Process the JSON
                    User user = new Gson().fromJson(response.toString(), User.class);
                    EventBus.getDefault().post(new LoginEvent(user.isAcknowledged()));
                    Log.d(TAG, "Successfully logged in : " + response.toString());
                },
                error -> {
                    EventBus.getDefault().post(new LoginEvent(false));
                    Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage());
                }
        );

        // Caching is off, so every login reaches the server.
        jsonRequest.setShouldCache(false);
        getRequestQueue().add(jsonRequest);
    }

    /**
     * Form POST of params to the URL for the given login type, using a StringRequest with
     * overrides for params, headers, cookie capture and a status check. A reply always ends in
     * AutoLoginEvent with a ResponseStatusCode; a network error is only logged and posts nothing.
     */
    private void login(final String login,
                       final Map<String, String> params, String type) {
        Log.d(TAG, "requesting login with username: " + login);
        String url = WSConfig.getApiRequestUriForPlatformBy(getApplicationContext(), type);
        // only the parameter names are logged, the values hold the credentials
        Log.d(TAG, "API url : " + url + "-" + params.keySet().toString());

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d(TAG, "Successfully logged in : " + response);

                    // Starts as AUTHENTICATION_FAILED and changes only if a user is parsed and
                    // stored, or if the body is not valid JSON.
                    ResponseStatusCode responseStatusCode = ResponseStatusCode.AUTHENTICATION_FAILED;
                    try {
                        if (response != null) {
                            Gson gson = new Gson();
                            User user = gson.fromJson(response, User.class);
                            // A reply without a username is read again as the alternate user
                            // model, whose name, numeric id and username are copied onto the User.
                            if(user.getUsername() == null) {
                                EruditeUser eruditeUser = gson.fromJson(response, EruditeUser.class);
                                if(eruditeUser != null) {
                                    user.setName(eruditeUser.getName());
                                    user.setUId(Long.toString(eruditeUser.getId()));
                                    user.setUsername(eruditeUser.getUsername());
                                }
                            }

                            if (user != null) {
                                // The uid is saved and the default Realm switched to that user's
                                // database before the user is written, so the record lands in the
                                // per-user database.
                                preferences.writePreference("user_uid", user.getUId());
                                RealmConfig.setDefaultRealmForUser(user.getUId());
                                try(Realm realm = Realm.getDefaultInstance()) {
                                    realm.executeTransaction(bgRealm -> bgRealm.insertOrUpdate(user));
                                }
                                responseStatusCode = ResponseStatusCode.SUCCESSFUL_AUTHENTICATION;
                            }
                        }
                    } catch (JsonSyntaxException syntaxException) {
                        // Text that is not valid JSON maps to
                        // NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED; any other exception keeps
                        // AUTHENTICATION_FAILED.
                        Log.e(TAG, "Can not parse the JSON server response",
                                syntaxException);
                        responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                    } catch (Exception ex) {
                        Log.e(TAG, "Can not authenticate the user", ex);
                    }

                    // notify about the result of the login
                    EventBus.getDefault().post(new AutoLoginEvent(responseStatusCode));
                }, error -> Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage())) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Log.d("http", "get params: login" + String.valueOf(params == null ? null : params.keySet()));
                // Volley form-encodes this map as the POST body.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> returnMap = super.getHeaders();
                Log.d("http", "Headers:" + returnMap);
                // Volley's base getHeaders returns an immutable empty map; it is swapped for a new
                // HashMap so the result is always mutable.
                if (returnMap == null || returnMap.equals(Collections.emptyMap())) {
                    returnMap = new HashMap<>();
                    return returnMap;
                } else return returnMap;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Runs on Volley's network thread before delivery; cookies are saved before the
                // body is parsed, so they are stored by the time the success listener runs.
                Log.i("http", "parseNetworkResponse heders:" + response.headers.toString());
                Map<String, String> headers = response.headers;
                String rawCookies = headers.get("Set-Cookie");
                Log.d("http", "rawCookies" + rawCookies);
                saveCookie(headers);

                return super.parseNetworkResponse(response);
            }

            @Override
            protected VolleyError parseNetworkError(final VolleyError response) {
                // Status 593 posts a sticky MaintenanceModeEvent, which EventBus keeps for
                // subscribers that register later; the error then continues through normal
                // handling.
                if (response != null && response.networkResponse != null && response.networkResponse.statusCode == 593)
                    EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                return super.parseNetworkError(response);
            }
        };

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void logout() {
        Log.d(TAG, "requesting logout ");
        String url = WSConfig.getLogoutUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            // user_uid is cleared only on success; both paths post
                            // LogoutUserEvent, so listeners react the same way either way.
                            preferences.writePreference("user_uid", "");
                            Log.d(TAG, "Successfully logged out: " + response.toString());
                            EventBus.getDefault().post(new LogoutUserEvent());
                        }, error -> {
                    EventBus.getDefault().post(new LogoutUserEvent());
                    Log.d(TAG, "Error while logging out: " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        // An explicit DefaultRetryPolicy gives this request Volley's standard timeout and retry
        // count.
        request.setRetryPolicy(new DefaultRetryPolicy());
        getRequestQueue().add(request);
    }

    private void getRecentLectures(int phaseId) {
        Log.d(TAG, "requesting GET recent lectures for phase with id: " + phaseId);
        // phaseId goes into the URL; the reply is RecentLecturesResponseEvent or
        // RecentLecturesErrorEvent.
        String url = WSConfig.getRecentLecturesUrl(getApplicationContext(), phaseId);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            RecentLectures recentLectures = new Gson().fromJson(response.toString(), RecentLectures.class);
                            EventBus.getDefault().post(new RecentLecturesResponseEvent(recentLectures));
                            Log.d(TAG, "Successfully got recent lectures list. " );
                        }, error -> {
                    EventBus.getDefault().post(new RecentLecturesErrorEvent());
                    Log.d(TAG, "Error while getting recent lectures list : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getRecommendedLectures() {
        Log.d(TAG, "requesting GET recommended lectures for the user");
        String url = WSConfig.getRecommendedLecturesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            try {
                                Gson gson = new Gson();
                                // Only the "lectures" array is read; if it is missing, the
                                // JSONException is logged and no event is posted.
                                List<Item> lectures = gson.fromJson(response.getJSONArray("lectures").toString(),
                                        new TypeToken<List<Item>>() {
                                        }.getType());

                                // Progress is fetched in a second request and merged into the
                                // items before RecommendedLecturesCardResponseEvent is posted; an
                                // empty list ends here with no event.
                                if(lectures != null && !lectures.isEmpty()) {
                                    getOnlineProgress(lectures, "lecture",
                                            new RecommendedLecturesCardResponseEvent());
                                }
                            } catch(JSONException e) {
                                Log.e(TAG, e.getLocalizedMessage(), e);
                            }

                            Log.d(TAG, "Successfully got recommended lectures list.");
                        }, error -> {
                    EventBus.getDefault().post(new RecommendedLecturesErrorEvent());
                    Log.d(TAG, "Error while getting recommended lectures list : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getAssignments(String userId, int page, int limit, String sort, String type, String status, String sortOrder, ItemsContentResolver resolver) {
        Log.d(TAG, "requesting GET assignments for user with id: " + userId + "page:" + page);
        // Every filter and paging value goes into the URL; the resolver is attached to the event
        // unchanged.
        String url = WSConfig.getAssignmentsUrl(getApplicationContext(), userId, sort, page, limit, type, status, sortOrder);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            AssignmentsResponse assignmentsResponse = new Gson().fromJson(response.toString(), AssignmentsResponse.class);
                            AssignmentsResponseEvent event = new AssignmentsResponseEvent(assignmentsResponse);
                            event.setContentResolver(resolver);
                            EventBus.getDefault().post(event);
                        }, error -> {
                    EventBus.getDefault().post(new AssignmetsErrorEvent());
                    Log.d(TAG, "Error while getting assignments list : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getAssignmentsChart(int timeOffset, int taskType, String endDay) {
        Log.d(TAG, "requesting GET assignments chart with params, time offset: " + timeOffset
                + " taskType:" + taskType + " endDay:" + endDay);

        // timeOffset, taskType and the end day go into the URL; the reply is
        // AssignmentsChartResponseEvent.
        String url = WSConfig.getAssignmentsChartUrl(getApplicationContext(), timeOffset, taskType, endDay);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            AssignmentsChartResponse assignmentsChartResponse = new Gson().fromJson(response.toString(), AssignmentsChartResponse.class);
                            AssignmentsChartResponseEvent event = new AssignmentsChartResponseEvent(assignmentsChartResponse);
                            EventBus.getDefault().post(event);
                            Log.d(TAG, "Successfully got assignments chart. ");
                        }, error -> {
                    EventBus.getDefault().post(new AssignmentsChartErrorEvent());
                    Log.d(TAG, "Error while getting assignemnts charts : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getAssignmentsChartNotification() {
        Log.d(TAG, "requesting GET assignments chart notifications");

        String url = WSConfig.getAssignmentsChartNotificationUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            AssignmentsChartNotificationResponse assignmentsChartResponse = new Gson().fromJson(response.toString(), AssignmentsChartNotificationResponse.class);
                            AssignmentsChartNotificationEvent event = new AssignmentsChartNotificationEvent(assignmentsChartResponse);
                            EventBus.getDefault().post(event);
                            Log.d(TAG, "Successfully got assignments chart notifications. ");
                        }, error -> {
                    // Shares AssignmentsChartErrorEvent with the chart request.
                    EventBus.getDefault().post(new AssignmentsChartErrorEvent());
                    Log.d(TAG, "Error while getting assignemnts charts notifications : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getSpacedRepQuizOverviewSearch(final String searchTerm) {
        Log.d(TAG, "requesting GET spaced repetition quiz overview for search term: " + searchTerm);

        // Scope "search", id 0 and the term make up the search overview URL; the event uses the
        // same scope and id.
        String url = WSConfig.getQuizOverviewUri(getApplicationContext(), "search", 0L, searchTerm);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            QuizOverview quizOverview = new Gson().fromJson(response.toString(), QuizOverview.class);

                            // The server's "due" count is copied into the overview's wrong field
                            // after Gson runs, so {"due": 5} sets wrong to 5 whatever Gson mapped
                            // there.
                            if (response.has("due")) {
                                try {
                                    quizOverview.setWrong(response.getInt("due"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // notify the registered clients that the current quiz overview object is retrieved
                            EventBus.getDefault().post(new QuizOverviewResponseEvent(quizOverview, "search", 0L));

                            Log.d(TAG, "Successfully received search Quiz overview response : " + quizOverview.toString());
                        }, error -> {
                    EventBus.getDefault().post(new QuizOverviewErrorEvent());
                    Log.d(TAG, "Error receiving search Quiz overview response : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getSpacedRepAllQuestionsLecture(long lectureId) {
        Log.d(TAG, "requesting GET spaced repetition all questions for lecture : " + lectureId);

        String url = WSConfig.getSpacedRepetitionAllQuestionsForLectureUrl(getApplicationContext(), lectureId);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            try {
                                Gson gson = new Gson();
                                // Only "items" is parsed; if it is missing, the JSONException is
                                // logged and no event is posted.
                                List<Question> questionList = gson.fromJson(response.get("items").toString(),
                                        new TypeToken<List<Question>>() {
                                        }.getType());

                                // notify the registered clients that all the questions is retrieved
                                EventBus.getDefault().post(new SpacedRepQuizQuestionsAllResponseEvent(questionList));

                                Log.d(TAG, "Successfully got spaced rep all questions for lecture");
                            } catch (JSONException e) {
                                Log.e(TAG, e.getLocalizedMessage(), e);
                            }
                        }, error -> {
                    EventBus.getDefault().post(new SpacedRepQuizQuestionOpenErrorEvent());
                    Log.d(TAG, "Error while getting spaced rep all questions for lecture : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void loginEndriss(String token) {
        Log.d(TAG, "requesting login with token");

        // The token goes into the URL itself.
        String url = WSConfig.getEndrissLoginUrl(getApplicationContext(), token);
        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            // The user is parsed and posted as is; unlike the form login, nothing
                            // is written to preferences or Realm here.
                            User user = new Gson().fromJson(response.toString(), User.class);

                            // notify that the login user is successful
                            EventBus.getDefault().post(new SSOLoginEvent(user));

                            Log.d(TAG, "Successfully logged in : " + response.toString());
                        }, error -> {
                    // Error code 0 is sent whatever the HTTP status was.
                    EventBus.getDefault().post(new EndrissLoginErrorEvent(0));
                    Log.d(TAG, "Error while logging in : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getSearchTermSuggestions(final String searchTermSuggestion, int limit) {
        Log.d(TAG, "requesting GET search term suggestions result for : " + searchTermSuggestion);

        String url = WSConfig.getSearchSuggestionsUri(getApplicationContext(), searchTermSuggestion, limit);
        Log.d(TAG, "API url : " + url);

        AuthJsonArrayRequest request =
                new AuthJsonArrayRequest(Request.Method.GET, url, null,
                        response -> {
                            Gson gson = new Gson();
                            // The reply is a JSON array of plain strings.
                            List<String> searchTermSuggestionsResultList = gson.fromJson(response.toString(),
                                    new TypeToken<List<String>>() {
                                    }.getType());

                            // notify the registered clients that the search
                            // query suggestions results are obtained successfully
                            EventBus.getDefault().post(
                                    new SearchTermSuggestionsResultEvent(searchTermSuggestionsResultList));

                            Log.d(TAG, "Successfully received search term suggestions result : " + searchTermSuggestionsResultList.toString());
                        }, error -> {
                    // notify the registered clients that the request is failed
                    EventBus.getDefault().post(
                            new SearchTermSuggestionsResultEvent(new ArrayList<>()));

                    Log.d(TAG, "Error receiving search term suggestions : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void getQOTD() {
        // The date for the URL is formatted with YY_MM_DD_DATE_FORMAT by HomeContentFragment.
        String qotdDate = HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT);
        Log.d(TAG, "requesting GET Question of the day Qotd for : " + qotdDate);

        String url = WSConfig.getQOTDUri(getApplicationContext(), qotdDate);

        String qotdPreference = preferences.getString("qotd", null);
        Qotd qotdObj = new Gson().fromJson(qotdPreference, Qotd.class);

        String prefQotdDate = HomeContentFragment.getCurrentQotdDate(DateUtils.YYMMDD_DATE_FORMAT);

        Log.d(TAG, "API url : " + url);

        AuthRequest request =
                new AuthRequest(Request.Method.GET, url, null,
                        response -> {
                            Qotd qotd = new Gson().fromJson(response.toString(), Qotd.class);
                            // The raw JSON text is stored under "qotd" before posting, replacing
                            // any earlier cached question.
                            preferences.writePreference("qotd", response.toString());

                            // notify registered clients that the qotd question is successful
                            EventBus.getDefault().post(new QotdResultEvent(qotd));

                            Log.d(TAG, "Successfully received Qotd question of the day : " + qotd.toString());
                        }, error -> {
                    // On error an empty QotdResultEvent is posted.
                    EventBus.getDefault().post(new QotdResultEvent());
                    Log.d(TAG, "Error receiving Qotd question of the day : " + error.getLocalizedMessage());
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void resendEmail(String email) {
        Log.d(TAG, "Action resent user verification email");

        String url = WSConfig.getResendEmailUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        AuthRequest request;
        JSONObject jsonObject = new JSONObject();

        try {
            // The address is Base64-encoded from its bytes in the platform default charset;
            // Base64.DEFAULT inserts line breaks, so the encoded text ends with a newline.
            String stringToSend = new String(Base64.encode(email.getBytes(), Base64.DEFAULT));
            jsonObject.put("email", stringToSend);
            Log.d(TAG, "Action resent user verification email" + stringToSend);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new AuthRequest(Request.Method.POST, url, jsonObject,
                response -> {
                    // The success body is parsed only for the log line; both outcomes post
                    // ResendEmailEvent.
                    Qotd qotd = new Gson().fromJson(response.toString(), Qotd.class);

                    // notify registered clients that the resent email is successful
                    EventBus.getDefault().post(new ResendEmailEvent());

                    Log.d(TAG, "Successfully resent email : " + qotd.toString());
                }, error -> {
            EventBus.getDefault().post(new ResendEmailEvent());
            Log.d(TAG, "Error when resent email : " + error.getLocalizedMessage());
        });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * Sends one stored learn-progress record as form fields and deletes it locally once the server
     * accepts it.
     */
    private void sendLearnProgress(final String learnProgressId) {
        Log.d(TAG, "Action send learn progress for the lecture");

        final String url = WSConfig.getLearnProgressUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        // StringAuthRequest form-encodes whatever getParams returns.
        StringAuthRequest request = new StringAuthRequest(Request.Method.POST, url,
                response -> {
                    // The record is looked up again by id, since it may be gone by now; if found,
                    // it is deleted in its own transaction. LectureProgressEvent and
                    // SyncOperationFinished follow.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        LearnProgress result = LearnProgress.getLearnProgress(realm, learnProgressId);

                        if (result != null) {
                            Log.d(TAG, String.format("Sent learn progress for user: %d LectureID: %s - %d %d",
                                    result.getUserId(), result.getLectureUId(), result.getSecond(), result.getTime()));

                            realm.executeTransaction(realm1 -> result.deleteFromRealm());
                        }
                    }

                    EventBus.getDefault().post(new LectureProgressEvent());
                    EventBus.getDefault().post(new SyncOperationFinished());
                },
                error -> {
                    // On failure the record stays in Realm and only SyncOperationFinished is
                    // posted.
                    EventBus.getDefault().post(new SyncOperationFinished());
                    Log.d(TAG, "Error when sending learn progress: " + error.getLocalizedMessage());
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                // getParams runs when Volley builds the body on its network thread, so the record
                // is read there at send time, through a Realm instance opened on that thread.
                LearnProgress learnProgress = LearnProgress.getLearnProgress(Realm.getDefaultInstance(), learnProgressId);
                params.put("lecture_id", learnProgress.getLectureUId());
                params.put("second", String.valueOf(learnProgress.getSecond()));
                params.put("time", String.valueOf(learnProgress.getTime()));

                return params;
            }
        };

        getRequestQueue().add(request);
    }

    /**
     * Posts a new comment for a lecture: commentId is the local key of the draft and note is the
     * JSON text sent as body.
     */
    private void addComment(final String commentId, final String note, final String lectureUid) {
        Log.d(TAG, "Action add comment");

        String url = WSConfig.getLectureCommentsUrl(getApplicationContext(), lectureUid);
        Log.d(TAG, "API url : " + url);

        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        JSONObject commentContentJson = null;
        try {
            // Invalid JSON is logged and the request goes out with a null body.
            commentContentJson = new JSONObject(note);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        AuthRequest request = new AuthRequest(Request.Method.POST, url, commentContentJson,
                response -> {
                    try {
                        // The saved comment is read from "comment" and merged into the local one
                        // by key; the "action_comments_changed" broadcast tells receivers to
                        // reload.
                        Comment result = new Gson().fromJson(response.getJSONObject("comment").toString(), Comment.class);
                        if (result != null) {
                            Comment.update(commentId, result);
                        }
                        sendBroadcast(new Intent("action_comments_changed"));

                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage(), e);
                    }

                    // SyncOperationFinished follows both success and failure.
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

                    // The local row is removed only after the server confirms, inside one
                    // transaction; a row that is not stored is skipped.
                    try (Realm realm = Realm.getDefaultInstance()) {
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

        // The comment is loaded by its String key to get the numeric uid for the URL and the
        // content for the body.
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

        // Edits go out as POST to the comment's URL with "content" as the only field.
        AuthRequest request = new AuthRequest(Request.Method.POST, commentUri, commentContentJson,
                response -> {
                    try {
                        Comment comment = new Gson().fromJson(response.getJSONObject("comment").toString(), Comment.class);
                        // The server copy from "comment" replaces the local one, then receivers
                        // are told through "action_comments_changed".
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

        // Same pattern as addComment: the JSON text becomes the body, or null if it does not
        // parse.
        JSONObject commentContentJson = null;
        try {
            commentContentJson = new JSONObject(note);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }

        AuthRequest request = new AuthRequest(Request.Method.POST, url, commentContentJson,
                response -> {
                    try {
                        // The saved note is read from "note"; a null parse skips the merge, but
                        // the broadcast still goes out.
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
                    // The local row is removed in a transaction after the server confirms; a row
                    // that is not stored is skipped.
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
        // The note is read inside try-with-resources, so the Realm instance closes before the
        // request is built; only plain values, the URL and the content, leave the block.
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

        // With no stored note there is nothing to send, but SyncOperationFinished is still posted
        // so listeners do not wait.
        if(commentUri != null) {
            AuthRequest request = new AuthRequest(Request.Method.POST, commentUri, commentContentJson,
                    response -> {
                        // Here the whole reply is parsed as the Note, whereas addNote reads the
                        // nested "note" object.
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
                        // Without "active" nothing is posted; the payment date is optional and
                        // stays null when absent.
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
                    // A network failure posts the one-argument OpenSubscriptionWallEvent with
                    // true.
                    EventBus.getDefault().post(new OpenSubscriptionWallEvent(true));
                    Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage());
                }
        );
        request.setShouldCache(false);

        getRequestQueue().add(request);
    }

    private void actionGrandUserFreeTrial() {
        Log.d(TAG, "Action start user free trial");

        String url = WSConfig.getUserGrandFreeTrialUri(getApplicationContext());
        Log.d(TAG, "API url : " + url);

        Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, null,
                response -> {
                    // A granted trial is followed at once by a status check, which refreshes the
                    // stored subscription flags and posts UserActiveMedicineSubscriptionEvent.
                    actionUserTrial();
                },
                error -> {
                    Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage());
                }
        );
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
                        // Authors are posted only when "items" exists; failures are only logged.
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
                            // Bookmark.save receives the parsed items, and its return value goes
                            // into the event.
                            EventBus.getDefault().post(new BookmarksResponseEvent(Bookmark.save(result)));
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
                            // Stored course flags are rewritten before the event, so listeners
                            // that read Realm see the new state.
                            updateBookmarkedCourses(result);
                            BookmarkedItemsResponseEvent event = new BookmarkedItemsResponseEvent(result);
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

    /**
     * Marks exactly the courses in the response as bookmarked. Pass one clears every stored
     * course; pass two sets the flag on each listed course found by uId. Example: stored courses
     * 1, 2 and 3 with response [2] leave 2 bookmarked and 1 and 3 not. Each change runs in its own
     * transaction.
     */
    private void updateBookmarkedCourses(List<Item> courses) {
        try (Realm r = Realm.getDefaultInstance()) {
            RealmResults<Course> allCourses = r.where(Course.class).findAll();

            for (Course course : allCourses) {
                r.executeTransaction(realm -> course.setBookmarked(false));
            }

            for (Item result : courses) {
                // Course uIds are Strings, so the numeric item id is turned into text for the
                // match; listed courses that are not stored are skipped.
                Course stored = r.where(Course.class).equalTo("uId", String.valueOf(result.getId())).findFirst();

                if (stored != null) {
                    r.executeTransaction(realm -> stored.setBookmarked(true));
                }
            }
        }
    }

    /**
     * Same two passes for lectures, but the stored key comes from Lecture.getLuid applied to the
     * item's int id.
     */
    private void updateBookmarkedLectures(List<Item> lectures) {
        try (Realm r = Realm.getDefaultInstance()) {
            RealmResults<Lecture> allLecture = r.where(Lecture.class).findAll();

            for (Lecture lecture : allLecture) {
                r.executeTransaction(realm -> lecture.setBookmarked(false));
            }

            for (Item result : lectures) {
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
                    // The whole reply is parsed as one SchedulesResponse.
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

                        // A parsed id of 0 leaves the list empty, so listeners get an empty list
                        // rather than a Qbank with id 0.
                        if (result.getId() != 0) {
                            qbankResult.add(result);
                        }

                        EventBus.getDefault().post(new QbankCardResponseEvent(qbankResult));
                    } catch (Exception ex) {
                        // Any parse failure is logged and no event is posted.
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

 private void getQbankPreviousTests(int id){
  Log.d(TAG , "Action get qbank tests");
  String url = WSConfig.getQbankCardUrl(getApplicationContext() , id);
  Log.d(TAG, "API url : " + url);

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null,
   object -> {
    // Without "items" no event is posted; the error path posts QbankCardErrorResponseEvent, as the
    // card request does.
    if (object.has("items")){
     try {
      Gson gson = new Gson();
      List<Qbank> attemptList = gson.fromJson(object.get("items").toString(), new TypeToken<List<Qbank>>() {
      }.getType());
      EventBus.getDefault().post(new QbankCardResponseEvent(attemptList));
     }catch (JSONException e){
      Log.e(TAG, "" , e);
     }
    }
   }, e -> {
   Log.d(TAG, "Error while getting qbank tests card content : " + e.getLocalizedMessage());
   EventBus.getDefault().post(new QbankCardErrorResponseEvent());
  });

  getRequestQueue().add(getRequest);

 }

 private void createAttemptTestId(int qbankId){
  Log.d(TAG , "Action get id of create attempt for test");
  String url = WSConfig.getQbankTestGeneratedIdUrl(getApplicationContext());
  Log.d(TAG, "API url : " + url);
  JSONObject jsonObject = new JSONObject();
  try {
   // Attempts are always created in tutor mode, untimed, with 40 questions for the given qbank.
   jsonObject.put("is_tutor_mode", true);
   jsonObject.put("is_time_mode" , false);
   jsonObject.put("qbank_id" , qbankId);
   jsonObject.put("questions_count" , 40);
  }catch (JSONException e){
   Log.e(TAG, e.getLocalizedMessage(), e);
  }

  Response.Listener<JSONObject> listener = object ->{

   // The event is posted only when the reply contains "id"; errors are only logged.
   if (object.has("id")){
    try {
     EventBus.getDefault().post(new CreateAttemptWithId(object.getInt("id")));
    }catch (JSONException e){
     Log.e(TAG, e.getLocalizedMessage());
    }
   }
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
  };

  Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, jsonObject, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 /**
  * Loads one bookmark list's courses and lectures into the stored Bookmark, then fetches progress
  * for each kind in a separate request.
  */
 private void actionGetBookmarkList(int listId) {
  String url = WSConfig.getBookmarkListUrl(getApplicationContext(), listId);

  Log.d(TAG, "API url : " + url);

  AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
   object -> {
    try (Realm realm = Realm.getDefaultInstance()) {
     // The stored list is looked up by id; its courses and lectures are replaced from the reply.
     Bookmark list = realm.where(Bookmark.class).equalTo("id", listId).findFirst();

     if (object.has("courses")) {
      Gson gson = new Gson();
      List<Item> courses = gson.fromJson(object.get("courses").toString(), new TypeToken<List<Item>>() {
      }.getType());

      list.updateCourses(convertToCourses(courses));

      // get progress for the courses
      List<String> ids = getIds(list, "course");
      // Course progress goes through getProgress, which writes to stored courses and posts
      // CourseProgressEvent("course").
      getProgress(ids, "course");
     }

     if (object.has("lectures")) {
      Gson gson = new Gson();
      List<Item> lectures = gson.fromJson(object.get("lectures").toString(), new TypeToken<List<Item>>() {
      }.getType());

      list.updateLectures(convertToLectures(lectures));

      // get progress for the lectures
      List<String> ids = getIds(list, "lecture");
      // Lecture progress goes through getProgressLectures, which writes to stored lectures and
      // posts CourseProgressEvent("lecture").
      getProgressLectures(ids);
     }
    } catch (JSONException ex) {
     Log.d(TAG, "Error while getting bookmark list : " + ex.getLocalizedMessage());
    }
   },
   error -> {
    Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
   });

  getRequestQueue().add(request);
 }

 /**
  * Collects ids for the progress URL. "course" gives course uIds only when the list has courses;
  * "lecture" gives each lecture's long uid as text; any other type returns an empty list.
  */
 private List<String> getIds(Bookmark list, String type) {
  List<String> ids = new ArrayList<>();

  boolean hasCourses = list.hasCourses();
  switch (type) {
   case "course":
    if (hasCourses) {
     for (Course course : list.getCourses()) {
      ids.add(course.getUId());
     }
    }
    break;
   case "lecture":
    for (Lecture lecture : list.getLectures()) {
     ids.add(String.valueOf(lecture.getUidLong()));
    }
    break;
  }

  return ids;
 }

 /**
  * Builds the query part of the progress URL, and "library" is sent as course ids. Example:
  * ("course", ["3", "8"]) gives "courses?&courses[]=3&courses[]=8"; an empty list gives just
  * "courses?".
  */
 private String concatIds(String id, List<String> courseIds) {
  if (id.equals("library")) {
   id = "course";
  }
  String concatString = id + "s?";

  for (String courseId : courseIds) {
   concatString = concatString.concat("&" + id + "s[]=" + courseId);
  }

  return concatString;
 }

 /**
  * Same format as concatIds, taking each item's getIdCast text; no "library" mapping happens here.
  */
 private String concatItemIds(String id, List<Item> items) {
  String concatString = id + "s?";

  for (Item item: items) {
   concatString = concatString.concat("&" + id + "s[]=" + item.getIdCast());
  }

  return concatString;
 }

 /**
  * Fetches progress for items and sets it only on the in-memory Item objects, then posts the
  * caller's event with the same list. Response names are matched against getIdCast; items without
  * an entry keep their current progress. If "progress" is missing or not an object, no event is
  * posted.
  */
 private void getOnlineProgress(List<Item> list , String id, ProgressResponseEvent progressResponseEvent) {
  Log.d(TAG, "Action get progress for lectures and courses without Saving to database");
  String concat = concatItemIds(id, list);
  String url = WSConfig.getProgressUrl(getApplicationContext(), concat);
  Log.d(TAG, "API url : " + url);

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null, object -> {
   try {
    if (object.has("progress") && object.get("progress") instanceof JSONObject) {
     JSONObject json = object.getJSONObject("progress");
     JSONArray jsonNames = json.names();
     for (int i = 0; i < jsonNames.length(); i++) {
      String name = jsonNames.getString(i);
      String value = json.getString(name);
      for (Item mList: list) {
       if (mList.getIdCast().equals(name)){
        de.selvivo.android.model.Progress progress = new Gson().fromJson(value, de.selvivo.android.model.Progress.class);
        mList.setProgress(progress);
        break;
       }
      }
     }
     progressResponseEvent.setItems(list);
     EventBus.getDefault().post(progressResponseEvent);
    }
   } catch (JSONException e) {
    e.printStackTrace();
   }
  },
   error -> {
    // Failures post BookmarkResponseErrorEvent, whichever caller started the request.
    Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
   });

  getRequestQueue().add(getRequest);
 }

 /**
  * Writes progress into stored courses or lectures. id picks the kind: "course" and "library"
  * update courses by uId; anything else updates lectures matched by the raw id or by
  * Lecture.getLuid(id). CourseProgressEvent(id) follows only when "progress" is an object.
  */
 private void getProgress(List<String> ids, String id) {
  Log.d(TAG, "Action get progress for " + id);
  String concat = concatIds(id, ids);
  String url = WSConfig.getProgressUrl(getApplicationContext(), concat);
  Log.d(TAG, "API url : " + url);

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null, object -> {
   try {
    if (object.has("progress") && object.get("progress") instanceof JSONObject) {
     JSONObject json = object.getJSONObject("progress");
     JSONArray jsonNames = json.names();
     for (int i = 0; i < jsonNames.length(); i++) {
      String name = jsonNames.getString(i);
      String value = json.getString(name);
      // The inner loop stops at the first id equal to the name, so each progress entry is applied
      // once.
      for (String mId : ids) {
       if (mId.equals(name)) {
        de.selvivo.android.model.Progress progress =
         new Gson().fromJson(value, de.selvivo.android.model.Progress.class);

        try (Realm realm = Realm.getDefaultInstance()) {
         if (id.equals("course") || id.equals("library")) {
          Course course = realm.where(Course.class).equalTo("uId", mId).findFirst();
          if (course != null) {
           realm.executeTransaction(realm1 -> course.updateProgress(realm, progress));
          }
         } else {
          Lecture lecture = realm.where(Lecture.class).equalTo("uId", mId)
           .or()
           .equalTo("uId", Lecture.getLuid(mId))
           .findFirst();

          if (lecture != null) {
           realm.executeTransaction(realm1 -> {
            // Before the new Progress is attached, the old one and its nested parts are deleted,
            // so they do not stay in Realm without an owner.
            if (lecture.getProgress() != null) {
             if (lecture.getProgress().getFinishDefinition() != null)
              lecture.getProgress().getFinishDefinition().deleteFromRealm();

             if (lecture.getProgress().getQuestions() != null)
              lecture.getProgress().getQuestions().deleteFromRealm();

             if (lecture.getProgress().getReviews() != null)
              lecture.getProgress().getReviews().deleteFromRealm();

             if (lecture.getProgress().getVideo() != null)
              lecture.getProgress().getVideo().deleteFromRealm();

             lecture.getProgress().deleteFromRealm();
            }
            lecture.setProgress(realm.copyToRealmOrUpdate(progress));
           });
          }
         }
        }

        break;
       }
      }
     }
     EventBus.getDefault().post(new CourseProgressEvent(id));
    }
   } catch (JSONException e) {
    e.printStackTrace();
   }
  },
   error -> {
    Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
   });

  getRequestQueue().add(getRequest);
 }

 /**
  * Lecture-only variant. The returned list is empty when the method returns: the callback adds
  * each updated lecture to that same list later, after the response arrives.
  */
 private List<Lecture> getProgressLectures(List<String> ids) {
  Log.d(TAG, "Action get progress for lectures");
  String concat = concatIds("lecture", ids);
  String url = WSConfig.getProgressUrl(getApplicationContext(), concat);
  Log.d(TAG, "API url : " + url);
  List<Lecture> lectures = new ArrayList<>();

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null, object -> {
   try {
    if (object.has("progress") && object.get("progress") instanceof JSONObject) {
     JSONObject json = object.getJSONObject("progress");
     JSONArray jsonNames = json.names();
     for (int i = 0; i < jsonNames.length(); i++) {
      String name = jsonNames.getString(i);
      String value = json.getString(name);
      for (String mId : ids) {
       if (mId.equals(name)) {
        de.selvivo.android.model.Progress progress =
         new Gson().fromJson(value, de.selvivo.android.model.Progress.class);

        try (Realm realm = Realm.getDefaultInstance()) {
         // Lectures are matched only through Lecture.getLuid(mId); a lecture that is not stored is
         // skipped.
         Lecture lecture = realm.where(Lecture.class).equalTo("uId", Lecture.getLuid(mId)).findFirst();
         if (lecture != null) {
          realm.executeTransaction(realm1 -> {
           if (lecture.getProgress() != null)
            lecture.getProgress().deleteFromRealm();

           lecture.setProgress(realm.copyToRealmOrUpdate(progress));

          });
          lectures.add(lecture);
         }
        }
        break;
       }
      }
     }
    }
    // CourseProgressEvent("lecture") is posted after parsing even when "progress" is absent.
    EventBus.getDefault().post(new CourseProgressEvent("lecture"));
   } catch (JSONException e) {
    e.printStackTrace();
   }
  },
   error -> {
    Log.d(TAG, "Error while getting bookmark list : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new BookmarkResponseErrorEvent());
   });

  getRequestQueue().add(getRequest);

  return lectures;
 }

 /**
  * A PUT with the new title; the reply is the updated list.
  */
 private void actionRenameBookmarkList(int listId, String title) {
  Log.d(TAG, "Action rename bookmark list");
  String url = WSConfig.getBookmarkListUrl(getApplicationContext(), listId);

  Log.d(TAG, "API url : " + url);

  JSONObject jsonObject = new JSONObject();
  try {
   jsonObject.put("title", title);
  } catch (JSONException e) {
   Log.e(TAG, e.getLocalizedMessage(), e);
  }

  Response.Listener<JSONObject> listener = object -> {
   Gson gson = new Gson();
   Bookmark list = gson.fromJson(object.toString(), Bookmark.class);
   try (Realm realm = Realm.getDefaultInstance()) {
    realm.executeTransaction(realm1 -> {
     // Within one transaction the stored list is updated in place, or the reply is inserted when
     // no list with that id is stored.
     Bookmark bookmarkList = Bookmark.getBookmark(realm, list.getId());
     if (bookmarkList != null) {
      // update existing
      bookmarkList.update(list);
      realm1.copyToRealmOrUpdate(bookmarkList);
     } else {
      // already inside the transaction, so store directly
      realm1.copyToRealmOrUpdate(list);
     }
    });
   }
   // The event carries the parsed reply rather than the stored copy.
   EventBus.getDefault().post(new ShowBookmarkListEvent(list));
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
   EventBus.getDefault().post(new BookmarkResponseErrorEvent());
  };

  Request<JSONObject> request = new AuthRequest(Request.Method.PUT, url, jsonObject, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 private void actionAddBookmarkList(String title) {
  Log.d(TAG, "Action add bookmark list");
  // Id 0 in the list URL is used for creation; the reply is not parsed and all lists are reloaded
  // instead.
  String url = WSConfig.getBookmarkListUrl(getApplicationContext(), 0);

  Log.d(TAG, "API url : " + url);

  JSONObject jsonObject = new JSONObject();
  try {
   jsonObject.put("title", title);
  } catch (JSONException e) {
   Log.e(TAG, e.getLocalizedMessage(), e);
  }

  Response.Listener<JSONObject> listener = object -> {
   actionGetBookmarks();
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
   EventBus.getDefault().post(new BookmarkResponseErrorEvent());
  };

  Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, jsonObject, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 private void actionDeleteBookmarkList(int listId) {
  Log.d(TAG, "Action delete selected bookmark list");
  String url = WSConfig.getBookmarkListUrl(getApplicationContext(), listId);

  Log.d(TAG, "API url : " + url);

  Response.Listener<JSONObject> listener = object -> {
   Gson gson = new Gson();
   // The deleted list from the reply is posted first, then all lists are reloaded.
   Bookmark list = gson.fromJson(object.toString(), Bookmark.class);
   EventBus.getDefault().post(new DeleteBookmarkListEvent(list));
   actionGetBookmarks();
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
   EventBus.getDefault().post(new BookmarkResponseErrorEvent());
  };

  Request<JSONObject> request = new AuthRequest(Request.Method.DELETE, url, null, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 private void actionAddItemToBookmarkList(String type, boolean addItem, int listId, int id) {
  Log.d(TAG, "Action add bookmark list");
  String url = WSConfig.getAddItemToBookmarkListUrl(getApplicationContext(), type, listId, id);
  // addItem picks the HTTP method on the same URL: true adds with POST, false removes with DELETE.
  int action = addItem ? Request.Method.POST : Request.Method.DELETE;
  Log.d(TAG, "API url : " + url + " method:" + action);

  Response.Listener<JSONObject> listener = object -> {
   // Success reloads both bookmarked lectures and bookmarked courses, two more requests, whichever
   // kind changed.
   actionGetBookmarkedLectures();
   actionGetBookmarkedCourses();
  };

  Response.ErrorListener errorListener = error -> {
   Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
   EventBus.getDefault().post(new BookmarkResponseErrorEvent());
  };

  Request<JSONObject> request = new AuthRequest(action, url, null, listener, errorListener);
  request.setShouldCache(false);
  getRequestQueue().add(request);
 }

 /**
  * Loads the user's selected topic into preferences and, right after enqueueing, starts
  * getSelectedQbankId, so both requests are in flight together.
  */
 private void getUserMedicineTopic() {
  Log.d(TAG, "Action get selected topic by the user");
  String url = WSConfig.getUserMedicineTopic(getApplicationContext());
  Log.d(TAG, "API url : " + url);

  AuthRequest getRequest = new AuthRequest(Request.Method.GET, url, null,
   object -> {
    try {
     if (object.has("topicId")) {

      // The topic id is written only when a user is logged in; the title fields and the stored
      // flag are written whenever present. The cast expects the application context to be the
      // app's own Application subclass.
      if (((SelvivoApplication) getApplicationContext()).getLoggedInUser() != null) {
       preferences.writePreference("param_selected_mission", object.getInt("topicId"));
      }

      if (object.has("topicTitle")) {
       preferences.writePreference("param_selected_mission_title", object.getString("topicTitle"));
      }

      if (object.has("mainTopicTitle")) {
       preferences.writePreference("param_selected_mission_main_title", object.getString("mainTopicTitle"));
      }

      if (object.has("isStored")) {
       preferences.setIsCurriculumStored(object.getBoolean("isStored"));
      }
     }
     // UserMedicineTopicEvent is posted on success, even without "topicId", and also on error.
     EventBus.getDefault().post(new UserMedicineTopicEvent());
     Log.d(TAG, "Successfully getting the selected user medicine topic");

    } catch (JSONException e) {
     e.printStackTrace();
    }

   },
   error -> {
    Log.d(TAG, "Error while getting the selected user medicine topic : " + error.getLocalizedMessage());
    EventBus.getDefault().post(new UserMedicineTopicEvent());
   });

  getRequestQueue().add(getRequest);
  getSelectedQbankId();
 }

    private void getSubscriptionsConfigurations() {
        Log.d(TAG, "Action get subscription configurations");
        final String url = WSConfig.getSubscriptionConfigurations(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest productsIdsRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                // Only a reply whose status equals "OK", ignoring case, is processed; anything
                // else only logs.
                if (response != null && response.has("status") && response.getString("status").equalsIgnoreCase("OK")) {
                    JSONObject configuration = new JSONObject(response.getString("configurations"));
                    //Write subscription prices to shared preferences
                    JSONObject subscriptionsObject = new JSONObject(configuration.getString("subscriptions"));
                    // Each key under subscriptions becomes a preference named after the lowercased
                    // key plus "_price", so a key "Monthly" with value "9.99" gives monthly_price
                    // = "9.99".
                    Iterator<String> subscriptionsDataKeys = subscriptionsObject.keys();
                    Set<String> productIdSet = new HashSet<>();
                    while (subscriptionsDataKeys.hasNext()) {
                        String subscriptionID = subscriptionsDataKeys.next();
                        String price = subscriptionsObject.getString(subscriptionID);
                        preferences.writePreference(subscriptionID.toLowerCase()
                                .concat("_price"), price);
                    }
                    // The values of the "mapping" object form the product id set, which replaces
                    // "products_ids".
                    JSONObject productsIdsObject = new JSONObject(subscriptionsObject.getString("mapping"));
                    Iterator<String> jsonKeys = productsIdsObject.keys();
                    while (jsonKeys.hasNext()) {
                        String currentKey = jsonKeys.next();
                        productIdSet.add(productsIdsObject.getString(currentKey));
                    }
                    preferences.writePreference("products_ids", productIdSet);
                }
                Log.d(TAG, "Successfully getting the subscription configurations");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting the subscription configurations :" + error.getLocalizedMessage());
        });
        getRequestQueue().add(productsIdsRequest);
    }

    private void getNursingSubscriptionsConfigurations() {
        Log.d(TAG, "Action get new subscription configurations");
        final String url = WSConfig.getNursingSubscriptionConfigurations(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        AuthRequest subscriptionsConfigurationRequest = new AuthRequest(Request.Method.GET, url, null, response -> {
            try {
                //Write product ids to shared preferences
                if (response != null && response.has("items")) {
                    // Each entry's product_id joins the set, and the whole set then replaces
                    // "products_ids".
                    JSONArray productIdsJson = new JSONArray(response.getString("items"));
                    Set<String> productIdSet = new HashSet<>();
                    for (int i = 0; i < productIdsJson.length(); i++) {
                        productIdSet.add(productIdsJson.getJSONObject(i).getString("product_id"));
                    }
                    preferences.writePreference("products_ids", productIdSet);
                    Log.d(TAG, "Successfully getting the nursing subscription configurations");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.d(TAG, "Error while getting the subscription configurations :" + error.getLocalizedMessage());
        });
        getRequestQueue().add(subscriptionsConfigurationRequest);
    }

    /**
     * Get content phase list from the api
     */
    private void getPhases() {
        Log.d(TAG, "Action get phases");
        final String url = WSConfig.getPhasesUrl(getApplicationContext());
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null, response -> {
            // Nothing is stored and no event is posted when the reply lacks "phases".
            if (response.has("phases")) {
                try {
                    Type type = new TypeToken<List<Phase>>() {
                    }.getType();
                    // Only fields marked with @Expose are read from the phase JSON.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    final List<Phase> phases = gson.fromJson(response.getString("phases"), type);
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            // Mark all phases with order -1
                            List<Phase> realmPhases = realm.where(Phase.class).findAll();
                            // Every stored phase is first set to order -1; phases in the reply
                            // then get their list index as order, so phases the server no longer
                            // sends keep -1. Example: reply [A, B] with A holding sub-phase x
                            // gives A 0, B 1 and x 0.
                            for (Phase phase : realmPhases) {
                                phase.setOrder(-1);
                                r.copyToRealmOrUpdate(phase);
                            }

                            //Insert fresh phases to database
                            for (int i = 0; i < phases.size(); i++) {
                                Phase realmPhase1 = updatePhase(phases.get(i), r, i);
                                // Sub-phases are stored the same way and replace the parent's
                                // previous sub-phase list.
                                if (phases.get(i).getPhases() != null) {
                                    //Save sub-phases
                                    List<Phase> realmPhases1 = new ArrayList<>();
                                    for (int j = 0; j < phases.get(i).getPhases().size(); j++) {
                                        realmPhases1.add(updatePhase(phases.get(i).getPhases().get(j), r, j));
                                    }
                                    // Clear previously assigned sub-phases
                                    realmPhase1.getPhases().clear();
                                    //Add current sub-phases
                                    realmPhase1.getPhases().addAll(realmPhases1);
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new PhasesEvent());
            }
        }, error -> {
            // Failures post BookmarkResponseErrorEvent.
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new BookmarkResponseErrorEvent());
        });
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * Gets catalogs list from the api
     *
     * @param phaseId    phase uid
     * @param categoryId category uid
     */
    private void getCatalogs(final int phaseId, final int categoryId) {
        Log.d(TAG, "Action get catalogs");
        final String url = WSConfig.getCatalogsUrl(getApplicationContext(), phaseId, categoryId);
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null, response -> {
            Type type = new TypeToken<List<Catalog>>() {
            }.getType();
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            List<Catalog> catalogs = new ArrayList<>();
            try {
                // A missing "catalogs" key leaves the list empty; the transaction still runs and
                // so marks every stored catalog inactive.
                catalogs = gson.fromJson(response.getString("catalogs"), type);
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
            try (Realm realm = Realm.getDefaultInstance()) {
                final RealmList<Catalog> realmCatalogs = new RealmList<>();
                final List<Catalog> catalogList = catalogs;
                realm.executeTransaction(r -> {
                    // Mark all catalogs as inactive
                    List<Catalog> realmCatalogList = realm.where(Catalog.class).sort("order").findAll();
                    // All stored catalogs are set inactive first; update() then stores each
                    // returned catalog with its index as order, and new ones are set active.
                    for (Catalog realmCatalog : realmCatalogList) {
                        realmCatalog.setActive(false);
                        realm.copyToRealmOrUpdate(realmCatalog);
                    }

                    //Insert fresh catalogs to database
                    for (int i = 0; i < catalogList.size(); i++) {
                        Catalog catalog = catalogList.get(i);
                        Catalog realmCatalog = update(catalog, r, i);
                        realmCatalogs.add(realmCatalog);
                        // Categories and their nested sub-categories are stored recursively in the
                        // same transaction.
                        if (catalog.getCategories() != null && !catalog.getCategories().isEmpty()) {
                            //Save sub-categories
                            realmCatalog.updateCategories(catalog.getCategories());
                            realm.copyToRealmOrUpdate(realmCatalog);
                            updateSubCategories(realm, catalog.getCategories());
                        }
                    }
                });

            }
            // CatalogsEvent follows any successful reply; failures are only logged.
            EventBus.getDefault().post(new CatalogsEvent());
        }, error -> Log.d(TAG, "Error while getting catalogs : " + error.getLocalizedMessage()));
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * Saves sub-categories
     *
     * @param realm      Realm database
     * @param categories categories list
     */
    private void updateSubCategories(Realm realm, List<Category> categories) {
        // Recursion depth equals the nesting depth; it has to run inside the caller's transaction,
        // since it calls copyToRealmOrUpdate directly.
        if (categories != null && !categories.isEmpty()) {
            for (Category category : categories) {
                if (category.getCategories() != null && !category.getCategories().isEmpty()) {
                    category.updateCategories(category.getCategories());
                    realm.copyToRealmOrUpdate(category);
                    updateSubCategories(realm, category.getCategories());
                }
            }
        }
    }

    /**
     * Gets categories list from the api
     *
     * @param catalogId  catalog uid
     * @param categoryId category uid (subcategories)
     */
    private void getCategories(final int catalogId, final int categoryId) {
        Log.d(TAG, "Action get categories by id " + categoryId);
        final String url = WSConfig.getCategoryByIdUrl(getApplicationContext(), catalogId, categoryId);
        Log.d(TAG, "API url : " + url);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, url, null, response -> {
            Type type = new TypeToken<List<Category>>() {
            }.getType();
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            List<Category> categories = new ArrayList<>();
            try {
                // A missing "categories" key leaves an empty list, which then replaces the stored
                // categories.
                categories = gson.fromJson(response.getString("categories"), type);
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
            try (Realm realm = Realm.getDefaultInstance()) {
                // categoryId 0 attaches the categories to the catalog, otherwise to that category.
                // If the target is not stored, nothing is written, but the event still carries the
                // parsed list.
                if (categoryId == 0) {
                    final Catalog catalog = realm.where(Catalog.class).equalTo("uid", catalogId).findFirst();
                    if (catalog != null) {
                        final List<Category> realmCategories = categories;
                        realm.executeTransaction(realm1 -> {
                            catalog.updateCategories(realmCategories);
                            realm.copyToRealmOrUpdate(catalog);
                        });
                    }
                } else {
                    final Category category = realm.where(Category.class).equalTo("uid", categoryId).findFirst();
                    if (category != null) {
                        final List<Category> realmCategories = categories;
                        realm.executeTransaction(realm1 -> {
                            category.updateCategories(realmCategories);
                            realm.copyToRealmOrUpdate(category);
                        });
                    }
                }
            }
            EventBus.getDefault().post(new CategoriesEvent(categories));
        }, error -> {
            Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
            // Failure posts CategoriesEvent with null instead of a list.
            EventBus.getDefault().post(new CategoriesEvent(null));
        });
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void autoLogin() {
        Log.d(TAG, "Action autologin");
        // The auto-login URL is built without a context.
        final String apiUrl = WSConfig.getAutoLoginUrl();
        Log.d(TAG, "API url : " + apiUrl);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {
            String stringResponse = response.toString();
            if (stringResponse != null) {
                //Init response status
                ResponseStatusCode responseStatus = ResponseStatusCode.AUTHENTICATION_FAILED;
                try {
                    User user = new Gson().fromJson(stringResponse, User.class);
                    // A user with a token is stored through User.update before the token is
                    // checked. The token must parse as a long: "42" gives AUTO_LOGIN_SUCCESS, "0"
                    // or "-1" gives AUTHENTICATION_FAILED, and "abc" throws NumberFormatException,
                    // also AUTHENTICATION_FAILED.
                    if (user != null && user.getSecurityToken() != null) {
                        User.update(user);
                        responseStatus = (Long.parseLong(user.getSecurityToken()) > 0)
                                ? ResponseStatusCode.AUTO_LOGIN_SUCCESS
                                : ResponseStatusCode.AUTHENTICATION_FAILED;
                    }
                } catch (JsonSyntaxException e) {
                    // Text that is not valid JSON maps to
                    // NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED, as in the form login.
                    Log.e(TAG, "Can not parse the JSON response", e);
                    responseStatus = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Can not parse the JSON response", e);
                    responseStatus = ResponseStatusCode.AUTHENTICATION_FAILED;
                }
                EventBus.getDefault().post(new AutoLoginEvent(responseStatus));
            }
        }, error -> {
            Log.d(TAG, "Error while getting the subscription configurations :" + error.getLocalizedMessage());
            // Network failures report AUTHENTICATION_FAILED.
            EventBus.getDefault().post(new AutoLoginEvent(ResponseStatusCode.AUTHENTICATION_FAILED));
        });
        getRequestQueue().add(request);
    }

    /**
     * Saves or update {@param phase} to db
     *
     * @param phase    phase which will be saved or updated
     * @param realm    realm database
     * @param position phase position
     */
    private Phase updatePhase(Phase phase, Realm realm, int position) {
        // Must run inside a transaction. A stored phase is updated in place with the new data and
        // position; a new one gets position as order and is copied in. Either way the managed
        // object is returned, so callers can change its sub-phase list.
        Phase realmPhase;
        Phase phaseFromRealm = realm.where(Phase.class)
                .equalTo("uid", phase.getUid())
                .findFirst();
        if (phaseFromRealm != null) {
            phaseFromRealm.update(phase, position);
            realmPhase = realm.copyToRealmOrUpdate(phaseFromRealm);
        } else {
            phase.setOrder(position);
            realmPhase = realm.copyToRealmOrUpdate(phase);
        }
        return realmPhase;
    }

    /**
     * Saves or update {@param catalog} to db
     *
     * @param catalog  catalog which will be saved or updated
     * @param realm    realm database
     * @param position catalog position
     */
    private Catalog update(Catalog catalog, Realm realm, int position) {
        // Same shape as updatePhase for catalogs; only new catalogs are set active here, existing
        // ones keep whatever Catalog.update sets.
        Catalog realmCatalog;
        Catalog catalogFromRealm = realm.where(Catalog.class)
                .equalTo("uid", catalog.getUid())
                .findFirst();
        if (catalogFromRealm != null) {
            catalogFromRealm.update(catalog, position);
            realm.copyToRealmOrUpdate(catalogFromRealm);
            realmCatalog = catalogFromRealm;
        } else {
            catalog.setOrder(position);
            catalog.setActive(true);
            realmCatalog = realm.copyToRealmOrUpdate(catalog);
        }
        return realmCatalog;
    }

    private void actionUserTrial() {
        Log.d(TAG, "Action medicine subscription status");
        final String apiUrl = WSConfig.getUserTrialUri(getApplicationContext());
        Log.d(TAG, "API url : " + apiUrl);
        Request<JSONObject> request = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {

            // Everything depends on "state": without it nothing is stored and no event is posted.
            if (response.has("state")) {
                try {
                    String subscriptionState = response.getString("state");
                    User user = application.getLoggedInUser();
                    if (user != null) {
                        // The flag is stored per user: uid "12" with state "s" gives
                        // "12_has_subscription" = true, and any other state gives false.
                        String hasSubscription = String.format("%s_%s", user.getUId(), "has_subscription");
                        preferences.writePreference(hasSubscription, subscriptionState.equals("s"));
                        // trial is written as null when the reply has no "trial" key.
                        String trial = response.has("trial") ? response.getString("trial") : null;
                        preferences.writePreference("trial", trial);
                        if (response.has("user")) {
                            // access_level and image come from the nested "user" object and must
                            // be strings, because of the casts.
                            String accessLevel = (String) response.getJSONObject("user").get("access_level");
                            preferences.writePreference("access_level", accessLevel);
                            Log.d("Access level", accessLevel);
                            String imageUrl = (String) response.getJSONObject("user").get("image");
                            preferences.setImageUrl(imageUrl);
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
                // The event is posted whenever "state" exists, even with no logged-in user or
                // after a JSON error.
                EventBus.getDefault().post(new UserActiveMedicineSubscriptionEvent());
            }
        }, error -> {
            // Network failures are only logged; listeners get no event.
            Log.d(TAG, "Error when retrieving medicine subscription status : " + error.getLocalizedMessage());
        });
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    /**
     * Gets the user's current curriculum
     */
    private void getCurriculumContent() {
        Log.d(TAG, "Action get curriculum content");
        // The topic id comes from the preference getUserMedicineTopic writes, default 0.
        int medId = preferences.getInt("param_selected_mission", 0);
        final String apiUrl = WSConfig.getCurriculumListUrl(getApplicationContext(), medId);
        Log.d(TAG, "API url : " + apiUrl);
        AuthRequest mediaListRequest = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {
            try {
                List<Item> items = new Gson().fromJson(response.getJSONArray("items").toString(),
                        new TypeToken<ArrayList<Item>>() {
                        }.getType());
                // Non-empty items get progress through a second request before
                // CurriculumCardResponseEvent is posted; an empty list posts nothing.
                if (items != null && !items.isEmpty()) {
                    getOnlineProgress(items, "course", new CurriculumCardResponseEvent());
                }
                Log.d(TAG, "Success getting curriculum content.");
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }
        }, error -> {
            Log.d(TAG, "Error getting curriculum content : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
        });
        getRequestQueue().add(mediaListRequest);
    }

    /**
     * Gets the library's new content
     */
    private void getLibraryContent() {
        Log.d(TAG, "Action get library content");
        final String apiUrl = WSConfig.getLibraryContentUrl(getApplicationContext());
        Log.d(TAG, "API url : " + apiUrl);
        AuthRequest mediaListRequest = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {
            ItemListResponse libraryItemListResponse = new Gson().fromJson(response.toString(), ItemListResponse.class);
            LibraryCardResponseEvent libraryCardResponseEvent = new LibraryCardResponseEvent();
            final List<Item> items = libraryItemListResponse.getItems();
            libraryCardResponseEvent.setItems(items);
            final MetaDatas metadata = libraryItemListResponse.getMetaData();
            libraryCardResponseEvent.setMetaData(metadata);
            // Ids fall back to 0 and the title to "" when metadata or its parts are missing.
            int catalogId = metadata != null && metadata.getCatalog() != null ? metadata.getCatalog().getId() : 0;
            int categoryId = metadata != null && metadata.getCategory() != null ? metadata.getCategory().getId() : 0;
            // One-element arrays let the transaction lambda change these values, since captured
            // locals must be effectively final.
            final String[] catalogModuleTitle = {metadata != null && metadata.getCatalog() != null ? metadata.getCatalog().getTitle() : ""};

            try (Realm realm = Realm.getDefaultInstance()) {
                final int[] selectedCatalogId = new int[]{catalogId};
                realm.executeTransaction(realmTrans -> {
                    // Without a catalog in the metadata, the first item's id and title select the
                    // catalog: no metadata catalog with items [{id 9, title "X"}] selects catalog
                    // 9 titled "X".
                    if (selectedCatalogId[0] == 0 && items != null && !items.isEmpty()) {
                        Item item = items.get(0);
                        selectedCatalogId[0] = item.getId();
                        catalogModuleTitle[0] = item.getTitle();
                    }
                    // A catalog row is created only for a non-zero id, and a category row only
                    // when the metadata has a non-zero category.
                    if ((selectedCatalogId[0] != 0)) {
                        Catalog.createCatalog(realm, selectedCatalogId[0], catalogModuleTitle[0]);
                    }
                    if (metadata != null && metadata.getCategory() != null && metadata.getCategory().getId() != 0) {
                        Category.createCategory(realm, metadata.getCategory().getId(), metadata.getCategory().getTitle());
                    }
                });
                // The selected ids go to preferences after the transaction, 0 when none was found.
                preferences.writePreference("param_selected_catalog", selectedCatalogId[0]);
                preferences.writePreference("param_selected_category", categoryId);
            }
            EventBus.getDefault().post(libraryCardResponseEvent);
        }, error -> {
            Log.d(TAG, "Error getting curriculum content : " + error.getLocalizedMessage());
            // Failures reuse CurriculumCardErrorResponseEvent.
            EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
        });
        getRequestQueue().add(mediaListRequest);
    }

    /**
     * Gets course assignments
     *
     * @param courseId course id
     */
    private void getCourseAssignments(final int courseId) {
        Log.d(TAG, "Action get course assignments");
        final String apiUrl = WSConfig.getCourseAssignmentUrl(getApplicationContext(), courseId);
        Log.d(TAG, "API url : " + apiUrl);
        AuthRequest mediaListRequest = new AuthRequest(Request.Method.GET, apiUrl, null, response -> {
            Exam exam = null;
            // exam is optional; when absent, the course's exam is cleared and hasExam set to
            // false.
            if (response.has("exam")) {
                try {
                    exam = new Gson().fromJson(response.get("exam").toString(), Exam.class);
                } catch (JSONException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
            final Exam mExam = exam;
            // The whole reply is also parsed as the Assignment.
            Assignment assignment = new Gson().fromJson(response.toString(), Assignment.class);
            try (Realm realm = Realm.getDefaultInstance()) {
                Course course = Course.getCourse(realm, String.valueOf(courseId));
                realm.executeTransaction(r -> {
                    // If the course is not stored, nothing is written, but CourseAssignmentsEvent
                    // is still posted.
                    if (course != null) {
                        course.setHasExam(mExam != null);
                        if (mExam != null) {
                            course.setExam(r.copyToRealmOrUpdate(mExam));
                        } else {
                            course.setExam(null);
                        }
                        // An assignment without a server id gets a local key from getNextKey,
                        // which is 0 or below.
                        if (assignment.getId() != 0) {
                            course.setAssignment(realm.copyToRealmOrUpdate(assignment));
                        } else {
                            assignment.setId(getNextKey(realm));
                            course.setAssignment(realm.copyToRealmOrUpdate(assignment));
                        }
                        r.copyToRealmOrUpdate(course);
                    }
                });
            }
            EventBus.getDefault().post(new CourseAssignmentsEvent());
        }, error -> {
            Log.d(TAG, "Error getting course assignments content : " + error.getLocalizedMessage());
            EventBus.getDefault().post(new CurriculumCardErrorResponseEvent());
        });
        getRequestQueue().add(mediaListRequest);
    }

    private void getCourseProperties(final int courseUId) {
        Log.d(TAG, "Action get course properties");
        final String url = WSConfig.getCoursePropertiesUrl(getApplicationContext(), courseUId);

        Log.d(TAG, "API url : " + url);

        final AuthRequest request = new AuthRequest(Request.Method.GET, url, null,
                response -> {
                    CourseProperties courseAssignments = new Gson()
                            .fromJson(response.toString(), CourseProperties.class);
                    EventBus.getDefault().post(new CoursePropertiesEvent(courseAssignments));
                },
                error -> {
                    Log.d(TAG, "Error getting course assignments content : " + error.getLocalizedMessage());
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
            // Body for the self-assignment; the user id gets the "u_" prefix, so "15" becomes
            // "u_15". Failures are only logged.
            data.put("content_type", assignmentType);
            data.put("course_id", courseId);
            data.put("student_and_group_ids", "u_" + userId);
            data.put("target_date", targetDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, data,
                response -> EventBus.getDefault().post(new SuccessfulAssignmentCompletedEvent()),
                error -> {
                    Log.d(TAG, "Error : " + error.getLocalizedMessage());
                });
        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void updateDueDateOfAssignment(final int assignmentId, final String targetDate) {
        Log.d(TAG, "Action set assignment to course:" + targetDate);
        final String url = WSConfig.getSelfAssignCourseUrl(getApplicationContext(), assignmentId);

        Log.d(TAG, "API url : " + url);
        JSONObject data = new JSONObject();
        try {
            JSONObject item = new JSONObject();
            // A null date is sent as an explicit JSON null inside {"data": {"dueDate": ...}},
            // because putOpt skips a plain null value.
            item.putOpt("dueDate", targetDate != null ? targetDate : JSONObject.NULL);
            data.put("data", item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("http", "PUT data:" + data);
        // A PUT to the same URL builder as self-assignment, keyed by assignment id; failures post
        // NotDeliveredErrorEvent.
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
                        // The lecture is found through Lecture.getLuid(lectureId); its old
                        // assignment row is deleted before the new one is attached.
                        Lecture lectureToBeUpdated = Lecture.getLecture(realm, Lecture.getLuid(lectureId));
                        if (lectureToBeUpdated != null) {
                            realm.executeTransaction(realm1 -> {
                                if (lectureToBeUpdated.getAssignment() != null) {
                                    lectureToBeUpdated.getAssignment().deleteFromRealm();
                                }
                                // As for courses, an assignment without a server id gets a local
                                // key from getNextKey.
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
            // Returns a key of 0 or below for assignments without a server id. With no rows min is
            // null and 0 is returned; a positive minimum is clamped to 0, giving -1; a negative
            // minimum m gives m - 1. Examples: min -3 gives -4, min 5 gives -1.
            // ArrayIndexOutOfBoundsException from the query also yields -1.
            Number number = realm.where(Assignment.class).min("id");
            if (number == null){
                return 0;
            }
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
                        // Notes are stored only when "notes" exists; LectureNotesEvent follows
                        // every successful reply, and failures only log.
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
                        // Objectives are stored only when "items" exists;
                        // LectureLearningObjectivesEvent follows every successful reply, and
                        // failures only log.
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

    /**
     * Copies a Set-Cookie header into the Java cookie store and into the WebView cookie store.
     * Volley's headers map holds one value per name, so at most one header value arrives, and only
     * the first cookie parsed from it is kept. The WebView gets only the name=value part:
     * "sid=abc; Path=/" becomes "sid=abc".
     */
    private void saveCookie(Map<String, String> hdrs) {
        if (hdrs.containsKey("Set-Cookie")) {
            String cookie = hdrs.get("Set-Cookie");
            // An empty header value is skipped.
            if (cookie.length() > 0) {
                cmrCookieManager.getCookieStore().add(null, HttpCookie.parse(cookie).get(0));
                // only the name=value part goes to the web view
                int separatorIndex = cookie.indexOf(";");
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
                        // The course is read in the same Realm as the transaction; the detailed
                        // progress is written onto it, then CourseProgressDetailsEvent is posted.
                        final Course currentCourse = Course.getCourse(realm, courseId);
                        de.selvivo.android.model.Progress progress = new Gson()
                                .fromJson(response.toString(), de.selvivo.android.model.Progress.class);
                        realm.executeTransaction(realm1 -> currentCourse.updateDetailedProgress(realm1, progress));
                    }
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
            Type type = new TypeToken<List<Catalog>>() {
            }.getType();
            List<Catalog> catalogs = new ArrayList<>();
            try {
                // Catalogs are parsed from "items" with every field and are only posted, not
                // stored; a missing key posts an empty list.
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
                    // The whole reply is the category with its progress; nothing is stored.
                    Category category = new GsonBuilder().create().fromJson(response.toString(), Category.class);
                    EventBus.getDefault().post(new ExamCategoryEvent(category));
                    Log.d("http", "getCategoriesWithProgress: " + url);
                },
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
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
                    Type type = new TypeToken<List<CategoryItem>>() {
                    }.getType();
                    List<CategoryItem> catalogs = new ArrayList<>();
                    try {
                        // A missing "items" key posts an empty list.
                        catalogs = new GsonBuilder().create().fromJson(response.getString("items"), type);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getLocalizedMessage());
                    }
                    EventBus.getDefault().post(new ExamItemsByCategoryIdEvent(catalogs));
                },
                error -> {
                    Log.d(TAG, "Error while renaming list : " + error.getLocalizedMessage());
                    EventBus.getDefault().post(new CategoriesEvent(null));
                });

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }

    private void resetSpacedRepetitionDesk() {
        Log.d(TAG, "Action get reset spaced repetition desk ");
        final String url = WSConfig.getAuthTokenUrl(getApplicationContext());

        Log.d(TAG, "API url : " + url);

        JSONObject jsonBody = new JSONObject();
        try {
            // Step one asks for a token with grant_type "session"; step two runs only when the
            // reply holds "access_token", and without it nothing is posted.
            jsonBody.put("grant_type", "session");
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        Request<JSONObject> request = new AuthRequest(Request.Method.POST, url, jsonBody,
                response -> {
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
                    // A failure in either step posts NotDeliveredErrorEvent.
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
            // The id travels in a JSON body on a DELETE request.
            jsonBody.put("id", id);
        } catch (JSONException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        Log.d(TAG, "API url : " + url + jsonBody);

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
            // Activation posts the assignment with content type "catalog_category" for the user,
            // whose id is prefixed with "u_".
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

    private void resetSpacedRepetitionDesk(String token) {
        Log.d(TAG, "Action get reset spaced repetition desk ");
        final String url = WSConfig.getSpacedRepetitionDeskResetUrl(getApplicationContext());

        Log.d(TAG, "API url : " + url);

        JSONObject jsonBody = new JSONObject();
        try {
            // Step two sends the token in the body; success posts
            // SpacedRepetitionSuccessfullyResetEvent.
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
        // The outcome is only logged; getSelectedQbankId reads the value back.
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
                    // optInt yields 0 when "id" is missing or not a number. That value is saved
                    // for the logged-in user, the stored name is cleared, and QbankRefreshEvent
                    // carries it in every case.
                    int examPrepCurriculumId = response.optInt("id");
                    if (currentUser != null) {
                        preferences.setQbankCurriculumId(currentUser.getUId(), examPrepCurriculumId);
                        preferences.setQbankCurriculumName(currentUser.getUId(), null);
                    }
                    EventBus.getDefault().post(new QbankRefreshEvent(examPrepCurriculumId));
                },
                error -> Log.d(TAG, "Error while getting qbank id : " + error.getLocalizedMessage()));

        request.setShouldCache(false);
        getRequestQueue().add(request);
    }
}
