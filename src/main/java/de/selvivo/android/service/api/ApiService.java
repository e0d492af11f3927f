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

/**
 * Each public starter packs its arguments into an Intent, using one action string and the EXTRA_*
 * keys below. The handler must read each extra with the same key and type that the starter wrote,
 * or it gets the default value instead.
 */
public class ApiService extends JobIntentService {

    public static final String TAG = ApiService.class.getSimpleName();

    /**
     * These page sizes are public, mutable statics, so a change made anywhere applies to every
     * request built afterwards. COURSES_REQUEST_LIMIT is 12, while the other two are 10.
     */
    public static int COURSES_REQUEST_LIMIT = 12;
    public static int ASSIGNMENTS_REQUEST_LIMIT = 10;
    public static int REQUEST_LIMIT = 10;
    private static final String SET_COOKIE_KEY = "Set-Cookie";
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
     * The key string does not match the constant name. Senders and readers must both use the
     * constant, not the literal, to stay consistent.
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
    private static final String EXTRA_BOOKMARK_LIST = "bookmarkList";
    private static final String EXTRA_OFFSET = "request_offset";
    private static final String EXTRA_LIMIT = "request_limit";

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
     * Some action values are not in the ACTION_* form, and the handler compares against these
     * exact strings, so changing a value without changing the handler breaks the dispatch.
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
     * These fields hold cookie and request state for the service instance, separate from the
     * values injected below.
     */
    private CookieManager cmrCookieManager;
    private RequestQueue requestQueue;

    @Inject
    AppSharedPreferences preferences;
    @Inject
    SelvivoApplication application;

