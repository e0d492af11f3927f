/*
 * Finds the messaging service the manifest declares and feeds it messages and tokens directly.
 * Notifications are read through NotificationManager's shadow, and tokens are read back from the
 * server. Each test logs in first, then creates a fresh service instance through Robolectric.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.service.provider.HttpConnectionProvider;

/** Job 20, push: the messaging service that the manifest registers gets messages and new tokens. */
public class PushJobTest extends AppJobTest {

    /** The service that receives the app's messaging events, created as Android creates it. */
    @SuppressWarnings("unchecked")
    private static FirebaseMessagingService messagingService() throws ClassNotFoundException {
        Application context = ApplicationProvider.getApplicationContext();
        // Looks only for services in this app's package that handle the messaging event action.
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        // Takes the first match, so the manifest must declare at least one; with an empty list,
        // get(0) throws.
        Class<? extends FirebaseMessagingService> type =
                (Class<? extends FirebaseMessagingService>) Class.forName(found.get(0).serviceInfo.name);
        // Built through Robolectric so that create() runs, as Android would run it, before
        // messages arrive.
        return Robolectric.buildService(type).create().get();
    }

    private static RemoteMessage message(boolean withNotification) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        // course_id is plain data, present with or without the notification keys.
        bundle.putString("course_id", "12");
        // The gcm.n.* keys add a notification part with a title and body. Without them, the
        // message carries data only.
        if (withNotification) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "New lecture");
            bundle.putString("gcm.n.body", "The Chambers of the Heart is online.");
        }
        return new RemoteMessage(bundle);
    }

    private static List<Notification> shown() {
        NotificationManager manager = (NotificationManager) ApplicationProvider.<Application>getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far through the application's NotificationManager.
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void aMessageShowsANotificationThatOpensTheAppWithItsData() throws Exception {
        logIn("anna.schmidt@example.org", "Heart-2024");
        messagingService().onMessageReceived(message(true));

        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("New lecture", notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent is the one wrapped in the notification's PendingIntent. It must target
        // AutoLoginActivity and carry the message's course_id, "12".
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AutoLoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("course_id"));
    }

    @Test
    public void aDataOnlyMessageShowsNothing() throws Exception {
        logIn("anna.schmidt@example.org", "Heart-2024");
        messagingService().onMessageReceived(message(false));

        assertTrue(shown().isEmpty());
    }

    @Test
    public void aNewTokenIsKeptAndTakesTheOldOnesPlaceOnTheServer() throws Exception {
        logIn("anna.schmidt@example.org", "Heart-2024");
        FirebaseMessagingService service = messagingService();
        service.onNewToken("device-token-1");
        // The 300 ms pause after each token lets its registration reach the server before the next
        // token is sent.
        app.waitFor(300);
        service.onNewToken("device-token-2");
        app.waitFor(300);

        String tokens = HttpConnectionProvider.getInstance()
                .executeHttpGet(WSConfig.getEnableSRRPushNotificationsUrl()).getResult();
        // The server keeps only the newest token, so the first one must have been replaced, not
        // added.
        assertEquals("{\"tokens\":[\"device-token-2\"]}", tokens);
    }
}
