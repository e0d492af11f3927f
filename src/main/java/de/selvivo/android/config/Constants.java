/*
 * Central holder of string keys, literal values and integer codes that the rest of the app uses to
 * name request parameters, bundle arguments, broadcast actions, stored preferences, analytics
 * labels and activity results. Every member is static and the constructor is private, so the class
 * is only ever read through its field names and is never instantiated. A few values are format
 * patterns with a single %s slot that callers fill with an identifier to get a per-user key. The
 * one method builds such a per-user key by appending a username to a fixed prefix.
 */
package de.selvivo.android.config;

/**
 * Constants used in different parts of application.
 */
@Deprecated
final public class Constants {

    /**
     * Parameter names for sending an install-attribution name and token; they are the keys in a
     * request, not the values themselves.
     */
    final public static String PARAM_ADJUST_NAME = "param_adjust_name";
    final public static String PARAM_ADJUST_TOKEN = "param_adjust_token";
    final public static String PARAM_APP_PRIVATE_SECURITY_TOKEN = "Token with PRIVATE SALT of the APPLICATION";
    final public static String PARAM_SERVER_SECURITY_TOKEN = "Received security token from SERVER";
    /**
     * PARAM_SOURCE_OS is the key and PARAM_SOURCE_ANDROID the value expected to go with it, so a
     * request carries source_os=android.
     */
    final public static String PARAM_SOURCE_OS = "source_os";
    final public static String PARAM_SOURCE_ANDROID = "android";
    /**
     * The bracketed names put each profile field under one facebook_data group in a form-encoded
     * body, so facebook_data[email] and facebook_data[first_name] arrive as two fields of the same
     * group.
     */
    final public static String PARAM_FACEBOOK_EMAIL = "facebook_data[email]";
    final public static String PARAM_FACEBOOK_FIRST_NAME = "facebook_data[first_name]";
    final public static String PARAM_FACEBOOK_ID = "facebook_data[facebook_id]";
    final public static String PARAM_FACEBOOK_LAST_NAME = "facebook_data[last_name]";

    /**
     * Human-readable label texts sent with analytics events; each pairs with one of the action
     * names below, for example GOOGLE_ACTION_LOGIN with GOOGLE_LABEL_LOGIN.
     */
    final public static String GOOGLE_LABEL_GOOGLE_REGISTRATION = "Registration with Google";
    final public static String GOOGLE_LABEL_REGISTRATION = "submitted mail via E-Mail";
    final public static String GOOGLE_LABEL_LOGIN = "Login with E-Mail";
    final public static String GOOGLE_LABEL_FACEBOOK_REGISTRATION = "Registration with Facebook";
    final public static String GOOGLE_LABEL_FACEBOOK_LOGIN = "Login with Facebook";
    final public static String GOOGLE_LABEL_GOOGLE_LOGIN = "Login with Google";
    final public static String GOOGLE_LABEL_XING_LOGIN = "Login with XING";
    final public static String GOOGLE_LABEL_XING_REGISTRATION = "Registration with XING";
    /**
     * Format pattern with one %s slot, meant for String.format: a user id of 42 gives
     * "submitted_mail|42".
     */
    public static final String GOOGLE_ACTION_SUBMITTED_MAIL_USERID = "submitted_mail|%s";
    public static final String GOOGLE_ACTION_REGISTRATION = "submitted mail";
    public static final String GOOGLE_ACTION_LOGIN = "Login";
    public static final String GOOGLE_ACTION_COMMUNITY_NETWORK_REGISTRATION = "Registration";

    /**
     * The birth date goes out as three separate fields rather than one date string, so day, month
     * and year must each be filled in to send a full date.
     */
    final public static String PARAM_XING_BIRTHDAY_DAY = "xing_data[birth_date][day]";
    final public static String PARAM_XING_BIRTHDAY_MONTH = "xing_data[birth_date][month]";
    final public static String PARAM_XING_BIRTHDAY_YEAR = "xing_data[birth_date][year]";
    final public static String PARAM_XING_EMAIL = "xing_data[active_email]";
    final public static String PARAM_XING_FIRST_NAME = "xing_data[first_name]";
    final public static String PARAM_XING_OAUTH_TOKEN = "xing_data[oauth_token]";
    final public static String PARAM_XING_OAUTH_TOKEN_SECRET = "xing_data[oauth_token_secret]";
    final public static String PARAM_XING_LAST_NAME = "xing_data[last_name]";
    final public static String PARAM_XING_USER_ID = "xing_data[user_id]";
    final public static String PARAM_XING_GENDER = "xing_data[gender]";

