/*
 * Realm entity used in two ways, as a summary that carries a nested list and as a single entry.
 * Each instance gets a fresh random UUID key in its constructor, so identity comes from that id,
 * not from the content.
 */
package de.selvivo.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Reviews of a course: the summary (count, rating, total) with the single reviews in
 * reviews, each of which fills headline, content, creator and rating. A random UUID is the key.
 */
public class Review extends RealmObject {

    @PrimaryKey
    private String id;

    private int count;

    /**
     * A float rating, while total is kept as text rather than a number.
     */
    private float rating;

    private String total;

    /**
     * Holds Review objects of this same class; on an object made with new it stays null until set.
     */
    private RealmList<Review> reviews;

    private String headline;

    private String content;

    private String creator;

    /**
     * Kept as the server's text; this class never parses it into a date.
     */
    private String createdSince;

    /**
     * Each new instance draws its own UUID, so two objects built from the same data get different
     * keys and copyToRealmOrUpdate adds a second row instead of replacing, unless setId gives them
     * the same id.
     */
    public Review() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public RealmList<Review> getReviews() {
        return reviews;
    }

    public void setReviews(RealmList<Review> reviews) {
        this.reviews = reviews;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatedSince() {
        return createdSince;
    }

    public void setCreatedSince(String createdSince) {
        this.createdSince = createdSince;
    }
}
