/*
 * Declares get/set pairs for a media entry: string id, label and file, an int fileSize, and the
 * isDefault and isSelected flags, each read and written independently.
 */
package io.realm;

public interface de_selvivo_android_model_MediaRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public int realmGet$fileSize();
    public void realmSet$fileSize(int value);
    public boolean realmGet$isSelected();
    public void realmSet$isSelected(boolean value);
}
