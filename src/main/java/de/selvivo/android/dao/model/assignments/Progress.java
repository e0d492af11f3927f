package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How far the user is with an assignment: the percentage done and a status such as
 * "not-attempted", "in-progress", "completed", "not-on-track" or "overdue".
 */
public class Progress implements Serializable {
    /**
     * Integer rather than int, so a missing percentage stays null instead of reading as 0. Check
     * before unboxing.
     */
    @Expose
    @SerializedName("percentage")
    private Integer percentage;
    @Expose
    @SerializedName("status")
    private String status;

    public Integer getPercentage() {
        return percentage;
    }

    public String getStatus() {
        return status;
    }
}
