/*
 * Maps each purchase mode to the text code used for it.
 */
package de.selvivo.android.model;

import java.io.Serializable;

public enum PurchasableState implements Serializable {

    PURCHASABLE("purchasable"),
    FREE_FOR_ALL("free-for-all"),
    IN_COURSE_ONLY("in-course-only"),
    FREE_FOR_LOGGED_IN("free-for-logged-in");

    private String code;

    PurchasableState(final String index) {
        code = index;
    }

    public String getPurchasableStateCode() {
        return code;
    }

    /**
     * Searches the codes without regard to case, so "Free-For-All" gives FREE_FOR_ALL. Unknown or
     * null text returns null.
     */
    public static PurchasableState valueFor(String text) {
        for (PurchasableState state : values()) {
            if (state.code.equalsIgnoreCase(text)) {
                return state;
            }
        }
        return null;
    }
}
