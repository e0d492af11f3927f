/*
 * Persists app-wide and per-user settings in one injected SharedPreferences store. Most typed
 * accessors build a key and pass it to the generic writePreference overloads or get* readers. Many
 * keys are format templates completed with a user id, either passed in or read at call time from
 * the stored "user_uid" string, so one store keeps separate values per user. Writes go through an
 * editor finished with apply(), which updates the in-memory map at once and saves to disk in the
 * background, so a read right after a write sees the new value. Some accessors combine stored
 * values: access depends on two per-user flags, and the subtitle language falls back to the device
 * language.
 */
package de.selvivo.android.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.bookmatcher.BookModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Instances come from AppSharedPreferences_Factory, which calls the constructor and only then sets
 * the application field.
 */
public class AppSharedPreferences implements IAppSharedPreferences {

    /**
     * Before making changes to this class, look first if the KEY you want to use is rater;
     * maybe the KEY you're looking for is already taken.
     */
    public static final String FAILED_PAYMENT_STATUS_CODE = "failed_payment_status_code";
    /**
     * Read with default 0 by getFailedPaymentRetryCount, while the status code under the key above
     * defaults to -1.
     */
    public static final String FAILED_PAYMENT_RETRY_COUNT = "failed_payment_retry_count";
    public static final String SUBTITLES_LANGUAGE = "subtitles_language";
    public static final String SUBTITLES_ENABLED = "subtitles_enabled";
    public static final String SELECTED_DEVICE_LANGUAGE = "selected_device_language";
    /**
     * Templates that end in %s with no separator get the user id appended directly, so user id
     * "42" gives "is_stored_curriculum42". The curriculum keys below follow the same pattern.
     */
    public static final String IS_STORED_CURRICULUM = "is_stored_curriculum%s";
    /**
     * Holds the user's default book as Gson JSON, e.g. key "default_book_user_42" for user id
     * "42".
     */
    public static final String DEFAULT_BOOK = "default_book_user_%s";
    public static final String QBANK_CURRICULUM_TYPE = "qbank_curriculum_type%s";
    public static final String QBANK_CURRICULUM_NAME = "qbank_curriculum_name%s";
    public static final String QBANK_CURRICULUM_ID = "qbank_curriculum_id%s";
    private static final String LIBRARY_CURRICULUM_ID = "param_selected_mission%s";
    /**
     * Not user-specific: this key and EXTRA_SHOW_TEST_RESULT_PAGE are used unformatted, so one
     * value is shared by everyone using the store.
     */
    public static final String QBANK_SHOW_PREVIOUS_TESTS = "extra_show_previous_tests";
    public static final String EXTRA_SHOW_TEST_RESULT_PAGE = "extra_show_test_result_page";
    public static final String SSO_LOGIN_TOKEN = "sso_login_token";
    /**
     * Formatted per user by hasShownFreeTrialGranted, which also keeps the resulting key in
     * freeTrialUserGranted.
     */
    public static final String FREE_TRIAL_GRANTED = "free_trial_user_%s";
    public static final String PURCHASED_SUBSCRIPTION_FOR_USER = "purchases_subscription_for_user_%s";
    public static final String BOOKMATCHER_SHOWN_START= "bookmatcher_shown_user";
    private static final String IMAGE_URL = "user_image_url";
    private static final String NOTE_UID = "noteudi";
    private static final String WELCOME_CARD_SHOWN = "shown_welcome_card%s";
    /**
     * Two placeholders, user id first and then the caller's day string, so each user gets one
     * answered flag per distinct day value.
     */
    private static final String USER_ASNWERED_QOTD = "user_answered_qotd_%s_date_%s";
    private static final String SHOW_QOTD_DEEPLINK = "show_qotd_deeplink";
    private static final String SHOW_SRR_DEEPLINK = "show_srr_deeplink";
    /**
     * Here the user id goes in front, e.g. "42_qotd_notifications_enabled". The readers of these
     * three notification keys default to true.
     */
    private static final String QOTD_NOTIFICATIONS_ENABLED = "%s_qotd_notifications_enabled";
    private static final String SRR_PUSH_NOTIFICATIONS_ENABLED = "%s_srr_push_notifications_enabled";
    private static final String SRR_EMAIL_NOTIFICATIONS_ENABLED = "%s_srr_email_notifications_enabled";
    /**
     * Returned by getVideoDownloadQuality when no quality was stored.
     */
    private static final String VIDEO_DOWNLOAD_QUALITY_SD = "sd";
    private static final String VIDEO_DOWNLOAD_QUALITY = "video_download_quality";
    private static final String SHOULD_RELOAD_ASSIGNMENTS = "shouldReloadAssignments";
    public static final String OFFLINE_CONTENT_DELETION_WARNING_DISMISSED_FOR_USER = "offline_content_deletion_warning_dismissed_for_user%s";
    public static final String PLEASE_LOGIN_WARNING_DISMISSED_FOR_USER = "please_login_warning_dismissed_for_user_%s";
    /**
     * This is true per user. Each user has to have a different boolean.
     */
    public static final String LEARNING_OBJECTIVES_CARD_EXPANDED_FOR_USER = "learning_objectives_card_expanded_for_user_%s";
    /**
     * Stores the opt-out, not the opt-in: true means tracking off, and isTrackingEnabled negates
     * it.
     */
    private static final String TRACKING_USER_OPT_OUT = "tracking_user_opt_out";
    private static final String FIREBASE_TOKEN = "firebaseToken";
    /**
     * Shared preferences for scan counter for each user and for each day.
     */
    public static final String SCANNED_PAGES_COUNTER_START= "scanned_pages_counter_user";
    /**
     * The first %s is the user id and the second is the UTC day suffix that the scan-counter
     * methods build from day of month, zero-based month and year.
     */
    public static final String SCANNED_PAGES_COUNTER= "scanned_pages_counter_user_%s_day_%s";

