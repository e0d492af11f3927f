/*
 * Stores the string list reference as passed. The getter returns that same list, not a copy.
 */
package de.selvivo.android.service.api.events;

import java.util.List;

/**
 * The event carries the suggested search terms.
 */
public class SearchTermSuggestionsResultEvent {
    /**
     * Has no setter, so the reference never changes, but the list's contents can still change
     * through shared references.
     */
    private List<String> suggestionResults;

    public SearchTermSuggestionsResultEvent(List<String> suggestionResults)
    {
        this.suggestionResults = suggestionResults;
    }

    public List<String> getSuggestionResults()
    {
        return suggestionResults;
    }
}
