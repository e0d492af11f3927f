package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;

import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.home.HomeMedActivity;

import org.junit.Test;

/** Jobs 1 and 3: the start without a stored user, and logging in from there. */
public class StartAndSignInTest extends AppJobTest {

    @Test
    public void withoutStoredUserTheAppEndsOnTheSlider() {
        // No logIn ran, so no user is stored.
        app.start();
        assertEquals(SliderActivity.class, app.current().getClass());
    }

    @Test
    public void theRightPasswordReachesHome() {
        // logIn goes through the login form. Home shows once the server accepts the password.
        logIn("anna.schmidt@example.org", "Heart-2024");
        assertEquals(HomeMedActivity.class, app.current().getClass());
    }
}
