/*
 * Two no-argument hooks whose behaviour each implementer supplies.
 */
package de.selvivo.android.module.course.callbacks;

public interface ICourseOperationCallBacks {
    void openReviews();
    void openDescription();
}