    // Key of the free trial flag last looked up in hasShownFreeTrialGranted
    public static String freeTrialUserGranted = "";

    /**
     * Backing store for every read and write, set once in the constructor. When it is null, the
     * get* readers return a fixed fallback (null, 0, false or 0L) instead of the caller's default.
     */
    SharedPreferences appPreferences;

    /**
     * The keys from here down take no user id, so these counters and the rating-prompt state are
     * shared across users.
     */
    private static final String ANSWERED_QUESTIONS_COUNTER = "answered_questions_counter";
    private static final String WATCHED_VIDEOS_COUNTER = "watched_videos_counter";
    private static final String FIRST_SESSION = "first_session";
    private static final String THIRD_TIME_SHOWN_RATING = "third_time_shown_rating";
    /**
     * Holds epoch milliseconds of the last rating dialog, written by updateLastRatingDate.
     */
    private static final String RATING_DIALOG_SHOW_DATE = "rating_dialog_show_date";
    /**
     * Field-injected after construction (see AppSharedPreferences_Factory.get), so it is still
     * null while the constructor runs.
     */
    @Inject
    SelvivoApplication application;

    /**
     * Dagger calls this with the SharedPreferences instance from its graph; no other setup happens
     * here.
     */
    @Inject
    public AppSharedPreferences(final SharedPreferences mSharedPreferences) {
        appPreferences = mSharedPreferences;
    }

    /**
     * Each write overload opens a fresh editor and calls apply(), so the in-memory value changes
     * before the method returns, the disk write runs asynchronously, and write errors are not
     * reported back. Under the SharedPreferences contract, putting a null String removes the key.
     */
    public void writePreference(final String key, final String value) {
        final SharedPreferences.Editor editor = appPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }


    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException. The same
     * holds for the Long overload below.
     */
    public void writePreference(final String key, final Boolean value) {
        final SharedPreferences.Editor editor = appPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();

    }

    public void writePreference(final String key, final Long value) {
        final SharedPreferences.Editor editor = appPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }
    public void writePreference(final String key, final Set<String> value) {
        final SharedPreferences.Editor editor = appPreferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }
    /**
     * Primitive int overload, used by the counter, id and status-code setters.
     */
    public void writePreference(final String key, final int value) {
        final SharedPreferences.Editor editor = appPreferences.edit();
        editor.putInt(key, value);
        editor.apply();

    }

