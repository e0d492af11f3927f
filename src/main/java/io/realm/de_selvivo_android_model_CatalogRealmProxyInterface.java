/*
 * Declares the Realm accessors for a catalog: its uid, title, active flag, sort order, and links
 * to its categories and courses.
 */
package io.realm;

import de.selvivo.android.model.Category;
import de.selvivo.android.model.Course;

public interface de_selvivo_android_model_CatalogRealmProxyInterface {
    public int realmGet$uid();
    public void realmSet$uid(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public RealmList<Category> realmGet$categories();
    public void realmSet$categories(RealmList<Category> value);
    /**
     * hasChildren is stored separately from the categories and courses lists, so nothing here
     * keeps it consistent with them.
     */
    public boolean realmGet$hasChildren();
    public void realmSet$hasChildren(boolean value);
    public RealmList<Course> realmGet$courses();
    public void realmSet$courses(RealmList<Course> value);
    public int realmGet$order();
    public void realmSet$order(int value);
}
