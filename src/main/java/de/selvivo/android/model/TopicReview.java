/*
 * Realm entity for one article-style topic review: a String key, title, description and image url,
 * read from JSON by Gson.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A topic review (article) of a course or lecture, keyed by the server's id.
 */
public class TopicReview extends RealmObject {

    @PrimaryKey
    private String id;

    private String title;

    private String description;

    /**
     * Gson reads this from the key "image" or "imageUrl", whichever is present; the Java name
     * matches the second spelling.
     */
    @SerializedName(value = "image", alternate = "imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
