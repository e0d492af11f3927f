/*
 * Event that carries a list of items in a final field. Its scope string is set separately after
 * construction and stays null until setScope is called.
 */
package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

public class BookmarkedItemsResponseEvent {

    private final List<Item> response;
    private String scope;

    public BookmarkedItemsResponseEvent(List<Item> response) {
        this.response = response;
    }

    public List<Item> getResponse() {
        return response;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
    public String getScope() {
        return scope;
    }
}
