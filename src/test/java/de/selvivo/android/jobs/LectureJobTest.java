package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 8: a lecture opened from a home card, handed to the app's player service, and left. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LectureJobTest extends AppJobTest {
    @Test
    public void aHomeCardOpensTheLectureForThePlayerAndShowsItsChapters() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        tapItem("The Chambers of the Heart");
        // the lecture's data comes back from the server on the network's time, not the test's
        for (int i = 0; i < 150 && !app.texts().contains("Chapters"); i++) {
            app.waitFor(200);
        }

        assertEquals(MedicalVideoLectureActivity.class, app.current().getClass());
        assertEquals("The Chambers of the Heart",
                ((AppCompatActivity) app.current()).getSupportActionBar().getTitle().toString());
        StringBuilder log = new StringBuilder();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) if (item.type >= android.util.Log.WARN || item.tag.contains("Lecture")) log.append("\n").append(item.tag).append(": ").append(item.msg).append(" ").append(item.throwable);
        assertTrue(app.texts().toString() + log, app.texts().contains("Chapters"));

        app.back();
        assertEquals(HomeMedActivity.class, app.current().getClass());
    }

    /** Taps the list item (the clickable row) that shows this text, once the list shows it. */
    private void tapItem(String text) {
        for (int i = 0; app.find(text) == null && i < 20; i++) {
            app.waitFor(500);
        }
        if (app.find(text) == null) throw new IllegalStateException("no item " + text + " in " + app.texts());
        app.tap(text);
    }
}
