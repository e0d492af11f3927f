/*
 * Holds three counts from JSON, under the keys videos, questions and topic_reviews. As a
 * RealmObject with no primary key, it has no identity of its own, and nothing here merges one copy
 * with another.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Count extends RealmObject {

    @SerializedName("videos")
    private int videos;

    @SerializedName("questions")
    private int questions;

    @SerializedName("topic_reviews")
    private int topicReviews;

    public int getVideos() {
        return videos;
    }

    public void setVideos(int videos) {
        this.videos = videos;
    }

    public int getQuestions() {
        return questions;
    }

    public void setQuestions(int questions) {
        this.questions = questions;
    }

    public int getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(int topicReviews) {
        this.topicReviews = topicReviews;
    }

}
