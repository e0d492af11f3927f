package de.selvivo.android.service.api.events;

import de.selvivo.android.module.search.entities.SearchResult;

/**
 * Lectures found for scanned phrases or a book page; the result is null when the answer held no
 * hits.
 */
public class SearchResultsEvent {

    private final SearchResult response;

    public SearchResultsEvent(SearchResult response) {
        this.response = response;
    }
}
