/*
 * Realm entity for an e-book: a title and a url, read and written through plain accessors.
 */
package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An e-book of a course, keyed by the server's int id.
 */
public class Ebook extends RealmObject {

    /**
     * Primary key, so one stored row per server id.
     */
    @PrimaryKey
    private int id;

    private String title;

    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
