package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Topic-review progress: how many were read of all, and the percent; a random UUID is the key.
 */
public class Reviews extends RealmObject {

    @PrimaryKey
    private String id;

    private int all;

    private int percent;

    public Reviews() {
        // Every new instance draws a fresh random key, so two Reviews created one after the other
        // never share a primary key.
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
