/*
 * Builds the request addresses the app sends to its server. It holds a large set of relative path
 * templates, most with String.format placeholders, and static helpers that fill those templates
 * and join them to BASE_URL. Most helpers go through getApiRequestUriForPlatformBy, which puts
 * api/<language>/<version>/android/ between BASE_URL and the relative path. The language comes
 * from the R.string.localization resource when a Context is given and is fixed to "en" when it is
 * not. Some helpers skip that prefix: the api-r and platform-less builders, the qbank web pages,
 * the lock, forgot-password and topic-redirect addresses, and the scan addresses on SEARCH_URL.
 * The class keeps only constants and the emptyString field, so its helpers can be called in any
 * order.
 */
package de.selvivo.android.config;

import android.content.Context;
import android.text.TextUtils;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.ApiVersion;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Configuration class defining the web service end points.
 */
@SuppressWarnings("unused")
public class WSConfig {

    public static final String AUTH_STAGE_CREDENTIALS = "STAGE_USER:STAGE_PASSWORD";

    /**
     * The server every request goes to. The system property "selvivo.base_url" points the app at
     * another server (e.g. a stand-in on this machine); it must end with '/'.
     */
    private static final String BASE_URL = System.getProperty("selvivo.base_url", "https://ul.learning.example/");
    /**
     * The host of the book matcher's text and image scans; the system property "selvivo.search_url"
     * points it at another server. It must end with '/'.
     */
    private static final String SEARCH_URL = System.getProperty("selvivo.search_url", "https://search.learning.example/");
    /**
     * Platform segment: it follows the version in versioned API paths and comes before the version
     * in qbank page paths. It is also sent as the platform query value of search suggestions.
     */
    private static final String PLATFORM = "android";
    /**
     * Compared with ENDRISS_APP_ID and with a fixed id in getForgotPasswordUrl to pick per-build
     * branches. Because it differs from ENDRISS_APP_ID, the search helpers take their
     * non-restricted branch with this value.
     */
    private static final String APPLICATION_ID = "de.selvivo.android.ul";
    /**
     * Non-empty, so getLoginUrl and getAutoLoginUrl return the institution login path, e.g.
     * "login/institution/4055.json". getEndrissLoginUrl also embeds it.
     */
    private static final String CORPORATE_INSTITUTION_ID = "4055";

    public static final String SEARCH = "search";
    private static final String ENDRISS_APP_ID = "de.selvivo.android.Endriss";

    /**
     * The relative paths below are not full URLs on their own; the helpers append them after a
     * prefix that ends in '/'.
     */
    public static final String WS_USER_LOGIN_URL = "login.json";
    public static final String WS_USER_LOGIN_INSTITUTION_URL = "login/institution/%s.json";
    public static final String WS_USER_REGISTRATION_URL = "register.json";
    public static final String WS_USER_LOGOUT_URL = "logout.json";
    public static final String WS_USER_ACKNOWLEDGE = "opt-in";
    public static final String WS_RESEND_EMAIL_PAGE = "auth/ack";
    public static final String WS_RESEND_EMAIL = "auth/resend-ack-mail";
    public static final String WS_USER_PRE_REGISTER_FLOW = "user-pre-register-flow";
    public static final String WS_USER = "user.json";
    public static final String WS_USER_FREE_TRIAL = "user-free-trial";

    public static final String WS_AUTH_TOKEN = "auth/token/one-time";

    /**
     * Carries its own query string, so any further parameter must be added with '&', not a second
     * '?'.
     */
    public static final String WS_USER_ACTIVE_CONTENT = "overview/accessible.json?user_learn_progress=1";
    public static final String WS_USER_MEDICINE_TOPIC = "user-med-topic.json";
    public static final String WS_MEDICINE_SUBSCRIPTION = "med-subscription";

    public static final String WS_SEARCH_COURSES = "search.json";
    /**
     * f is the result offset and s the page size; getSearchByPhraseUrl passes offset*10 and 10.
     */
    public static final String WS_SEARCH_PHRASE_SELVIVO =
            "/search-gw/search/phrase/selvivo_com/lecture?f=%d&s=%d&m=0.001";
    /**
     * Placeholders in order: book id, page number, result offset, page size.
     * getSearchByBookPageUri fills them.
     */
    public static final String WS_SEARCH_BOOK_PAGE =
            "search-gw/book/%d/page/%d/lectures?f=%d&s=%d&m=0.001";
    /**
     * Placeholders in order: result type, URL-encoded term, offset, limit. getSearchUri fills
     * them.
     */
    public static final String PRODUCT_SEARCH = "search-gw/search/lecturio_com/%s?q=%s&f=%d&s=%d";
    /**
     * Same placeholders as PRODUCT_SEARCH. It is used only when APPLICATION_ID equals
     * ENDRISS_APP_ID, and in that branch getSearchUri passes the term without encoding.
     */
    public static final String PRODUCT_SEARCH_ENDRISS = "restricted/search/%s?q=%s&f=%d&s=%d";

    /**
     * The suggestion templates are joined to the prefix before they are formatted. Their
     * placeholders therefore survive that first step and are filled by getSearchSuggestionsUri
     * afterwards.
     */
    public static final String WS_PRODUCT_SEARCH_SUGGESTIONS =
            "search-gw/suggest/selvivo_com?platform=%s&s=%d&term=%s&version=%d";
    public static final String WS_PRODUCT_SEARCH_SUGGESTIONS_ENDRISS =
            "restricted/suggest?platform=%s&s=%d&term=%s&version=%d";

    public static final String WS_COURSE_QUESTIONS = "course/questions/%s.json";
    public static final String WS_COURSE_EXAM = "course/exam/%s.json";
    public static final String WS_LECTURE_QUESTIONS = "questions/%s.json";
    public static final String WS_LECTURE_SAVE_ANSWER = "questions/save-answers.json";
    public static final String WS_COURSE_EXAM_SAVE_ANSWERS = "exam/%s/save-answers.json";

    public static final String WS_QOTD = "app/%s/question-of-the-day.json";
    public static final String WS_SCHEDULE_CARD = "app/study-shedules.json";
    public static final String WS_PROGRESS = "progress/trinity/%s";

    public static final String WS_COURSES_LIST = "courses-by-phase/%d.json";

