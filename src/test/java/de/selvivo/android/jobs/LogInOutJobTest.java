/*
 * Robolectric tests of the login form's error messages, of logging out from settings and while
 * offline, and of importing a pre-Realm SQLite database at login. Login tests check the status
 * text on LoginActivity through assertStatus. Logout tests check through assertLoggedOut that the
 * stored user uid is empty and that the application holds no logged-in user. networkOff clears the
 * active network in the ConnectivityManager shadow, so the app sees no connection.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.home.HomeMedActivity;

import io.realm.Realm;

import org.junit.Test;

/** Job 3: what the login form refuses, and logging out (asked for, and forced while offline). */
public class LogInOutJobTest extends AppJobTest {

    /**
     * The test application context is the app's SelvivoApplication, so it can supply strings and
     * the logged-in user directly.
     */
    private final SelvivoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void wrongPasswordAndUnknownUserShowTheLoginErrorAndStay() {
        logIn("anna.schmidt@example.org", "Lungs-2024");
        assertStatus(R.string.message_login_failed);
        // The second attempt types an address with no account, together with a password that works
        // for another test user, and must show the same message.
        app.type("email", "nobody@example.org").type("password", "Heart-2024").tap("authentication_button").waitFor(1500);
        assertStatus(R.string.message_login_failed);
    }

    @Test
    public void afterFiveWrongPasswordsEvenTheRightOneIsHeldBack() {
        logIn("anna.schmidt@example.org", "Lungs-2024");
        // With the failed logIn these four taps make five wrong attempts; the sixth, with the
        // right password, must be refused.
        for (int attempt = 2; attempt <= 5; attempt++) {
            app.tap("authentication_button").waitFor(300);
        }
        app.type("password", "Heart-2024").tap("authentication_button").waitFor(1000);
        assertStatus(R.string.message_too_many_login_attempts);
    }

    @Test
    public void emptyFieldsAreRequiredAndNothingIsSent() {
        app.start().tap("Log in").tap("authentication_button");
        assertEquals(LoginActivity.class, app.current().getClass());
        String required = application.getString(R.string.error_field_required);
        // getError() returns a CharSequence, and String.valueOf turns it into text; a missing
        // error would become "null" and fail the comparison.
        assertEquals(required, String.valueOf(((EditText) app.find("email")).getError()));
        assertEquals(required, String.valueOf(((EditText) app.find("password")).getError()));
    }

    @Test
    public void tappingTheEmailFieldChecksNothing() {
        app.start().tap("Log in").tap("email");
        // Focusing the field by itself must set no error.
        assertNull(((EditText) app.find("email")).getError());
    }

    @Test
    public void anEndedSubscriptionIsTold() {
        logIn("clara.wolf@example.org", "Kidney-2024");
        assertStatus(R.string.title_error_user_not_subscribed);
    }

    @Test
    public void withoutNetworkTheFormSaysSo() {
        app.start().tap("Log in");
        // The network is cut after the form opens, so only the submit meets the missing
        // connection.
        networkOff();
        app.type("email", "anna.schmidt@example.org").type("password", "Heart-2024").tap("authentication_button");
        assertStatus(R.string.message_no_internet_connection);
    }

