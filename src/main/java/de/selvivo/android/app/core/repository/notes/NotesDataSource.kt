/*
 * Declares the callback contract for fetching one page of patient notes, optionally filtered by a
 * search term.
 */
package de.selvivo.android.app.core.repository.notes

import de.selvivo.android.app.core.data.home.Note

interface NotesDataSource {

    /**
     * Get all patients note
     */
    fun getNotes(page:Int,term:String?, successHandler: (notes: List<Note>) -> Unit, failureHandler: (error: Throwable) -> Unit)

}
