/*
 * Gson model for one question entry in a spaced-repetition answer: its id, its correctness, its
 * repetition interval and the count changes that QuizOverview.update adds to its totals. All
 * fields are boxed, so absent JSON keys leave them null.
 */
package de.selvivo.android.dao.model.spaced_repetition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Question {

    @Expose
    @SerializedName("id")
    private Integer id;
    @SerializedName("updateCounts")
    private UpdateCounts updateCounts;

    @Expose
    @SerializedName("isCorrect")
    private Boolean isCorrect;

    @Expose
    @SerializedName("repetition_interval")
    private Integer repetitionInterval;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(Boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public Integer getRepetitionInterval() {
        return repetitionInterval;
    }

    public void setRepetitionInterval(Integer repetitionInterval) {
        this.repetitionInterval = repetitionInterval;
    }

    public UpdateCounts getUpdateCounts() {
        return updateCounts;
    }

    public void setUpdateCounts(UpdateCounts updateCounts) {
        this.updateCounts = updateCounts;
    }
}
