/*
 * Shows a list of Course objects as cards in a RecyclerView, with each title parsed as HTML and
 * each image loaded through the injected ImageWrapper. The constructor injects that wrapper
 * through the application component, so the context's application context must be a
 * SelvivoApplication. Row clicks go to the listener set with SetOnItemClickListener; that listener
 * is read without a null check on each click, so it must be set before the list can be tapped.
 * addItems merges new courses without duplicates and refreshes the list, while setCoursesList
 * swaps the list without a refresh.
 */
package de.selvivo.android.module.search.adapter;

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

@SuppressWarnings("unused")
public class CoursesCardViewAdapter extends RecyclerView.Adapter<CoursesCardViewAdapter.CourseViewHolder> {

    /**
     * Filled with the "glide" ImageWrapper during the constructor's inject call, before any row is
     * bound.
     */
    @Inject @Named("glide") ImageWrapper imageWrapper;

    private final Context context;
    private List<Course> coursesList;
    private OnItemClickListener mItemClickListener;

    /**
     * Runs injection first, so imageWrapper is set before the fields below are.
     */
    public CoursesCardViewAdapter(final Context context, final List<Course> coursesList) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.context = context;
        this.coursesList = coursesList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return coursesList != null ? coursesList.size() : 0;
    }

    /**
     * Unlike getItemCount, this expects a non-null list and an index within its range.
     */
    public Course getItem(final int position) {
        return coursesList.get(position);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        Course course = coursesList.get(position);
        holder.getTitle().setText(Html.fromHtml(course.getTitle()));
        imageWrapper.load(holder.imageView, course.getImageURL());
        // Setting a new listener replaces the one the holder's constructor set, so clicks report
        // the position captured at bind time rather than getAdapterPosition().
        holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(view, position));
    }

    // Returns true when every given course was already in the list.
    public boolean addItems(final List<Course> courses) {
        // A null list is replaced by an empty ArrayList, so merging works before any data is set.
        if (coursesList == null)
            coursesList = new ArrayList<>();
        int duplicates = 0;
        for (Course course : courses) {
            // contains compares with Course.equals, so only courses that are equal to an existing
            // entry are skipped. Within one call, repeats are caught too: adding [C, C] adds C
            // once and counts one duplicate.
            if (!coursesList.contains(course)) {
                coursesList.add(course);
            } else {
                duplicates++;
            }
        }
        // Refreshes the whole list even when nothing was added.
        this.notifyDataSetChanged();
        // Example: with list [A, B], adding [B, C] adds C, counts 1 duplicate and returns false;
        // adding [A] returns true. An empty input gives 0 == 0 and returns true.
        return duplicates == courses.size();
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the card the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cardview_course, viewGroup, false);
        return new CourseViewHolder(view);
    }

    protected Context getContext() {
        return context;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public List<Course> getCoursesList() {
        return coursesList;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the view after swapping
     * lists.
     */
    public void setCoursesList(List<Course> coursesList) {
        this.coursesList = coursesList;
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        private ImageView imageView;
        private ImageView selectableImageView;

        /**
         * Casts the root view to CardView, so the root of item_cardview_course must be a CardView,
         * or construction throws ClassCastException.
         */
        public CourseViewHolder(View v) {
            super(v);

            ((CardView) v).setPreventCornerOverlap(true);
            title = v.findViewById(R.id.title);
            imageView = v.findViewById(R.id.image);
            selectableImageView = v.findViewById(R.id.view_selectable);
            // Reads getAdapterPosition() at click time; onBindViewHolder replaces this listener
            // whenever the holder is bound.
            v.setOnClickListener(view -> mItemClickListener.onItemClick(view, getAdapterPosition()));
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public ImageView getSelectableImageView() { return selectableImageView; }
    }
}
