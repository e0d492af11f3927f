/*
 * Pairs each sort direction with the lowercase order string it carries.
 */
package de.selvivo.android.app.presentation.studyplanerfilter

enum class SortOrder(val order: String) {
    NONE(""),
    NEWEST("desc"),
    OLDEST("asc")
}
