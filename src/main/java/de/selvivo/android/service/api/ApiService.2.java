package de.selvivo.android.service.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.home.CurriculumContentItem;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.ExamState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApiService extends JobIntentService {

    /**
     * Log tag used when the service start is refused.
     */
    public static final String TAG;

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
        // Each starter only builds an Intent whose action string and extra keys must match exactly
        // what the work handler reads. Renaming a key on one side only silently yields default
        // values.
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_ASSIGNMENTS");
        intent.putExtra("UserId", userUid);
        intent.putExtra("page_number", pageNumber);
        intent.putExtra("request_limit", requestLimit);
        // The "sort" extra carries sortBy, the attribute, while "sortOrder" carries the sort
        // direction. The names are crossed against the parameters, so keep this mapping when
        // reading them back.
        intent.putExtra("sort", sortBy);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        intent.putExtra("sortOrder", sort);
        // The resolver travels inside the Intent, so it must be a type the Intent can hold as an
        // extra. The handler gets back a copy, not this instance.
        intent.putExtra("assignments_content_resolver", contentResolverImpl);
        startService(context, intent);
    }

    /**
     * Start process of retrieving assignments for chart from backend
     *
     * @param context context of the caller
     */
    public static void startActionGetAssignmentsChart(Context context, int timeOffset, int taskType, String endDate) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_ASSIGNMENTS_CHART");
        intent.putExtra("endDate", endDate);
        // The offset and task type go as ints and the end date as a String, as given. No format is
        // checked here.
        intent.putExtra("timeOffset", timeOffset);
        intent.putExtra("taskType", taskType);
        startService(context, intent);
    }

    public static void startActionGetAssignmentsChartNotification(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION");
        startService(context, intent);
    }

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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_ADD_ITEM_TO_BOOKMARK_LIST");
        intent.putExtra("bookmarkListId", bookmarkListId);
        // itemShouldDelete decides between add and remove under the same action, and bookmarkScope
        // tells whether itemId is a course or a lecture.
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
        Intent intent = new Intent(context, ApiService.class);
        // The list id goes under "bookmarkList" here, while rename and delete use
        // "bookmarkListId".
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_QOTD_TEXT");
        startService(context, intent);
    }


    public static void startActionSSOLogin(Context context, String token) {
        Intent intent = new Intent(context, ApiService.class);
        // The action string differs from the method name; the handler dispatches on this string.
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_SEARCH_SUGGESTIONS");
        intent.putExtra("searchTermSuggestions", searchSuggestion);
        // The size travels with the term. The term itself is passed unencoded and left for the
        // handler to send.
        intent.putExtra("searchTermSuggestionsSize", size);
        startService(context, intent);
    }

    /**
     * This method resends user email address
     *
     * @param context
     */
    public static void startActionResendEmail(Context context, String email) {
        Intent intent = new Intent(context, ApiService.class);
        // This action and a few others use camelCase strings instead of the ACTION_ form. They
        // must match the handler exactly.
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
        // Starting work here can throw IllegalStateException when the app may not start a service
        // from the background. Catching it lets the caller go on instead of crashing.
        try {
            startService(context, intent);
        } catch (IllegalStateException e) {
            Log.w(TAG, "Not allowed to start service Intent in background", e);
            // Posting the subscription event in place of the real result wakes up subscribers that
            // would otherwise wait for a reply that never comes.
            EventBus.getDefault().post(new UserActiveMedicineSubscriptionEvent());
        }
    }

    /**
     * This methods give the user a free trial
     *
     * @param context
     */
    public static void startActionGrantUserFreeTrial(Context context) {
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_DELETE_COMMENT");
        // This key holds an int for a delete, but the add and edit actions put a String under the
        // same key. The handler must read it with the type that matches the action.
        intent.putExtra("lectureComment", commentId);
        startService(context, intent);
    }

    /**
     * This method edits a comment to current user
     *
     * @param context
     */
    public static void startEditCommentAction(Context context, String commentId) {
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_ADD_NOTE");
        intent.putExtra("lectureNote", userNote);
        intent.putExtra("lectureNoteJson", userNoteJson);
        intent.putExtra("lectureUid", lectureUid);
        startService(context, intent);
    }

    /**
     * Every action is queued with job id 0, so all work for this service shares one id;
     * JobIntentService expects one id per service class, and the queued intents run one after
     * another on a single background thread.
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_DELETE_NOTE");
        // As with comments, "lectureNote" is an int here and a String for add and edit, so the
        // reader must pick the getter by action.
        intent.putExtra("lectureNote", userNote);
        startService(context, intent);
    }

    /**
     * This method edits a note of current user
     *
     * @param context
     */
    public static void startEditNoteAction(Context context, String userNote) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_EDIT_NOTE");
        intent.putExtra("lectureNote", userNote);
        startService(context, intent);
    }

    /**
     * This overload queues the Qbank card action. The overload with qbankId below queues the
     * previous-tests action instead.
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
        // Same method name as the card overload, but a different action, chosen by whether a
        // qbankId is passed.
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_QBANK_CREATE_ATTEMPT");
        intent.putExtra("qbankId", qbankId);
        startService(context, intent);
    }

    public static void startActionCurriculumContent(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_CURRICULUM_LIST");
        startService(context, intent);
    }

    public static void startActionLibraryContent(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_LIBRARY_CONTENT");
        startService(context, intent);
    }

    public static void startCourseAssignmentsAction(Context context, int courseUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra("courseUid", courseUid);
        // The action string ends in "ASSIGNMENTST". The handler must use the same spelling for
        // this work to be picked up.
        intent.setAction("ACTION_COURSE_ASSIGNMENTST");
        startService(context, intent);
    }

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
        Intent intent = new Intent(context, ApiService.class);
        // The key "courseUid" carries the self-assigned id here. The handler of
        // ACTION_ASSIGN_COURSE reads it under that name.
        intent.putExtra("courseUid", selfAssignedId);
        // The completion date is passed through as a String. Its format is whatever the backend
        // expects, and nothing here checks it.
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
        Intent intent = new Intent(context, ApiService.class);
        // "courseUid" holds the assignment id for this action, not a course id.
        intent.putExtra("courseUid", assignmentId);
        intent.putExtra("dueDate", dueDate);
        intent.setAction("ACTION_SELF_ASSIGN_COURSE_UPDATE_DUE_DATE");
        startService(context, intent);
    }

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
        // The cast fails with ClassCastException if the given List is not Serializable; an
        // ArrayList passes. An empty list is still sent as an extra.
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_USER_MEDICINE_TOPIC");
        startService(context, intent);
    }

    public static void startSubscriptionConfigurationsAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_SUBSCRIPTION_CONFIGURATIONS");
        startService(context, intent);
    }

    public static void startNursingSubscriptionConfigurationsAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS");
        startService(context, intent);
    }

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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("getProgress");
        // "ScopeId" is a String for the getProgress action but an int for recent lectures and
        // spaced repetition, so each handler reads it with its own type.
        intent.putExtra("ScopeId", scopeId);
        startService(context, intent);
    }

    public static void startCatalogsAction(Context context, int catalogId, int categoryId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_CATALOGS");
        // Both ids are always sent, even if the caller only means one of them. The handler decides
        // which one applies.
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS");
        intent.putExtra("categoryId", categoryId);
        startService(context, intent);
    }

    public static void startAutoLoginAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_AUTO_LOGIN");
        startService(context, intent);
    }

    public static void startLectureNotesAction(Context context, String lectureUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_LECTURE_NOTES");
        intent.putExtra("lectureUid", lectureUid);
        startService(context, intent);
    }

    public static void startLectureLearningObjectivesAction(Context context, int lectureUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_LECTURE_LEARNING_OBJECTIVES");
        intent.putExtra("lectureUid", lectureUid);
        startService(context, intent);
    }

    public static void startGetExamPreparationCatalogs(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_EXAM_PREPARATION_CATALOGS");
        startService(context, intent);
    }

    public static void startResetSpacedRepetitionDeskAction(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_RESET_SPACED_REPETITION_DESK");
        startService(context, intent);
    }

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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_ACTIVATE_ASSIGNMENT");
        intent.putExtra("itemId", itemId);
        // "UserId" is an int here but a String in the assignment and self-assign starters.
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
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction("ACTION_GET_QBANK_ID");
        startService(context, intent);
    }

    /**
     * Returns one Course per item, in the same order. A null list throws NullPointerException, and
     * an item without a course adds a null entry.
     */
    public static List<Course> convertItemsToCourses(List<CurriculumContentItem> items) {
        List<Course> courses = new ArrayList<>();
        for (CurriculumContentItem item : items) {
            courses.add(item.getCourse());
        }
        return courses;
    }

    /**
     * Keeps item order and size. An entry is null wherever the item's course is null.
     */
    public static List<Course> convertToCourses(List<Item> items) {
        List<Course> courses = new ArrayList<>();
        for (Item item : items) {
            courses.add(item.getCourse());
        }
        return courses;
    }

    /**
     * As above, but for lectures. Items that hold a course rather than a lecture give null
     * entries.
     */
    public static List<Lecture> convertToLectures(List<Item> items) {
        List<Lecture> lectures = new ArrayList<>();
        for (Item item : items) {
            lectures.add(item.getLecture());
        }
        return lectures;
    }

    /**
     * Builds an application/x-www-form-urlencoded body such as "a=1&b=x+y" from the map. Pairs
     * follow the map's iteration order, and an empty map gives "".
     */
    public static String getPostDataString(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> pair : params.entrySet()) {
            // The separator goes before every pair except the first, so there is no leading or
            // trailing "&".
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getKey(), "UTF-8"));
            result.append("=");
            // A null value is sent as the literal text "null", not left out or sent empty, so the
            // server sees "key=null". The key has no such guard, so a null key fails in
            // URLEncoder.encode.
            result.append(pair.getValue() != null ? URLEncoder.encode(pair.getValue().toString(), "UTF-8") : "null");
        }

        return result.toString();
    }

    /**
     * Maps the backend's numeric exam state to the enum: 1 is NON_COMPLETED, 2 is FAILED, 3 is
     * COMPLETED. Any other value, including 0, returns null, so callers must check for null.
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
        // super.onCreate() runs first, then injection, so injected fields are set before any
        // queued work is handled.
        super.onCreate();
        // Inject providing module dependencies.
        SelvivoApplication app = (SelvivoApplication) getApplication();
        // The cast only succeeds if the manifest names SelvivoApplication as the application
        // class; otherwise the service fails when it is created.
        app.component().inject(this);
    }
}
