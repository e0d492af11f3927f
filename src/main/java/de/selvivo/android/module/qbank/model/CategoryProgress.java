/*
 * Holds an overall percent and a list of per-content-type ProgressDetails, both read by Gson. The
 * list stays null when the payload lacks "details".
 */
package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public class CategoryProgress {
    @SerializedName("percent")
    private int percent;
    // Each entry carries its own contentType, which is how the entries differ from one another.
    @SerializedName("details")
    private ArrayList<ProgressDetails> progressDetails;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public ArrayList<ProgressDetails> getProgressDetails() {
        return progressDetails;
    }

    public void setProgressDetails(ArrayList<ProgressDetails> progressDetails) {
        this.progressDetails = progressDetails;
    }
}