    /**
     * After removal, the readers return their defaults again.
     */
    public void remove(final String key) {
        final SharedPreferences.Editor editor = appPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Reports false when no store is set instead of throwing.
     */
    public boolean contains(final String key){
        return (appPreferences != null)? appPreferences.contains(key) : false;
    }

    public String getString(final String key, final String defValue) {
        return (appPreferences != null) ? appPreferences.getString(key, defValue):null;
    }
    /**
     * Raw Set return type; its elements are the strings stored with putStringSet.
     */
    public Set getSet(final String key, final  Set<String> defValue) {
        return (appPreferences != null) ? appPreferences.getStringSet(key, defValue):null;
    }
    public int getInt(final String key, final  int defValue) {
        return (appPreferences != null) ? appPreferences.getInt(key, defValue):0;
    }

    /**
     * defValue is unboxed by getBoolean, so a null default throws NullPointerException.
     */
    public Boolean getBoolean(final String key, final Boolean defValue) {
        return (appPreferences != null) ? appPreferences.getBoolean(key, defValue):false;
    }

    public Long getLong(final String key, final Long defValue) {
        return (appPreferences != null) ? appPreferences.getLong(key, defValue):0l;
    }

    /**
     * Increments and returns today's count of scanned pages
     * for the given user.
     */
    @Override
    public int increaseScanCounter(String userId) {
        // Uses a UTC calendar, so the day boundary, and with it the key, does not depend on the
        // device time zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The day suffix joins day of month, zero-based month and year without separators:
        // DAY_OF_MONTH 5 with MONTH 2 gives "52" followed by the year digits. A new day means a
        // new key, so the count starts again from 0.
        String key = String.format(SCANNED_PAGES_COUNTER, userId, cal.get(Calendar.DAY_OF_MONTH)+""+cal.get(Calendar.MONTH)+""+cal.get(Calendar.YEAR));
        // On a new day the default is 0, so the first scan of the day returns 1.
        int counter= getInt(key, 0);
        counter += 1;
        writePreference(key, counter);
        return counter;
    }
    @Override
    public int setScanCounter(String userId, int counter){
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        String key = String.format(SCANNED_PAGES_COUNTER, userId, cal.get(Calendar.DAY_OF_MONTH)+""+cal.get(Calendar.MONTH)+""+cal.get(Calendar.YEAR));
        writePreference(key, counter);
        return counter;
    }
    @Override
    public int getScanCounter(String userId) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Uses the same key formula as the two methods above; if the formulas differ, counts land
        // under different keys. Returns 0 when nothing was scanned today.
        int counter = getInt(String.format(SCANNED_PAGES_COUNTER, userId, cal.get(Calendar.DAY_OF_MONTH) + "" + cal.get(Calendar.MONTH) + "" + cal.get(Calendar.YEAR)), 0);
        return counter;
    }
    @Override
    public boolean hasShownFreeTrialGranted(String userId) {
        // Side effect: the formatted key is kept in the public static freeTrialUserGranted,
        // replacing any key stored there by an earlier call.
        freeTrialUserGranted = String.format(FREE_TRIAL_GRANTED, userId);
        return getBoolean(freeTrialUserGranted, false);
    }

    @Override
    public void setShownFreeTrialGranted(boolean shownFreeTrialGranted, String userId) {
        // Writes the same per-user key that hasShownFreeTrialGranted reads.
        writePreference(String.format(FREE_TRIAL_GRANTED, userId), shownFreeTrialGranted);
    }

    /**
     * Since there are two different ways a user can access the Selvivo content,
     * we need to check against both sources. The user will have either an active subscription or
     * an active free trial.
     *
     * @return true if user has either active subscription or active free trial. Return false if both of them are false.
     */
    @Override
    public boolean hasUserAccess() {
        // The uid is read at call time; the flag keys then look like "42_has_free_trial" and
        // "42_has_subscription".
        String userUid = getString("user_uid","");
        boolean hasSubscription = hasUserRealSubscription(userUid);
        boolean hasFreeTrial = hasUserFreeTrial(userUid);

        // Same result as hasFreeTrial || hasSubscription, except that both flags are read before
        // the check.
        return hasFreeTrial ? true : hasSubscription;
    }

    @Override
    public boolean hasUserFreeTrial(String userId) {
        // Returns false when the key is absent.
        return getBoolean(String.format("%s_%s", userId, "has_free_trial"), false);
    }

    @Override
    public boolean hasUserRealSubscription(String userId) {
        return getBoolean(String.format("%s_%s", userId, "has_subscription"), false);
    }

    @Override
    public boolean hasUserChangedSubscriptionState(boolean hasUserAccess) {
        // The caller passes the access value it saw earlier; the result is true when the current
        // value differs. For example, earlier true and both flags now false gives true.
        return hasUserAccess != hasUserAccess();
    }

