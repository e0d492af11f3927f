/*
 * Realm entity holding a resume point: a lecture's title in raw and normalized form, a product id
 * and two int time values, with plain accessors.
 */
package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Where the user stopped in a course: the lecture (by its uid) and the second reached.
 */
public class ResumeLecture extends RealmObject {

    /**
     * String primary key, so a later save under the same id replaces the earlier resume point.
     */
    @PrimaryKey
    private String id;

    private String title;

    private String normalizedTitle;

    private String productId;

    /**
     * seconds and time are separate ints with no unit given here; nothing in this class keeps them
     * in step, so check where each is written before relying on one.
     */
    private int seconds;

    private int time;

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

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
