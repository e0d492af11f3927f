/*
 * Pairs each task type choice with the string returned as the "type" extra.
 */
package de.selvivo.android.app.presentation.studyplanerfilter

enum class Types(val type: String) {
    ALL(""),
    ASSIGNED("assigned"),
    SELF_ASSIGNED("self_assigned")
}
