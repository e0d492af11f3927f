/*
 * Pairs an Assignments and a SelfAssignments id list, which Gson reads from the keys assignments
 * and self_assignments.
 */
package de.selvivo.android.app.core.data.studyplanner

import com.google.gson.annotations.SerializedName

data class AssignmentsChartNotificationResponse(
    @SerializedName("assignments")
    val assignments: Assignments,
    @SerializedName("self_assignments")
    val selfAssignments: SelfAssignments
)
