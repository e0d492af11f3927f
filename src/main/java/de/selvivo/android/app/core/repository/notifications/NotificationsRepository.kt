/*
 * Reads and changes the user's email and push notification settings on the web service through
 * Volley JSON requests. The email settings use one URL for both GET and PUT. The push URL takes
 * GET for the current state, PUT to swap an expired token, POST to register this device and DELETE
 * to unregister it. Only the two getters report back, and only on success. Enable and disable read
 * the Firebase token from preferences, so it must be stored before they are called.
 */
package de.selvivo.android.app.core.repository.notifications

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.HttpStack
import com.android.volley.toolbox.Volley
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import de.selvivo.android.service.api.CustomHurlStack
import de.selvivo.android.utils.AppSharedPreferences
import org.json.JSONObject

/**
 * requestQueue carries every request except the DELETE in disable, and preferences supplies the
 * device token.
 */
class NotificationsRepository(private val requestQueue: RequestQueue, private val preferences: AppSharedPreferences) : NotificationsDataSource {

    /**
     * Gets the E-Mail notification settings from the API
     */
    override fun getEmailNotificationSettings(successHandler: (enabled: Boolean) -> Unit) {

        val emailNotificationsUrl = WSConfig.getEnableSRREmailNotificationsUrl()

        Log.d(TAG, "GET Action email notifications API url : $emailNotificationsUrl")

        val request = AuthRequest(Request.Method.GET, emailNotificationsUrl, null, Response.Listener { response ->
            Log.d(TAG, "Success email notifications get")
            // The reply must hold a boolean "state". On an error only a log line is written and
            // successHandler is not called, so callers get no failure signal.
            successHandler(response.getBoolean("state"))
        }, Response.ErrorListener { error -> Log.d(TAG, "Error email notifications enable/disable : " + error.localizedMessage) })
        // Caching is disabled so the GET returns the live setting, not a copy of an earlier
        // response.
        request.setShouldCache(false)
        requestQueue.add<JSONObject>(request)
    }

    /**
     * Change the E-Mail notification settings for the user
     */
    override fun setEmailNotificationSettings(enabled: Boolean) {
        val emailNotificationsUrl = WSConfig.getEnableSRREmailNotificationsUrl()

        Log.d(TAG, "PUT Action email notifications API url : $emailNotificationsUrl")

        val jsonObject = JSONObject()
        // The body carries only the new flag. The outcome is only logged, so the caller cannot
        // tell whether the change was saved.
        jsonObject.put("state", enabled)

        val request = AuthRequest(Request.Method.PUT, emailNotificationsUrl, jsonObject, Response.Listener { Log.d(TAG, "Success email notifications enable/disable") }, Response.ErrorListener { error -> Log.d(TAG, "Error email notifications enable/disable : " + error.localizedMessage) })
        request.setShouldCache(false)
        requestQueue.add<JSONObject>(request)
    }

    /**
     * Gets the SRR push notifications settings from the API
     */
    override fun getSpacedRepetitionNotificationSettings(successHandler: (enabled: Boolean) -> Unit) {
        val pushNotificationsUrl = WSConfig.getEnableSRRPushNotificationsUrl()

        Log.d(TAG, "GET Action push notifications API url : $pushNotificationsUrl")

        val request = AuthRequest(Request.Method.GET, pushNotificationsUrl, null, Response.Listener { response ->
            Log.d(TAG, "Success email push")
            // The reply has the same shape as in the email getter: a boolean "state", with
            // failures only logged.
            successHandler(response.getBoolean("state"))
        }, Response.ErrorListener { error -> Log.d(TAG, "Error push notifications get : " + error.localizedMessage) })
        request.setShouldCache(false)
        requestQueue.add<JSONObject>(request)
    }

    /**
     * Register a new firebase token for push notifications
     */
    override fun updateFirebaseTokenPush(oldToken: String, newToken: String) {
        val jsonObject = JSONObject()
        // The body names the expired token next to the new one. With null listeners, neither
        // success nor error reaches the caller.
        jsonObject.put("expired_token", oldToken)
        jsonObject.put("token", newToken)

        val emailPushNotificationUrl = WSConfig.getEnableSRRPushNotificationsUrl()

        Log.d(TAG, "PUT Action push notifications API url : $emailPushNotificationUrl")

        val request = AuthRequest(Request.Method.PUT, emailPushNotificationUrl, jsonObject, null, null)
        request.setShouldCache(false)
        requestQueue.add<JSONObject>(request)
    }

    /**
     * Enable SRR notifications on this device
     */
    override fun enableSpacedRepetitionNotificationSettings() {
        val jsonObject = JSONObject()
        // The device is registered by the stored token paired with type 2, and disable builds the
        // same body to remove it.
        jsonObject.put("token", preferences.firebaseToken)
        jsonObject.put("type", 2)

        val enableSRRPushNotificationUrl = WSConfig.getEnableSRRPushNotificationsUrl()

        Log.d(TAG, "POST Action push notifications API url : $enableSRRPushNotificationUrl")

        val request = AuthRequest(Request.Method.POST, enableSRRPushNotificationUrl, jsonObject, null, null)
        request.setShouldCache(false)
        requestQueue.add<JSONObject>(request)
    }

    /**
     * Disable SRR notifications on this device
     */
    override fun disableSpacedRepetitionNotificationSettings(context: Context) {
        val jsonObject = JSONObject()
        jsonObject.put("token", preferences.firebaseToken)
        jsonObject.put("type", 2)

        val enableSRRPushNotificationUrl = WSConfig.getEnableSRRPushNotificationsUrl()

        Log.d(TAG, "DELETE Action push notifications API url : $enableSRRPushNotificationUrl")

        // This is the only method that builds its own queue from the given context with
        // CustomHurlStack instead of using the injected requestQueue. The Context parameter is
        // used only here.
        val queue = Volley.newRequestQueue(context, CustomHurlStack() as HttpStack)
        queue.start()

        // The body carries the same token and type as in enable. No listeners are attached, so the
        // outcome is not reported.
        val request = AuthRequest(Request.Method.DELETE, enableSRRPushNotificationUrl, jsonObject, null, null)
        queue.add<JSONObject>(request)
    }

    companion object {
        var TAG: String = NotificationsRepository::class.java.simpleName
    }
}
