package de.selvivo.android.jobs;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.runner.RunWith;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.utils.DateUtils;
import de.selvivo.android.start.AndroidRunner;
import de.selvivo.android.start.AppDriver;
import standin.backend.BackendServer;

/**
 * Base of the job tests: the app runs as it starts (SelvivoApplication from the manifest, then the
 * LAUNCHER activity) against the backend stand-in on this machine. The server is started before
 * the app's classes read WSConfig, once per sandbox; each test begins with its shipped data.
 */
@RunWith(AndroidRunner.class)
public abstract class AppJobTest {
    protected static final BackendServer SERVER;

    static {
        try {
            // A static initializer cannot throw a checked exception, so the failure is wrapped. If
            // the server does not start, the class does not load and every test fails.
            SERVER = BackendServer.startShared();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected final AppDriver app = new AppDriver();

    protected AppJobTest() {
        // JUnit makes a new instance for each test, so this reset gives every test the shipped
        // data.
        SERVER.reset();
    }

    /**
     * The app's requests still under way are answered in the test that made them, not in the next
     * one, and its screens close (their registrations on the app's shared objects end with them).
     */
    @After
    public void quitTheApp() {
        app.quit();
    }

    /** Waits (30 s at most) until the screen shows this text. */
    protected void awaitText(String text) {
        // 150 tries × 200 ms = 30 s at most.
        for (int i = 0; i < 150 && !app.texts().contains(text); i++) app.waitFor(200);
        // The message lists the texts on screen, so a failure shows what was there instead.
        assertTrue(app.texts().toString(), app.texts().contains(text));
    }

    /** Logs in from the start with the stand-in's user, as a person would. */
    protected AppDriver logIn(String email, String password) {
        // The login button is found again below to tell when the login screen has gone.
        app.start().tap("Log in").type("email", email).type("password", password).tap("authentication_button");
        // the next screen comes with the server's answer
        for (int i = 0; i < 150 && app.find("authentication_button") != null; i++) app.waitFor(200);
        // This adds 1.5 s for the next screen to fill in after the login screen has gone.
        return app.waitFor(1500);
    }

    /**
     * The question of the day that the server gives for the app's day (the app's day turns at
     * 7:45), as {"slug", "content", "url"}.
     */
    protected static JsonObject questionOfTheDay() throws Exception {
        // The day is computed with the app's own method, so the server is asked for the same
        // question that the app shows.
        String day = HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT);
        return JsonParser.parseString(HttpConnectionProvider.getInstance().executeHttpGet(
                WSConfig.getQOTDUri(ApplicationProvider.getApplicationContext(), day)).getResult()).getAsJsonObject();
    }
}
