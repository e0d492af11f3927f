package de.selvivo.android.app.presentation.home.notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.data.home.Note
import de.selvivo.android.app.core.repository.notes.NotesDataSource
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject

class NotesViewModel : ViewModel() {
    @Inject lateinit var application: SelvivoApplication
    @Inject lateinit var preferences: AppSharedPreferences
    @Inject lateinit var repository: NotesDataSource

    var data = MutableLiveData<List<Note>>()
    var isLoading = MutableLiveData<Boolean>()
    var apiError = MutableLiveData<Throwable>()

    /**
     * Both callbacks reset isLoading, so a failed request does not leave the spinner running. Each
     * result replaces data with that page rather than appending to it.
     */
    fun getNotes(page: Int, term: String?) {
        isLoading.value = true

        // The callbacks assign LiveData.value directly, which is allowed only on the main thread.
        repository.getNotes(page, term, {
            data.value = it
            isLoading.value = false
        }, {
            apiError.value = it
            isLoading.value = false
        })
    }
}
