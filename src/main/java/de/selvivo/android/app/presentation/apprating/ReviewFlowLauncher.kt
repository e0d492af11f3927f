/*
 * Handles the result of a review-info request. On success it launches the in-app review flow on
 * the given activity and passes its completion to ReviewFlowCompletionListener; on failure it
 * shows a long toast.
 */
package de.selvivo.android.app.presentation.apprating

import android.app.Activity
import android.widget.Toast

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal class ReviewFlowLauncher internal constructor(private val manager: ReviewManager, private val context: Activity) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // result is read only after isSuccessful is checked.
            val reviewInfo = task.result
            manager.launchReviewFlow(context, reviewInfo)
                    .addOnCompleteListener (ReviewFlowCompletionListener)
        } else {
            Toast.makeText(context, "There was a problem with rating the app", Toast.LENGTH_LONG).show()
        }
    }
}
