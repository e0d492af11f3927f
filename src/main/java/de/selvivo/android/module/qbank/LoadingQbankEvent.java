package de.selvivo.android.module.qbank;

/**
 * Carries no data; it tells the qbank screen that a curriculum switch has started, so it can show
 * its loading state.
 */
public class LoadingQbankEvent {
    /**
     * It has no fields; subscribers react only to its type.
     */
    public LoadingQbankEvent() {
    }
}
