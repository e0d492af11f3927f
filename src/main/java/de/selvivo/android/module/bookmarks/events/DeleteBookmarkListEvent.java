/*
 * Event wrapping one bookmark, readable through the public field or the getter.
 */
package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.model.Bookmark;

public class DeleteBookmarkListEvent {

    public Bookmark bookmark;

    public DeleteBookmarkListEvent(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }
}