    /**
     * Values for a connection-type dimension, telling mobile data apart from WiFi when an event is
     * reported.
     */
    final public static String GOOGLE_DIMENTION_3G = "3G";
    final public static String GOOGLE_DIMENTION_WIFI = "WiFi";
    /**
     * Parameter name under which a server auth token is sent; the value is "idToken", with that
     * exact capitalisation.
     */
    public final static String PARAM_GOOGLE_SERVER_AUTH_TOKEN = "idToken";

    /**
     * Names that identify screens, for example "learn" for the learning screen and "reviews" for
     * reviews.
     */
    public final static String LEARN_VIEW = "learn";
    public final static String REVIEW_VIEW = "reviews";
    public final static String SETTINGS_VIEW = "settings";
    public final static String REPORT_BUG_VIEW = "report_bug_view";
    public final static String FEEDBACK_VIEW = "feedback";
    public final static String FEEDBACK_VIEW_B2B = "feedback_b2b";
    public final static String FINAL_EXAM_VIEW = "final_exam_view";
    public final static String FEEDBACK_FORUM_VIEW = "feedback_forum";

    /**
     * Keys for arguments passed between screens, for example in Bundle or Intent extras; sender
     * and receiver must use the same constant for a value to be found.
     */
    final public static String ARG_LECTURE_ID = "arg_lecture_id";
    final public static String ARG_PARENT_COURSE_ID =  "arg_parent_course_id";
    final public static String ARG_FRAGMENT_INSTANCE = "arg_fragment_intance";
    final public static String ARG_UID = "arg_course_uid";
    final public static String ARG_LECTURE_UID = "arg_lecture_uid";
    /**
     * ARG_TITLE is the bare word "title", so it must not share a bundle with another value stored
     * under "title".
     */
    final public static String ARG_TITLE = "title";
    final public static String ARG_DESCRIPTION = "arg_description";
    final public static String ARG_BOOKMARK = "bookmark";
    final public static String ARG_SUBPORTAL = "subportal_title";
    final public static String ARG_LOAD_USER_FLOW = "load_user_flow";
    final public static String ARG_QUESTIONS_STATUS = "questions_status";
    final public static String ARG_SCOPE = "scope";
    final public static String ARG_BOOKMARKED_ITEM_ID = "bookmarkedItemId";
    final public static String ARG_SERVER_ID = "server_id";
    final public static String ARG_TITLE_NORMALIZED = "normalized_title";
    final public static String ARG_PRICE = "_price";
    final public static String ARG_IMAGE_URL = "image_url";
    final public static String ARG_TAB_IMAGE_COMPONENT = "tab_image_component";
    final public static String ARG_IS_IN_APP_PURCHASED_ENABLED = "ARG_IS_IN_APP_PURCHASED_ENABLED";
    /**
     * These three keys together let a video player save its position, whether it was paused, and a
     * resume time, and restore them later.
     */
    final public static String ARG_LAST_PLAYER_POSITION = "last_player_position";
    final public static String ARG_LAST_PLAYER_STATE_PAUSED = "last_player_paused";
    final public static String ARG_RESUME_PLAYER_TIME = "resume_player_time";


    /**
     * Action names for broadcasts or events that announce changed content; each string in this
     * group is distinct, so receivers can tell them apart by value.
     */
    final public static String ACTION_VIDEO_PAUSED = "action_video_paused";
    final public static String ACTION_QUESTIONS_CHANGED = "action_questions_changed";
    final public static String ACTION_COMMENTS_CHANGED = "action_comments_changed";
    final public static String ACTION_NOTES_CHANGED = "action_notes_changed";
    final public static String ACTION_LEARNING_OBJECTIVES_CHANGED = "action_learning_objectives_changed";
    final public static String ACTION_ADD_NOTE = "action_add_note";
    final public static String ACTION_EDIT_NOTE = "action_edit_note";
    final public static String ACTION_CLOSE_NOTE_ACTION_MODE = "action_close_note_action_mode";
    final public static String ACTION_ADD_COMMENT = "action_add_comment";
    final public static String ACTION_EDIT_COMMENT = "action_edit_comment";
    final public static String ACTION_CHAPTER_CHANGED = "action_chapter_changed";
    final public static String ACTION_ARTICLES_CHANGED = "action_articles_changed";
    final public static String ACTION_QUIZ_OVERVIEW_OPEN = "action_quiz_overview_open";
    final static public String ACTION_DLMS_CHANGED = "action_dlms_changed";
    final static public String ACTION_CHAPTER_SELECTED = "action_chapter_selected";

