/*
 * Pairs each sortable field with the field-name string it carries.
 */
package de.selvivo.android.app.presentation.studyplanerfilter

enum class Sorts(val sort: String) {
    STATUS("status"),
    CREATED_AT("createdAt"),
    DUE_DATE("dueDate"),
    IS_MANDATORY("isMandatory")
}
