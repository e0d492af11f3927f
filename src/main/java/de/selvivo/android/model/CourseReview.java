/*
 * Stores a course's aggregate review data (a count, a float rating and a total kept as text) as a
 * Realm object mapped from JSON by Gson.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class CourseReview extends RealmObject {

    /**
     * Primary key, filled with a random UUID at construction so each new object gets its own key
     * unless setId replaces it.
     */
    @PrimaryKey
    private String id;

    @SerializedName("count")
    private int count;

    @SerializedName("rating")
    private float rating;

    @SerializedName("total")
    private String total;

    public CourseReview() {
        this.id = UUID.randomUUID().toString();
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
}
