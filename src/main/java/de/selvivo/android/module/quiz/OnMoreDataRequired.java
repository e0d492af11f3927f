/*
 * Callback through which EndlessAdapter asks its owner to fetch the given zero-based page.
 */
package de.selvivo.android.module.quiz;

public  interface OnMoreDataRequired {
    void onMoreDataRequired(int currentPage);
}
