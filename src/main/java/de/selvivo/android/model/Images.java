package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The image urls of a course from the JSON key "images"; only the large one is used.
 */
public class Images {

    @SerializedName("large")
    private String large;

    /**
     * Null when "images" has no "large" entry.
     */
    public String getLarge() {
        return large;
    }
}
