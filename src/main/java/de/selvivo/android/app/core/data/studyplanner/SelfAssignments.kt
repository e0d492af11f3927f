/*
 * Same shape as Assignments: a single list of integer ids.
 */
package de.selvivo.android.app.core.data.studyplanner

data class SelfAssignments(
    val ids: List<Int>
)
