/*
 * Gson-mapped aggregate for an assignment: total duration in seconds and number of videos. Both
 * are boxed Integers, so a key missing from the JSON leaves the value null rather than zero.
 */
package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meta implements Serializable {

    @SerializedName("total_duration")
    @Expose
    private Integer totalDuration;
    @Expose
    @SerializedName("videos_count")
    private Integer videosCount;

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration    (Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public Integer getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(Integer videosCount) {
        this.videosCount = videosCount;
    }


}
