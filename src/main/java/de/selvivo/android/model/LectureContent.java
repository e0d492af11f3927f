/*
 * Realm entity that groups the media files of a lecture under a String key, together with a
 * content type.
 */
package de.selvivo.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The content of a lecture: its type and its media files.
 */
public class LectureContent extends RealmObject {

    private String type;

    /**
     * Primary key: stored content is found and overwritten by this id, not by type.
     */
    @PrimaryKey
    private String id;

    /**
     * Realm list of Media; on an object made with new it stays null until set.
     */
    private RealmList<Media> lectureMedia;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<Media> getLectureMedia() {
        return lectureMedia;
    }

    public void setLectureMedia(RealmList<Media> lectureMedia) {
        this.lectureMedia = lectureMedia;
    }
}
