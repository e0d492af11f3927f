/*
 * RecyclerView adapter that shows schedule items as rows with a title and an icon and opens the
 * matching course when a row is tapped. The constructor injects the mediator and the image loader
 * through the application's component, so the context's application must be a SelvivoApplication.
 * On a tap, a Course is built from the item and saved through Realm, and its uid is passed to the
 * mediator in a bundle.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.home.ScheduleItem;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SchedulesAdapter extends RecyclerView.Adapter<SchedulesViewHolder> {
    private final List<ScheduleItem> items;
    private final Context context;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    public SchedulesAdapter(Context context, List<ScheduleItem> items) {
        this.items = items;
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public SchedulesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_schedule, parent, false);
        return new SchedulesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SchedulesViewHolder holder, int position) {
        ScheduleItem item = items.get(position);
        holder.scheduleTitleTitleTextView.setText(item.getTitle());

        // A null or empty logo falls back to a bundled icon with small padding. Any other logo
        // value is loaded as an SVG.
        if (item.getLogo() != null && !item.getLogo().isEmpty()) {
            imageWrapper.loadSvg(holder.iconImageView, item.getLogo());
        } else {
            holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.space_extra_small);
            holder.iconImageView.setPadding(padding, padding, padding, padding);
        }

        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            Course course = new Course();
            course.setNormalizedTitle(item.getNormalizedTitle());
            course.setTitle(item.getTitle());
            // The item's numeric id becomes the course uid as text, so id 42 gives uid "42". The
            // same string is the bundle argument below.
            course.setUId(String.valueOf(item.getId()));

            // The course is written before openCourse is called, so the record exists when the
            // course opens. Try-with-resources closes the Realm instance afterwards.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realmTransaction -> Course.updateCourse(course));
            }
            bundle.putString("arg_course_uid", course.getUId());
            moduleMediator.openCourse(bundle);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return items != null ? items.size() : 0;
    }
}
