/*
 * Drives the lecture list's offline switch on a simulated device and checks what the app stores
 * and shows. openCourseForDownloads sets the free storage, logs in, opens the first course and
 * waits until its lectures are in Realm. Only then can switchOffline find a lecture row and flip
 * its switch. The download's state is read back from Realm through stored(), and the dialogs the
 * app raises are read through ShadowAlertDialog.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import io.realm.Realm;

import de.selvivo.android.R;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.utils.FileUtils;

/** Job 9: offline downloads of lectures. */
public class DownloadsTest extends AppJobTest {

    /** Taps a text as a finger would: the touch reaches the nearest clickable view around it. */
    private void press(String text) {
        // Polls up to 50 times, 100 ms each, so a text that appears late is still found.
        for (int i = 0; i < 50 && app.find(text) == null; i++) app.waitFor(100);
        // The failure message lists every text on screen, to show what was there instead.
        if (app.find(text) == null) throw new IllegalArgumentException("nothing shows " + text + ": " + app.texts());
        app.tap(text);
    }

    /** On a device with this much free storage, opens the first course of the curriculum and switches its list to saving offline (the menu item). */
    private void openCourseForDownloads(int freeMegabytes) {
        // The division runs first inside the parentheses so the product stays within int range.
        // For 4000 MB, multiplying 4000 by 1048576 first would exceed Integer.MAX_VALUE.
        int blocks = freeMegabytes * (1024 * 1024 / ShadowStatFs.BLOCK_SIZE);
        // The external storage and the data directory both report the same free and available
        // block count, out of one more block in total.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks + 1, blocks, blocks);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks + 1, blocks, blocks);
        logIn("anna.schmidt@example.org", "Heart-2024");
        press("Anatomy of the Heart");
        // the course's lectures are stored when its content comes back from the server
        for (int i = 0; i < 100 && stored("The Chambers of the Heart") == null; i++) app.waitFor(200);
        shadowOf(app.current()).clickMenuItem(R.id.action_save_offline);
        app.settle();
    }

    /** Flips the offline switch of the lecture row showing this title. */
    private void switchOffline(String title) {
        // The title must lie inside a view with id course_item_holder. The switch is then searched
        // in that holder's parent and everything below it.
        View row = app.find(title);
        while (row.getId() != R.id.course_item_holder) row = (View) row.getParent();
        ((View) row.getParent()).findViewById(R.id.offline_on_off).performClick();
        app.settle();
    }

    /**
     * Returns the first Lecture whose title matches exactly, or null while none is stored yet.
     */
    private static Lecture stored(String title) {
        return Realm.getDefaultInstance().where(Lecture.class).equalTo("title", title).findFirst();
    }

    @Test
    public void aLectureSavedOfflineCompletesAndShowsInOfflineLectures() {
        openCourseForDownloads(4000);
        switchOffline("The Chambers of the Heart");
        // over mobile data, with the user's consent
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 100 × 200 ms for the download to reach COMPLETED.
        for (int i = 0; i < 100 && stored("The Chambers of the Heart").getDownloadState() != DownloadState.COMPLETED; i++) {
            app.waitFor(200);
        }
        assertEquals(DownloadState.COMPLETED, stored("The Chambers of the Heart").getDownloadState());
        // the lecture's sound track, 540 s of 8 kHz, is where the app plays it from offline
        File file = FileUtils.getDownloadedLectureFile(RuntimeEnvironment.getApplication(),
                User.currentUser().getUId(), "l_3011", "heart-chambers");
        // Expected size: 44 + 540 × 8000 = 4,320,044 bytes.
        assertEquals(44 + 540 * 8000, file.length());

        app.back();
        // Climbs from the heading to the view whose parent is the RecyclerView, so the whole
        // card's texts are collected.
        View card = app.find("Offline lectures");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        List<String> texts = new ArrayList<>();
        collect(card, texts);
        assertTrue(texts.toString(), texts.contains("The Chambers of the Heart"));
    }

    /**
     * Walks the tree depth-first, adding a view's own text before its children's texts.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void withoutNetworkNothingIsQueued() {
        openCourseForDownloads(4000);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed only after the course has loaded, because loading its lectures
        // needs the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        switchOffline("The Chambers of the Heart");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_download_disabled_no_internet_connection),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
        assertEquals(DownloadState.NONE, stored("The Chambers of the Heart").getDownloadState());
    }

    @Test
    public void withoutRoomOnTheDeviceNothingIsQueued() {
        // With 150 MB free, the mobile-data consent is given first; the space check then raises
        // the next dialog.
        openCourseForDownloads(150);
        switchOffline("The Chambers of the Heart");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_no_enough_space_on_device),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
        assertEquals(DownloadState.NONE, stored("The Chambers of the Heart").getDownloadState());
    }

    @Test
    public void overMobileDataNothingIsQueuedWithoutConsent() {
        openCourseForDownloads(4000);
        switchOffline("The Chambers of the Heart");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_download_no_wifi_connection),
                shadowOf(dialog).getMessage());

        // Declining the mobile-data dialog leaves the state at NONE and adds no DownloadQueue
        // entry.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle();
        assertEquals(DownloadState.NONE, stored("The Chambers of the Heart").getDownloadState());
        assertTrue(Realm.getDefaultInstance().where(DownloadQueue.class).findAll().isEmpty());
    }
}
