/*
 * A Gson model of one schedule entry. Its getters only return what the parser set.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A course of the user's study schedule, as the schedules card lists it.
 */
public class ScheduleItem implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("logo")
    private String logo;
    /**
     * Accepts any of the three key spellings. If more than one is present, the value Gson reads
     * last wins.
     */
    @Expose
    @SerializedName(value = "normalizedTitle", alternate = {"normalized_title", "nt"})
    private String normalizedTitle;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }
}
