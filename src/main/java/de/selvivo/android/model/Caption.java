/*
 * Realm entity for one subtitle track: two language codes, the remote url and a local uri, with
 * plain getters and setters only.
 */
package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A subtitle track of a lecture, keyed by a String id: the remote url and, once downloaded,
 * the local uri.
 */
public class Caption extends RealmObject {

    /**
     * String primary key, so saving a track with an existing id replaces the stored one.
     */
    @PrimaryKey
    private String id;

    private String languageCode;

    private String translatedLanguageCode;

    private String url;

    /**
     * Stays null until a local uri is set; the remote url is kept beside it, not replaced.
     */
    private String localUri;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getTranslatedLanguageCode() {
        return translatedLanguageCode;
    }

    public void setTranslatedLanguageCode(String translatedLanguageCode) {
        this.translatedLanguageCode = translatedLanguageCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }
}