    @Override
    public void setDefaultBook(BookModel model) {
        // Keyed by the uid stored now, while getDefaultBook and resetDefaultBook take the user id
        // as a parameter; both must name the same user for the book to be found.
        writePreference(String.format(DEFAULT_BOOK, getString("user_uid", "")), new Gson().toJson(model));
    }

    @Override
    public void resetDefaultBook(String userId) {
        // Writes an empty string instead of removing the key; getDefaultBook reads that as no
        // book.
        writePreference(String.format(DEFAULT_BOOK, userId), "");
    }

    @Override
    public BookModel getDefaultBook(String userId) {
        String json = getString(String.format(DEFAULT_BOOK, userId), "");

        // Covers both a missing key (default "") and a reset value; either case returns null.
        if(TextUtils.isEmpty(json)) {
            return null;
        } else {
            // Deserialized with a new Gson; a malformed stored value makes fromJson throw
            // JsonSyntaxException.
            return new Gson().fromJson(json, BookModel.class);
        }
    }

    @Override
    public void setQbankCurriculumId(String userId, int id) {
        writePreference(String.format(QBANK_CURRICULUM_ID, userId), id);
    }

    @Override
    public void setLibraryCurriculumId(String userId, int id) {
        writePreference(String.format(LIBRARY_CURRICULUM_ID, userId), id);
    }

    @Override
    public int getLibraryCurriculumId(String userId) {
        // Returns -1 when no library curriculum was stored for this user.
        return getInt(String.format(LIBRARY_CURRICULUM_ID, userId), -1);
    }


    @Override
    public void setShowPreviousTests(String userId, boolean show) {
        writePreference(QBANK_SHOW_PREVIOUS_TESTS, show);
    }

    @Override
    public boolean getShowPreviousTests() {
        return getBoolean(QBANK_SHOW_PREVIOUS_TESTS, false);
    }

    @Override
    public String getUserUid() {
        // Returns "" when no user is stored; many per-user keys in this class are built from this
        // value.
        return getString("user_uid","");
    }

    @Override
    public int getUserUidLong() {
        // Parses the stored uid with Integer.valueOf, so a missing, non-numeric or
        // out-of-int-range uid throws NumberFormatException.
        return Integer.valueOf(getString("user_uid",""));
    }

    @Override
    public void setShowTestResultPage(String userId, boolean show) {
        writePreference(EXTRA_SHOW_TEST_RESULT_PAGE, show);
    }

    @Override
    public boolean getShowTestResultPage() {
        return getBoolean(EXTRA_SHOW_TEST_RESULT_PAGE, false);
    }

    @Override
    public int getQbankCurriculumId(String userId) {
        // Returns -1 when unset.
        return getInt(String.format(QBANK_CURRICULUM_ID, userId), -1);
    }

    @Override
    public void setQbankCurriculumName(String userId, String name) {
        writePreference(String.format(QBANK_CURRICULUM_NAME, userId), name);
    }

    @Override
    public String getQbankCurriculumName(String userId) {
        // Returns null when unset.
        return getString(String.format(QBANK_CURRICULUM_NAME, userId), null);
    }

    @Override
    public void setQbankCurriculumType(String userId, Boolean studentFriendly) {
        writePreference(String.format(QBANK_CURRICULUM_TYPE, userId), studentFriendly);
    }

    @Override
    public boolean getQbankCurriculumType(String userId) {
        // Returns false when unset.
        return getBoolean(String.format(QBANK_CURRICULUM_TYPE, userId), false);
    }

    @Override
    public String getSSOLoginToken() {
        // Returns null when no token was saved.
        return getString(SSO_LOGIN_TOKEN, null);
    }

    @Override
    public void setSSOLoginToken(String token) {
        writePreference(SSO_LOGIN_TOKEN, token);
    }

    @Override
    public String getSubtitleLanguage() {
        // Resolution order: the stored language first, then the device language while subtitles
        // count as enabled (default true), otherwise null. On an empty store this returns
        // getDeviceLanguage(), which is itself null until setDeviceLanguage runs.
        String language = getString(SUBTITLES_LANGUAGE, null);
        if(language != null) {
            return language;
        } else if(isSubtitlesEnabled()) {
            return getDeviceLanguage();
        } else {
            return null;
        }
    }

