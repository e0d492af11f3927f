package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.home.HomeMedActivity;

import org.junit.Test;

/** Job 3: what the login form refuses, and logging out (asked for, and forced while offline). */
public class LogInOutJobTest extends AppJobTest {

    private final SelvivoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void wrongPasswordAndUnknownUserShowTheLoginErrorAndStay() {
        // Her password in the other tests is Heart-2024, so this log-in fails; the second try
        // swaps both fields for an account that has no match.
        logIn("anna.schmidt@example.org", "Lungs-2024");
        assertStatus(R.string.message_login_failed);
        app.type("email", "nobody@example.org").type("password", "Heart-2024").tap("authentication_button").waitFor(1500);
        assertStatus(R.string.message_login_failed);
    }

    @Test
    public void afterFiveWrongPasswordsEvenTheRightOneIsHeldBack() {
        logIn("anna.schmidt@example.org", "Lungs-2024");
        // The log-in above was the first wrong try. These four taps resend the same wrong
        // password, making five.
        for (int attempt = 2; attempt <= 5; attempt++) {
            app.tap("authentication_button").waitFor(300);
        }
        // Only after five failures does the right password come in, and it is still refused.
        app.type("password", "Heart-2024").tap("authentication_button").waitFor(1000);
        assertStatus(R.string.message_too_many_login_attempts);
    }

    @Test
    public void emptyFieldsAreRequiredAndNothingIsSent() {
        app.start().tap("Log in").tap("authentication_button");
        assertEquals(LoginActivity.class, app.current().getClass());
        String required = application.getString(R.string.error_field_required);
        assertEquals(required, String.valueOf(((EditText) app.find("email")).getError()));
        assertEquals(required, String.valueOf(((EditText) app.find("password")).getError()));
    }

    @Test
    public void tappingTheEmailFieldChecksNothing() {
        app.start().tap("Log in").tap("email");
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
        networkOff();
        // The network goes off only once the form is open, so the log-in request itself is what
        // meets it.
        app.type("email", "anna.schmidt@example.org").type("password", "Heart-2024").tap("authentication_button");
        assertStatus(R.string.message_no_internet_connection);
    }

    @Test
    public void loggingOutFromTheSettingsForgetsTheUserAndShowsTheSlider() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Waits up to 40 × 250 ms = 10 s for the settings tab. If it never shows, the click below
        // fails with a NullPointerException.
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
        // With nothing left below the slider, back leaves no current screen. The message prints
        // what was found instead.
        assertNull(String.valueOf(app.current()), app.current());
    }

    @Test
    public void aForcedLogoutOfflineClosesTheLocalSession() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        networkOff();
        // The application context is not an activity, so the start needs FLAG_ACTIVITY_NEW_TASK.
        application.startActivity(new Intent(application, LogoutActivity.class)
                .putExtra(LogoutActivity.IS_FORCED_LOGOUT, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        assertEquals(SliderActivity.class, app.current().getClass());
        assertLoggedOut();
    }

    private void assertLoggedOut() {
        // The default is "", so a removed key and a cleared value both pass.
        assertEquals("", android.preference.PreferenceManager.getDefaultSharedPreferences(application)
                .getString("user_uid", ""));
        assertNull(application.getLoggedInUser());
    }

    private void assertStatus(int message) {
        assertEquals(LoginActivity.class, app.current().getClass());
        TextView status = (TextView) app.find("authentication_status");
        // String.valueOf turns the CharSequence into a String so it compares equal to the resource
        // string.
        assertEquals(application.getString(message), String.valueOf(status.getText()));
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    private void networkOff() {
        // A null active network is what the app reads as having no connection.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
