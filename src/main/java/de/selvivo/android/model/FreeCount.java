/*
 * Holds three free-content counts (videos, questions and topic reviews) as a Realm object filled
 * by Gson from the named JSON keys, with no primary key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FreeCount extends RealmObject {

    /**
     * Boxed Integers keep a missing JSON key as null, so callers can tell an absent count apart
     * from a count of 0.
     */
    @SerializedName("videos")
    private Integer videos;

    @SerializedName("questions")
    private Integer questions;

    @SerializedName("topic_reviews")
    private Integer topicReviews;

    public Integer getVideos() {
        return videos;
    }

    public void setVideos(Integer videos) {
        this.videos = videos;
    }

    public Integer getQuestions() {
        return questions;
    }

    public void setQuestions(Integer questions) {
        this.questions = questions;
    }

    public Integer getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(Integer topicReviews) {
        this.topicReviews = topicReviews;
    }
}
