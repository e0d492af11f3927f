/*
 * Wraps a list of integer ids, read from the key ids.
 */
package de.selvivo.android.app.core.data.studyplanner

data class Assignments(
    val ids: List<Int>
)
