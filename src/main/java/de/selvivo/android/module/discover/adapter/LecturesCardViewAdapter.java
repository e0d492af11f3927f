/*
 * Shows lectures as cards in a RecyclerView, reusing the course card layout: an HTML-rendered
 * title and an image loaded through an injected ImageWrapper, with taps reported to an
 * OnItemClickListener. The constructor triggers Dagger injection through the application
 * component, so imageWrapper is ready before any row is bound. addItems appends only lectures not
 * already present and redraws everything, while setCoursesList replaces the list without a redraw.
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
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LecturesCardViewAdapter extends RecyclerView.Adapter<LecturesCardViewAdapter.CourseViewHolder> {
    private List<Lecture> items;
    private final Context context;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;


    private OnItemClickListener mItemClickListener;

    public LecturesCardViewAdapter(Context context, List<Lecture> items) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter shows no rows; addItems creates the list when it is first
        // needed.
        return items != null ? items.size() : 0;
    }

    public Lecture getItem(final int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder courseViewHolder, int i) {
        Lecture courseModel = items.get(i);

        // The lecture title is parsed as HTML before it is shown, and the image comes from
        // getImage.
        courseViewHolder.getTitle().setText(Html.fromHtml(courseModel.getTitle()));
        imageWrapper.load(courseViewHolder.imageView, courseModel.getImage());

        // Overrides the listener installed by the holder constructor, so the position passed on is
        // i from bind time; a listener must be set through SetOnItemClickListener before the user
        // taps.
        courseViewHolder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(view, i));
    }

    public boolean addItems(final List<Lecture> lectures) {
        if(items == null)
            items = new ArrayList<>();
        // Counts lectures skipped because the list already contains them by Lecture.equals.
        int countAdded = 0;
        for (Lecture l : lectures) {
            // contains walks the whole list each time, so the loop costs about the list size times
            // the input size.
            if(!items.contains(l))
                items.add(l);
            else countAdded++;
        }
        notifyDataSetChanged();

        // Example: with items [X, Y], input [Y, Z] appends Z and counts 1 of 2, giving false;
        // input [X] gives 1 of 1 and true, as does an empty input.
        return countAdded == lectures.size() ? true: false;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cardview_course, viewGroup, false);

        return new CourseViewHolder(itemView);
    }

    protected Context getContext() {
        return context;
    }

    public List<Lecture> getCoursesList() {
        return items;
    }

    public void setCoursesList(List<Lecture> coursesList) {
        // No change notification is sent here, so the caller must refresh the view itself.
        this.items = coursesList;
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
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

            // Resolves the position when the tap happens; the listener set in onBindViewHolder
            // later takes its place.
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
