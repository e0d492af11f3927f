/*
 * Holds a progress snapshot, saved by Realm and parsed by Gson from snake_case JSON keys. It links
 * one nested Video, Questions, Reviews and FinishDefinition object and keeps a set of integer
 * counters. Nothing here computes or checks the counters against each other; they are read and
 * written only through plain accessors.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Progress extends RealmObject {

    /**
     * No serialized name is given, so Gson matches the field name "id". If the payload has no such
     * key, the UUID set in the constructor stays.
     */
    @PrimaryKey
    private String id;

    @SerializedName("video")
    private Video video;

    @SerializedName("questions")
    private Questions questions;

    @SerializedName("reviews")
    private Reviews reviews;

    /**
     * Each counter stays 0 when its key is missing from the JSON.
     */
    @SerializedName("total")
    private int total;

    @SerializedName("lectures_count")
    private int lecturesCount;

    @SerializedName("finished_count")
    private int finishedCount;

    @SerializedName("videos_count")
    private int videosCount;

    @SerializedName("watched_count")
    private int watchedCount;

    @SerializedName("questions_count")
    private int questionsCount;

    @SerializedName("answers_count")
    private int answersCount;

    @SerializedName("correct_answers_count")
    private int correctAnswersCount;

    @SerializedName("finish_definition")
    private FinishDefinition finishDefinition;

    /**
     * Gson calls this no-arg constructor, so a parsed Progress starts with a random UUID and
     * freshly built nested objects. Keys present in the JSON then replace these values, while
     * missing sections keep the constructed objects instead of null. Because the UUID is random,
     * each new Progress written to Realm becomes its own row.
     */
    public Progress() {
        id = UUID.randomUUID().toString();

        video = new Video();
        questions = new Questions();
        reviews = new Reviews();

        finishDefinition = new FinishDefinition();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public Questions getQuestions() {
        return questions;
    }

    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getAnswersCount() {
        return answersCount;
    }

    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public int getCorrectAnswersCount() {
        return correctAnswersCount;
    }

    public void setCorrectAnswersCount(int correctAnswersCount) {
        this.correctAnswersCount = correctAnswersCount;
    }

    public FinishDefinition getFinishDefinition() {
        return finishDefinition;
    }

    public void setFinishDefinition(FinishDefinition finishDefinition) {
        this.finishDefinition = finishDefinition;
    }
}