    public static final String WS_BOOKMARKS = "bookmark/lists";
    public static final String WS_BOOKMARKED_COURSES = "bookmarked/courses";
    public static final String WS_BOOKMARKED_LECTURES = "bookmarked/lectures";
    public static final String WS_BOOKMARK_LIST = "bookmark/lists/%d";
    /**
     * Placeholder order is content type, content id, bookmark list id. This differs from the
     * parameter order of getAddItemToBookmarkListUrl, whose format call maps one to the other.
     */
    public static final String WS_ADD_ITEM_TO_BOOKMARK_LIST = "bookmarked/%s/%d/%d";

    public static final String WS_LIBRARY_CONTENT = "institution/catalogs/last-activity";
    public static final String WS_BOOK_LIST = "books";
    public static final String WS_COURSES_FILE_SIZES = "lectures/filesizes.json";
    public static final String WS_DLMS = "lectures/%s/dlms";

    public static final String WS_QUESTIONS_SEARCH = "search/question/selvivo_com?q=%s";
    public static final String WS_QUESTIONS_SEARCH_SP =
            "quiz/spaced-repetition/questions/search/0/status/all.json?q=%s&s=0";
    public static final String WS_QUESTIONS_WL_SEARCH = "restricted/search/question?q=%s";
    public static final String WS_LECTURES_VERIFY = "lectures/verify.json";

    public static final String WS_COURSE_RESUME = "course/%s/last-position.json";
    public static final String WS_LECTURE_RESUME = "player/last-position.json";
    public static final String WS_RECOMMENDED_LECTURES_CARD = "recommended-lecture-by-activity.json";
    public static final String WS_RESOURCES_CARD_LINK = "https://www.learning.example/covid-19-resources/?pc=mbl&utm_source=mobile&utm_medium=in-app&utm_campaign=free-covid-19-resources";

    public static final String WS_LECTURE_PROGRESS_FORMAT = "player/progress";
    public static final String WS_LECTURE_ASSIGNMENT_FORMAT = "assignment/content/lecture/%s";
    public static final String WS_COURSE_ASSIGNMENT_FORMAT = "assignment/content/course/%s";
    public static final String WS_COURSE_PROPERTIES_FORMAT = "course/properties/%s";
    public static final String WS_ASSIGN_COURSE_FORMAT = "assignments/%s";
    public static final String WS_CATALOGS = "institution/catalogs/structure";
    /**
     * Built on WS_CATALOGS, so the bare and filtered structure requests share one path.
     * getCatalogsUrl picks among the three.
     */
    public static final String WS_CATALOG_STRUCTURE = WS_CATALOGS + "?catalog_id=%d";
    public static final String WS_CATALOG_CATEGORY_STRUCTURE = WS_CATALOGS + "?catalog_id=%d&category_id=%d";
    public static final String WS_CATALOG_COURSES_LIST = "institution/catalogs/courses?catalog_id=%d&page=%d&limit=%d";
    public static final String WS_CATEGORY_COURSES_LIST = "institution/catalogs/courses?catalog_id=%d&category_id=%d&page=%d&limit=%d";
    public static final String WS_CATEGORIES_BY_ID = "institution/catalogs/categories?catalog_id=%d&category_id=%d";
    public static final String WS_CATALOG_CATEGORIES_BY_ID = "institution/catalogs/categories?catalog_id=%d";
    public static final String WS_CATEGORIES_BY_ID_PROGRESS_OLD = "catalogs/%d/categories/%d?progress=1";
    /**
     * Category id goes in the path and catalog id in the query, in that order.
     * getCategoryByIdProgressUrl passes its arguments swapped to match.
     */
    public static final String WS_CATEGORIES_BY_ID_PROGRESS = "sc/learning_path/categories/%d?catalog_id=%d";
    public static final String WS_ITEMS_BY_CATEGORY_ID_PROGRESS = "items?category_id=%d&progress=1";
    public static final String WS_GET_PHRASES_FROM_SCANNED_PHOTO = "nlp/v1/text/scan";
    public static final String WS_SCAN_PHOTO = "ocr/v1/image/scan";
    /**
     * The trailing %s takes a raw query fragment (endDay from getAssignmentsChartUrl). That
     * fragment must bring its own leading '&' if it adds a parameter.
     */
    public static final String WS_ASSIGNMENTS_CHART_FORMAT =
            "gw/workload/user-view?time_offset=%d&task_type=%d%s";
    public static final String WS_ASSIGNMENTS_CHART_NOTIFICATION_FORMAT =
            "sc/study_planner/assignmentsSummary?status=overdue";
    public static final String WS_COURSE_AUTHOR = "authors-by-courses/%s.json";
    public static final String WS_QUIZ_QUESTIONS = "quiz/%s/%d.json";
    public static final String WS_QUIZ_QUESTIONS_BY_STATUS =
            "quiz/spaced-repetition/questions/%s/%d/status/%s.json";
    public static final String SPACED_REPETITION = "spaced-repetition";
    /**
     * The concatenation gives four placeholders: type, course id, status, then the URL-encoded
     * search term.
     */
    public static final String WS_QUIZ_QUESTIONS_BY_STATUS_SEARCH = WS_QUIZ_QUESTIONS_BY_STATUS + "?q=%s";
    public static final String WS_QUIZ_OVERVIEW = "quiz/overview/%s/%d.json";
    public static final String WS_QUIZ_OVERVIEW_SR =
            "quiz/spaced-repetition/overview/%s/%d.json";
    /**
     * Three placeholders: type, course id, encoded search term.
     */
    public static final String WS_SPACED_REP_QUIZ_OVERVIEW_SEARCH =
            WS_QUIZ_OVERVIEW_SR + "?q=%s";
    public static final String WS_QUIZ_QUESTION =
            "quiz/question/%d.json";
    public static final String WS_SPACED_REP_QUIZ_QUESTIONS_FOR_LECTURE =
            "quiz/spaced-repetition/questions/lecture/%d/status/all.json";

    public static final String WS_RESET_SPACED_REPETITION_DESK =
            "quiz/spaced-repetition?action=reset&user=me";
    public static final String WS_EMAIL_NOTIFICATIONS =
            "user-spaced-repetition-remind-notification?en_sr=1";
    public static final String WS_SRR_PUSH_NOTIFICATIONS = "push-notification/subscriptions";
    public static final String WS_SET_QBANK_ID = "qbank/chosen";
    public static final String WS_TIME = "time.json";

    public static final String WS_COURSE_DATA = "course/%s/relation.json";
    public static final String WS_COURSE_FORMAT = "courses/%s";
    public static final String WS_COURSE_REVIEWS = "course/reviews/%s.json";
    public static final String WS_COURSE_PROGRESS = "progress/course/%s";

