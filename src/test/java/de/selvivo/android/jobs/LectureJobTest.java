package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import de.selvivo.android.R;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Job 8: a lecture opened from a home card plays on; its progress reaches the server, the home
 * card shows it, and the course's Continue resumes the lecture where it stopped.
 */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LectureJobTest extends AppJobTest {
    @Test
    public void aLecturePlaysOnItsProgressReachesTheServerAndTheCourseResumesIt() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        tapItem("The Chambers of the Heart");
        // the player plays on the app's clock, which waitFor moves on: past second 20 of 540
        playUntil(21_000);

        assertEquals(MedicalVideoLectureActivity.class, app.current().getClass());
        assertEquals("The Chambers of the Heart",
                ((AppCompatActivity) app.current()).getSupportActionBar().getTitle().toString());
        assertTrue(app.texts().toString(), app.texts().contains("Chapters"));
        // The position must be at least the 21 s played to.
        assertTrue(String.valueOf(position()), position() >= 21_000);

        // the sync the app asks for sends the progress (AppDriver runs it as Android does)
        app.settle().waitFor(500);

        // "Continue learning" shows the share the server counts as watched: the last 10 s point the
        // player stored before she left, of 540 s
        int watched = position() / 10_000 * 10_000 * 100 / 540_000;
        app.back();
        assertEquals(HomeMedActivity.class, app.current().getClass());
        // The loop waits up to 30 × 200 ms = 6 s for the card to catch up.
        for (int i = 0; i < 30 && watchedOnCard("The Chambers of the Heart") < watched; i++) app.waitFor(200);
        // at least that: the player service may store one more point while the screen closes
        assertTrue(watchedOnCard("The Chambers of the Heart") + " < " + watched, watchedOnCard("The Chambers of the Heart") >= watched);

        // the course offers to continue the lecture, which opens where it stopped
        tapItem("Anatomy of the Heart");
        tapItem("Continue");
        // Opening time is taken on the app's uptime clock, which waitFor moves on.
        long opened = SystemClock.uptimeMillis();
        playUntil(20_000);
        assertEquals(MedicalVideoLectureActivity.class, app.current().getClass());
        // second 20 is reached in less time than playing there from the start takes
        assertTrue(position() + " after " + (SystemClock.uptimeMillis() - opened),
                position() >= 20_000 && SystemClock.uptimeMillis() - opened < 10_000);
    }

    /** A lecture opened first from its home card shows its length in its course afterwards. */
    @Test
    public void aLectureOpenedFirstShowsItsLengthInItsCourse() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        tapItem("The Cardiac Cycle");
        app.waitFor(1500).back();
        tapItem("Cardiac Physiology");
        app.waitFor(1500);
        assertEquals(CourseActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("12:00 min"));
    }

    /** The next lecture, opened from a lecture of a course, belongs to that course too. */
    @Test
    public void theNextLectureKeepsItsCourse() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        tapItem("Anatomy of the Heart");
        tapItem("The Chambers of the Heart");
        app.waitFor(1500);
        // The lecture carries the uid of the course it was opened from.
        assertEquals("201", app.current().getIntent().getStringExtra("arg_course_uid"));

        // the end-of-video screen's "next" button
        ((MedicalVideoLectureActivity) app.current()).loadVideoWithOffset(1);
        app.settle().waitFor(1500);
        assertEquals("The Heart Valves",
                ((AppCompatActivity) app.current()).getSupportActionBar().getTitle().toString());
        assertEquals("201", app.current().getIntent().getStringExtra("arg_course_uid"));
    }

    private int position() {
        // Returns 0 when another screen is in front, so the waiting loops keep waiting instead of
        // failing on a cast.
        return app.current() instanceof MedicalVideoLectureActivity ? ((MedicalVideoLectureActivity) app.current()).getCurrentPosition() : 0;
    }

    private void playUntil(int millis) {
        // The loop waits up to 300 × 200 ms = 60 s of app clock.
        for (int i = 0; i < 300 && position() < millis; i++) {
            app.waitFor(200);
        }
    }

    /** The watched share on the home card's row that shows this lecture, -1 if none shows it. */
    private int watchedOnCard(String title) {
        View row = app.find(title);
        // The loop climbs ancestors until one holds a progress bar; it gives -1 if the title is
        // missing or no ancestor has one.
        while (row != null && row.findViewById(R.id.linear_progress_bar) == null) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row == null ? -1 : ((ProgressBar) row.findViewById(R.id.linear_progress_bar)).getProgress();
    }

    /** Taps the list item (the clickable row) that shows this text, once the list shows it. */
    private void tapItem(String text) {
        // Waits up to 20 × 500 ms = 10 s, then fails with the texts on screen.
        for (int i = 0; app.find(text) == null && i < 20; i++) {
            app.waitFor(500);
        }
        if (app.find(text) == null) throw new IllegalStateException("no item " + text + " in " + app.texts());
        app.tap(text);
    }
}
