/*
 * Shows courses as cards in a RecyclerView, each with an HTML-rendered title and an image loaded
 * through an injected ImageWrapper, and reports taps to an OnItemClickListener. The constructor
 * runs Dagger injection through the application component, so imageWrapper is set before any row
 * is bound. addItems appends only courses not already in the list and then redraws the whole list,
 * while setCoursesList swaps the list without a redraw.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CoursesCardViewAdapter extends RecyclerView.Adapter<CoursesCardViewAdapter.CourseViewHolder> {
    private List<Course> coursesList;
    private final Context context;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;


    private OnItemClickListener mItemClickListener;

    public CoursesCardViewAdapter(Context context, List<Course> coursesList) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.coursesList = coursesList;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows; addItems creates the list on first use.
        return coursesList != null ? coursesList.size() : 0;
    }

    public Course getItem(final int position) {
        return coursesList.get(position);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder courseViewHolder, int i) {
        Course courseModel = coursesList.get(i);

        // Titles are parsed as HTML, so markup inside a title is rendered as formatting, not shown
        // as text.
        courseViewHolder.getTitle().setText(Html.fromHtml(courseModel.getTitle()));
        imageWrapper.load(courseViewHolder.imageView, courseModel.getImageURL());

        // This replaces the listener set in the holder constructor, so a tap reports i, the
        // position at bind time; setOnItemClickListener must be called before any tap.
        courseViewHolder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(view, i));
    }

    public boolean addItems(final List<Course> courses) {
        if(coursesList == null)
            coursesList = new ArrayList<>();
        // Counts courses that were skipped because contains, which compares with Course.equals,
        // already found them in the list.
        int countAdded = 0;
            for (Course c : courses) {
                // Each contains call scans the whole list, so adding n courses to a list of m
                // costs about n times m comparisons.
                if(!coursesList.contains(c))
                    coursesList.add(c);
                else countAdded++;
            }
            notifyDataSetChanged();

        // Example: with list [A, B], input [B, C] adds C and counts 1 of 2, so the result is
        // false; input [A] counts 1 of 1 and returns true, and so does an empty input.
        return countAdded == courses.size() ? true: false;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cardview_course, viewGroup, false);

        return new CourseViewHolder(itemView);
    }

    protected Context getContext() {
        return context;
    }

    public List<Course> getCoursesList() {
        return coursesList;
    }

    public void setCoursesList(List<Course> coursesList) {
        // Unlike addItems this sends no change notification, so the caller must refresh the view.
        this.coursesList = coursesList;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        private ImageView imageView;
        private ImageView selectableImageView;

        public CourseViewHolder(View v) {
            super(v);
            ((CardView)v).setPreventCornerOverlap(true);
            title = (TextView)v.findViewById(R.id.title);
            imageView = v.findViewById(R.id.image);
            selectableImageView = (ImageView) v.findViewById(R.id.view_selectable);

            // Reads the adapter position at tap time; onBindViewHolder later replaces this
            // listener with one that reports the bind-time position.
            v.setOnClickListener( view -> mItemClickListener.onItemClick(view, getAdapterPosition()));
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public ImageView getSelectableImageView() {
            return selectableImageView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }


}