    /**
     * Keys for stored values such as the current user's uid and quiz overview state.
     */
    final public static String USER_UID_PREFERENCE = "user_uid";
    final public static String QUIZ_OVERVIEW_AVAILABLE = "param_quiz_overview_available";
    final public static String QUIZ_QUESTIONS_COUNT = "param_quiz_questions_count";
    /**
     * Tag names, likely used as JSON field names or fragment tags, with lowercase values such as
     * "note" and "courses".
     */
    final public static String NOTE_TAG = "note";
    final public static String ERROR_TAG = "error";
    final public static String COURSES_TAG = "courses";
    final public static String ITEMS = "items";
    final public static String TOPICS_TAG = "topics";
    final public static String LECTURES_TAG = "lectures";
    final public static String COMMENT_TAG = "comment";
    final public static String OWNED_TAG = "owned";

    final public static String CONFIGURATIONS = "configurations";
    final public static String ACCESS_LEVEL = "access_level";

    /**
     * Keys for saving the selected chapter and course details across screen changes.
     */
    final public static String SELECTED_CHAPTER_POSITION = "selected_chapter_position";
    final public static String SELECTED_CHAPTER = "selected_chapter";
    final public static String COURSE_TITLE = "courseTitle";
    final public static String COURSE_DESCRIPTION = "courseDescription";
    final public static String COURSE_URL = "courseUrl";


    /**
     * Parameter names for purchase data sent to the server; PARAM_PAYMENT_TOKEN has the value
     * "token", the same as PARAM_TOKEN and PARAM_RECAPTCHA_TOKEN, so those three cannot hold
     * different values in one map.
     */
    final public static String PARAM_TRANSACTION_ID = "transactionId";
    final public static String PARAM_PAYMENT_ORDER_ID = "orderId";
    final public static String PARAM_PAYMENT_PRODUCT_ID = "productId";
    final public static String PARAM_PAYMENT_USERID = "userId";
    final public static String PARAM_PAYMENT_TOKEN = "token";
    final public static String PARAM_BASIC_COURSE = "basic_course";
    final public static String PARAM_TOPICS_UID = "topics_uid";

    /**
     * PARAM_STATUS_OK is a value to compare a response's status field against, while PARAM_STATUS
     * is the key that field is read from.
     */
    final public static String PARAM_MEDIA_PLAYER_URL = "URL";
    final public static String PARAM_STATUS_OK = "OK";
    final public static String PARAM_STATUS = "status";
    final public static String PARAM_TOKEN = "token";
    /**
     * PARAM_SERVER_TIME and PARAM_LECTURE_LEARN_TIME both have the value "time", so in one request
     * or response they refer to the same field.
     */
    final public static String PARAM_SERVER_TIME = "time";
    final public static String PARAM_ERROR = "errorCode";
    final public static String PARAM_SECURITY_TOKEN = "securityToken";
    final public static String PARAM_LECTURE_LEARN_TIME = "time";
    final public static String PARAM_LECTURE_LEARN_SECOND = "second";
    final public static String PARAM_LECTURE_ID = "lecture_id";
    final public static String PARAM_PASSWORD = "password";
    final public static String PARAM_EMAIL = "email";
    final public static String TOTAL_REVIEWS = "total_reviews";
    final public static String PARAM_SUBPORTALS_JSON_TAG = "subportals";
    final public static String PARAM_XING_USERS_JSON_TAG = "users";

