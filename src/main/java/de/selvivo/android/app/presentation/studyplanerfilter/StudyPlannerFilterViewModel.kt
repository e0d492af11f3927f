/*
 * Holds the filter screen's chosen type and status strings, both starting at ALL.
 */
package de.selvivo.android.app.presentation.studyplanerfilter

import androidx.lifecycle.ViewModel

class StudyPlannerFilterViewModel : ViewModel() {
    var typeFilter: String = Types.ALL.type
    var statusFilter: String = Status.ALL.status
}
