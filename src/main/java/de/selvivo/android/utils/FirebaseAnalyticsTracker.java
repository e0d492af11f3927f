/*
 * Wraps the injected analytics client and the messaging client behind one tracker. Each track
 * method builds an optional Bundle of parameters and passes it to trackEvent, which hands the
 * event name and bundle to the analytics client. Login and sign-up calls also set the analytics
 * user ID after logging. The remaining methods switch collection on or off, set a subscriber user
 * property or change the topic subscription. The analytics field is filled by field injection
 * after construction, so the methods that use it throw a NullPointerException if called before the
 * injector has set it.
 */
package de.selvivo.android.utils;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

public class FirebaseAnalyticsTracker {

    /**
     * Event names and parameter keys or values passed to the analytics client. Changing a string
     * changes what is recorded, while the Java constant names can change freely.
     */
    public static final String USER_IS_LOGGED = "user_is_logged";
    public static final String USER_IS_PREMIUM = "user_is_premium";
    public static final String USER_IS_REGULAR = "user_is_regular";
    public static final String AUTH_CATEGORY_PARAM_NAME = "action";
    public static final String VERSION_NAME = "version_name";
    public static final String IN_APP_PURCHASE = "in_app_purchase_android";
    public static final String DOWNLOAD_FILE_EVENT = "file_download";
    public static final String DOWNLOAD_FILE_EVENT_PARAM = "file_name";
    public static final String BOOKMARKS_COURSE_ADD_EVENT = "bookmarks_course_add";
    public static final String BOOKMARKS_COURSE_REMOVE_EVENT = "bookmarks_course_remove";
    public static final String BOOKMARKS_LECTURE_ADD_EVENT = "bookmarks_lecture_add";
    public static final String BOOKMARKS_LECTURE_REMOVE_EVENT = "bookmarks_lecture_remove";
    public static final String LOGIN_REG_EVENT_METHOD_FACEBOOK = "facebook";
    public static final String LOGIN_REG_EVENT_METHOD_GOOGLE = "google";
    public static final String LOGIN_REG_EVENT_METHOD_EMAIL = "email";
    public static final String LOGIN_REG_EVENT_METHOD_XING = "xing";
    public static final String LOGIN_EVENT_METHOD_AUTO = "auto";
    public static final String IN_APP_PURCHASE_ATTEMPTS = "in_app_purchase_attempts";
    public static final String IN_APP_FAILED_TYPE = "failed";
    public static final String QUIZ_ANSWER_SUBMIT_EVENT = "quiz_answer_submit";
    public static final String QUIZ_START_EVENT = "quiz_start";
    public static final String VIDEO_START_EVENT = "video_start";
    public static final String VIDEO_COMPLETE_EVENT = "video_completed";
    public static final String VIDEO_QOTD_OPEN = "qotd_open";

    /**
     * The rating event name, its parameter key and the labels that trackRatingEvent chooses
     * between.
     */
    public static final String IN_APP_RATING_EVENT = "in_app_rating";
    public static final String IN_APP_RATING_PARAM_TRIGGER = "trigger";
    public static final String TRIGGER_WATCHED_2_VIDEOS = "2 videos completed";
    public static final String TRIGGER_FINISHED_QBANK = "Qbank test completed";
    public static final String TRIGGER_ANSWERED_5_QUESTIONS = "5 quiz questions answered correctly";
    public static final String TRIGGER_USER_SUBSCRIBED = "Subscribed";
    public static final String TRIGGER_FROM_SETTINGS = "Manual (Settings Page)";
    /**
     * Topic name shared by subscribeToQotD and unSubscribeToQotD.
     */
    public static final String TOPIC_QOTD = "QotD";

    /**
     * Package-private so the members injector in this package can assign it. It stays null from
     * construction until injection.
     */
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The constructor sets nothing, so the object can only log once the analytics field has been
     * injected separately.
     */
    @Inject
    public FirebaseAnalyticsTracker() {
    }

    /**
     * Logs two parameterless events in a fixed order: the user-type event first, then the generic
     * logged-in event. trackLoginPremiumUser does the same with the premium event.
     */
    public void trackLoginRegularUser() {
        trackEvent(null, USER_IS_REGULAR);
        trackEvent(null, USER_IS_LOGGED);
    }

    public void trackLoginPremiumUser() {
        trackEvent(null, USER_IS_PREMIUM);
        trackEvent(null, USER_IS_LOGGED);
    }

    /**
     * Every event goes to the analytics client through here. A null bundle logs the event without
     * parameters.
     */
    public void trackEvent(Bundle params, String eventTag) {
        mFirebaseAnalytics.logEvent(eventTag, params);
    }

