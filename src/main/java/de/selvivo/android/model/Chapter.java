/*
 * Stores a chapter title and time read from JSON in Realm. Each new instance gets a random UUID
 * primary key, so two objects parsed from the same data become separate stored rows.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Chapter extends RealmObject {

    @PrimaryKey
    private  String id;

    @SerializedName("title")
    private String title;

    @SerializedName("time")
    private int time;

    public Chapter() {
        id = UUID.randomUUID().toString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