    public static final String WS_XING_PROTECTED_RESOURCE_URL = "https://api.xing.com/v1/users/me";
    public static final String WS_USER_AUTHENTICATION_GOOGLE = "google-connect.json";
    public static final String WS_USER_AUTHENTICATION_FACEBOOK = "fb-connect.json";
    public static final String WS_USER_AUTHENTICATION_XING = "xing-connect.json";
    public static final String WS_RESET_PASS = "password/forgotten";
    public static final String WS_EXAM_PREPARATION_CATALOGS = "catalogs?type=2&progress=1";

    public static final String WS_CONFIGURATIONS_SUBSCRIPTION = "configuration/subscription/%s.json";
    public static final String WS_NURSING_CONFIGURATIONS_SUBSCRIPTION = "configuration/subscriptions";
    public static final String WS_TRY_SUBSCRIPTION = "personal-area/try/subscription/%s.json";
    public static final String WS_ADD_COURSES_TO_PA = "personal-area/courses/try.json";
    public static final String WS_USER_SUBSCRIPTIONS = "my/subscriptions";
    public static final String WS_PAYMENT_VERIFICATION_URL = "purchase/verify.json";

    public static final String HEY_FLOW_URL = "https://heyflow.id/nursing-reg-mobile-android#start";
    public static final String PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions";
    public static final String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL =
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

    public static final String WS_QB_TEST_GENERATED_ID = "qb-tests";
    public static final String WS_QBANK_PREVIOUS_TETS_CARD = "qbanks/%d/tests?l=5&exclude_hidden_results=1t";

    public static final String WS_CURRICULUM_QBANK_LIST = "qbanks";
    public static final String WS_QBANK_CARD = "qb-test/latest";
    public static final String WS_COURSE_WL_FORMAT = "course/content/%s.json?user_learn_progress=1&is_discovery=0";
    public static final String WS_DISCOVER_COURSE_FORMAT = "course/content/%s.json?is_discovery=1";
    public static final String WS_LECTURE_FORMAT = "lectures/%s";
    // assignments
    public static final String WS_USER_ASSIGNMENTS = "user-assignments/%s?sort_by=%s&page=%d&limit=%d%s%s%s";
    public static final String WS_REMOVE_SELF_ASSIGNMENT = "user-assignment/delete";
    public static final String WS_DEACTIVATE_ASSIGNMENT = "assignments/%d";
    public static final String WS_TEST_ASSIGNMENT = "test-assignment/%d";

    public static final String WS_PATIENT_NOTES = "my-patient-notes?sort_by=note_date&sort_order=desc";
    public static final String WS_SUMMARY_NOTES = "notes?page=%d&limit=%d";
    public static final String WS_PATIENT_NOTE = "my-patient-notes/%d";

    public static final String WS_CREATE_PATIENT_NOTE = "my-patient-notes";

    /**
     * Value the construct*URL helpers compare against. An argument equal to it means the filter is
     * left out of the query.
     */
    private static String emptyString = "";

    /**
     * The constructor is private, so no instances are created outside this class; everything is
     * used statically.
     */
    private WSConfig() {
    }

    /**
     * Returns the constant false; no field or argument affects it.
     */
    public static boolean isInSubscriptionMode() {
        return false;
    }

    /**
     * Returns the constant false, independent of CORPORATE_INSTITUTION_ID.
     */
    public static boolean isCorporate() {
        return false;
    }

    /**
     * Fills a template that has a single %s slot, e.g. WS_COURSE_FORMAT with "12" gives
     * "courses/12". The result is still relative and needs a prefix.
     */
    public static String buildServiceURL(String serviceURL, String value) {
        return String.format(Locale.US, serviceURL, value);
    }

    public static String getApiRequestUriForPlatformBy(Context context, String apiUrl) {
        // Uses ApiVersion.getLatest(), so the version segment follows whatever that returns at
        // call time.
        return getApiRequestUriForPlatformBy(context, ApiVersion.getLatest(), apiUrl);
    }

    /**
     * @param apiUrl the api to use in request (eg: courses-by-phase/15.json).
     * @return String representation of final uri for the provided parameters, using the default language.
     */
    public static String getApiRequestUriForPlatformBy(String apiUrl) {
        // Uses "en" whatever the device language is, because there is no Context from which to
        // read the localization resource.
        return getApiRequestUriForPlatformBy(ApiVersion.getLatest(), apiUrl);
    }