    final public static String PARAM_LIBRARY = "library";
    final public static String PARAM_BOOK_PAGE = "book_page";
    final public static String PARAM_BOOK = "book";
    final public static String PARAM_LECTURE = "lecture";
    final public static String PARAM_COURSE = "course";
    final public static String PARAM_BOOKMARKS = "bookmarks";
    final public static String PARAM_SEARCH_ENTRY_LIST = "search_entry_list";
    final public static String PARAM_BOOK_SEARCH_RESULTS = "book_search_results";
    final public static String PARAM_SCAN_SEARCH_RESULTS = "scan_search_results";
    final public static String PARAM_PHRASES_RESPONSE = "scan_phrases_response";
    final public static String PARAM_RECAPTCHA_TOKEN = "token";
    final public static String PARAM_QUESTION_IDS_LIST = "question_ids_lis";
    final public static String PARAM_QUESTION_POSITION = "question_position";
    /**
     * Not a key but a value: a question type string compared against, where "singleChoice" marks a
     * single-choice question.
     */
    final public static String PARAM_LECTURE_QUESTION_TYPE_SINGLECHOICE = "singleChoice";
    final public static String PARAM_LECTURE_QUESTION_ARG = "lecture_question";
    final public static String PARAM_BOOKMATCHER_RESULTS_TITLE = "bookmathcher_results_title";
    final public static String PARAM_BOOKMATCHER_RESULTS_SUBTITLE = "bookmathcher_results_subtitle";
    final public static String PARAM_BOOKMATCHER_BOOK_RESULTS_FLAG = "bookmathcher_showing_book_results_flag";
    final public static String PARAM_TOTAL_RESULT_COUNT = "bookmathcher_results_count";

    /**
     * Keys for passing the chosen category and catalog, each as both an object and an id.
     */
    final public static String PARAM_SELECTED_CATEGORY = "param_selected_category";
    final public static String PARAM_SELECTED_CATEGORY_ID = "param_selected_category_id";
    final public static String PARAM_SELECTED_CATALOG = "param_selected_catalog";
    final public static String PARAM_SELECTED_CATALOG_ID = "param_selected_catalog_id";


    public final static String  PARAM_SELECTED_MISSION = "param_selected_mission";
    public final static String  PARAM_SELECTED_MISSION_TITLE = "param_selected_mission_title";
    final public static String PARAM_SELECTED_MISSION_MAIN_TITLE = "param_selected_mission_main_title";

    final public static String  PRODUCTS_IDS = "products_ids";

    /**
     * Request codes for starting activities that return a result; each value here differs from
     * every other code in this class, so a result handler can tell which request came back.
     */
    public final static int RC_REQUEST_CODE_PAYMENT = 10001;
    public final static int REQUEST_LECTURE_VIDEO_CODE = 10002;
    public final static int REQUEST_PURCHASE_WALL = 10003;
    public final static int PURCHASE_WALL_SUCCESSFULL_PAYMENT_CODE = 10008;

    /**
     * RESULT_CLOSE_ALL is a result code set by a finishing screen, not a request code, and
     * REQUEST_COURSE_EXAM starts the exam screen.
     */
    final public static int RESULT_CLOSE_ALL = 10005;
    final public static int REQUEST_COURSE_EXAM = 10006;

    final public static String OAUTH_XING_VERIFIER = "oauth_verifier";

    final public static String IS_PURCHASE_WALL = "is_purchase_wall";

