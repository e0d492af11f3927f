/*
 * Stores a course's counts and total lecture duration, read from JSON, in Realm. The constructor
 * gives every new instance a random UUID primary key. A freshly parsed copy therefore becomes a
 * new row rather than replacing an older one unless setId assigns a known id first. Each count is
 * a plain int and defaults to 0 when its key is missing from the JSON.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class CourseDetails extends RealmObject {

    @PrimaryKey
    private String id;

    @SerializedName("lecturesCount")
    private int lecturesCount;

    /**
     * Gson accepts either "lecturesDuration" or "duration" for this field; if both keys appear,
     * the one read last wins.
     */
    @SerializedName(value="lecturesDuration", alternate = {"duration"})
    private int lecturesDuration;

    @SerializedName("freeLecturesCount")
    private int freeLecturesCount;

    /**
     * Kept apart from freeLecturesCount and read from its own JSON key.
     */
    @SerializedName("freeMobileLecturesCount")
    private int freeMobileLecturesCount;

    @SerializedName("questionsCount")
    private int questionsCount;

    @SerializedName("freeQuestionsCount")
    private int freeQuestionsCount;

    @SerializedName("articlesCount")
    private int articlesCount;

    @SerializedName("freeArticlesCount")
    private int freeArticlesCount;

    /**
     * Read from the key "dlmCount" and, like the other counts, stays 0 when the key is missing.
     */
    @SerializedName("dlmCount")
    private int dlmCount;

    public CourseDetails() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLecturesDuration() {
        return lecturesDuration;
    }

    public void setLecturesDuration(int lecturesDuration) {
        this.lecturesDuration = lecturesDuration;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public int getFreeLecturesCount() {
        return freeLecturesCount;
    }

    public void setFreeLecturesCount(int freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getFreeQuestionsCount() {
        return freeQuestionsCount;
    }

    public void setFreeQuestionsCount(int freeQuestionsCount) {
        this.freeQuestionsCount = freeQuestionsCount;
    }

    public int getArticlesCount() {
        return articlesCount;
    }

    public void setArticlesCount(int articlesCount) {
        this.articlesCount = articlesCount;
    }

    public int getFreeArticlesCount() {
        return freeArticlesCount;
    }

    public void setFreeArticlesCount(int freeArticlesCount) {
        this.freeArticlesCount = freeArticlesCount;
    }

    public int getDlmCount() {
        return dlmCount;
    }

    public void setDlmCount(int dlmCount) {
        this.dlmCount = dlmCount;
    }

    public int getFreeMobileLecturesCount() {
        return freeMobileLecturesCount;
    }

    public void setFreeMobileLecturesCount(int freeMobileLecturesCount) {
        this.freeMobileLecturesCount = freeMobileLecturesCount;
    }

}
