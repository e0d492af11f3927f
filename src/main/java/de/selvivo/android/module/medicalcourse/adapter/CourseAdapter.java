/*
 * Shows courses from a Realm query result in a RecyclerView, with each row using the course item
 * layout and CourseItemViewHolder. The content type is not passed in directly but derived from a
 * position through ContentTypeResolver, both at construction and in setContentType. The
 * constructor fills the injected application, preferences and "medicalwl" mediator through the
 * application's component. Each bind passes these to the holder together with the current access
 * flag.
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
import de.selvivo.android.module.medicalcourse.utils.ContentTypeResolver;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {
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

    /**
     * The RealmResults are stored as a List reference, and this class has no method to replace
     * that reference afterwards.
     */
    public CourseAdapter(Context context, RealmResults<Course> list, int position) {
        this.courseListResponse = list;
        this.context = context;
        this.contentType = ContentTypeResolver.getContentType(position);
        // Injection is skipped when there is no application context, yet onBindViewHolder depends
        // on preferences being set.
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
    public int getItemCount() {
        return courseListResponse != null ? courseListResponse.size() : 0;
    }

    @Override
    public void onBindViewHolder(final CourseItemViewHolder holder, int position) {
        final Course course = courseListResponse.get(position);
        boolean hasAccess = preferences.hasUserAccess();
        holder.load(course, context, hasAccess, contentType, application, moduleMediator);
    }

    /**
     * Takes the same kind of position as the constructor and resolves it to a content type string
     * in the same way.
     */
    public void setContentType(int position) {
        String contentType = ContentTypeResolver.getContentType(position);
        // Redraws only when the resolved type differs, so repeated calls with positions that map
        // to the current type cause no rebind.
        if (!contentType.equals(this.contentType)) {
            this.contentType = contentType;
            notifyDataSetChanged();
        }
    }
}
