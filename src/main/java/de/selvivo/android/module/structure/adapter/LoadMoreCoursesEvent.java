package de.selvivo.android.module.structure.adapter;

/**
 * Posted when the course list has been scrolled to its end; asks the hosting screen for the given
 * page of courses, limit courses per page.
 */
public class LoadMoreCoursesEvent {

    private final int page;
    private final int limit;

    /**
     * Page and limit are not range-checked; receivers get them exactly as given.
     */
    public LoadMoreCoursesEvent(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }
}
