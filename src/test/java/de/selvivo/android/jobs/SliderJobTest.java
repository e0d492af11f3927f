/*
 * Starts the app without a logged-in user, checks that the welcome pager has more than one page,
 * and checks that tapping "Log in" makes LoginActivity current.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import de.selvivo.android.module.authentication.LoginActivity;

import org.junit.Test;

/** Job 2: the welcome slider's pages and its way to the login form. */
public class SliderJobTest extends AppJobTest {

    @Test
    public void theSliderShowsItsPagesAndLogInOpensTheLoginForm() {
        app.start();
        ViewPager pager = (ViewPager) app.find("pager");
        assertTrue(pager.getAdapter().getCount() > 1);
        app.tap("Log in");
        assertEquals(LoginActivity.class, app.current().getClass());
    }
}
