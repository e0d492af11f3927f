package de.selvivo.android.module.structure.adapter;

import de.selvivo.android.model.Course;
import de.selvivo.android.module.home.ItemsContentResolver;

import java.util.List;

/**
 * Courses handed to a course list, with the resolver that says whether they replace the shown
 * courses (REFRESH) or are added after them (APPEND). The list is kept by reference and may be
 * null.
 */
public class CoursesResponse {

    private final List<Course> response;
    private final ItemsContentResolver contentResolver;

    /**
     * Neither argument is checked, so both getters can return null.
     */
    public CoursesResponse(List<Course> response, ItemsContentResolver contentResolver) {
        this.response = response;
        this.contentResolver = contentResolver;
    }

    public List<Course> getResponse() {
        return response;
    }

    public ItemsContentResolver getContentResolver() {
        return contentResolver;
    }
}
