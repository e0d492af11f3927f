/*
 * Grid adapter for course search results, where each cell shows a course title and an image loaded
 * through an ImageWrapper injected in the constructor. addItems appends courses not already in the
 * list and redraws the grid, and getView reuses recycled cells through an AdapterViewHolder kept
 * in the view tag. A selected position is also stored, and changing it triggers a redraw.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.adapters.AdapterViewHolder;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchResultContentGridViewAdapter extends BaseAdapter {
    /**
     * -1 stands for no selection.
     */
    private int selectedPosition = -1;
    private List<Course> coursesItems;
    private LayoutInflater layoutInflater;
    private final Context context;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    public SearchResultContentGridViewAdapter(final Context context) {
        this.context = context;
        ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is never asked for a position before addItems
        // has run.
        return coursesItems != null ? coursesItems.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return coursesItems.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Every cell uses the same layout, so any recycled view can be reused for any position.
        return 1;
    }

    /**
     * Returns true only when every given course was already present, or the input was empty;
     * otherwise it returns false. Example: with [A] present, input [A, B] adds B and counts 1 of
     * 2, so the result is false.
     */
    public boolean addItems(final List<Course> courses) {
        if(coursesItems == null)
            coursesItems = new ArrayList<>();
        // Counts courses skipped because contains, using Course.equals, already found them.
        int countAdded = 0;
        for (Course c : courses) {
            if(!coursesItems.contains(c))
                coursesItems.add(c);
            else countAdded++;
        }

        notifyDataSetChanged();

        return countAdded == courses.size() ? true: false;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View v = convertView;
        AdapterViewHolder holder = null;
        // Read before the null check; this is reached only for positions below getCount, which is
        // zero while the list is null.
        Course course = coursesItems.get(position);
        if (v == null) {
            layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.item_gridview_course, parent, false);

            holder = new AdapterViewHolder();
            holder.setImageView((ImageView) v.findViewById(R.id.image));
            holder.setTitleView((TextView) v.findViewById(R.id.title));
            // Only the image and title views are cached; this adapter binds no selection badge.
            v.setTag(holder);
        } else {
            holder = (AdapterViewHolder) v.getTag();
        }

        imageWrapper.load(holder.getImageView(), course.getImageURL());
        holder.getTitleView().setText(course.getTitle());

        return v;
    }
}
