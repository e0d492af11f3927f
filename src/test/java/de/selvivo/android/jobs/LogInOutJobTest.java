package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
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

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Job 3: what the login form refuses, and logging out (asked for, and forced while offline). */
public class LogInOutJobTest extends AppJobTest {

    private final SelvivoApplication application = ApplicationProvider.getApplicationContext();

    @Test
    public void wrongPasswordAndUnknownUserShowTheLoginErrorAndStay() {
        logIn("anna.schmidt@example.org", "Lungs-2024");
        assertStatus(R.string.message_login_failed);
        app.type("email", "nobody@example.org").type("password", "Heart-2024").tap("authentication_button").waitFor(1500);
        assertStatus(R.string.message_login_failed);
    }

    @Test
    public void afterFiveWrongPasswordsEvenTheRightOneIsHeldBack() {
        logIn("anna.schmidt@example.org", "Lungs-2024");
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
        assertEquals(required, String.valueOf(((EditText) app.find("email")).getError()));
        assertEquals(required, String.valueOf(((EditText) app.find("password")).getError()));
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
        app.type("email", "anna.schmidt@example.org").type("password", "Heart-2024").tap("authentication_button");
        assertStatus(R.string.message_no_internet_connection);
    }

    @Test
    public void loggingOutFromTheSettingsForgetsTheUserAndShowsTheSlider() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        for (int wait = 0; wait < 40 && app.current().findViewById(HomeMedActivity.BOTTOM_TAB_SETTINGS) == null; wait++) {
            app.waitFor(250);
        }
        app.current().findViewById(HomeMedActivity.BOTTOM_TAB_SETTINGS).performClick();
        app.settle().tap("settings_imageview");
        logoutAnsweredOnlyOnceShown();
        app.tap(application.getString(R.string.action_logout));
        app.waitFor(1000);
        assertEquals(SliderActivity.class, app.current().getClass());
        assertLoggedOut();
    }

    @Test
    public void aForcedLogoutOfflineClosesTheLocalSession() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        networkOff();
        application.startActivity(new Intent(application, LogoutActivity.class)
                .putExtra(LogoutActivity.IS_FORCED_LOGOUT, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        assertEquals(SliderActivity.class, app.current().getClass());
        assertLoggedOut();
    }

    private void assertLoggedOut() {
        assertEquals("", android.preference.PreferenceManager.getDefaultSharedPreferences(application)
                .getString("user_uid", ""));
        assertNull(application.getLoggedInUser());
    }

    private void assertStatus(int message) {
        assertEquals(LoginActivity.class, app.current().getClass());
        TextView status = (TextView) app.find("authentication_status");
        assertEquals(application.getString(message), String.valueOf(status.getText()));
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    private void networkOff() {
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * On a device the logout screen is on show before its request's answer can reach it (both come
     * through the main thread); under Robolectric a quick answer can arrive while the screen is being
     * created. This holds the app's background tasks (they run one after the other) until then.
     */
    private void logoutAnsweredOnlyOnceShown() {
        CountDownLatch shown = new CountDownLatch(1);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity activity, Bundle state) {
                if (!(activity instanceof LogoutActivity)) return;
                AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                    try {
                        shown.await(20, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
            @Override public void onActivityPostResumed(Activity activity) {
                // The controller still makes the screen visible after this; the hold ends shortly after.
                if (activity instanceof LogoutActivity) {
                    new Thread(() -> {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        shown.countDown();
                    }).start();
                }
            }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
