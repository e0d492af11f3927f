/*
 * Decides when to ask the user for an app rating and opens the app's store page. Four update
 * methods each pass one trigger flag to showDialogIfNeeded. The video and question methods count
 * events in AppSharedPreferences and only go on when the count returned reaches 2 or 5, then reset
 * it. showDialogIfNeeded checks the stored first-session flag, display count and last rating date
 * before calling showRating, tracking the event and updating the stored date and count. Both
 * injected fields must be set before any method runs.
 */
package de.selvivo.android.app.presentation.apprating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat

import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.FirebaseAnalyticsTracker

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppRatingHelper @Inject constructor() {
    @Inject
    lateinit var preferences: AppSharedPreferences
    @Inject
    lateinit var tracker: FirebaseAnalyticsTracker

    fun openAppInPlayStore(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // On Lollipop and later NEW_DOCUMENT with MULTIPLE_TASK opens the store in a task of its
        // own, and NO_HISTORY keeps it out of the history once the user leaves; older versions use
        // CLEAR_TASK instead.
        goToMarket.addFlags(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                else
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        // The market: scheme needs an installed store app; without one, startActivity throws
        // ActivityNotFoundException and the web page URL is opened instead.
        try {
            ContextCompat.startActivity(context, goToMarket, null)
        } catch (ignored: ActivityNotFoundException) {
            ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + context.packageName)), null)
        }

        // Tracked after either launch; an exception from the fallback call skips this line.
        tracker.trackRatingEvent(false, false, false, false, true)
    }

    fun updateSubscribedFlag(context: Activity) {
        showDialogIfNeeded(context, true, false, false, false)
    }

    fun updateVideoFlag(context: Activity) {
        // The counter is reset once it reaches the threshold, whether or not the preference checks
        // in showDialogIfNeeded then let the prompt through. For example, a return of 1 does
        // nothing and a return of 2 triggers and resets.
        if(preferences.increaseVideosCounter() >= 2) {
            showDialogIfNeeded(context, false, true, false, false)
            preferences.resetVideosCounter()
        }
    }

    fun updateQuestionsFlag(context: Activity) {
        if(preferences.increaseQuestionsCounter() >= 5) {
            showDialogIfNeeded(context, false, false, true, false)
            preferences.resetQuestionsCounter()
        }
    }

    fun updateQbankFlag(context: Activity) {
        showDialogIfNeeded(context, false, false, false, true)
    }

    fun showDialogIfNeeded(context: Activity, userSubscribed: Boolean, watched2videos: Boolean, answered5questions: Boolean, finishedQbank: Boolean) {

        Log.d("RATINGS", "Conditions check for ratings: userSubscribed = $userSubscribed; watched2videos = $watched2videos; answered5questions = $answered5questions; finishedQbank = $finishedQbank")

        // All three stored conditions must hold. Updating the date and count afterwards blocks
        // another prompt until a month has passed.
        if (
            !preferences.isFirstSession
            && !preferences.isShown3Times
            && preferences.isLastRatingDateAMonthAgo()
        ) {
            showRating(context)
            tracker.trackRatingEvent(userSubscribed, watched2videos, answered5questions, finishedQbank, false)
            preferences.updateLastRatingDate()
            preferences.updateIsShown3Times()
        }
    }

    fun showRating(context: Activity) {
    }

}
