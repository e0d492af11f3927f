/*
 * Declares the Realm accessors for a category, which links to child categories and courses and,
 * through two read-only results, to the objects that point at it.
 */
package io.realm;

import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Course;

public interface de_selvivo_android_model_CategoryRealmProxyInterface {
    public int realmGet$uid();
    public void realmSet$uid(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<Category> realmGet$categories();
    public void realmSet$categories(RealmList<Category> value);
    public boolean realmGet$hasChildren();
    public void realmSet$hasChildren(boolean value);
    public RealmList<Course> realmGet$courses();
    public void realmSet$courses(RealmList<Course> value);
    public int realmGet$order();
    public void realmSet$order(int value);
    /**
     * parents and parentCatalog have getters only, because Realm fills a RealmResults field from
     * the objects that link to this one, so it can't be set directly.
     */
    public RealmResults<Category> realmGet$parents();
    public RealmResults<Catalog> realmGet$parentCatalog();
}
