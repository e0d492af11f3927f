/*
 * Mutable holder for one CourseProperties object, stored as passed with no null check.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.module.medicalcourse.CourseProperties;

public class CoursePropertiesEvent {

    /**
     * Replaceable through the setter, so a reader sees whatever value was set last.
     */
    private CourseProperties courseProperties;

    public CoursePropertiesEvent(CourseProperties courseProperties)
    {
        this.courseProperties = courseProperties;
    }

    public CourseProperties getCourseProperties()
    {
        return courseProperties;
    }

    public void setCourseProperties(CourseProperties courseProperties)
    {
        this.courseProperties = courseProperties;
    }

}
