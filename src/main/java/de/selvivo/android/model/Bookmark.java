package de.selvivo.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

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