    public static void startActionGetQuizOverview(Context context, String scope, long scopeId) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        handlerIntent.setAction(ACTION_GET_QUIZ_OVERVIEW);
        startService(context, handlerIntent);
    }

    /**
     * This overload shares its name with the scope-based version but sends a different action, so
     * search-term and scope requests reach different handlers.
     */
    public static void startActionGetQuizOverview(Context context, String searchTerm) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        handlerIntent.setAction(ACTION_GET_SR_OVERVIEW_SEARCH);
        startService(context, handlerIntent);
    }

    public static void startActionGetQuizQuestions(Context context, String scope, long scopeId) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTIONS_COLLECTION);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        startService(context, handlerIntent);
    }

    public static void startActionGetQuizQuestionsByStatus(Context context, String scope, long scopeId, String status) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTIONS);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        handlerIntent.putExtra(EXTRA_STATUS, status);
        startService(context, handlerIntent);
    }

    /**
     * This search variant uses ACTION_GET_QUIZ_QUESTIONS_SEARCH and carries no scope extras, so
     * its handler must not expect EXTRA_SCOPE or EXTRA_SCOPE_ID.
     */
    public static void startActionGetQuizQuestionsByStatus(Context context, String searchTerm, String status) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTIONS_SEARCH);
        handlerIntent.putExtra(EXTRA_STATUS, status);
        handlerIntent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        startService(context, handlerIntent);
    }

    public static void startActionGetQuizQuestion(Context context, long questionId) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTION);
        handlerIntent.putExtra(EXTRA_QUESTION_ID, questionId);
        startService(context, handlerIntent);
    }

    /**
     * The whole QuizQuestionsList is stored as one extra, so the handler reads the batch from
     * EXTRA_QUESTION_ID_LIST instead of from separate ids.
     */
    public static void startActionGetQuizQuestionBatch(Context context, QuizQuestionsList items) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_QUIZ_QUESTIONS_BATCH);
        handlerIntent.putExtra(EXTRA_QUESTION_ID_LIST, items);
        startService(context, handlerIntent);
    }

    /**
     * Restart and fetch run as a single action, so the status sent here applies to the questions
     * loaded after the restart.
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
     * The Uri is stored as its string form, so the handler must parse it back with Uri.parse. A
     * null photoString throws a NullPointerException here, before any intent is sent.
     */
    public static void startActionUploadScannedPhotoAndGetPhrases(Context context, Uri photoString) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES);
        handlerIntent.putExtra(EXTRA_PHOTO, photoString.toString());
        startService(context, handlerIntent);
    }

    /**
     * Here page selects a page of lecture results for the given phrases. It is stored apart from
     * the PhrasesResponse so a caller can request more pages without rebuilding the response.
     */
    public static void startActionGetLecturesFromPhrases(Context context, PhrasesResponse phrasesResponse, int page) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_SEARCH_FOR_PHRASES);
        handlerIntent.putExtra(EXTRA_PHRASES_RESPONSE, phrasesResponse);
        handlerIntent.putExtra(EXTRA_PHRASES_RESPONSE_PAGE, page);
        startService(context, handlerIntent);
    }

    /**
     * Three separate ints are stored. bookPage is the page within the book, and page is the
     * results page of the request; swapping them would ask for the wrong data.
     */
    public static void startActionGetLecturesFromBookPage(Context context, int bookId, int bookPage, int page) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_SEARCH_FOR_BOOK_PAGE);
        handlerIntent.putExtra(EXTRA_BOOK_ID, bookId);
        handlerIntent.putExtra(EXTRA_BOOK_PAGE, bookPage);
        handlerIntent.putExtra(EXTRA_BOOK_REQUEST_PAGE, page);
        startService(context, handlerIntent);
    }

    public static void startActionGetBookList(Context context) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_BOOK_LIST);
        startService(context, handlerIntent);
    }


    /**
     * Unlike the other scope-based starters, this one stores scopeId as an int extra, so the
     * handler must read it with getIntExtra; reading it with getLongExtra would find no long under
     * that key and fall back to the default value.
     */
    public static void startActionGetCoursesList(Context context, String scope, int scopeId) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_COURSES_LIST);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        startService(context, handlerIntent);
    }

    /**
     * Here both scope and scopeId are stored as ints, while other starters put a String under the
     * same EXTRA_SCOPE key, so the handler for this action must read the scope with getIntExtra.
     * The resolver travels inside the intent, so ItemsContentResolver must stay storable as an
     * extra.
     */
    public static void startActionGetCatalogCoursesList(Context context, int scope, int scopeId, int page, int pageSize,
                                                        ItemsContentResolver resolver) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_GET_CATALOG_COURSES_LIST);
        handlerIntent.putExtra(EXTRA_SCOPE, scope);
        handlerIntent.putExtra(EXTRA_SCOPE_ID, scopeId);
        handlerIntent.putExtra(EXTRA_PAGE, page);
        // The page size goes under EXTRA_LIMIT next to the EXTRA_PAGE page number, so the handler
        // gets both values it needs to request one page.
        handlerIntent.putExtra(EXTRA_LIMIT, pageSize);
        handlerIntent.putExtra(EXTRA_ASSIGNMENTS_CONTENT_RESOLVER, resolver);
        startService(context, handlerIntent);
    }

    public static void startActionGetCurriculumListForQbank(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_CURRICULUM_FOR_QBANK_LIST);
        startService(context, intent);
    }

    /**
     * The email and password are carried as plain extras in the intent, and the handler reads them
     * under EXTRA_EMAIL and EXTRA_PASSWORD.
     */
    public static void startActionLogin(Context context, String email, String password) {

        Map<String, String> params = new HashMap<>();
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_LOGIN);
        handlerIntent.putExtra(EXTRA_EMAIL, email);
        handlerIntent.putExtra(EXTRA_PASSWORD, password);
        startService(context, handlerIntent);
    }

    public static void startActionLogout(Context context) {
        Intent handlerIntent = new Intent(context, ApiService.class);
        handlerIntent.setAction(ACTION_LOGOUT);
        startService(context, handlerIntent);
    }

    /**
     * This is a convenience overload that always starts at page 1 with the default page size of
     * ASSIGNMENTS_REQUEST_LIMIT (10 unless changed at runtime) and uses the LOAD resolver, so
     * callers get the first page fresh. Later pages must use the full overload.
     */
    public static void startActionGetAssignments(Context context, String userID, String sort, String typeFilter,
                                                 String stateFilter, String sortOrderFilter) {
        startActionGetAssignments(context, userID, 1, ASSIGNMENTS_REQUEST_LIMIT, sort, typeFilter, stateFilter,
                sortOrderFilter, ItemsContentResolver.LOAD);
    }

}
