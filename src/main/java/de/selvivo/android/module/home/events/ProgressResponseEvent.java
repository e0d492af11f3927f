package de.selvivo.android.module.home.events;

import java.util.List;

/**
 * Base of the card events whose items come back with their online progress filled in.
 */
public class ProgressResponseEvent<T> {

    /**
     * Null until the service sets the items it fetched the progress for.
     */
    private List<T> items;

    /**
     * Returns null if setItems was never called or was given null.
     */
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