    @Test
    public void loggingOutFromTheSettingsForgetsTheUserAndShowsTheSlider() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Polls up to 40 times with waitFor(250) for the settings tab, which appears once home is
        // built.
        for (int wait = 0; wait < 40 && app.current().findViewById(HomeMedActivity.BOTTOM_TAB_SETTINGS) == null; wait++) {
            app.waitFor(250);
        }
        app.current().findViewById(HomeMedActivity.BOTTOM_TAB_SETTINGS).performClick();
        app.settle().tap("settings_imageview");
        app.tap(application.getString(R.string.action_logout));
        app.waitFor(1000);
        assertEquals(SliderActivity.class, app.current().getClass());
        assertLoggedOut();
        // no screen of the closed session is left below the slider
        app.back();
        assertNull(String.valueOf(app.current()), app.current());
    }

    @Test
    public void aForcedLogoutOfflineClosesTheLocalSession() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        networkOff();
        // Starting LogoutActivity from the application context needs FLAG_ACTIVITY_NEW_TASK; the
        // extra marks the logout as forced.
        application.startActivity(new Intent(application, LogoutActivity.class)
                .putExtra(LogoutActivity.IS_FORCED_LOGOUT, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        assertEquals(SliderActivity.class, app.current().getClass());
        assertLoggedOut();
    }

    @Test
    public void logInMovesTheLecturesOfTheOldDatabaseWithTheirVideoFiles() {
        // Each entry is a table name followed by its column names, separated by spaces and split
        // apart below.
        String[] tables = {
                "USER U_ID USERNAME NAME HAS_ACTIVE_CONTENT FREE_LECTURES_COUNT SECURITY_TOKEN NEW_REGISTRATION DISCOVERY_AREA_ENABLED _id",
                "COURSES U_ID PRODUCT_ID TITLE NORMALIZED_TITLE IMAGE_URL SHOW_BUY IS_LECTURE IS_BASIC IS_FREE IS_PACKAGE FILE_SIZE"
                        + " HAS_DOWNLOADED_LECTURES DURATION IMAGE FREE_MOBILE_LECTURES_COUNT LECTURES_COUNT FREE_LECTURES_COUNT"
                        + " QUESTIONS_COUNT FREE_QUESTIONS_COUNT TOPIC_REVIEWS_COUNT FREE_TOPIC_REVIEWS_COUNT PROGRESS_TOPIC_ALL"
                        + " PROGRESS_TOPIC_PERCENT PROGRESS_COURSE_DURATION PROGRESS_COURSE_PERCENT PROGRESS_QUESTIONS_ALL"
                        + " PROGRESS_QUESTIONS_CORRECT PROGRESS_QUESTIONS_WRONG RELATION_ID PURCHASABLE_STATE_INDEX PARENT_IDS"
                        + " IS_USER_ACCESSIBLE REVIEW_ID EXAM_ID HAS_EXAM QUESTION_DATA_SHELL_ID PROGRESS_ID IN_APP_BROWSER_URL _id"
                        + " DOWNLOAD_STATE_INDEX \"ORDER\" LEARN_PROGRESS_ID PARENT_COURSE_ID USER_ID",
                "LECTURE U_ID PRODUCT_ID TITLE NORMALIZED_TITLE LECTURE_CONTENT_ID QUESTION_DATA_SHELL_ID STATS_ID URLS_ID _id USER_ID",
                "LECTURE_MEDIA FILE LABEL FILE_SIZE IS_DEFAULT LECTURE_CONTENT_ID", "LECTURE_CONTENT TYPE _id",
                "REVIEWS COUNT RATING _id", "RESUME_LECTURE NORMALIZED_TITLE PRODUCT_ID SECONDS TIME _id COURSE_ID USER_ID",
                "RELATION STATE _id", "EXAM STATE PERCENTAGE PERCENTAGE_THRESHOLD _id",
                "COURSE_LEARN_PROGRESS VIDEO QUIZ VIDEO_QUIZ ANSWERED_QUESTIONS TOTAL_QUESTIONS IMAGE VALUE _id", "TIMES STATS _id",
                "CHAPTER TITLE TIME LECTURE_ID", "CAPTION LANGUAGE_CODE TRANSLATED_LANGUAGE_CODE URL LOCAL_URI LECTURE_ID",
                "COMMENT UID AUTHOR_UID CONTENT AUTHOR_NAMES CREATED_AT_FORMATED CREATED_AT FOR_DELETION IS_SYNCHRONIZED LECTURE_ID",
                "NOTE U_ID TIME CONTENT POSITION FOR_DELETION IS_SYNCHRONIZED CREATED_AT LAST_MODIFIED_AT LECTURE_ID",
                "DLMS NAME SIZE SIZE_METRIC DOWNLOAD_URL _id LECTURE_ID", "LECTURE_QUESTIONS_DATA QUESTIONS_DATA_ID _id",
                "LEARN_PROGRESS LEACTURE_UID SECOND USER_ID TIME LECTURE_ID _id"};
        // the database the app kept before Realm, with Anna's course, its lecture and the lecture's video
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(application.getDatabasePath("selvivo-db"), null)) {
            for (String table : tables) {
                String[] names = table.split(" ");
                // Every column is typed NUMERIC: "NOTE U_ID TIME" would give CREATE TABLE NOTE
                // (U_ID NUMERIC, TIME NUMERIC). The quoted "ORDER" lets the SQL keyword serve as a
                // column name.
                old.execSQL("CREATE TABLE " + names[0] + " (" + String.join(" NUMERIC, ", java.util.Arrays.copyOfRange(names, 1, names.length)) + " NUMERIC)");
            }
            // The rows are linked by ids. User _id 7 owns both course rows, the lecture course row
            // has course 1 as its parent, LECTURE points to content 3, and the media row belongs
            // to that same content 3.
            old.execSQL("INSERT INTO USER (U_ID, _id) VALUES ('1001', 7)");
            old.execSQL("INSERT INTO COURSES (U_ID, TITLE, IS_LECTURE, IS_USER_ACCESSIBLE, _id, USER_ID) VALUES ('c_9001', 'Old course', 0, 1, 1, 7)");
            old.execSQL("INSERT INTO COURSES (U_ID, TITLE, IS_LECTURE, _id, PARENT_COURSE_ID, USER_ID) VALUES ('l_9001', 'Old lecture', 1, 2, 1, 7)");
            old.execSQL("INSERT INTO LECTURE (U_ID, LECTURE_CONTENT_ID, _id, USER_ID) VALUES ('l_9001', 3, 4, 7)");
            old.execSQL("INSERT INTO LECTURE_MEDIA (FILE, LABEL, FILE_SIZE, IS_DEFAULT, LECTURE_CONTENT_ID) VALUES ('old-lecture-720.mp4', '720p', 52428800, 1, 3)");
        }

        // Logging in must carry the old lecture and its media into Realm.
        logIn("anna.schmidt@example.org", "Heart-2024");
        try (Realm realm = Realm.getDefaultInstance()) {
            // The lecture is looked up by its uid, and the first media of its content is read
            // back.
            Media media = Lecture.getLecture(realm, "l_9001").getLectureContent().getLectureMedia().get(0);
            // File and size are compared as one string, so a failure shows both values.
            assertEquals("old-lecture-720.mp4 52428800", media.getFile() + " " + media.getFileSize());
        }
    }

    private void assertLoggedOut() {
        // An empty stored user uid counts as logged out; the default is also empty, so a removed
        // key passes too.
        assertEquals("", android.preference.PreferenceManager.getDefaultSharedPreferences(application)
                .getString("user_uid", ""));
        assertNull(application.getLoggedInUser());
    }

    /**
     * The form must still be showing, with the given message visible in its status text.
     */
    private void assertStatus(int message) {
        assertEquals(LoginActivity.class, app.current().getClass());
        TextView status = (TextView) app.find("authentication_status");
        assertEquals(application.getString(message), String.valueOf(status.getText()));
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    private void networkOff() {
        // A null active network makes the ConnectivityManager report no connection.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
