/*
 * Realm-stored viewing progress for a video. watched, duration and percent map to JSON keys of the
 * same names, while the primary key is a random UUID assigned at construction and has no getter or
 * setter.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * Video data model.
 */
public class Video extends RealmObject {

    @PrimaryKey
    private String id;

    @Getter
    @Setter
    @SerializedName("watched")
    private int watched;

    @Getter
    @Setter
    @SerializedName("duration")
    private int duration;

    @Getter
    @Setter
    @SerializedName("percent")
    private int percent;

    public Video() {
        id = UUID.randomUUID().toString();
    }

}
