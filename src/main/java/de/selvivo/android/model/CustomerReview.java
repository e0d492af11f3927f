/*
 * Holds one customer review (text, headline, creator, timestamps and rating) as a Realm object
 * filled by Gson from the named JSON keys. It has no primary key, so Realm cannot update a stored
 * review in place by key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CustomerReview extends RealmObject {

    @SerializedName("content")
    private String content;

    @SerializedName("createdAt")
    private int createdAt;

    @SerializedName("createdSince")
    private String createdSince;

    @SerializedName("creator")
    private String creator;

    @SerializedName("headline")
    private String headline;

    /**
     * Boxed Float so a review without a rating stays null, whereas the int createdAt falls back to
     * 0 when its key is absent.
     */
    @SerializedName("rating")
    private Float rating;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedSince() {
        return createdSince;
    }

    public void setCreatedSince(String createdSince) {
        this.createdSince = createdSince;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

}
