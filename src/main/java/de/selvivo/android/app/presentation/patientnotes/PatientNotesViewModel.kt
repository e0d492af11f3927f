/*
 * Serves patient notes to the UI through LiveData fields, choosing on each call between the
 * repository's network calls and local storage based on application.isConnected(). Every online
 * call sets isLoading to true first. Its success callback fills data, note or noteCreated, and its
 * error callback posts the Throwable to apiError and clears isLoading. Deletions reload the list
 * through getPatientNotes, so the refresh makes the same online or offline choice. The @Inject
 * lateinit fields must be set before any method runs, or access throws.
 */
package de.selvivo.android.app.presentation.patientnotes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.data.patientnotes.PatientNote
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource
import de.selvivo.android.utils.AppSharedPreferences
import io.realm.Realm
import javax.inject.Inject

class PatientNotesViewModel : ViewModel() {

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var repository: PatientNotesDataSource

    @Inject
    lateinit var application: SelvivoApplication

    /**
     * These are written with .value, which LiveData allows only on the main thread, so the
     * repository callbacks are expected to run there.
     */
    var data = MutableLiveData<List<PatientNote>>()
    var note = MutableLiveData<PatientNoteData>()
    var isLoading = MutableLiveData<Boolean>()
    var noteCreated = MutableLiveData<Boolean>()
    var apiError = MutableLiveData<Throwable>()

    fun getPatientNotes() {
        if (application.isConnected()) {
            isLoading.value = true
            repository.getAllNotes(application.applicationContext, {
                data.value = it
                isLoading.value = false
            }, {
                apiError.value = it
                isLoading.value = false
            })
        } else {
            isLoading.value = true
            // The local read takes no error callback, so apiError is never set while offline.
            repository.getPatientNotesLocal(application.applicationContext) {
                data.value = it
                isLoading.value = false
            }
        }
    }

    fun getPatientNote(id: Int) {
        if (application.isConnected()) {
            isLoading.value = true
            repository.getPatientNote(id, {
                note.value = it
                isLoading.value = false
            }, {
                apiError.value = it
                isLoading.value = false
            })
        } else {
            // Offline: load the locally stored note for the UID kept in preferences
            val realm = Realm.getDefaultInstance()
            // copyFromRealm returns an unmanaged copy, so the posted note does not depend on this
            // Realm instance. The isLoading flag is not touched on this path.
            note.value =
                realm.copyFromRealm(
                    PatientNoteData.getNote(
                        realm,
                        preferences.getNoteUID()
                    )
                )
        }
    }

    fun savePatientNote(patientNoteData: PatientNoteData) {
        if (application.isConnected()) {
            isLoading.value = true
            repository.savePatientNote(patientNoteData, {
                isLoading.value = false
                noteCreated.value = true
            }, {
                apiError.value = it
                isLoading.value = false
            })
        } else {
            // The offline save only clears isLoading and never sets it to true beforehand.
            repository.savePatientNoteOffline(patientNoteData) {
                isLoading.value = false
                noteCreated.value = true
            }
        }
    }

    fun deletePatientNote(data: PatientNote) {
        if (application.isConnected()) {
            isLoading.value = true
            repository.deletePatientNote(data.id, {
                // isLoading stays true because getPatientNotes sets it again and clears it when
                // the reload finishes.
                isLoading.value = true
                getPatientNotes()
            }, {
                apiError.value = it
                isLoading.value = false
            })
        } else {
            // Offline deletion is keyed by uuid, while the online call uses the numeric id.
            repository.deletePatientNoteOffline(data.uuid) {
                isLoading.value = true
                getPatientNotes()
            }
        }
    }

    fun editPatientNote(patientNoteData: PatientNoteData) {
        if (application.isConnected()) {
            isLoading.value = true
            repository.editPatientNote(patientNoteData, {
                isLoading.value = false
                noteCreated.value = true
            }, {
                apiError.value = it
                isLoading.value = false
            })
        } else {
            // Offline edits go through the same savePatientNoteOffline call as creation, and they
            // also signal noteCreated.
            repository.savePatientNoteOffline(patientNoteData) {
                isLoading.value = false
                noteCreated.value = true
            }
        }
    }
}
