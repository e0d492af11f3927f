package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * A catalog of categories and courses, keyed by uid (the server's id).
 */
public class Catalog extends RealmObject {

    /**
     * Filled from JSON "id" but named uid, so queries must use "uid", as createCatalog does.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private int uid;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Set locally: the catalogs of the last catalog list fetched are the active ones.
     */
    private boolean active;

    @Expose
    @SerializedName("categories")
    private RealmList<Category> categories;

    @Expose
    @SerializedName("hasChildren")
    private boolean hasChildren;

    private RealmList<Course> courses;

    @Expose
    private int order;

    public Catalog() {
        // Both lists start empty so update and add can clear and append without null checks.
        categories = new RealmList<>();
        courses = new RealmList<>();
    }

    /**
     * Upserts by uid: an existing row is reused and only its title changes. The caller must be
     * inside a write transaction on this realm.
     */
    public static void createCatalog(Realm realm, int catalogId, String title) {
        Catalog catalog = realm.where(Catalog.class).equalTo("uid", catalogId).findFirst();
        if (catalog == null) {
            catalog = new Catalog();
            catalog.setUid(catalogId);
        }

        catalog.setTitle(title);
        // Writes a new row or updates the stored one; fields besides uid and title keep their
        // values.
        realm.copyToRealmOrUpdate(catalog);
    }

    /**
     * Merges the server's copy into this stored catalog: it takes the title, the children flag
     * and the position in the server's list as its order, and is active again. Its categories and
     * courses stay as they are.
     */
    public void update(Catalog serverCatalog, int order) {
        setTitle(serverCatalog.getTitle());
        setHasChildren(serverCatalog.isHasChildren());
        setOrder(order);
        setActive(true);
    }

    /**
     * Replaces the course list, so courses missing from the input are unlinked from this catalog
     * but are not deleted.
     */
    public void update(List<Course> courses) {
        RealmList<Course> updatedCourses = new RealmList<>();

        // Fills updatedCourses first; the clear below runs only after this returns.
        Course.updateCourses(courses, updatedCourses);

        // Clearing only unlinks; the course rows themselves stay stored.
        getCourses().clear();
        getCourses().addAll(updatedCourses);
    }

    /**
     * Appends without clearing, for the next page of courses.
     */
    public void add(List<Course> courses) {
        RealmList<Course> updatedCourses = new RealmList<>();

        Course.updateCourses(courses, updatedCourses);

        getCourses().addAll(updatedCourses);
    }

    /**
     * Replaces the categories with the input in input order (the index becomes each one's
     * order), leaving categories missing from it unlinked.
     */
    public void updateCategories(List<Category> categories) {
        RealmList<Category> updatedCategories = new RealmList<>();

        for (int i = 0; i < categories.size(); i++) {
            // Index becomes order, e.g. the first category gets 0 and the fourth 3.
            updatedCategories.add(Category.updateCategory(categories.get(i), i));
        }

        getCategories().clear();
        getCategories().addAll(updatedCategories);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Category> categories) {
        this.categories = categories;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public void setCourses(RealmList<Course> courses) {
        this.courses = courses;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
