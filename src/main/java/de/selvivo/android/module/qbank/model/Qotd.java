/*
 * Holds a url, content and slug with getters only, so values come solely from whatever fills the
 * private fields.
 */
package de.selvivo.android.module.qbank.model;

@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public class Qotd {
    private String url;
    private String content;
    private String slug;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getSlug() {
        return slug;
    }
}
