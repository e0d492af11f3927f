/*
 * Shows a list of Lecture items in a RecyclerView, using the quiz progress lecture layout and
 * reusing CourseItemViewHolder for each row. The constructor keeps the list and the content type
 * and fills the injected application, preferences and "medicalwl" mediator through the
 * application's component. Each bind reads the current access flag and passes the lecture,
 * together with these values, to the holder's lecture variant of load. update replaces the whole
 * list and redraws.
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
import de.selvivo.android.model.Lecture;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseLecturesAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {
    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    private Context context;
    private List<Lecture> lectures;
    private String contentType;

    public BaseLecturesAdapter(Context context, List<Lecture> list, String contentType) {
        this.contentType = contentType;
        this.context = context;
        this.lectures = list;
        // Without an application context the injected fields stay unset, while onBindViewHolder
        // reads preferences on every bind.
        if (context.getApplicationContext() != null)
            ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_quiz_progress_lecture, parent, false);
        return new CourseItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so update(null) empties the view.
        return lectures != null ? lectures.size() : 0;
    }

    @Override
    public void onBindViewHolder(final CourseItemViewHolder holder, int position) {
            final Lecture lecture = lectures.get(position);
            boolean hasAccess = preferences.hasUserAccess();
            // The fixed false, -1 and null arguments are passed unchanged for every row, so all
            // rows get the same values for those parameters.
            holder.load(lecture, context, hasAccess, contentType, false, application, moduleMediator, -1, null);
    }

    public void update(List<Lecture> lectures) {
        this.lectures = lectures;
        notifyDataSetChanged();
    }
}
