/*
 * Stores one node of a category tree in Realm, filled by Gson from server JSON, with child
 * categories and courses in its own lists. Parents are not stored here: Realm derives them from
 * any Catalog or Category that lists this node in its "categories" list. The static updateCategory
 * merges a server copy into the stored record by uid and uses the list position as its order. The
 * instance methods rebuild the course or child-category lists from merged results. Fields marked
 * @Ignore, such as progress and assignments, live only in memory and are not kept by Realm.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.module.qbank.model.CategoryProgress;
import de.selvivo.android.module.qbank.model.MasteryBasedProgress;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Category extends RealmObject {

    /**
     * uid is both the Realm primary key and the JSON "id"; createCategory and updateCategory find
     * the stored record by querying on "uid".
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private int uid;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("hasChildren")
    private boolean hasChildren;

    @Expose
    private int order;

    /**
     * Realm fills this with every Catalog whose categories list holds this category; it is only
     * filled on managed objects.
     */
    @LinkingObjects("categories")
    private final RealmResults<Catalog> parentCatalog;

    /**
     * Same back-link as parentCatalog, but over Category objects, so a child finds its parent
     * category without storing a reference.
     */
    @LinkingObjects("categories")
    private final RealmResults<Category> parents;

    private RealmList<Category> categories;
    private RealmList<Course> courses;

    /**
     * itemType is not stored by Realm; it starts at 1 in the constructor on every new instance.
     */
    @Ignore
    private int itemType;

    @SerializedName("progress")
    @Ignore
    private CategoryProgress progress;

    @SerializedName("mastery_based_progress")
    @Ignore
    private MasteryBasedProgress masteryBasedProgress;

    @SerializedName("assignments")
    @Ignore
    private int[] assignments;

    @Ignore
    private Catalog catalog;

    /**
     * Lists start empty so that update, add and updateCategories can call clear and addAll on a
     * fresh object without null checks. The final linking fields must be assigned, and null stands
     * in until Realm supplies results on managed copies.
     */
    public Category() {
        categories = new RealmList<>();
        courses = new RealmList<>();
        itemType = 1;
        parents = null;
        parentCatalog = null;
    }

    /**
     * Reuses the stored category with this uid or builds a new one, then upserts it. The title is
     * set from categoryIcon either way. The caller must hold a write transaction on realm, because
     * copyToRealmOrUpdate writes.
     */
    public static void createCategory(Realm realm, int categoryId, String categoryIcon) {
        Category category = realm.where(Category.class).equalTo("uid", categoryId).findFirst();
        if (category == null) {
            category = new Category();
            category.setUid(categoryId);
        }

        category.setTitle(categoryIcon);
        realm.copyToRealmOrUpdate(category);
    }

    /**
     * False both for a null array and for an empty one.
     */
    public boolean hasAssignments() {
        return assignments != null && assignments.length > 0;
    }

    /**
     * A category listed by several parents returns only the first. The result is null when
     * unmanaged or when no parent lists it.
     */
    public Category getParent() {
        if (parents != null && !parents.isEmpty()) {
            return parents.first();
        } else {
            return null;
        }
    }

    public Catalog getParentCatalog() {
        if (parentCatalog != null && !parentCatalog.isEmpty()) {
            return parentCatalog.first();
        } else {
            return null;
        }
    }

    /**
     * Merges serverCategory by uid. If a record is stored, only order and title are copied onto
     * it, and its children and courses stay. Otherwise serverCategory itself gets the order and is
     * upserted. For example, the third server entry ends up with order 2. The default Realm
     * instance is closed when the try block ends.
     */
    static Category updateCategory(Category serverCategory, int order) {
        Category category;

        try (Realm realm = Realm.getDefaultInstance()) {

            category = realm.where(Category.class).equalTo("uid", serverCategory.getUid()).findFirst();

            if (category != null) {
                category.setOrder(order);
                category.setTitle(serverCategory.getTitle());
                realm.copyToRealmOrUpdate(category);

            } else {
                serverCategory.setOrder(order);
                realm.copyToRealmOrUpdate(serverCategory);
                category = serverCategory;
            }
        }

        return category;
    }

    /**
     * Replaces the whole course list with whatever Course.updateCourses puts into a fresh list.
     */
    public void update(List<Course> courses) {

        RealmList<Course> updatedCourses = new RealmList<>();

        Course.updateCourses(courses, updatedCourses);

        // Clearing and refilling keeps the same RealmList instance instead of swapping it through
        // setCourses.
        getCourses().clear();
        getCourses().addAll(updatedCourses);
    }

    /**
     * Unlike update, this keeps the existing courses and appends the merged ones after them.
     */
    public void add(List<Course> courses) {
        RealmList<Course> updatedCourses = new RealmList<>();

        Course.updateCourses(courses, updatedCourses);

        getCourses().addAll(updatedCourses);
    }

    /**
     * Update category with its sub categories
     */
    private static void updateCategories(List<Category> categories, RealmList<Category> updatedCategories) {

        // The loop index becomes each category's order, so stored order follows the server list
        // order.
        for (int i = 0; i < categories.size(); i++) {
            updatedCategories.add(Category.updateCategory(categories.get(i), i));
        }
    }

    /**
     * Replaces the child list with the merged categories, in server order.
     */
    public void updateCategories(List<Category> categories) {
        RealmList<Category> updatedCategories = new RealmList<>();

        updateCategories(categories, updatedCategories);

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

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<Category> categories) {
        this.categories = categories;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public void setCourses(RealmList<Course> courses) {
        this.courses = courses;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CategoryProgress getProgress() {
        return progress;
    }

    public void setProgress(CategoryProgress progress) {
        this.progress = progress;
    }

    public MasteryBasedProgress getMasteryBasedProgress() {
        return masteryBasedProgress;
    }

    public void setMasteryBasedProgress(MasteryBasedProgress masteryBasedProgress) {
        this.masteryBasedProgress = masteryBasedProgress;
    }

    public int[] getAssignments() {
        return assignments;
    }

    public void setAssignments(int[] assignments) {
        this.assignments = assignments;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    public RealmResults<Category> getParents() {
        return parents;
    }

}
