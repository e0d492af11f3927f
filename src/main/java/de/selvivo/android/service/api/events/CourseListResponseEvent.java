package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.home.ItemsContentResolver;

import java.util.List;

/**
 * Courses (or lectures) of a scope: a phase, a catalog or category, or a search. ApiService posts
 * it twice: first with shouldUpdate false before the request, then with the stored result; an
 * event is marked for update unless set otherwise.
 */
public class CourseListResponseEvent {

    private final String scope;
    private final long scopeId;
    /**
     * Courses, lectures, meta and resolver stay null until set, so subscribers can get null rather
     * than an empty list.
     */
    private List<Course> courses;
    private List<Lecture> lectures;
    private MetaDatas meta;
    private ItemsContentResolver resolver;
    /**
     * True by default, so only the post made before the request has to set it false.
     */
    private boolean shouldUpdate = true;
    private String searchCriteria;
    private boolean initialSearch;
    private int totalCourses;
    private int totalLectures;

    public CourseListResponseEvent(String scope, long scopeId) {
        this.scope = scope;
        this.scopeId = scopeId;
    }

    /**
     * For the courses of a catalog (categoryId 0) or of a category of it.
     */
    public CourseListResponseEvent(int catalogId, int categoryId) {
        // The catalog id becomes the text scope and the category id the scopeId. For example,
        // catalog 12 with category 0 gives scope "12" and scopeId 0.
        this(String.valueOf(catalogId), categoryId);
    }

    public String getScope() {
        return scope;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public List<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(List<Lecture> lectures) {
        this.lectures = lectures;
    }

    public MetaDatas getMeta() {
        return meta;
    }

    public void setMeta(MetaDatas meta) {
        this.meta = meta;
    }

    public ItemsContentResolver getResolver() {
        return resolver;
    }

    public void setResolver(ItemsContentResolver resolver) {
        this.resolver = resolver;
    }

    public boolean isShouldUpdate() {
        return shouldUpdate;
    }

    public void setShouldUpdate(boolean shouldUpdate) {
        this.shouldUpdate = shouldUpdate;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public boolean isInitialSearch() {
        return initialSearch;
    }

    public void setInitialSearch(boolean initialSearch) {
        this.initialSearch = initialSearch;
    }

    public int getTotalCourses() {
        return totalCourses;
    }

    public void setTotalCourses(int totalCourses) {
        this.totalCourses = totalCourses;
    }

    public int getTotalLectures() {
        return totalLectures;
    }

    public void setTotalLectures(int totalLectures) {
        this.totalLectures = totalLectures;
    }
}
