package de.selvivo.android.model;

import de.selvivo.android.dao.model.courses.Item;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A bookmark list with its own title and order; it holds lectures and courses in separate
 * lists, which Course and Lecture see back through their bookmarks backlinks.
 */
public class Bookmark extends RealmObject {

    @PrimaryKey
    private int id;

    private String title;

    private int order;

    private boolean hasBookmarkedItem;

    private RealmList<Lecture> lectures;

    private RealmList<Course> courses;

    public static Bookmark getBookmark(Realm realm, int id) {
        return realm.where(Bookmark.class).equalTo("id", id).findFirst();
    }

    /**
     * Stores the user's bookmark lists from the server, in a transaction of its own: each keeps
     * its id and takes the item's title and its position as its order. A list already stored
     * keeps its lectures and courses; a stored list the server no longer has is dropped. Returns
     * detached copies of the stored lists, in order.
     */
    public static List<Bookmark> save(List<Item> items) {
        // Holds managed rows from inside the transaction; they are copied out below before the
        // realm closes.
        List<Bookmark> saved = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // Server ids of this call; stored lists not among them are deleted next, so an
                // empty input deletes every stored list.
                List<Integer> ids = new ArrayList<>();
                for (Item item : items) {
                    ids.add(item.getId());
                }
                // Loops over a copy so deleting rows does not change the collection being
                // iterated.
                for (Bookmark stored : new ArrayList<>(r.where(Bookmark.class).findAll())) {
                    if (!ids.contains(stored.getId())) {
                        stored.deleteFromRealm();
                    }
                }
                for (int i = 0; i < items.size(); i++) {
                    Item item = items.get(i);
                    // An existing row is updated in place, which keeps its lectures and courses.
                    Bookmark bookmark = getBookmark(r, item.getId());
                    if (bookmark == null) {
                        bookmark = new Bookmark();
                        bookmark.setId(item.getId());
                    }
                    bookmark.setTitle(item.getTitle());
                    // Order is the index in the server's list, e.g. the third item gets 2.
                    bookmark.setOrder(i);
                    saved.add(r.copyToRealmOrUpdate(bookmark));
                }
            });
            // Detached copies stay readable after the try closes the realm; managed rows would
            // not.
            return realm.copyFromRealm(saved);
        }
    }

    public boolean hasCourses() {
        // False for a null list as well as an empty one.
        return getCourses() != null && !getCourses().isEmpty();
    }

    /**
     * Takes the server's title and order, as after a rename; the stored lectures and courses stay.
     */
    public void update(Bookmark serverBookmark) {
        // Lectures, courses and hasBookmarkedItem are left as they are.
        setTitle(serverBookmark.getTitle());
        setOrder(serverBookmark.getOrder());
    }

    /**
     * Stores the courses (merged into stored ones by uId) and makes them this list's courses, in
     * a transaction of its own on the default Realm.
     */
    public void updateCourses(List<Course> freshCourses) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                RealmList<Course> updatedCourses = new RealmList<>();
                Course.updateCourses(freshCourses, updatedCourses);
                // Cleared only after the merge above has run, inside the same transaction, so a
                // failure rolls both back.
                getCourses().clear();
                getCourses().addAll(updatedCourses);
            });
        }
    }

    /**
     * Stores the lectures (merged into stored ones by uId) and makes them this list's lectures,
     * in a transaction of its own on the default Realm.
     */
    public void updateLectures(List<Lecture> freshLectures) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                RealmList<Lecture> updatedLectures = Course.updateLocalLectures(freshLectures);
                // Replaced inside the transaction, after the merge, so a failing merge leaves the
                // old lectures linked.
                getLectures().clear();
                getLectures().addAll(updatedLectures);
            });
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isHasBookmarkedItem() {
        return hasBookmarkedItem;
    }

    public void setHasBookmarkedItem(boolean hasBookmarkedItem) {
        this.hasBookmarkedItem = hasBookmarkedItem;
    }

    public RealmList<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(RealmList<Lecture> lectures) {
        this.lectures = lectures;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public void setCourses(RealmList<Course> courses) {
        this.courses = courses;
    }
}
