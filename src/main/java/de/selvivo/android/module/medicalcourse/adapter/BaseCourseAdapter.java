/*
 * Shows a list of Course items in a RecyclerView, with each row inflated from the course item
 * layout and filled by CourseItemViewHolder.load. The constructor stores the list and the content
 * type, then fills the injected application, preferences and "medicalwl" mediator through the
 * application's component. onBindViewHolder passes all of these to the holder, together with the
 * current access flag. update swaps in a whole new list, while append adds to the existing one;
 * both are followed by a full redraw.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Course;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseCourseAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {
    private Context context;
    private List<Course> courseListResponse;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    private String contentType;

    public BaseCourseAdapter(Context context, List<Course> list, String contentType) {
        this.context = context;
        courseListResponse = list;
        this.contentType = contentType;
        // Injection runs only when an application context exists, and onBindViewHolder reads
        // preferences on every bind, so binding relies on this step having happened.
        if (context.getApplicationContext() != null)
            ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_course_item, parent, false);
        return new CourseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CourseItemViewHolder holder, int position) {
        final Course course = courseListResponse.get(position);
        // The access flag is read on every bind, so a change in the stored flag shows once rows
        // are rebound, for example after update or append.
        boolean hasAccess = preferences.hasUserAccess();
        holder.load(course, context, hasAccess, contentType, application, moduleMediator);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so update(null) shows an empty list.
        return courseListResponse != null ? courseListResponse.size() : 0;
    }

    public void update(List<Course> courseListResponse) {
        this.courseListResponse = courseListResponse;
        notifyDataSetChanged();
    }

    public void append(List<Course> newData) {
        // Adds to the list object held by reference, so the list the caller passed to the
        // constructor or to update grows as well.
        this.courseListResponse.addAll(newData);
        notifyDataSetChanged();
    }
}
