/*
 * Declares the Realm accessors for a caption, all held as Strings: an id, the source and
 * translated language codes, a url, and a separate localUri.
 */
package io.realm;

public interface de_selvivo_android_model_CaptionRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$languageCode();
    public void realmSet$languageCode(String value);
    public String realmGet$translatedLanguageCode();
    public void realmSet$translatedLanguageCode(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$localUri();
    public void realmSet$localUri(String value);
}
