/*
 * Carries a count of items already loaded, fixed at construction and never changed afterwards.
 */
package de.selvivo.android.module.search;

class LoadMoreDocumentsEvent {
    public int getItemsLoaded() {
        return itemsLoaded;
    }

    private final int itemsLoaded;

    public LoadMoreDocumentsEvent(int itemsLoaded) {
        this.itemsLoaded = itemsLoaded;
    }
}
