/*
 * Keeps a CourseAuthor list fixed at construction.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.model.CourseAuthor;

import java.util.List;

public class CourseAuthorEvent {
    /**
     * Final reference, but the list itself is returned uncopied, so callers share and could change
     * its contents.
     */
    private final List<CourseAuthor> courseAuthor;

    public CourseAuthorEvent(List<CourseAuthor> courseAuthor)
    {
        this.courseAuthor = courseAuthor;
    }

    public List<CourseAuthor> getCourseAuthor()
    {
        return courseAuthor;
    }
}
