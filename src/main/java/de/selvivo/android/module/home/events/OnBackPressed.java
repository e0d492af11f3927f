package de.selvivo.android.module.home.events;

/**
 * This class interface must be implemented and used in fragments
 * in order to listen the back pressed.
 */
public interface OnBackPressed {
    /**
     * Returns a boolean result to the caller that invoked the back press.
     */
    boolean onBackPressed();
}
