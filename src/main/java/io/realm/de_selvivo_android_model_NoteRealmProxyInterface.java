/*
 * Declares get/set pairs for a note: text content, an int position, timestamps, and flags such as
 * isExpanded, forDeletion and isSynchronized. The lectures collection has only a getter, so a
 * note's lectures are read through RealmResults and are never assigned through this interface.
 */
package io.realm;

import de.selvivo.android.model.Lecture;

public interface de_selvivo_android_model_NoteRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public boolean realmGet$isExpanded();
    public void realmSet$isExpanded(boolean value);
    /**
     * createdAt and lastModifiedAt are longs while time is a String, so comparing them needs a
     * conversion.
     */
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public boolean realmGet$forDeletion();
    public void realmSet$forDeletion(boolean value);
    public long realmGet$lastModifiedAt();
    public void realmSet$lastModifiedAt(long value);
    public boolean realmGet$isSynchronized();
    public void realmSet$isSynchronized(boolean value);
    public int realmGet$uid();
    public void realmSet$uid(int value);
    public RealmResults<Lecture> realmGet$lectures();
}
