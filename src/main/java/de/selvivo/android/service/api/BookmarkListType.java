/*
 * Subclassing TypeToken keeps the full List<Bookmark> type at runtime, so Gson can build Bookmark
 * lists.
 */
package de.selvivo.android.service.api;

import com.google.gson.reflect.TypeToken;

import de.selvivo.android.model.Bookmark;

import java.util.List;

class BookmarkListType extends TypeToken<List<Bookmark>> {

    final ApiService apiService;

    BookmarkListType(final ApiService apiService) {
        this.apiService = apiService;
    }
}
