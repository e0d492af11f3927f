/*
 * Supplies grid cells for a list of courses, each showing the course title and image and, in
 * onboarding mode, a selection badge. getView inflates a cell only when no recycled view is passed
 * in and caches the cell's views in an AdapterViewHolder on the view tag; every call then rebinds
 * all fields, so recycled cells show the right course. Whether a course is selected is read from
 * the superclass's getSelectedCoursesMap, keyed by the Course object.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.adapters.AdapterViewHolder;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseGridViewAdapter extends SelectableGridViewAdapter {

    /**
     * Holds the list passed to the constructor or to setCourses; getCount and getView read it
     * directly, so it must not be null.
     */
    private List<Course> courses;
    private final Context context;
    private LayoutInflater layoutInflater;
    private boolean isOnbordingEnabled;
    /**
     * This constructor does not fill this field; it must be set, for example through
     * CourseGridViewAdapter_MembersInjector, before the first getView call.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    public CourseGridViewAdapter(final Context context, final int resource, final int textViewResourceId, final List<Course> objects
    ) {
        super(context, resource, textViewResourceId, objects);

        this.context = context;
        courses = objects;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
        // prepareCourses comes from the superclass; this method itself does not call
        // notifyDataSetChanged.
        prepareCourses(courses);
        
    }

    public void enableOnbordingMode(final boolean isOnbording){
        this.isOnbordingEnabled = isOnbording;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Course getItem(final int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View v = convertView;
        AdapterViewHolder holder = null;

        // Inflation happens only for a new cell; a recycled cell reuses the holder stored in its
        // tag.
        if (v == null) {
            layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.item_gridview_course, parent, false);

            holder = new AdapterViewHolder();
            holder.setImageView((ImageView) v.findViewById(R.id.image));
            holder.setTitleView((TextView) v.findViewById(R.id.title));
            holder.setSelectableImageView((ImageView) v.findViewById(R.id.view_selectable));
            v.setTag(holder);
        } else {
            holder = (AdapterViewHolder) v.getTag();
        }

        Course course = courses.get(position);
        holder.getTitleView().setText(course.getTitle());
        this.imageWrapper.load(holder.getImageView(), course.getImageURL());

        // Outside onboarding mode the badge is not touched, so it keeps the visibility from its
        // layout or from an earlier bind of the same cell.
        if(isOnbordingEnabled){
            holder.getSelectableImageView().setVisibility(View.VISIBLE);
           // Example: a course mapped to true shows the check icon with the le_frog_600 tint; a
           // course mapped to false shows the plus icon with its tint cleared.
           if(getSelectedCoursesMap().get(course)) {
               holder.getSelectableImageView().setImageResource(R.drawable.ic_check_circle_24px);
               // The tint set here is cleared in the other branch, so a recycled cell does not keep
               // it on the plus icon.
               holder.getSelectableImageView().setImageTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
           }
           else{
            holder.getSelectableImageView().setImageResource(R.drawable.plus_white_border);
            holder.getSelectableImageView().setImageTintList(null);
           }
        }


        return v;
    }
}
