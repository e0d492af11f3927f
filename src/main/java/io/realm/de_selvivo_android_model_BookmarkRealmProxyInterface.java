/*
 * Declares the Realm accessors for a bookmark entry: its id, title, sort order, a
 * hasBookmarkedItem flag, and lists linking to lectures and courses.
 */
package io.realm;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

public interface de_selvivo_android_model_BookmarkRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    /**
     * hasBookmarkedItem is stored on its own, and nothing here keeps it in step with the two
     * lists.
     */
    public boolean realmGet$hasBookmarkedItem();
    public void realmSet$hasBookmarkedItem(boolean value);
    public RealmList<Lecture> realmGet$lectures();
    public void realmSet$lectures(RealmList<Lecture> value);
    public RealmList<Course> realmGet$courses();
    public void realmSet$courses(RealmList<Course> value);
}
