/*
 * Checks where the app lands at start. Two tests log in and then start a second AppDriver, once
 * with the network info cleared, and expect home both times. Two build AutoLoginActivity directly
 * and, while it runs, send an SSO login through ApiService. One uses a token the test server hands
 * out, the other an unknown one, and each checks that the screen finishes and what comes next. Two
 * start under a locale qualifier and read the language saved in the default shared preferences.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.start.AppDriver;
import de.selvivo.android.utils.AppSharedPreferences;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 1: the language the start settles on, the start with a stored user (online and offline) and
 * the SSO events AutoLoginActivity takes.
 */
public class StartJobTest extends AppJobTest {

    @Test
    public void aStoredUserWithAValidSessionStartsOnHome() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // A fresh driver stands for a relaunch: the user stored by the login above is what this
        // start finds.
        AppDriver relaunched = new AppDriver().start().waitFor(1500);
        assertEquals(HomeMedActivity.class, relaunched.current().getClass());
    }

    @Test
    public void aStoredUserWithoutNetworkStartsOnHome() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        Context context = ApplicationProvider.getApplicationContext();
        // Clearing the active network info makes the connectivity manager report no connection for
        // the relaunch below, while the stored user stays.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppDriver relaunched = new AppDriver().start().waitFor(500);
        assertEquals(HomeMedActivity.class, relaunched.current().getClass());
    }

    @Test
    public void aValidSsoLoginLeadsHome() throws Exception {
        ActivityController<AutoLoginActivity> start = startingScreen();
        ApiService.startActionSSOLogin(ApplicationProvider.getApplicationContext(), ssoToken("ben.keller@example.org", "Lungs-2024"));
        app.settle().waitFor(2000);
        // isFinishing shows the starting screen closed itself after the SSO result.
        assertTrue(start.get().isFinishing());
        assertEquals(HomeMedActivity.class, app.current().getClass());
    }

    @Test
    public void aFailedSsoLoginLeadsToTheSlider() {
        ActivityController<AutoLoginActivity> start = startingScreen();
        // A token the server does not know makes this SSO login fail.
        ApiService.startActionSSOLogin(ApplicationProvider.getApplicationContext(), "no-such-token");
        app.settle().waitFor(1500);
        // Only the failed SSO login finishes the starting screen; the server's "not logged in" does not.
        assertTrue(start.get().isFinishing());
        assertEquals(SliderActivity.class, app.current().getClass());
    }

    @Test
    @Config(qualifiers = "de")
    public void aListedDeviceLanguageIsKept() {
        app.start();
        // "de" is a listed language, so it is saved as is and the welcome text shows in German.
        assertEquals("de", savedLanguage());
        assertTrue(app.texts().toString(), app.texts().contains("Medizin lernen mit Videos"));
    }

    @Test
    @Config(qualifiers = "fr")
    public void anUnlistedDeviceLanguageGivesTheFirstListedOne() {
        app.start();
        // "fr" is not listed, so the saved language falls back to "en".
        assertEquals("en", savedLanguage());
    }

    /**
     * Returns null when no language was saved, which fails the assertions that use it.
     */
    private static String savedLanguage() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .getString(AppSharedPreferences.SELECTED_DEVICE_LANGUAGE, null);
    }

    /**
     * The starting screen while its own check with the server is still under way, the time in which
     * it listens for SSO events.
     */
    private static ActivityController<AutoLoginActivity> startingScreen() {
        // setup takes the activity through create, start and resume, so it is running when the SSO
        // event is sent.
        return Robolectric.buildActivity(AutoLoginActivity.class).setup();
    }

    /** Signs in on the institution's page as the SSO web view would, and returns the token it hands back. */
    static String ssoToken(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER.baseUrl() + "sso/login").openConnection();
        // Redirects are not followed because the token is read from the Location header of the
        // redirect response itself.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // Writes the credentials as a form body; this sends the POST, and reading the header
            // below waits for the reply.
            out.write(("email=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        return location.substring("token://".length());
    }
}
