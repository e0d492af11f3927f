/*
 * A plain Gson-mapped record holding two ids, a score, an attempt id and two string fields, with
 * only getters and setters.
 */
package de.selvivo.android.dao.model.home;

import com.google.gson.annotations.SerializedName;

public class Qbank {

    @SerializedName("qbankId")
    private int qbankId;

    @SerializedName("id")
    private int id;

    @SerializedName("previousTest")
    private String previousTest;

    @SerializedName("score")
    private int score;

    /**
     * The date is kept as the raw JSON string and is not parsed here.
     */
    @SerializedName("date")
    private String date;

    /**
     * Mapped from the snake_case key attempt_id, while the other keys here are camelCase.
     */
    @SerializedName("attempt_id")
    private int attemptId;

    public int getQbankId() {
        return qbankId;
    }

    public void setQbankId(int qbankId) {
        this.qbankId = qbankId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPreviousTest() {
        return previousTest;
    }

    public void setPreviousTest(String previousTest) {
        this.previousTest = previousTest;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAttemptId() {
        return attemptId;
    }

    public void setAttemptId(int attemptId) {
        this.attemptId = attemptId;
    }
}
