/*
 * Get/set pairs for a persisted download queue entry, holding an int id, a course uId and
 * normalizedTitle, and a userId.
 */
package io.realm;

public interface de_selvivo_android_model_DownloadQueueRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$uId();
    public void realmSet$uId(String value);
    public String realmGet$normalizedTitle();
    public void realmSet$normalizedTitle(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    /**
     * completed and running are independent booleans, so nothing here stops both from being true
     * at once.
     */
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
    public boolean realmGet$running();
    public void realmSet$running(boolean value);
}
