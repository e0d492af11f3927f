/*
 * Declares paired realmGet$ and realmSet$ accessors for a video record's String id and its three
 * int fields: duration, watched and percent.
 */
package io.realm;

public interface de_selvivo_android_model_VideoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$watched();
    public void realmSet$watched(int value);
    public int realmGet$percent();
    public void realmSet$percent(int value);
}
