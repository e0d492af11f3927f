/*
 * Checks where UIMessagesHandler shows each message. In a live activity an alert is a dialog with
 * title and message. In the application context or a finishing activity it falls back to a toast.
 * A timed toast is shown again until its time is up. A custom toast hides an empty message.
 * Robolectric's shadows record the latest dialog and toasts for the assertions.
 */
package de.selvivo.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Which message each call of the handler shows, and where. */
@RunWith(RobolectricTestRunner.class)
public class UIMessagesHandlerTest {

    /**
     * One handler per test instance, obtained from its factory rather than its constructor.
     */
    private final UIMessagesHandler handler = UIMessagesHandler_Factory.create().get();

    @Test
    public void alertInAnActivityIsADialogWithTitleAndMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler.setAlert(activity, "Download not possible", "No space left");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Download not possible", shadowOf(dialog).getTitle().toString());
        assertEquals("No space left", shadowOf(dialog).getMessage().toString());
        // Clicking OK queues the dismissal on the main looper, so the looper must idle before the
        // dialog is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void alertWithoutAnActivityWindowFallsBackToAToast() {
        Context app = ApplicationProvider.getApplicationContext();
        // The application context has no window to hold a dialog, so only the message text shows,
        // as a toast.
        handler.setAlert(app, "Title", "Offline");
        assertEquals("Offline", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        // A finishing activity is treated like one without a window. The two-argument call gives a
        // message and no title.
        finishing.finish();
        handler.setAlert(finishing, "Gone");
        assertEquals("Gone", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void timedToastIsShownAgainUntilTheTimeIsUp() {
        Context app = ApplicationProvider.getApplicationContext();
        // 3000 ms is requested, which is longer than a single toast lasts.
        handler.showToastMessageFor(app, "Server blocked", 3000);
        assertEquals(1, ShadowToast.shownToastCount());
        // Advancing the main looper 3500 ms runs the re-shows the handler queued, so more than one
        // toast is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(ShadowToast.shownToastCount() > 1);
        assertEquals("Server blocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customToastHidesAnEmptyMessage() {
        Context app = ApplicationProvider.getApplicationContext();
        // An empty message with an icon, to check that the message view is hidden and the duration
        // is long.
        handler.showCustomToastMessageFor(app, "", R.drawable.icon_placeholder);
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast.getView().findViewById(R.id.toast_message);
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());

        // A null context shows nothing, so the count stays at the one custom toast.
        handler.showToastMessage(null, "nothing");
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
