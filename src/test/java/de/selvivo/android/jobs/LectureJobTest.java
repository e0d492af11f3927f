package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.lecture.player.VideoPlayerService;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 8: a lecture opened from a home card, handed to the app's player service, and left. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LectureJobTest extends AppJobTest {
    private VideoPlayerService player;

    @Test
    public void aHomeCardOpensTheLectureForThePlayerAndShowsItsChapters() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        runPlayerService();
        tapItem("The Chambers of the Heart");
        // the lecture's data comes back from the server on the network's time, not the test's
        for (int i = 0; i < 150 && !app.texts().contains("Chapters"); i++) {
            deliver();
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

    /**
     * Android's side of the player service: bindService hands over its binder, and each
     * startService reaches onStartCommand on the main thread soon after (here after each step of
     * an activity's life, before a network answer can come back).
     */
    private void runPlayerService() {
        Application context = ApplicationProvider.getApplicationContext();
        player = Robolectric.buildService(VideoPlayerService.class).create().get();
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context, VideoPlayerService.class), player.onBind(new Intent()));
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { deliver(); }
            public void onActivityStarted(Activity a) { deliver(); }
            public void onActivityResumed(Activity a) { deliver(); }
            public void onActivityPaused(Activity a) { deliver(); }
            public void onActivityStopped(Activity a) { deliver(); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { deliver(); }
        });
    }

    private void deliver() {
        Application context = ApplicationProvider.getApplicationContext();
        for (Intent started; (started = shadowOf(context).getNextStartedService()) != null; ) {
            player.onStartCommand(started, 0, 1);
        }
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
