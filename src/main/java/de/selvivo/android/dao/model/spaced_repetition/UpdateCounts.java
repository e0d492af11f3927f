/*
 * Gson model of count changes whose boxed values stay null when a key is absent.
 * QuizOverview.update adds correct to its correct total and due to its wrong total, and does not
 * read open.
 */
package de.selvivo.android.dao.model.spaced_repetition;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCounts {

    @Expose
    @SerializedName("correct")
    private Integer correct;
    @Expose
    @SerializedName("due")
    private Integer due;
    @Expose
    @SerializedName("open")
    private Integer open;

    public Integer getOpen() {
        return open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    public Integer getCorrect() {
        return correct;
    }

    public void setCorrect(Integer correct) {
        this.correct = correct;
    }

    public Integer getDue() {
        return due;
    }

    public void setDue(Integer due) {
        this.due = due;
    }

}