    /**
     * Core builder: BASE_URL + "api/<localization>/<version>/android/" + apiUrl. With localization
     * "de", a version whose toString is "V3" and apiUrl "user.json", it gives BASE_URL +
     * "api/de/v3/android/user.json". The version's toString is lowercased. apiUrl is appended
     * untouched, so it must already be formatted and encoded.
     */
    public static String getApiRequestUriForPlatformBy(Context context, ApiVersion apiVersion, String apiUrl) {
        // A null version is rejected here with a clear message, rather than failing later on
        // toString().
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }
        // The segment ends with '/', and apiUrl is appended without any separator being added.
        String urlPathSegment = String.format(Locale.US, "api/%s/%s/%s/",
                context.getResources().getString(R.string.localization),
                apiVersion.toString().toLowerCase(),
                PLATFORM);
        return String.format(Locale.US, "%s%s%s", BASE_URL, urlPathSegment, apiUrl);
    }

    /**
     * Same shape as the context builder, but under "api-r" instead of "api".
     */
    public static String getApiRequestUriWithRForPlatformBy(Context context, ApiVersion apiVersion, String apiUrl) {
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }
        String urlPathSegment = String.format(Locale.US, "api-r/%s/%s/%s/",
                context.getResources().getString(R.string.localization),
                apiVersion.toString().toLowerCase(),
                PLATFORM);
        return String.format(Locale.US, "%s%s%s", BASE_URL, urlPathSegment, apiUrl);
    }

    /**
     * Builds BASE_URL + "api-r/<localization>/<version>/android/" + apiUrl. getAssignmentsChartUrl
     * calls this form with true.
     */
    public static String getApiRequestUriWithRForPlatformBy(Context context, ApiVersion apiVersion, String apiUrl,
                                                            boolean replaceBackendUrlR) {
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }
        String urlPathSegment = String.format(Locale.US, "api-r/%s/%s/%s/",
                context.getResources().getString(R.string.localization),
                apiVersion.toString().toLowerCase(),
                PLATFORM);
        return String.format(Locale.US, "%s%s%s", BASE_URL, urlPathSegment, apiUrl);
    }

    /**
     * Context-free variant whose language segment is always "en". Its callers, such as the
     * book-page and phrase searches, the notes and the notification settings, get English paths
     * whatever the device language is.
     */
    public static String getApiRequestUriForPlatformBy(ApiVersion apiVersion, String apiUrl) {
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }
        String urlPathSegment = String.format(Locale.US, "api/%s/%s/%s/",
                "en",
                apiVersion.toString().toLowerCase(),
                PLATFORM);
        return String.format(Locale.US, "%s%s%s", BASE_URL, urlPathSegment, apiUrl);
    }

    /**
     * Leaves out the platform segment: BASE_URL + "api/<localization>/<version>/" + apiUrl.
     * getBookListUri uses it.
     */
    public static String getApiRequestUriOmittingPlatformBy(Context context, ApiVersion apiVersion, String apiUrl) {
        if (apiVersion == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }
        String urlPathSegment = String.format(Locale.US, "api/%s/%s/",
                context.getResources().getString(R.string.localization),
                apiVersion.toString().toLowerCase());
        return String.format(Locale.US, "%s%s%s", BASE_URL, urlPathSegment, apiUrl);
    }

    public static String getApiRequestUriOmittingPlatformBy(Context context, String apiUrl) {
        return getApiRequestUriOmittingPlatformBy(context, ApiVersion.getLatest(), apiUrl);
    }

    /**
     * Lock addresses come from string resources, not the versioned prefix: BASE_URL + prefix
     * resource + normalizedTitle + suffix resource. The title is inserted without encoding.
     */
    public static String getUriToLockCourse(Context context, String normalizedTitle) {
        return BASE_URL + context.getString(R.string.server_lock_course) + normalizedTitle + context.getString(R.string.server_lock_course_suffix);
    }

    /**
     * Same pattern as getUriToLockCourse, using the lecture resources.
     */
    public static String getUriToLockLecture(Context context, String normalizedTitle) {
        return BASE_URL + context.getString(R.string.server_lock_lecture) + normalizedTitle + context.getString(R.string.server_lock_lecture_suffix);
    }

    /**
     * Picks the search template by comparing APPLICATION_ID with ENDRISS_APP_ID. With the current
     * constants the else branch runs.
     */
    public static String getSearchUri(String type, String term, int offset, int limit) {
        String url = null;
        if (TextUtils.equals(APPLICATION_ID, ENDRISS_APP_ID)) {
            // In this branch the term goes into the query without encoding, and the prefix is
            // localized through the application instance's resources.
            String queryURL = String.format(Locale.US, PRODUCT_SEARCH_ENDRISS, type, term, offset, limit);

            url = getApiRequestUriForPlatformBy(SelvivoApplication.getInstance(), queryURL);
        } else {
            // Stays null if encoding throws. String.format then writes "null" into the query.
            String encodedTerm = null;
            try {
                // Every Java platform must support UTF-8, so the catch is not expected to run.
                // Spaces become '+', so "heart failure" becomes "heart+failure".
                encodedTerm = URLEncoder.encode(term, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Example: type "lecture", term "heart failure", offset 0 and limit 20 give
            // "search-gw/search/.../lecture?q=heart+failure&f=0&s=20".
            String queryURL = String.format(Locale.US, PRODUCT_SEARCH,
                    type, encodedTerm, offset, limit);
            // Context-free builder, so this path always carries the "en" language segment.
            url = getApiRequestUriForPlatformBy(queryURL);
        }
        return url;
    }

    /**
     * Formats twice. First the unfilled suggestions template is placed after the localized prefix.
     * Then the whole URL is used as a format string and filled with platform, limit, encoded query
     * and version 1. Because of that second pass, BASE_URL and the localization resource must not
     * contain '%'.
     */
    public static String getSearchSuggestionsUri(Context context, String query, int limit) {

        String encodedQuery = null;

        try {
            // On an encoding failure the value stays null, and the query gets term=null.
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String queryURL;
        if (TextUtils.equals(APPLICATION_ID, ENDRISS_APP_ID)) {
            queryURL = getApiRequestUriForPlatformBy(context, WS_PRODUCT_SEARCH_SUGGESTIONS_ENDRISS);

        } else {
            queryURL = getApiRequestUriForPlatformBy(context, WS_PRODUCT_SEARCH_SUGGESTIONS);
        }

        // Example: limit 5 and query "asth ma" end the URL in
        // "?platform=android&s=5&term=asth+ma&version=1".
        return String.format(Locale.US, queryURL,
                PLATFORM, limit, encodedQuery, 1);
    }

    /**
     * Returns only the relative login path; callers must add the prefix. With an empty
     * CORPORATE_INSTITUTION_ID it would be "login.json"; with "4055" it is
     * "login/institution/4055.json".
     */
    public static String getLoginUrl() {
        String url;
        if (TextUtils.isEmpty(CORPORATE_INSTITUTION_ID)) {
            url = WS_USER_LOGIN_URL;
        } else {
            url = String.format(Locale.US, WS_USER_LOGIN_INSTITUTION_URL, CORPORATE_INSTITUTION_ID);
        }

        return url;
    }

    /**
     * Uses the spaced-repetition overview template, WS_QUIZ_OVERVIEW_SR. For example, meditType
     * "abc" and id 12 give "quiz/spaced-repetition/overview/abc/12.json" under the localized
     * prefix.
     */
    public static String getQuizOverviewUri(Context context, String meditType, long courseId) {
        return getApiRequestUriForPlatformBy(
                context,
                String.format(Locale.US,
                        WS_QUIZ_OVERVIEW_SR,
                        meditType,
                        courseId
                )
        );
    }

    /**
     * Plain quiz questions: "quiz/<meditType>/<courseId>.json" under the localized prefix.
     */
    public static String getQuizQuestionsUri(Context context, String meditType, long courseId) {
        return getApiRequestUriForPlatformBy(
                context,
                String.format(Locale.US,
                        WS_QUIZ_QUESTIONS,
                        meditType,
                        courseId
                )
        );
    }

    /**
     * Path order is meditType, courseId, status. For example, ("abc", 12, "all") gives
     * "quiz/spaced-repetition/questions/abc/12/status/all.json".
     */
    public static String getQuizQuestionsByStatusUri(Context context,
                                                     String meditType,
                                                     long courseId,
                                                     String status) {
        return getApiRequestUriForPlatformBy(
                context,
                String.format(Locale.US,
                        WS_QUIZ_QUESTIONS_BY_STATUS,
                        meditType,
                        courseId,
                        status
                )
        );
    }

    /**
     * Single question by id, e.g. 7 gives "quiz/question/7.json".
     */
    public static String getQuizQuestionUri(Context context, long quizId) {
        return getApiRequestUriForPlatformBy(
                context,
                String.format(Locale.US,
                        WS_QUIZ_QUESTION,
                        quizId
                )
        );
    }

    /**
     * offset is a page index. It becomes a result offset of offset*10 with a fixed page size of
     * 10, so offset 2 requests results 20 to 29. The address comes from the "en" builder.
     */
    public static String getSearchByBookPageUri(Context context, int bookId, int page, int offset) {
        return getApiRequestUriForPlatformBy(
                String.format(Locale.US,
                        WS_SEARCH_BOOK_PAGE,
                        bookId,
                        page,
                        (offset * 10),
                        10
                )
        );
    }

    /**
     * Same paging rule as getSearchByBookPageUri: offset 3 gives f=30 and s=10, built with the
     * "en" prefix.
     */
    public static String getSearchByPhraseUrl(Context context, int offset) {
        return getApiRequestUriForPlatformBy(String.format(Locale.US,
                WS_SEARCH_PHRASE_SELVIVO,
                (offset * 10),
                10));
    }

    /**
     * Goes through the platform-less builder, giving "api/<localization>/<version>/books".
     */
    public static String getBookListUri(Context context) {
        return getApiRequestUriOmittingPlatformBy(
                context,
                WS_BOOK_LIST
        );
    }

    /**
     * Formats the phase courses template with id; for example, 15 gives "courses-by-phase/15.json"
     * under the localized prefix.
     */
    public static String getCourseListUri(Context context, String loggedInUserId, long id) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_COURSES_LIST, id));
    }

    public static String getCurriculumForQbank(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_CURRICULUM_QBANK_LIST);
    }

    public static String getQbankTestGeneratedIdUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_QB_TEST_GENERATED_ID);
    }

    /**
     * Maps the requested page type to a qbank web path and appends the item id. The two
     * create-attempt cases instead format the id or title into the path first. A null type, and
     * any type not listed, fall back to the configurator page. qbankItem must be non-null in every
     * branch.
     */
    public static String getQbankUrl(QbankItem qbankItem, QbankUrlType qbankUrlType) {
        String qbankUrl;
        if (qbankUrlType != null) {
            switch (qbankUrlType) {
                case SHOW_RESULTS:
                    // For example, id 42 gives BASE_URL +
                    // "android/<version>/qb-test/result#id=42". The id follows the '#', so it is
                    // part of the fragment the page reads and is not sent in the request.
                    qbankUrl = getQbanlkUriForPlatformBy("/qb-test/result#id=", qbankItem.getId());
                    break;
                // RESUME_TEST and START_TEST fall through to the same shared test page.
                case RESUME_TEST:
                case START_TEST:
                    qbankUrl = getQbanlkUriForPlatformBy("/qb-test/shared#test/", qbankItem.getId());
                    break;
                case RESUME_ASSIGNED_TEST:
                    qbankUrl = getQbanlkUriForPlatformBy("/qbank/attempt/resume/", qbankItem.getId());
                    break;
                case REVIEW_TEST:
                    qbankUrl = getQbanlkUriForPlatformBy("/qb-test/review#test/", qbankItem.getId());
                    break;
                case CREATE_TEST_ATTEMPT:
                    // The id sits inside the path here, so the one-argument overload is used,
                    // which appends nothing after it.
                    qbankUrl = getQbanlkUriForPlatformBy(String.format("/qbank/configurator-test/%d/create-attempt", qbankItem.getId()));
                    break;
                case SHOW_PREVIOUS_TESTS:
                    qbankUrl = getQbanlkUriForPlatformBy("/qbank/previous-tests#/qbank/", qbankItem.getId());
                    break;

                case CREATE_ATTEMPT_SLUG:
                    // The title is put into the path as given, without encoding, followed by a
                    // fixed type=2 query.
                    qbankUrl = getQbanlkUriForPlatformBy(String.format("/qbank/configurator-test/%s/create-attempt?type=2", qbankItem.getTitle()));
                    break;
                default:
                    qbankUrl = getQbanlkUriForPlatformBy("/qbank/configurator#/qbank/", qbankItem.getId());
                    break;
            }
        } else {
            // Same configurator page as the default case, for a null type.
            qbankUrl = getQbanlkUriForPlatformBy("/qbank/configurator#/qbank/", qbankItem.getId());
        }
        return qbankUrl;
    }

    /**
     * Qbank pages use a different prefix: BASE_URL + "android/" + lowercased latest version +
     * qbankUrl + id, with no "api" or language segment. qbankUrl should start with '/' because no
     * separator is added. For example, ("/qbank/attempt/resume/", 7) with version "V3" gives
     * BASE_URL + "android/v3/qbank/attempt/resume/7".
     */
    public static String getQbanlkUriForPlatformBy(String qbankUrl, Integer qbankId) {
        return String.format(Locale.US, "%s%s/%s%s%d", BASE_URL, PLATFORM, ApiVersion.getLatest().toString().toLowerCase(), qbankUrl, qbankId);
    }

    /**
     * Same prefix with nothing after qbankUrl, for paths that already contain their id or title.
     */
    public static String getQbanlkUriForPlatformBy(String qbankUrl) {
        return String.format(Locale.US, "%s%s/%s%s", BASE_URL, PLATFORM, ApiVersion.getLatest().toString().toLowerCase(), qbankUrl);
    }

    /**
     * Built by concatenation; scopeId 4 gives "phase/4/last-position.json" under the localized
     * prefix.
     */
    public static String getRecentLecturesUrl(Context context, int scopeId) {
        return getApiRequestUriForPlatformBy(context, "phase/" + scopeId + "/last-position.json");
    }

    public static String getRecommendedLecturesUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_RECOMMENDED_LECTURES_CARD);
    }

    /**
     * Path "institution/4055/<endrissHash>/login" under the localized prefix; the hash is inserted
     * as given.
     */
    public static String getEndrissLoginUrl(Context context, String endrissHash) {
        return getApiRequestUriForPlatformBy(context, "institution/" + CORPORATE_INSTITUTION_ID + "/" + endrissHash + "/login");
    }

    /**
     * Search variant of the overview. The query is URL-encoded and added as ?q=, so "a b" gives
     * ".../overview/abc/12.json?q=a+b". An encoding failure leaves "null" in the query.
     */
    public static String getQuizOverviewUri(Context context, String meditType, long courseId, String searchQuery) {
        String encodedQuery = null;

        try {
            encodedQuery = URLEncoder.encode(searchQuery, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_SPACED_REP_QUIZ_OVERVIEW_SEARCH, meditType, courseId, encodedQuery));
    }

    /**
     * The parameters put searchTerm before status, while the template needs status before the
     * term. The format call below passes them in template order.
     */
    public static String getQuizQuestionsByStatusUri(Context context, String meditType, long courseId, String searchTerm, String status) {

        String encodedQuery = null;

        try {
            encodedQuery = URLEncoder.encode(searchTerm, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return getApiRequestUriForPlatformBy(
                context,
                String.format(Locale.US,
                        WS_QUIZ_QUESTIONS_BY_STATUS_SEARCH,
                        meditType,
                        courseId,
                        status,
                        encodedQuery
                )
        );
    }

    /**
     * Lecture-scoped question list with status fixed to "all" in the template.
     */
    public static String getSpacedRepetitionAllQuestionsForLectureUrl(Context context, long lectureId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_SPACED_REP_QUIZ_QUESTIONS_FOR_LECTURE, lectureId));

    }

    /**
     * date is put into the path as given, without encoding or reformatting.
     */
    public static String getQOTDUri(Context context, String date) {
        return getApiRequestUriForPlatformBy(
                context,
                String.format(Locale.US,
                        WS_QOTD,
                        date
                )
        );
    }

    public static String getMedicineSubscriptionUri(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_MEDICINE_SUBSCRIPTION);
    }

    public static String getResendEmailUri(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_RESEND_EMAIL);
    }

    public static String getResendEmailPageUri(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_RESEND_EMAIL_PAGE);
    }

    /**
     * Points at WS_USER ("user.json") under the localized prefix.
     */
    public static String getUserTrialUri(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER);
    }

    public static String getUserGrandFreeTrialUri(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_FREE_TRIAL);
    }

    public static String getUserAcknowledgeUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_ACKNOWLEDGE);
    }

    public static String getUserPreregisterFlowUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_PRE_REGISTER_FLOW);
    }

    /**
     * The language is "de" unless the application id is exactly "de.selvivo.android", in which
     * case a German device gets "de" and any other gets "en". With the current APPLICATION_ID the
     * result is always "de". The path sits directly under BASE_URL, outside the "api" tree.
     */
    public static String getForgotPasswordUrl() {

        String userLanguage = "de";
        if (TextUtils.equals(APPLICATION_ID, "de.selvivo.android")) {
            userLanguage = TextUtils.equals(Locale.getDefault().getLanguage(), "de") ? "de" : "en";
        }

        // No versioned prefix; for example, BASE_URL + "de/password/forgotten".
        String url = BASE_URL + userLanguage + "/" + WS_RESET_PASS;

        return url;
    }

    /**
     * An int courseId passes through %s unchanged, e.g. 8 gives "authors-by-courses/8.json".
     */
    public static String getCourseAuthorInformation(Context context, int courseId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_COURSE_AUTHOR, courseId));
    }

    public static String getBookmarksUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_BOOKMARKS);
    }

    public static String getBookmarkedCoursesUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_BOOKMARKED_COURSES);
    }

    public static String getBookmarkedLecturesUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_BOOKMARKED_LECTURES);
    }

    public static String getBookmarkListUrl(Context context, int bookmarkListId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_BOOKMARK_LIST, bookmarkListId));
    }

    /**
     * The format call maps the arguments to template order, so ("lecture", list 7, content 99)
     * gives "bookmarked/lecture/99/7".
     */
    public static String getAddItemToBookmarkListUrl(Context context, String contentType, int bookmarkListId, int contentId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_ADD_ITEM_TO_BOOKMARK_LIST, contentType, contentId, bookmarkListId));
    }

    /**
     * courseIds is inserted verbatim as one path segment after "progress/trinity/".
     */
    public static String getProgressUrl(Context context, String courseIds) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_PROGRESS, courseIds));
    }

    public static String getLogoutUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_LOGOUT_URL);
    }

    public static String getSchedulesCardUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_SCHEDULE_CARD);
    }

    public static String getLearnProgressUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_LECTURE_PROGRESS_FORMAT);
    }

    /**
     * These templates use %s, which prints any value. getCommentsUrl can therefore pass an int
     * comment id.
     */
    public static final String WS_LECTURE_COMMENTS = "lectures/%s/comments";
    public static final String WS_COMMENT_ACTION = "comments/%s";

    public static String getLectureCommentsUrl(Context context, String lectureId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_LECTURE_COMMENTS, lectureId));
    }

    public static String getCommentsUrl(Context context, int commentId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_COMMENT_ACTION, commentId));
    }

    /**
     * The learning-objectives template uses %d and so needs an integer argument; a String would
     * make String.format throw IllegalFormatConversionException.
     */
    public static final String WS_LECTURE_NOTES = "lectures/%s/notes";
    public static final String WS_LECTURE_LEARNING_OBJECTIVES = "lecture/%d/learning-objectives";
    public static final String WS_NOTE_ACTION = "notes/%s";

    public static String getLectureNotesUrl(Context context, String lectureId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_LECTURE_NOTES, lectureId));
    }

    public static String getLectureLearningObjectivesUrl(Context context, int lectureId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_LECTURE_LEARNING_OBJECTIVES, lectureId));
    }

    public static String getNotesUrl(Context context, int noteId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_NOTE_ACTION, noteId));
    }

    public static String getQbankCardUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_QBANK_CARD);
    }

    /**
     * Overload with an id: it formats the previous-tests template, which already carries its own
     * query string.
     */
    public static String getQbankCardUrl(Context context, int qbankId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_QBANK_PREVIOUS_TETS_CARD, qbankId));
    }

    /**
     * Same template as getCourseListUri, formatted with phaseId.
     */
    public static String getCurriculumListUrl(Context context, int phaseId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_COURSES_LIST, phaseId));
    }

    /**
     * WS_PHASES_QBANK is declared further down, but as a compile-time constant it can be used
     * here.
     */
    public static String getPhasesUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_PHASES_QBANK);
    }

    /**
     * Picks the most specific structure request. A non-zero category wins and sends both ids;
     * otherwise a non-zero catalog is sent alone; otherwise the bare path is used. For example,
     * (3, 9) gives "...structure?catalog_id=3&category_id=9", (3, 0) gives
     * "...structure?catalog_id=3", and (0, 0) gives "institution/catalogs/structure".
     */
    public static String getCatalogsUrl(Context context, int catalogId, int catalogCategoryId) {
        String wsCatalogUrl = WS_CATALOGS;

        if (catalogCategoryId != 0) {
            wsCatalogUrl = String.format(Locale.US, WS_CATALOG_CATEGORY_STRUCTURE, catalogId, catalogCategoryId);
        } else if (catalogId != 0) {
            // String.format ignores surplus arguments, so the category id passed here does not
            // appear.
            wsCatalogUrl = String.format(Locale.US, WS_CATALOG_STRUCTURE, catalogId, catalogCategoryId);
        }

        return getApiRequestUriForPlatformBy(context, wsCatalogUrl);
    }

    public static String getLibraryContentUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_LIBRARY_CONTENT);
    }

    public static String getCourseAssignmentUrl(Context context, int courseId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_COURSE_ASSIGNMENT_FORMAT, courseId));
    }

    public static String getCoursePropertiesUrl(Context context, int courseId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_COURSE_PROPERTIES_FORMAT, courseId));
    }

    /**
     * Path "assignments/<courseId>"; for example, 5 gives "assignments/5".
     */
    public static String getSelfAssignCourseUrl(Context context, int courseId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_ASSIGN_COURSE_FORMAT, courseId));
    }

    public static String getLectureAssignmentUrl(Context context, int lectureId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_LECTURE_ASSIGNMENT_FORMAT, lectureId));
    }

    /**
     * Goes through the api-r builder. endDay is appended right after task_type, so (0, 1, "")
     * gives "gw/workload/user-view?time_offset=0&task_type=1".
     */
    public static String getAssignmentsChartUrl(Context context, int timeOffset, int taskType, String endDay) {
        return getApiRequestUriWithRForPlatformBy(context, ApiVersion.getLatest(), String.format(Locale.US, WS_ASSIGNMENTS_CHART_FORMAT, timeOffset, taskType, endDay), true);
    }

    public static String getAssignmentsChartNotificationUrl(Context context) {
        // The template has no placeholders, so String.format returns it unchanged before the
        // latest-version prefix is added.
        return getApiRequestUriForPlatformBy(context, ApiVersion.getLatest(), String.format(Locale.US, WS_ASSIGNMENTS_CHART_NOTIFICATION_FORMAT));
    }

    /**
     * Category 0 selects the catalog-level categories request; any other value adds category_id.
     * For example, (3, 0) gives "institution/catalogs/categories?catalog_id=3".
     */
    public static String getCategoryByIdUrl(Context context, int catalogId, int categoryId) {

        String wsCatalogCategoryUrl = String.format(Locale.US, WS_CATALOG_CATEGORIES_BY_ID, catalogId);
        if (categoryId != 0) {
            wsCatalogCategoryUrl = String.format(Locale.US, WS_CATEGORIES_BY_ID, catalogId, categoryId);
        }

        return getApiRequestUriForPlatformBy(context, wsCatalogCategoryUrl);
    }

    public static String getCategoryByIdProgressUrl(Context context, int catalogId, int categoryId) {

        // Category id first, catalog id second, matching the path-then-query order of the
        // template.
        String wsCatalogCategoryUrl = String.format(Locale.US, WS_CATEGORIES_BY_ID_PROGRESS, categoryId, catalogId);

        return getApiRequestUriForPlatformBy(context, wsCatalogCategoryUrl);
    }

    public static String getItemsByCategoryIdProgressUrl(Context context, int categoryId) {

        // The items template already carries progress=1, and the category id fills the only slot.
        String wsCatalogCategoryUrl = String.format(Locale.US, WS_ITEMS_BY_CATEGORY_ID_PROGRESS, categoryId);

        return getApiRequestUriForPlatformBy(context, wsCatalogCategoryUrl);
    }

    /**
     * A non-zero category selects the category list. offset is sent as page and count as limit, so
     * (3, 0, 2, 20) gives "institution/catalogs/courses?catalog_id=3&page=2&limit=20".
     */
    public static String getCatalogsCoursesListUri(Context context, int catalog, int category, int offset, int count) {

        String wsCatalogCourseList;
        if (category != 0) {
            wsCatalogCourseList = String.format(Locale.US, WS_CATEGORY_COURSES_LIST, catalog, category, offset, count);
        } else {
            wsCatalogCourseList = String.format(Locale.US, WS_CATALOG_COURSES_LIST, catalog, offset, count);

        }

        return getApiRequestUriForPlatformBy(context, wsCatalogCourseList);
    }

    public static String getUserMedicineTopic(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_USER_MEDICINE_TOPIC);
    }

    public static String getSubscriptionConfigurations(Context context) {

        // Gives "configuration/subscription/medicine-subscription.json" before the prefix is
        // added.
        String wsConfigurationUrl = String.format(Locale.US, WS_CONFIGURATIONS_SUBSCRIPTION, MEDICINE_SUBSCRIPTION);
        return getApiRequestUriForPlatformBy(context, wsConfigurationUrl);
    }

    public static String getNursingSubscriptionConfigurations(Context context) {
        // The nursing template has no placeholder, so the argument is dropped and the path stays
        // "configuration/subscriptions".
        String wsConfigurationUrl = String.format(Locale.US, WS_NURSING_CONFIGURATIONS_SUBSCRIPTION, MEDICINE_SUBSCRIPTION);
        return getApiRequestUriForPlatformBy(context, wsConfigurationUrl);
    }

    /**
     * Same result as getLoginUrl and likewise only the relative path.
     */
    public static String getAutoLoginUrl() {

        String url;
        if (TextUtils.isEmpty(CORPORATE_INSTITUTION_ID)) {
            url = WSConfig.WS_USER_LOGIN_URL;
        } else {
            url = String.format(Locale.US, WSConfig.WS_USER_LOGIN_INSTITUTION_URL, CORPORATE_INSTITUTION_ID);
        }

        return url;
    }

    public static String getCourseProgressUrl(Context context, String courseId) {
        // String.format is called without a Locale here, but only a %s is filled, so the default
        // locale does not change the output.
        return getApiRequestUriForPlatformBy(context, String.format(WS_COURSE_PROGRESS, courseId));
    }

    public static String getExamPreparationCatalogs(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_EXAM_PREPARATION_CATALOGS);
    }

    public static String getSpacedRepetitionDeskResetUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_RESET_SPACED_REPETITION_DESK);
    }

    public static String getAuthTokenUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_AUTH_TOKEN);
    }

    public static String getRemoveSelfAssignmentUrl(Context context) {
        return getApiRequestUriForPlatformBy(context, WS_REMOVE_SELF_ASSIGNMENT);
    }

    public static String getAssignmentUrl(Context context, int assignmentId) {
        return getApiRequestUriForPlatformBy(context, String.format(Locale.US, WS_DEACTIVATE_ASSIGNMENT, assignmentId));
    }

    public static String getTestAssignmentUrl(int id) {
        // "en" builder; for example, id 11 gives ".../test-assignment/11".
        return getApiRequestUriForPlatformBy(String.format(Locale.US, WS_TEST_ASSIGNMENT, id));
    }

    public static String getPatientNotesUrl() {
        return getApiRequestUriForPlatformBy(WS_PATIENT_NOTES);
    }

    /**
     * Builds the paged URL first, then appends &query=<noteTitle> when a title is given. The title
     * is added as given, without URL encoding. For example, (1, 20, "abc") gives
     * ".../notes?page=1&limit=20&query=abc"; a null title leaves the query off.
     */
    public static String getNotesUrl(int offset, int pageSize, String noteTitle) {
        String wsNote = getApiRequestUriForPlatformBy(String.format(WS_SUMMARY_NOTES, offset, pageSize));

        if (noteTitle != null) {
            wsNote += String.format("&query=%s", noteTitle);
        }
        return wsNote;
    }

    public static String getPatientNoteUrl(int id) {
        return getApiRequestUriForPlatformBy(String.format(Locale.US, WS_PATIENT_NOTE, id));
    }

    public static String getSelectedQbankIdUrl() {
        return getApiRequestUriForPlatformBy(WS_SET_QBANK_ID);
    }

    public static String getCreatePatientNotesUrl() {
        return getApiRequestUriForPlatformBy(WS_CREATE_PATIENT_NOTE);
    }

    /**
     * Some of these constants are used by helpers above them, such as WS_PHASES_QBANK and
     * MEDICINE_SUBSCRIPTION. As compile-time constants, their position in the class does not
     * matter.
     */
    public static final String WS_TOPICS = "topics.json";
    public static final String WS_SUBPORTALS = "subportals.json";
    public static final String WS_TOPIC_REVIEW_REDIRECT = "article-redirect/";

    public static final String WS_PHASES = "curriculum/phases";
    public static final String WS_PHASES_QBANK = "curriculum/phases";
    /**
     * Two slots: a %s path prefix, then a numeric id.
     */
    public static final String WS_TOPIC_REVIEWS = "%s/topic-reviews/id/%d.json";
    public static final String WS_TOPICS_MEDICINE = "topics/subscription/medicine-subscription.json";
    public static final String WS_TOPICS_COURSES = "topics/courses.json";
    public static final String WS_COURSES_BY_PHASE = "courses-by-phase/%d.json";
    public static final String WS_SUBPORTAL_COURSES = "subportal/%s.json";
    public static final String WS_SUBPORTAL_COURSES_MEDICINE = "discovery/subscription/medicine-subscription.json";

    /**
     * Private; filled into the subscription configuration template by
     * getSubscriptionConfigurations.
     */
    private static final String MEDICINE_SUBSCRIPTION = "medicine-subscription";

    /**
     * Outside the api tree: BASE_URL + "article-redirect/" + id, so 42 gives BASE_URL +
     * "article-redirect/42".
     */
    public static String getTopicReviewRedirectURL(int topicId) {
        return String.format(Locale.US, "%s%s%d", BASE_URL, WS_TOPIC_REVIEW_REDIRECT, topicId);
    }

    /**
     * @param profileId - id of the user whose assignments are requested
     * @param sortType - field to sort by
     * @param page - page number
     * @param limit - number of elements per page
     * @param type - assignment type filter, empty for none
     * @param status - assignment status filter, empty for none
     * @param sortOrder - sort order, empty for none
     * @return the assignments url
     */
    public static String getAssignmentsUrl(Context context, String profileId, String sortType, int page, int limit, String type,
                                           String status,
                                           String sortOrder) {
        // The three trailing %s slots take the fragments from the construct*URL helpers, each
        // either empty or starting with '&'. For example, "me", "due_date", page 1, limit 10, type
        // "", status "open" and order "asc" give
        // "user-assignments/me?sort_by=due_date&page=1&limit=10&status=open&sort_order=asc".
        String ws_assignment = String.format(Locale.US, WS_USER_ASSIGNMENTS,
                profileId,
                sortType,
                page,
                limit,
                constructTypeURL(type),
                constructStatusURL(status),
                constructSortOrderURL(sortOrder));

        return getApiRequestUriForPlatformBy(context, ws_assignment);
    }

    /**
     * Returns "" when type equals emptyString, otherwise "&type=" + type without encoding.
     * TextUtils.equals(null, "") is false, so a null type gives "&type=null".
     */
    public static String constructTypeURL(String type) {
        String queryString = emptyString;

        if (TextUtils.equals(type, emptyString)) {
            return queryString;
        }

        queryString = "&type=" + type;

        return queryString;
    }

    /**
     * Same rule as constructTypeURL, with the status key.
     */
    public static String constructStatusURL(String status) {
        String queryString = emptyString;

        if (TextUtils.equals(status, emptyString)) {
            return queryString;
        }

        queryString = "&status=" + status;

        return queryString;
    }

    /**
     * Same rule as constructTypeURL, with the sort_order key.
     */
    public static String constructSortOrderURL(String sortOrder) {
        String queryString = emptyString;

        if (TextUtils.equals(sortOrder, emptyString)) {
            return queryString;
        }

        queryString = "&sort_order=" + sortOrder;

        return queryString;
    }

    /**
     * "en" builder; the template carries its own en_sr=1 query.
     */
    public static String getEnableSRREmailNotificationsUrl() {
        return getApiRequestUriForPlatformBy(WS_EMAIL_NOTIFICATIONS);
    }

    public static String getEnableSRRPushNotificationsUrl() {
        return getApiRequestUriForPlatformBy(WS_SRR_PUSH_NOTIFICATIONS);
    }

    /**
     * Absolute address on a separate host (SEARCH_URL); it does not go through BASE_URL or the
     * versioned path, and the context is not used.
     */
    public static String getPhrasesFromTextUri(Context context) {
        return SEARCH_URL + WS_GET_PHRASES_FROM_SCANNED_PHOTO;
    }

    /**
     * Same host rule as getPhrasesFromTextUri, with the image scan path.
     */
    public static String getUploadScannedPhotoUri(Context context) {
        return SEARCH_URL + WS_SCAN_PHOTO;
    }

}
