/*
 * A Gson wrapper in which each element of the items array becomes a ScheduleItem.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The courses of the user's study schedules.
 */
public class SchedulesResponse implements Serializable {
    /**
     * Null if the JSON has no items key.
     */
    @Expose
    @SerializedName("items")
    private List<ScheduleItem> items;

    public List<ScheduleItem> getItems() {
        return items;
    }
}
