package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the schedules card; "items" stays null when the JSON omits it.
 */
public class SchedulesResponse {

    @SerializedName("items")
    private List<ScheduleItem> items;

    public List<ScheduleItem> getItems() {
        return items;
    }
}
