/*
 * Mutable holder for a list of BookModel items. The list reference is kept as given, not copied.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.BookModel;

import java.util.List;

public class BookListResponseEvent {

    /**
     * The setter can replace this list, and null is accepted without a check.
     */
    private List<BookModel> response;

    public BookListResponseEvent(List<BookModel> response) {
        this.response = response;
    }

    public List<BookModel> getResponse() {
        return response;
    }

    public void setResponse(List<BookModel> response) {
        this.response = response;
    }
}
