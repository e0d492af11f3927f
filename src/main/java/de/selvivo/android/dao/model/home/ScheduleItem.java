package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one course on the schedules card. A missing logo stays null.
 */
public class ScheduleItem {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("normalizedTitle")
    private String normalizedTitle;

    @SerializedName("logo")
    private String logo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public String getLogo() {
        return logo;
    }
}
