/*
 * Robolectric tests of the account screens that the medicalwl flavour exposes, driven through the
 * inherited app helper and SERVER. They check four things: two slider buttons fail with a refusal
 * and leave the slider showing, the forgot-password screen loads a page on the server, an SSO
 * token handed to the web view's client reaches home, and the confirmation screen hides its
 * progress when the server is in maintenance. Two helpers search the view tree for a web view and
 * walk an exception's cause chain.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.home.HomeMedActivity;

import org.junit.Test;

/**
 * Job 4 as far as the medicalwl flavour reaches it: registration and onboarding are refused on
 * purpose (MedicalWLMediator), the forgotten password is asked for on the server's page, the SSO
 * login takes the institution's one-time token.
 */
public class AccountJobTest extends AppJobTest {

    @Test
    public void registrationAndGettingStartedAreRefused() {
        app.start();
        // Each button must throw. The AssertionError from fail() is also caught below, and
        // causedByRefusal rejects it because its chain holds no IllegalAccessError.
        for (String button : new String[]{"Create account", "Get started"}) {
            try {
                app.tap(button);
                fail(button + " was not refused");
            } catch (Throwable thrown) {
                assertTrue(button + ": " + thrown, causedByRefusal(thrown));
            }
            // After the refusal the slider must still be the current screen.
            assertEquals(SliderActivity.class, app.current().getClass());
        }
    }

    @Test
    public void forgotPasswordOpensTheServersPage() {
        app.start().tap("Log in").tap("action_forgot_password");
        assertEquals(ForgotPasswordActivity.class, app.current().getClass());
        WebView page = findWebView(app.current().getWindow().getDecorView());
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL must start with the server's base URL and end in a two-letter lowercase segment
        // followed by /password/forgotten, for example a base URL plus /en/password/forgotten.
        assertTrue(url, url.startsWith(SERVER.baseUrl()) && url.matches(".*/[a-z]{2}/password/forgotten$"));
    }

    @Test
    public void anSsoLoginOnTheInstitutionsPageLeadsHome() throws Exception {
        app.start();
        Application context = ApplicationProvider.getApplicationContext();
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        context.startActivity(new Intent(context, SSOLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        assertEquals(SSOLoginActivity.class, app.current().getClass());
        // the institution's page sends the web view on to the one-time token, as the server hands it out
        WebView page = findWebView(app.current().getWindow().getDecorView());
        shadowOf(page).getWebViewClient().onPageStarted(page,
                "token://" + StartJobTest.ssoToken("ben.keller@example.org", "Lungs-2024"), null);
        // Polls up to 150 times with waitFor(200) until home becomes the current screen.
        for (int i = 0; i < 150 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(200);
        assertEquals(HomeMedActivity.class, app.current().getClass());
    }

    @Test
    public void aFailedCheckOnTheConfirmationScreenEndsItsProgress() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Maintenance is switched on only after the login, so only the confirmation screen's own
        // check meets the refusing server.
        SERVER.setMaintenance(true);
        Application context = ApplicationProvider.getApplicationContext();
        context.startActivity(new Intent(context, MedicalConfirmAccountActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();
        assertEquals(MedicalConfirmAccountActivity.class, app.current().getClass());
        assertEquals(View.GONE, app.find("progress_view").getVisibility());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView it meets, or null when
     * there is none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Walks the cause chain and returns true if any link is an IllegalAccessError, the form the
     * refusal takes in these tests.
     */
    private static boolean causedByRefusal(Throwable thrown) {
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            if (t instanceof IllegalAccessError) return true;
        }
        return false;
    }
}