    /**
     * Item view type numbers 0 to 3, one per kind of row in a category list; they must stay
     * distinct so each row type gets its own layout.
     */
    public static final int VIEW_TYPE_PARENT_CATEGORY = 0;
    public static final int VIEW_TYPE_CHILD_CATEGORY = 1;
    public static final int VIEW_TYPE_CATEGORY = 2;
    public static final int VIEW_TYPE_ALL_CATALOGS = 3;
    /**
     * PRODUCT_ID and ARG_PRODUCT_ID share the value "product_id", so either constant reads the
     * same stored entry.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String ARG_PRODUCT_ID = "product_id";
    public static final String ARG_PRODUCT_TYPE_ID = "user_type_id";
    public static final String EXTRA_ASSIGNMENTS = "assignments";
    public static final String EXTRA_ASSIGNMENT = "assignment";
    public static final String EXTRA_ASSIGNMENT_ID = "assignmentId";
    public static final String EXTRA_DUE_DATE = "dueDate";
    /**
     * EXTRA_STATUS and EXTRA_SCOPE share their values with PARAM_STATUS and ARG_SCOPE, so they
     * address the same entry when used in the same bundle.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_SCOPE = "scope";
    public static final String EXTRA_SCOPE_ID = "scopeId";

    public static final String QUIZ_OVERVIEW = "quiz_overview";
    public static final String FREE_TRIAL_ON_DEMAND_VIEW_STATE = "free_trial_on_demand_view_state";
    public static final String SWITCH_VIDEO_DOWNLOAD_QUALITY = "switch_video_download_quality";
    public static final String USER_SPEED_RATE = "speed_rate";
    public static final String USER_VIDEO_QUALITY = "video_quality";
    public static final String TOPIC_REVIEW_TYPE = "selected_topic_review_type";
    public static final String ANSWER_ONLINE_QUESTIONS = "answered_online";
    /**
     * DEEPLINK_ENTRY is the key a deep link's entity is read under, and DEEPLINK_ENTRY_QOTD is one
     * value that key can hold.
     */
    public static final String DEEPLINK_ENTRY = "deeplink.entity";
    public static final String DEEPLINK_ENTRY_QOTD = "qotd";
    public static final String IS_TAB = "is_tab";
    public static final String IS_COURSE_EXAM = "param_is_course_exam";
    public static final String IS_QUESTION_POP_UP = "question_pop_up";
    /**
     * Declared as CharSequence rather than String, so code that needs a String has to call
     * toString() on it.
     */
    public static final CharSequence APP_VERSION = "app_version";
    public static final String INITIAL_SEARCH = "empty_search";
    public static final String QUIZ_SINGLE_QUESTION= "param_quiz_single_question";
    public static final String FRAGMENT_ITEM = "fragment_course";
    public static final String SHOW_SELECT_COURSE_TEXT_AFTER_ONBORDING = "textview_select_course_after_onbording";
    /**
     * Keys for user settings stored as on/off flags, covering tracking, video autoplay,
     * notifications, crash reporting and WiFi-only downloads.
     */
    public static final String TRACKING_ENABLED = "enabled_tracking";
    public static final String VIDEO_AUTO_PLAY = "enabled_video_auto_play";
    public static final String QOTD_NOTIFICATIONS_ENABLED = "enabled_qotd_notifications";
    public static final String CRASH_REPORTING_USR_ID_ENABLED = "enabled_crash_reporting_user_id";
    public static final String DOWNLOAD_ONLY_ON_WIFI = "enabled_download_only_on_wifi";
    /**
     * Format patterns with one %s slot for a user id, giving one stored flag per user; for user id
     * 42 the migration key becomes "has_migrated_database_for_user_42".
     */
    public static final String FIREBASE_CRASHLYTICS_COLLECTION_ENABLED_FOR_USER = "firebase_crashlytics_collection_opt_out_%s";
    public static final String HAS_MIGRATED_DATABASE_FOR_USER = "has_migrated_database_for_user_%s";
    public static final String OLD_QUIZ_VIEW = "old_quiz_view";
    public static final String PLAYER = "player";

    public static final String IS_USER_AUTOGOGGED_IN = "is_user_autologged_in";

    public static final String HAS_FREE_TRIAL = "has_free_trial";
    public static final String NEXT_PAYMENT_DATE = "next_payment_date";
    public static final String HAS_SUBSCRIPTION = "has_subscription";
    public static final String TRIAL = "trial";
    public static final String HAS_SUBTITLES_SOURCE_ERROR = "hasSubtitlesSourceError";

    public static final String SHOULD_USE_OLD_QUIZ = "use_old_quiz";

    /**
     * Prefix that GetQuizActiveState appends a username to; on its own it is not a complete key.
     */
    public static final String SHARED_IS_QUIZ_ON_PER_USER = "is_quiz_on_for_";
    public static final String DESCRIPTION_VIEW ="description" ;
    /**
     * Private constructor, which together with the final class means no instance or subclass is
     * ever created.
     */
    private Constants() { }

    /**
     * Builds a per-user preference key with String.concat: "user1" gives "is_quiz_on_for_user1",
     * an empty username gives the bare prefix, and a null username throws NullPointerException.
     */
    public static final String GetQuizActiveState(final String username) {
        return SHARED_IS_QUIZ_ON_PER_USER.concat(username);
    }
}
