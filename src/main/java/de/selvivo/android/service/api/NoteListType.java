/*
 * Subclassing TypeToken keeps List<Note> available at runtime, so Gson can build lists of Note
 * objects.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Note;

import java.util.List;

class NoteListType extends TypeToken<List<Note>> {

    final ApiService apiService;

    NoteListType(final ApiService apiService) {
        this.apiService = apiService;
    }
}
