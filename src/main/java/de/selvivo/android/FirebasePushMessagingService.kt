/*
 * Receives Firebase Cloud Messaging callbacks: token refreshes and incoming messages. onCreate
 * fills the injected fields from the application component, so it must run before either callback
 * uses them. A new token is reported to the notifications data source together with the stored old
 * token, then saved. A message with a notification payload becomes a system notification that
 * opens AutoLoginActivity and carries the message's data pairs as extras.
 */
package de.selvivo.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource
import de.selvivo.android.module.autologin.AutoLoginActivity
import de.selvivo.android.utils.AppSharedPreferences
import javax.inject.Inject

class FirebasePushMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var notificationsDataSource: NotificationsDataSource

    @Inject
    lateinit var preferences: AppSharedPreferences

    override fun onCreate() {
        super.onCreate()

        Log.d(LOG_TAG, "Created  firebase service")

        // The injected property shadows Service.application, so the service's own application is read here
        val app = getApplication() as SelvivoApplication
        // Fills the lateinit fields; touching them before this line throws
        // UninitializedPropertyAccessException.
        app.component().inject(this)
    }

    override fun onNewToken(token: String) {

        Log.d(LOG_TAG, "Refreshed token: $token")

        // The previous token is read before saving, so the data source gets the old and new
        // values; saving first would pass the new token twice.
        val oldToken = preferences.firebaseToken
        notificationsDataSource.updateFirebaseTokenPush(oldToken, token)
        preferences.saveFirebaseToken(token)

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(LOG_TAG, "From: " + remoteMessage!!.getFrom())

        // Data-only messages produce no notification here.
        if (remoteMessage.notification != null) {

            Log.d(LOG_TAG, "Message Notification Body: " + remoteMessage.notification!!.body)

            val context = this

            val intentNotification = Intent(context, AutoLoginActivity::class.java)
            intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Each data pair becomes a String extra so the opened activity can read the payload.
            if (remoteMessage.data.size > 0) {
                for ((key, value) in remoteMessage.data) {
                    intentNotification.putExtra(key, value)
                }
            }


            // FLAG_UPDATE_CURRENT with request code 0 replaces the extras of a matching pending
            // intent with this message's, and FLAG_ONE_SHOT lets it fire once.
            val pendingIntent = PendingIntent.getActivity(context, 0, intentNotification, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)


            val channelID = "Default"
            val notification = NotificationCompat.Builder(context, channelID)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.application))
                .setContentTitle(remoteMessage.notification!!.title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification!!.body))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O; creating one whose ID already exists does not
            // add a second channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel(channelID, "Default channel", importance)
                notificationManager.createNotificationChannel(mChannel)
            }

            // Every message uses the same ID, so a newer notification replaces the shown one
            // instead of stacking.
            notificationManager.notify(NOTIFICATION_ID, notification.build())
        }
    }

    companion object {
        /**
         * The app_name resource ID doubles as a fixed notification ID.
         */
        private val NOTIFICATION_ID = R.string.app_name
        private val LOG_TAG = FirebasePushMessagingService::class.java!!.getSimpleName()
    }

}
