package de.selvivo.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.home.HomeMedActivity;

/** Job 14: a subportal of the discover area and its courses. */
public class DiscoverJobTest extends AppJobTest {

    @Test
    public void aSubportalShowsItsCourses() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        for (int i = 0; i < 60 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(500);
        Activity home = app.current();
        // as the subportal list starts it for a picked subportal
        home.startActivity(new Intent(home, DiscoverVerticalActivity.class)
                .putExtra("normalized_title", "clinical-studies").putExtra("title", "Clinical Studies")
                .putExtra("arg_course_uid", "12"));
        app.settle().waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Pneumonia"));
        assertFalse(app.texts().toString(), app.texts().contains("Anatomy of the Heart"));
    }
}
