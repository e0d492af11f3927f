/*
 * Helpers that walk a Course tree: collecting lecture UIDs, checking whether lecture file sizes
 * are set, and turning a UID string into a number. The Course overload of getProductIds recurses
 * through sub-courses. getUidLong is static, while the other methods need an instance.
 */
package de.selvivo.android.module.course.utils;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

import java.util.ArrayList;
import java.util.List;

public class CourseUtils {

    /**
     * Depth-first order: a course's own lecture UIDs come before those of its sub-courses, each
     * sub-course fully expanded in turn. Duplicates are kept.
     */
    public List<String> getProductIds(final Course course) {

        final List<String> productIds = new ArrayList<>();

        if (course.hasLectures()) {
            for (final Lecture lecture : course.getLectures()) {
                productIds.add(lecture.getUId());
            }
        }

        if (course.hasCourses()) {
            for (final Course subCourse : course.getCourses()) {
                productIds.addAll(getProductIds(subCourse));
            }
        }

        return productIds;
    }

    /**
     * Flat variant for a plain lecture list with no recursion; a null list throws
     * NullPointerException.
     */
    public List<String> getProductIds(final List<Lecture> lectures) {

        final List<String> productIds = new ArrayList<>();

            for (final Lecture lecture : lectures) {
                productIds.add(lecture.getUId());
            }

        return productIds;
    }

    /**
     * Recursively go through a course and check if it's lecture file sizes are retrieved
     */
    public boolean areFileSizesRetrieved(final Course course) {
        // Returns true at the first lecture with a non-zero size; if every lecture here reports
        // zero, the sub-courses are checked.
        if (course.hasLectures()) {
            for (final Lecture lecture : course.getLectures()) {
                if (lecture.getFileSize() != 0) return true;
            }
        }

        if (course.hasCourses()) {
            for (final Course subCourse : course.getCourses()) {
                // The loop returns on its first pass, so the answer comes from the first
                // sub-course alone.
                return areFileSizesRetrieved(subCourse);
            }
        }

        return false;
    }

    /**
     * Converts a product id of a lecture / course into a Long.
     * @param uId the UID e.g. 'lecture-3456'
     */
    public static long getUidLong(final String uId) {
        // Every run of non-digits is stripped, so "lecture-3456" becomes "3456" and then 3456, and
        // "a-1-2" becomes 12. Null maps to 0. A UID with no digits leaves an empty string, which
        // Long.parseLong rejects with NumberFormatException.
        String parsed = uId != null ? uId.replaceAll("\\D+","") : "0";
        return Long.parseLong(parsed);
    }
}
