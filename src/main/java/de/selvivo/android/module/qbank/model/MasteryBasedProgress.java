/*
 * Maps only the "isLocked" flag from JSON. The getter is named getIsLocked while the setter is
 * named setLocked.
 */
package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public class MasteryBasedProgress {
    @SerializedName("isLocked")
    private boolean isLocked;

    public boolean getIsLocked() {
        return isLocked;
    }

    public void setLocked(boolean mIsLocked) {
        this.isLocked = mIsLocked;
    }
}
