/*
 * Declares the Realm accessors for a chapter: a String id, an int time and a title.
 */
package io.realm;

public interface de_selvivo_android_model_ChapterRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$time();
    public void realmSet$time(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
