/*
 * Contract for fetching one exam assignment by id through success or failure callbacks.
 */
package de.selvivo.android.app.core.repository.lobby

import de.selvivo.android.app.core.data.lobby.ExamAssignment

interface AssignmentDataSource {
    fun getExamAssignment(assignmentId: Int, successHandler: (ExamAssignment) -> Unit, failureHandler: (Throwable) -> Unit)
}
