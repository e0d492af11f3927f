/*
 * Draws subportal courses in a grid, each cell showing a title and an image loaded through the
 * injected image loader. The selection map is kept by SelectableGridViewAdapter. The adapter holds
 * its own course list, which getCount, getItem and getView all read. setCourses replaces that list
 * and has the parent rebuild the selection map and refresh.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.adapters.AdapterViewHolder;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SubportalGridViewAdapter extends SelectableGridViewAdapter {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;

    /**
     * Source of every count, item and cell; replaced by setCourses.
     */
    private List<Course> courses;

    private LayoutInflater layoutInflater;

    public SubportalGridViewAdapter(final Context context, final int resource, final int textViewResourceId, final List<Course> objects) {
        super(context, resource, textViewResourceId, objects);

        // Inject members from application component
        ((SelvivoApplication)context.getApplicationContext()).component().inject(this);

        this.context = context;
        this.courses = objects;

    }

    public void setCourses(List<Course> courses) {
        // Assigned before prepareCourses so the refresh it triggers counts and draws the new list.
        this.courses = courses;
        super.prepareCourses(courses);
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
        // Positions serve as IDs, so an ID changes when the list changes.
        return position;
    }


    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        View view = convertView;
        AdapterViewHolder holder;

        // A fresh cell is inflated and its image and title views are cached in a holder stored on
        // the tag; a recycled cell reuses that holder.
        if (view == null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.item_gridview_subportal, parent, false);

            holder = new AdapterViewHolder();
            holder.setImageView((ImageView) view.findViewById(R.id.image));
            holder.setTitleView((TextView) view.findViewById(R.id.title));

            view.setTag(holder);
        } else {
            holder = (AdapterViewHolder) view.getTag();
        }

        final Course course = courses.get(position);
        // The syllabified title is preferred when present, and whichever title is used is parsed
        // as HTML.
        holder.getTitleView().setText(Html.fromHtml(course.getSyllabifiedTitle() != null ? course.getSyllabifiedTitle() : course.getTitle()));

        imageWrapper.load(holder.getImageView(), course.getImageURL());
        return view;
    }
}
