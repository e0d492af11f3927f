package de.selvivo.android.app.presentation.studyplanerfilter

/**
 * Assignment status filter; each value carries the status key the assignments API takes. ALL is
 * an empty string, so "all statuses" is sent as no status value.
 */
enum class Status(val status: String) {
    ALL(""),
    ACTIVE("active"),
    OVERDUE("overdue"),
    /**
     * These keys match the status strings of Progress, so filter and assignment status can be
     * compared.
     */
    NOT_ON_TRACK("not-on-track"),
    IN_PROGRESS("in-progress"),
    NOT_ATTEMPTED("not-attempted"),
    COMPLETED("completed")
}
