/*
 * Drives the discover area through the running app. After login, the subportal screen is started
 * with the same extras that the subportal list passes. Its course list shows only that subportal's
 * courses. Tapping a course opens its details, and the reviews action opens a second modal screen
 * over them. Each step polls for expected text because the content arrives from the server.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.home.HomeMedActivity;

/** Job 14: a subportal of the discover area, its courses, and a course's details and reviews. */
public class DiscoverJobTest extends AppJobTest {

    /** Logs in and opens the "Clinical Studies" subportal, as the subportal list starts it when picked. */
    private void openSubportal() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Waits up to 30 s for Home, since it is the screen the subportal screen is started from.
        for (int i = 0; i < 60 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(500);
        Activity home = app.current();
        // The extras name the subportal by its normalized title, display title and uid.
        home.startActivity(new Intent(home, DiscoverVerticalActivity.class)
                .putExtra("normalized_title", "clinical-studies").putExtra("title", "Clinical Studies")
                .putExtra("arg_course_uid", "12"));
        app.settle();
    }

    @Test
    public void aSubportalShowsItsCourses() {
        openSubportal();
        app.waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Pneumonia"));
        // A course outside this subportal must not be listed.
        assertFalse(app.texts().toString(), app.texts().contains("Anatomy of the Heart"));
    }

    @Test
    public void aCourseShowsItsDescriptionAndReviews() {
        openSubportal();
        // Polls up to 30 s (150 × 200 ms) for the course to load before tapping it.
        for (int i = 0; i < 150 && app.find("Pneumonia") == null; i++) app.waitFor(200);

        app.tap("Pneumonia");
        for (int i = 0; i < 150 && app.find("Clear and practical") == null; i++) app.waitFor(200);
        assertTrue(app.current() instanceof DiscoverModalActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Causes, diagnosis and treatment of pneumonia."));

        // Kept so the reviews screen can be told apart from the details screen, which is the same
        // activity class.
        Activity details = app.current();
        app.tap("action_show_reviews");
        for (int i = 0; i < 150 && app.find("Good overview") == null; i++) app.waitFor(200);
        // the reviews come on a screen of their own, over the course's details
        assertTrue(app.current() != details && app.current() instanceof DiscoverModalActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Reviews"));
        assertTrue(app.texts().toString(), app.texts().contains("Would like more X-ray examples."));
        assertTrue(app.texts().toString(), app.texts().contains("Clear and practical"));
    }
}
