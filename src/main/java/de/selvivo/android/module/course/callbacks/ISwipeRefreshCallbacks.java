/*
 * One no-argument hook, onPullDown, whose behaviour each implementer defines.
 */
package de.selvivo.android.module.course.callbacks;

public interface ISwipeRefreshCallbacks {
    void onPullDown();
}
