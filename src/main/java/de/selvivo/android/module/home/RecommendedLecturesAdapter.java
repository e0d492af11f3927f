/*
 * Shows recommended lectures as rows with a title, a formatted duration, a thumbnail and an
 * optional progress bar, reusing RecentLecturesViewHolder. The constructor pulls its collaborators
 * from the application component, so the context's application must be a SelvivoApplication or the
 * cast throws. Tapping a row opens the lecture through the medicalwl module mediator, passing its
 * UID, normalized title and title.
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
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.SecondsUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class RecommendedLecturesAdapter extends RecyclerView.Adapter<RecentLecturesViewHolder> {
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    @Inject
    SelvivoApplication application;

    private final List<Item> items;
    private final Context context;

    public RecommendedLecturesAdapter(Context context, List<Item> items) {
        this.items = items;
        this.context = context;

        ((SelvivoApplication) context.getApplicationContext())
                .component()
                .inject(this);
    }

    @Override
    public RecentLecturesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_recent_lectures, parent, false);

        return new RecentLecturesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentLecturesViewHolder holder, int position) {
        Item item = items.get(position);
        holder.titleTextView.setText(item.getTitle());

        // Locale.US keeps the formatting independent of the device locale. The converted duration
        // and the localized minutes label are joined with one space.
        String time = String.format(Locale.US, "%s %s", SecondsUtils.convertSecondsToHMmSs(item.getDuration()),
                this.context.getResources().getString(R.string.label_minutes));
        holder.durationTextView.setText(time);

        imageWrapper.load(holder.lectureImageView, item.getImage());

        holder.itemView.setOnClickListener(view -> {
            Bundle arguments = new Bundle();
            // The lecture UID is built by Lecture.getLuid from the item id, narrowed to an int.
            arguments.putString("arg_lecture_uid", Lecture
                    .getLuid(item.getId().intValue()));
            arguments.putString("normalized_title", item
                    .getNormalizedTitle());
            arguments.putString("title",
                    item.getTitle());

            moduleMediator.openLecture(arguments);
        });

        // Both branches set visibility so a recycled holder never shows another row's bar. When
        // progress exists, the bar shows the item's video percent.
        if (item.getProgress() != null) {
            holder.linearProgressBar.setVisibility(View.VISIBLE);
            holder.linearProgressBar.setProgress(item.getProgress().getVideo().getPercent());
        } else {
            holder.linearProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
