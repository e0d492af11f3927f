/*
 * Receives the completion of the launched review flow and ignores its outcome.
 */
package de.selvivo.android.app.presentation.apprating

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal object ReviewFlowCompletionListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {}
}
