package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A search term the user entered; the term is the key, so each is kept once.
 */
public class SearchSuggestion extends RealmObject {

    /**
     * As the primary key, the same term entered twice can be stored only once.
     */
    @PrimaryKey
    private String suggestion;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
