/*
 * Backs a grid of courses with a map from course to a selected flag, with an optional
 * single-choice mode. The constructor marks every given course unselected. setSelectedPosition
 * flips one flag, first clearing all flags when single choice is on, and then redraws.
 * prepareCourses rebuilds the map for a new list, and the two getters read the selected courses or
 * their UIds back out.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import de.selvivo.android.model.Course;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectableGridViewAdapter extends ArrayAdapter<Course> {

    private Map<Course, Boolean> selectedCoursesMap;
    private boolean isSingleChoice;
    /**
     * The list given to the constructor, which clearMap resets in single-choice mode.
     */
    private List<Course> objects;

    public SelectableGridViewAdapter(final Context context, final int resource, final int textViewResourceId, final List<Course> objects, boolean isSingleChoice) {
        super(context, resource, textViewResourceId, objects);

        this.selectedCoursesMap = new HashMap<>();
        clearMap(objects);
        this.isSingleChoice = isSingleChoice;
        this.objects = objects;
    }

    public SelectableGridViewAdapter(final Context context, final int resource, final int textViewResourceId, final List<Course> objects) {
        this( context,  resource,  textViewResourceId,  objects, false);
    }

    /**
     * Sets every given course to false and adds any missing keys; entries for courses not in the
     * list are left as they are.
     */
    private void clearMap(final List<Course> objects) {
        for (Course object : objects) {
            selectedCoursesMap.put(object, false);
        }
    }

    /**
     * Carries old selection states over to the new list; unknown courses get false.
     */
    protected void prepareCourses(List<Course> courses) {
        Map<Course,Boolean> map = new HashMap<>();
        for (Course course : courses) {
            // Missing entries read as false, so old {A: true, B: false} with new list [A, C]
            // becomes {A: true, C: false}.
            map.put(course,Boolean.TRUE.equals(getSelectedCoursesMap().get(course)));
        }

        setSelectedCoursesMap(map);
        notifyDataSetChanged();

    }

    public void setSelectedPosition(final int position) {
        Course course = getItem(position);

        // In single-choice mode the flags are cleared before the flip, so the tapped course ends
        // selected and the rest of objects unselected. Tapping the selected course again resets it
        // to false and flips it back to true.
        if (this.isSingleChoice) {
            clearMap(objects);
        }

        getSelectedCoursesMap().put(course, !getSelectedCoursesMap().get(course));
        notifyDataSetChanged();
    }

    public Map<Course,Boolean> getSelectedCoursesMap() {
        return selectedCoursesMap;
    }

    public void setSelectedCoursesMap(Map<Course, Boolean> selectedCoursesMap) {
        this.selectedCoursesMap = selectedCoursesMap;
    }

    public ArrayList<Course> getSelectedCourses() {

        ArrayList<Course> selectedCourses = new ArrayList<>();

        // Follows hash order, not grid order, and is empty when nothing is selected.
        for (Map.Entry<Course,Boolean> entry : selectedCoursesMap.entrySet()) {
            Course course = entry.getKey();
            boolean isSelected = entry.getValue();
            if (isSelected) {
                selectedCourses.add(course);
            }
        }

        return selectedCourses;
    }

    public ArrayList<String> getSelectedCoursesUIds() {

        ArrayList<String> selectedCourseUIds = new ArrayList<>();

        for (Map.Entry<Course,Boolean> entry : selectedCoursesMap.entrySet()) {
            Course course = entry.getKey();
            boolean isSelected = entry.getValue();
            if (isSelected) {
                selectedCourseUIds.add(course.getUId());
            }
        }

        return selectedCourseUIds;
    }
}