    @Override
    public void setSubtitleLanguage(String language) {
        // The enabled flag mirrors whether a language is given, so after setSubtitleLanguage(null)
        // getSubtitleLanguage returns null instead of falling back to the device language.
        if(language == null) {
            setSubtitlesEnabled(false);
        } else {
            setSubtitlesEnabled(true);
        }
        // Written after the flag; a null language removes the key, so the stored-language branch
        // of getSubtitleLanguage no longer applies.
        writePreference(SUBTITLES_LANGUAGE ,language);
    }

    @Override
    public boolean isSubtitlesEnabled() {
        // Defaults to true, so with nothing stored getSubtitleLanguage falls back to the device
        // language.
        return getBoolean(SUBTITLES_ENABLED, true);
    }

    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        writePreference(SUBTITLES_ENABLED, enabled);
    }

    @Override
    public boolean getShowWelcomeCard(String userId) {
        // Returns false until setShowWelcomeCard stores a value for this user.
        return getBoolean(String.format(WELCOME_CARD_SHOWN, userId), false);
    }

    @Override
    public void setShowWelcomeCard(String userId, boolean welcomeCardShown) {
        writePreference(String.format(WELCOME_CARD_SHOWN, userId), welcomeCardShown);
    }

    @Override
    public boolean getUserAnsweredQotd(String userId, String day) {
        // day is used verbatim in the key, so readers and writers must format it the same way.
        return getBoolean(String.format(USER_ASNWERED_QOTD, userId, day), false);
    }

    @Override
    public void setUserAnsweredQotd(String userId, String day, boolean userAnsweredQotd) {
        writePreference(String.format(USER_ASNWERED_QOTD, userId, day), userAnsweredQotd);
    }

    @Override
    public boolean getOpenQotdDeeplink() {
        return getBoolean(SHOW_QOTD_DEEPLINK, false);
    }

    @Override
    public void setOpenQotdDeeplink(boolean openQotdDeeplink) {
        writePreference(SHOW_QOTD_DEEPLINK, openQotdDeeplink);
    }

    @Override
    public boolean getOpenSrrDeeplink() {
        return getBoolean(SHOW_SRR_DEEPLINK, false);
    }

    @Override
    public void setOpenSrrDeeplink(boolean showQotdDeeplink) {
        writePreference(SHOW_SRR_DEEPLINK, showQotdDeeplink);
    }

    @Override
    public boolean getQotdNotificationsEnabled(String userId) {
        // Defaults to true, so notifications count as on until this user's flag is written false.
        // The two SRR readers below behave the same way.
        return getBoolean(String.format(QOTD_NOTIFICATIONS_ENABLED, userId), true);
    }

    @Override
    public void setQotdNotificationsEnabled(boolean enabled, String userId) {
        writePreference(String.format(QOTD_NOTIFICATIONS_ENABLED, userId), enabled);
    }

    @Override
    public boolean getSrrPushNotificationsEnabled(String userId) {
        return getBoolean(String.format(SRR_PUSH_NOTIFICATIONS_ENABLED, userId), true);
    }

    @Override
    public void setSrrPushNotificationsEnabled(boolean enabled, String userId) {
        writePreference(String.format(SRR_PUSH_NOTIFICATIONS_ENABLED, userId), enabled);
    }

    @Override
    public boolean getSrrEmailNotificationsEnabled(String userId) {
        return getBoolean(String.format(SRR_EMAIL_NOTIFICATIONS_ENABLED, userId), true);
    }

    @Override
    public void setSrrEmailNotificationsEnabled(boolean enabled, String userId) {
        writePreference(String.format(SRR_EMAIL_NOTIFICATIONS_ENABLED, userId), enabled);
    }

    @Override
    public String getVideoDownloadQuality() {
        // Falls back to "sd" when no quality was set.
        return getString(VIDEO_DOWNLOAD_QUALITY, VIDEO_DOWNLOAD_QUALITY_SD);
    }

    @Override
    public void setVideoDownloadQuality(String quality) {
        writePreference(VIDEO_DOWNLOAD_QUALITY, quality);
    }

    @Override
    public void setShouldReloadAssignments(boolean reload) {
        writePreference(SHOULD_RELOAD_ASSIGNMENTS, reload);
    }

    @Override
    public boolean shouldReloadAssingments() {
        // Returns false unless setShouldReloadAssignments(true) was called; the flag is global,
        // not per user.
        return getBoolean(SHOULD_RELOAD_ASSIGNMENTS, false);
    }

    @Override
    public void offlineContentDeletionWarningDismissed(String userId, boolean dismissed) {
        writePreference(String.format(Locale.US, OFFLINE_CONTENT_DELETION_WARNING_DISMISSED_FOR_USER, userId), dismissed);
    }

    @Override
    public boolean isOfflineContentDeletionWarningDismissed(String userId) {
        // Returns false until the warning is dismissed for this user.
        return getBoolean(String.format(Locale.US, OFFLINE_CONTENT_DELETION_WARNING_DISMISSED_FOR_USER, userId), false);
    }

    @Override
    public void pleaseLoginWarningDismissed(String userId, boolean dismissed) {
        writePreference(String.format(Locale.US, PLEASE_LOGIN_WARNING_DISMISSED_FOR_USER, userId), dismissed);
    }

    @Override
    public boolean isPleaseLoginWarningDismissed(String userId) {
        return getBoolean(String.format(Locale.US, PLEASE_LOGIN_WARNING_DISMISSED_FOR_USER, userId), false);
    }

    @Override
    public int getFailedPaymentStatusCode() {
        // Returns -1 when no failed status code was stored.
        return getInt(FAILED_PAYMENT_STATUS_CODE, -1);
    }

    @Override
    public void setFailedPaymentStatusCode(int statusCode) {
        writePreference(FAILED_PAYMENT_STATUS_CODE, statusCode);
    }

    @Override
    public int getFailedPaymentRetryCount() {
        return getInt(FAILED_PAYMENT_RETRY_COUNT, 0);
    }

    @Override
    public void setFailedPaymentRetryCount(int failedPaymentRetryCount) {
        writePreference(FAILED_PAYMENT_RETRY_COUNT, failedPaymentRetryCount);
    }

    @Override
    public String getDeviceLanguage() {
        // Returns null until setDeviceLanguage runs; getSubtitleLanguage uses this value as its
        // fallback.
        return getString(SELECTED_DEVICE_LANGUAGE, null);
    }

    @Override
    public void setDeviceLanguage(String language) {
        writePreference(SELECTED_DEVICE_LANGUAGE, language);
    }

    @Override
    public boolean isTrackingEnabled() {
        // Inverts the stored opt-out, so tracking is on when nothing is stored.
        return !getBoolean(TRACKING_USER_OPT_OUT, false);
    }

    @Override
    public boolean isFirebaseCrashlyticsCollectionEnabled() {
        // The key is built from the current uid. Returns the stored value as is: true after
        // enableFirebaseCrashlyticsCollection, false after disableFirebaseCrashlyticsCollection or
        // when unset.
        return getBoolean(String.format("firebase_crashlytics_collection_opt_out_%s", getUserUid()), false);
    }

    @Override
    public void enableFirebaseCrashlyticsCollection() {
        writePreference(String.format("firebase_crashlytics_collection_opt_out_%s", getUserUid()), true);
    }

    @Override
    public void disableFirebaseCrashlyticsCollection() {
        writePreference(String.format("firebase_crashlytics_collection_opt_out_%s", getUserUid()), false);
    }

    @Override
    public void optInTracking() {
        writePreference(TRACKING_USER_OPT_OUT, false);
    }

    @Override
    public void optOutTracking() {
        writePreference(TRACKING_USER_OPT_OUT, true);
    }

    @Override
    public void saveFirebaseToken(String token) {
        writePreference(FIREBASE_TOKEN, token);
    }

    @Override
    public String getFirebaseToken() {
        // When unset, returns the literal "no token saved" instead of null, so a null check cannot
        // detect a missing token.
        return getString(FIREBASE_TOKEN, "no token saved");
    }

    @Override
    public boolean isUserLearningObjectivesCardExpanded() {
        // The uid is read at call time, so the value follows whichever user is stored. Defaults to
        // expanded (true).
        String userId = getString("user_uid", "");
        return getBoolean(String.format(Locale.US, LEARNING_OBJECTIVES_CARD_EXPANDED_FOR_USER, userId), true);
    }

    @Override
    public void setUserLearningObjectivesCardExpanded(boolean expanded) {
        String userId = getString("user_uid", "");
        writePreference(String.format(Locale.US, LEARNING_OBJECTIVES_CARD_EXPANDED_FOR_USER, userId), expanded);
    }

    @Override
    public boolean getIsCurriculumStored() {
        String userId = getString("user_uid", "");
        // Returns true for a user who has nothing stored.
        return getBoolean(String.format(Locale.US, IS_STORED_CURRICULUM, userId), true);
    }

    @Override
    public void setIsCurriculumStored(boolean expanded) {
        String userId = getString("user_uid", "");
        writePreference(String.format(Locale.US, IS_STORED_CURRICULUM, userId), expanded);
    }

    @Override
    public String getPurchasesSubscriptionPerUser() {
        String userId = getString("user_uid", "");
        // Returns an empty string when no subscription was recorded for the current user.
        return getString(String.format(Locale.US, PURCHASED_SUBSCRIPTION_FOR_USER, userId),"");
    }

    @Override
    public void setPurchasesSubscriptionPerUser(String subscription) {
        String userId = getString("user_uid", "");
        writePreference(String.format(Locale.US, PURCHASED_SUBSCRIPTION_FOR_USER, userId), subscription);
    }

    @Override
    public String getImageUrl() {
        return getString(IMAGE_URL, null);
    }

    @Override
    public void setImageUrl(String imageUrl) {
        writePreference(IMAGE_URL,imageUrl);
    }

    @Override
    public String getNoteUID() {
        return getString(NOTE_UID, null);
    }

    @Override
    public void setNoteUID(String noteUID) {
        writePreference(NOTE_UID,noteUID);
    }

    @Override
    public int increaseQuestionsCounter() {
        // Global counter starting at 0, so the first call stores and returns 1.
        int counter = getQuestionsCounter() + 1;
        writePreference(ANSWERED_QUESTIONS_COUNTER, counter);
        return counter;
    }
    @Override
    public void resetQuestionsCounter() {
        // Writes 0 instead of removing the key; the getter returns 0 either way.
        writePreference(ANSWERED_QUESTIONS_COUNTER, 0);
    }
    @Override
    public int getQuestionsCounter() {
        return getInt(ANSWERED_QUESTIONS_COUNTER, 0);
    }
    @Override
    public int increaseVideosCounter() {
        int counter = getVideosCounter() + 1;
        writePreference(WATCHED_VIDEOS_COUNTER, counter);
        return counter;
    }
    @Override
    public void resetVideosCounter() {
        writePreference(WATCHED_VIDEOS_COUNTER, 0);
    }
    @Override
    public int getVideosCounter() {
        return getInt(WATCHED_VIDEOS_COUNTER, 0);
    }

    @Override
    public boolean getIsFirstSession() {
        // Counts updateSession calls: 0 before the first update and 1 after it both count as the
        // first session, and after the second update the value 2 makes this false.
        return getInt(FIRST_SESSION,0) <= 1;
    }

    @Override
    public void updateSession() {
        // Increments the stored session count; with the default 0, the first call stores 1.
        writePreference(FIRST_SESSION,getInt(FIRST_SESSION,0) + 1);
    }

    @Override
    public boolean getIsShown3Times() {
        // This count is raised by updateIsShown3Times: 0, 1 or 2 give false and 3 or more give
        // true.
        int showedTimes = getInt(THIRD_TIME_SHOWN_RATING,0);
        Log.d("TEST TIME IS", "Number of times shown " + showedTimes);
        return showedTimes >= 3;
    }

    @Override
    public void updateIsShown3Times() {
        writePreference(THIRD_TIME_SHOWN_RATING,getInt(THIRD_TIME_SHOWN_RATING,0) + 1);
    }

    @Override
    public boolean isLastRatingDateAMonthAgo() {
        // Passes 0 when no date is stored; DateUtils.isMoreThanMonthAgo decides what counts as
        // more than a month.
        long lastRatingDate = getLong(RATING_DIALOG_SHOW_DATE,0L);
        return DateUtils.isMoreThanMonthAgo(lastRatingDate);
    }

    @Override
    public void updateLastRatingDate() {
        // Stores the current time in epoch milliseconds, the value isLastRatingDateAMonthAgo
        // passes on.
        writePreference(RATING_DIALOG_SHOW_DATE,new Date().getTime());
    }

    public boolean isUserSubscribed(String userId) {
        return true;
    }
}
