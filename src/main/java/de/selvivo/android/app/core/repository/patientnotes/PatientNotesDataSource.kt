/*
 * Declares a callback-based contract for loading, saving, editing and deleting patient notes; each
 * result arrives in a success handler, and only some methods also take a failure handler.
 */
package de.selvivo.android.app.core.repository.patientnotes

import android.content.Context
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData

interface PatientNotesDataSource {
    /**
     * Takes no failure handler, so callers can only react to the possibly null list.
     */
    fun getPatientNotesLocal(context: Context, successHandler: (List<PatientNote>?) -> Unit)
    fun getAllNotes(context: Context, successHandler: (List<PatientNote>?) -> Unit, failureHandler: (Throwable) -> Unit)
    fun getPatientNotes(successHandler: (List<PatientNote>?) -> Unit, failureHandler: (throwable: Throwable) -> Unit)

    /**
     * Unlike the other failure handlers, this one accepts a null Throwable.
     */
    fun getPatientNote(
        id: Int,
        successHandler: (PatientNoteData?) -> Unit,
        failureHandler: (Throwable?) -> Unit
    )

    fun savePatientNote(patientNoteData: PatientNoteData, successHandler: (response: PatientNoteData?) -> Unit, failureHandler: (Throwable) -> Unit)
    /**
     * Offline save has no failure handler, unlike savePatientNote.
     */
    fun savePatientNoteOffline(patientNoteData: PatientNoteData, successHandler: (response: PatientNoteData?) -> Unit)

    fun editPatientNote(
        patientNoteData: PatientNoteData,
        successHandler: (response: PatientNoteData?) -> Unit,
        failureHandler: (Throwable) -> Unit
    )

    fun deletePatientNote(
        id: Int,
        successHandler: (response: Unit?) -> Unit,
        failureHandler: (throwable: Throwable) -> Unit
    )

    /**
     * Identifies the note by a nullable string uid rather than the Int id used by
     * deletePatientNote, and answers with a note list.
     */
    fun deletePatientNoteOffline(uid: String?, successHandler: (response: List<PatientNote>?) -> Unit)


}