    /**
     * Records the login method under the standard method parameter, then assigns userId as the
     * analytics user ID.
     */
    public void trackLoginEvent(String loginType, String userId) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, loginType);

        trackEvent(params, FirebaseAnalytics.Event.LOGIN);
        mFirebaseAnalytics.setUserId(userId);
    }

    public void trackSignUpEvent(String registrationType, String userId, String adjustCampaign) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, registrationType);

        // Source and campaign fall back to a fixed label when no attribution is known
        if (adjustCampaign == null || adjustCampaign.isEmpty()) {
            adjustCampaign = "not set";
        }
        params.putString(FirebaseAnalytics.Param.SOURCE, adjustCampaign);
        params.putString(FirebaseAnalytics.Param.CAMPAIGN, adjustCampaign);
        // The action parameter joins a fixed prefix and the user ID, so userId "42" gives
        // "submitted_mail|42". A null userId is formatted as the text null.
        params.putString(AUTH_CATEGORY_PARAM_NAME, String.format("submitted_mail|%s", userId));

        trackEvent(params, FirebaseAnalytics.Event.SIGN_UP);
        mFirebaseAnalytics.setUserId(userId);
    }

    /*
    Sets user property: isSubscriber: true/false
    */
    public void setUserPropertySubscribed(boolean isSubscribed) {
        // User properties take string values, so the boolean is written out as text.
        String userPropertyValue;
        if (isSubscribed) {
            userPropertyValue = "true";
        } else {
            userPropertyValue = "false";
        }
        mFirebaseAnalytics.setUserProperty("isSubscriber", userPropertyValue);
    }

    public void trackDownloadFileEvent(String fileName) {
        Bundle params = new Bundle();

        // fileName must not be null because its length is read. A 150-character name is cut to
        // indices 0 to 99, while a name of 100 characters or fewer passes unchanged.
        params.putString(FirebaseAnalyticsTracker.DOWNLOAD_FILE_EVENT_PARAM,
                //Limit file name by 100 characters
                fileName.length() > 100 ? fileName.substring(0, 100) : fileName);

        trackEvent(params, FirebaseAnalyticsTracker.DOWNLOAD_FILE_EVENT);
    }

    /**
     * Packs one purchase into a custom event. The price stays a string as given, the transaction
     * ID is stored as an int, and every call attaches the same fixed version name.
     */
    public void trackPaymentDetails(int id, String title,
                                    String productId, String price, String currencyCode) {

        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.PRICE, price);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        params.putInt(FirebaseAnalytics.Param.TRANSACTION_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
        params.putString(VERSION_NAME, "20.5.0");

        trackEvent(params, IN_APP_PURCHASE);
    }

    /**
     * This method and the bookmark, quiz, video and QotD methods below it each log one
     * parameterless event under their constant name.
     */
    public void trackBookmarksCourseAddEvent() {
        trackEvent(null, FirebaseAnalyticsTracker.BOOKMARKS_COURSE_ADD_EVENT);
    }

    public void trackBookmarksCourseRemoveEvent() {
        trackEvent(null, FirebaseAnalyticsTracker.BOOKMARKS_COURSE_REMOVE_EVENT);
    }

    public void trackBookmarksLectureAddEvent() {
        trackEvent(null, FirebaseAnalyticsTracker.BOOKMARKS_LECTURE_ADD_EVENT);
    }

    public void trackBookmarksLectureRemoveEvent() {
        trackEvent(null, FirebaseAnalyticsTracker.BOOKMARKS_LECTURE_REMOVE_EVENT);
    }

    public void trackQuizAnswerSubmitEvent() {
        trackEvent(null, QUIZ_ANSWER_SUBMIT_EVENT);
    }

    public void trackQuizStartEvent() {
        trackEvent(null, QUIZ_START_EVENT);
    }

    public void trackVideoStartEvent() {
        trackEvent(null, VIDEO_START_EVENT);
    }

    public void trackQotdOpenEvent() {
        trackEvent(null, VIDEO_QOTD_OPEN);
    }

    public void trackVideoCompleteEvent() {
        trackEvent(null, VIDEO_COMPLETE_EVENT);
    }

    /**
     * Only one trigger is reported even when several flags are true. The checks run in order
     * (settings, finished Qbank, five answers, two videos, subscribed) and the first true flag
     * wins.
     */
    public void trackRatingEvent(boolean userSubscribed, boolean watched2videos,
                                 boolean answered5questions, boolean finishedQbank, boolean fromSettings) {

        Bundle params = new Bundle();
        String trigger = "";

        // For example, finishedQbank and watched2videos both true gives TRIGGER_FINISHED_QBANK.
        // With all flags false, trigger keeps its initial value.
        if (fromSettings) {
            trigger = TRIGGER_FROM_SETTINGS;
        } else if (finishedQbank) {
            trigger = TRIGGER_FINISHED_QBANK;
        } else if (answered5questions) {
            trigger = TRIGGER_ANSWERED_5_QUESTIONS;
        } else if (watched2videos) {
            trigger = TRIGGER_WATCHED_2_VIDEOS;
        } else if (userSubscribed) {
            trigger = TRIGGER_USER_SUBSCRIBED;
        }

        params.putString(IN_APP_RATING_PARAM_TRIGGER, trigger);

        trackEvent(params, IN_APP_RATING_EVENT);
    }

    /**
     * Turns analytics collection off for this client until enableTracking turns it back on.
     */
    public void disableTracking() {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
    }

    public void enableTracking() {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    /**
     * The subscription runs asynchronously and the listener only logs whether the task succeeded.
     * Callers get no result, and a failure is not retried.
     */
    public void subscribeToQotD() {
        FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_QOTD)
                .addOnCompleteListener(task -> {
                    String msg = "User is Subscribed to Qotd. Status: " + task.isSuccessful();
                    Log.d("tag", msg);
                });
    }

    public void unSubscribeToQotD() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(TOPIC_QOTD)
                .addOnCompleteListener(task -> {
                    String msg = "User is unsubscribed to Qotd. Status: " + task.isSuccessful();
                    Log.d("tag", msg);
                });
    }

    /**
     * Combines the error and the SKU into one parameter value: error "CANCELED" with skuName
     * "pro_monthly" gives "CANCELED: [pro_monthly]". Null arguments appear as the text null.
     */
    public void trackAppPurchaseAttempts(String error, String skuName) {
        String errorFormat = String.format("%s: [%s]", error, skuName);

        Bundle params = new Bundle();
        params.putString(IN_APP_FAILED_TYPE, errorFormat);

        trackEvent(params, IN_APP_PURCHASE_ATTEMPTS);
    }
}
