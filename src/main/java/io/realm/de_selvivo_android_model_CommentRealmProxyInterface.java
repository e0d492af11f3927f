/*
 * Declares the Realm accessors for a comment: its ids, text, author details, creation time, sync
 * and display flags, and a read-only link back to lectures.
 */
package io.realm;

import de.selvivo.android.model.Lecture;

public interface de_selvivo_android_model_CommentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$uid();
    public void realmSet$uid(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$authorUid();
    public void realmSet$authorUid(String value);
    public String realmGet$authorNames();
    public void realmSet$authorNames(String value);
    /**
     * createdAt (a long) and createdAtFormated (a String) are stored separately, and nothing here
     * derives one from the other.
     */
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$createdAtFormated();
    public void realmSet$createdAtFormated(String value);
    public boolean realmGet$isSynchronized();
    public void realmSet$isSynchronized(boolean value);
    public boolean realmGet$isExpanded();
    public void realmSet$isExpanded(boolean value);
    public boolean realmGet$forDeletion();
    public void realmSet$forDeletion(boolean value);
    /**
     * lectures has no setter because Realm fills a RealmResults field from the Lecture objects
     * that link to this comment.
     */
    public RealmResults<Lecture> realmGet$lectures();
}
