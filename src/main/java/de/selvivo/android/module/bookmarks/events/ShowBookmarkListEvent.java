/*
 * Event wrapping one bookmark in a public field named bookmarkList, which getBookmark returns.
 */
package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.model.Bookmark;

public class ShowBookmarkListEvent {

    public Bookmark bookmarkList;

    public ShowBookmarkListEvent(Bookmark bookmark) {
        this.bookmarkList = bookmark;
    }

    public Bookmark getBookmark() {
        return bookmarkList;
    }
}
