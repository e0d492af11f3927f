/*
 * Shows courses as cards, each with a toggle icon, and records which courses are picked in a map
 * from course to flag. The constructor and setCourses give every listed course an entry in that
 * map. onBindViewHolder reads the entry to choose a check or plus icon, and setSelectedPosition
 * flips one entry. getSelectedCourses and getSelectedCoursesUIds read the flags back out for the
 * caller.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class SelectableCoursesCardViewAdapter extends CoursesCardViewAdapter {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * Keyed by Course, so lookups depend on Course equality and hashing. Every course in the shown
     * list needs an entry, because binding unboxes the flag it looks up.
     */
    private Map<Course, Boolean> selectedCoursesMap;

    public SelectableCoursesCardViewAdapter(Context context, List<Course> courses) {
        super(context, courses);

        // Inject members from application component
        ((SelvivoApplication)context.getApplicationContext()).component().inject(this);

        // Starts each course unselected so onBindViewHolder finds a flag for every position.
        selectedCoursesMap = new HashMap<>();
        for (Course course : courses) {
            selectedCoursesMap.put(course, false);
        }
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        Course course = getCoursesList().get(position);

        holder.getTitle().setText(course.getTitle());

        imageWrapper.load(holder.getImageView(), course.getImageURL());

        holder.getSelectableImageView().setVisibility(View.VISIBLE);
        // A selected course gets a check icon tinted green; the else branch resets both image and
        // tint.
        if(getSelectedCoursesMap().get(course)) {
            holder.getSelectableImageView().setImageResource(R.drawable.ic_check_circle_24px);
            holder.getSelectableImageView().setImageTintList(ContextCompat
                    .getColorStateList(getContext(), R.color.le_frog_600));
        } else {
            // The tint is cleared here so a recycled holder does not keep the green tint from a
            // selected item.
            holder.getSelectableImageView().setImageResource(R.drawable.plus_white_border);
            holder.getSelectableImageView().setImageTintList(null);
        }
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_course, parent, false);
        return new CourseViewHolder(v);
    }

    /**
     * Rebuilds the map for the new list, carrying over each course's old state; a course not seen
     * before gets false.
     */
    protected void prepareCourses(List<Course> courses) {
        Map<Course,Boolean> map = new HashMap<>();
        for (Course course : courses) {
            // Boolean.TRUE.equals turns a missing entry into false. For example, old {A: true, B:
            // false} with new list [A, C] gives {A: true, C: false}, and B is dropped.
            map.put(course,Boolean.TRUE.equals(getSelectedCoursesMap().get(course)));
        }

        setSelectedCoursesMap(map);
        notifyDataSetChanged();

    }

    public void setSelectedPosition(final int position) {
        Course course = getItem(position);
        // Flips the stored flag, so tapping twice returns a course to unselected;
        // notifyItemChanged rebinds only this card.
        getSelectedCoursesMap().put(course,!getSelectedCoursesMap().get(course));
        notifyItemChanged(position);
    }

    public Map<Course,Boolean> getSelectedCoursesMap() {
        return selectedCoursesMap;
    }

    public void setSelectedCoursesMap(Map<Course, Boolean> selectedCoursesMap) {
        this.selectedCoursesMap = selectedCoursesMap;
    }

    public ArrayList<Course> getSelectedCourses() {

        ArrayList<Course> selectedCourses = new ArrayList<>();

        // Walks the HashMap, so the result follows hash order, not list order; an empty map gives
        // an empty list.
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

        // Same walk as getSelectedCourses, but collects each selected course's UId.
        for (Map.Entry<Course,Boolean> entry : selectedCoursesMap.entrySet()) {
            Course course = entry.getKey();
            boolean isSelected = entry.getValue();
            if (isSelected) {
                selectedCourseUIds.add(course.getUId());
            }
        }

        return selectedCourseUIds;
    }

    public void setCourses(List<Course> courses) {

        // The list is swapped first so that the notifyDataSetChanged inside prepareCourses rebinds
        // against the new courses, whose map entries prepareCourses has just created.
        setCoursesList(courses);

        prepareCourses(courses);
    }
}
