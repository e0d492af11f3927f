package de.selvivo.android.app.core.repository.notifications

import android.content.Context

/**
 * Notification settings and push token registration; setters report no result to the caller.
 */
interface NotificationsDataSource {
    /**
     * Gets the E-Mail notification settings from the API
     */
    fun getEmailNotificationSettings(successHandler: (enabled: Boolean) -> Unit)

    /**
     * Change the E-Mail notification settings for the user
     */
    fun setEmailNotificationSettings(enabled: Boolean)

    /**
     * Gets the SRR push notifications settings from the API
     */
    fun getSpacedRepetitionNotificationSettings(successHandler: (enabled: Boolean) -> Unit)

    /**
     * Register a new firebase token for push notifications
     */
    fun updateFirebaseTokenPush(oldToken: String, newToken: String)

    /**
     * Enable SRR notifications on this device
     */
    fun enableSpacedRepetitionNotificationSettings()

    /**
     * Disable SRR notifications on this device
     */
    fun disableSpacedRepetitionNotificationSettings(context: Context)
}
