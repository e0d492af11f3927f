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
     * The last page and the search term of data, which outlive the fragment's view as data does.
     */
    var page = 1
    var term: String? = null

    /**
     * Both callbacks reset isLoading, so a failed request does not leave the spinner running. Page 1
     * replaces data, a later page is appended to it, so data holds every note loaded.
     */
    fun getNotes(page: Int, term: String?) {
        isLoading.value = true

        // The callbacks assign LiveData.value directly, which is allowed only on the main thread.
        repository.getNotes(page, term, {
            this.page = page
            this.term = term
            data.value = if (page == 1) it else data.value.orEmpty() + it
            isLoading.value = false
        }, {
            apiError.value = it
            isLoading.value = false
        })
    }
}
