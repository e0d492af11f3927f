/*
 * Orders lectures by their integer order value, ascending.
 */
package de.selvivo.android.module.course.utils;

import de.selvivo.android.model.Lecture;

import java.util.Comparator;

public class LectureOrderComparator implements Comparator<Lecture> {

    @Override
    public int compare(Lecture lecture, Lecture otherLecture) {
        // If either lecture has a null UID, the first argument is reported as smaller whatever the
        // order values.
        if (lecture.getUId() == null || otherLecture.getUId() == null) {
            return -1;
        } else {
            // Plain numeric comparison, e.g. order 2 against 5 gives a negative result, so order 2
            // sorts first.
            return Integer.valueOf(lecture.getOrder()).compareTo(Integer.valueOf(otherLecture.getOrder()));
        }
    }
}
