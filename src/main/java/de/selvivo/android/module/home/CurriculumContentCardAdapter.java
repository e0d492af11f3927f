/*
 * Binds curriculum items to card rows showing a title, a subline, a logo or fallback icon and,
 * when progress data exists, a bar with the video percentage. Tapping a row turns the item into a
 * Course, stores it through Realm and asks the injected module mediator to open it by uid.
 * getItemCount caps the rows at the limit, and setLimit redraws the list when that cap changes.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows curriculum items as cards, capped at an optional limit; dependencies are injected in the
 * constructor, so the context must belong to a SelvivoApplication.
 */
public class CurriculumContentCardAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
    @Inject
    SelvivoApplication application;

    private final List<Item> items;
    private Context context;
    /**
     * Null means no cap; otherwise only the first items up to this count are shown.
     */
    private Integer limit;

    public CurriculumContentCardAdapter(final Context context,
                                        final List<Item> items, Integer limit) {
        this.context = context;
        this.items = items;
        this.limit = limit;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_curriculum, parent, false);

        return new CurriculumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CurriculumViewHolder holder, final int position) {
        final Item item = items.get(position);
        holder.curriculumTitleTitleTextView.setText(item.getTitle());
        holder.curriculumSubtitleTitleTextView.setText(item.getFormattedSubline());

        try {
            // A null or empty logo gets the built-in playlist icon with a small padding; any other
            // value is loaded as an SVG through the injected image wrapper.
            if (item.getLogo() == null || item.getLogo().isEmpty()) {
                holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                final int padding = context.getResources().getDimensionPixelSize(R.dimen.space_extra_small);
                holder.iconImageView.setPadding(padding, padding, padding, padding);
            } else {
                imageWrapper.loadSvg(holder.iconImageView, item.getLogo());
            }


        } catch (final Exception e) {
            // A failure while setting the icon is only logged, so the progress bar and click
            // handler below are still bound.
            Log.e(SchedulesAdapter.class.getSimpleName(), e.getLocalizedMessage(), e);
        }

        // Visibility is set in both branches because holders are recycled; a row without progress
        // must hide a bar that an earlier item made visible.
        if (item.getProgress() != null){
            holder.linearProgressBar.setVisibility(View.VISIBLE);
            holder.linearProgressBar.setProgress(item.getProgress().getVideo().getPercent());
        }else {
            holder.linearProgressBar.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            final Course course = new Course();
            course.setNormalizedTitle(item.getNormalizedTitle());
            course.setTitle(item.getTitle());
            // The uid is the item's numeric id as text, and the same string goes into the bundle
            // below, so the course opened is the one just stored.
            course.setUId(String.valueOf(item.getId()));

            // Try-with-resources closes the Realm instance as soon as the transaction ends, before
            // the mediator opens the course.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> Course.updateCourse(course));
            }

            final Bundle arg = new Bundle();
            arg.putString("arg_course_uid", course.getUId());

            moduleMediator.openCourse(arg);

        });
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty. Example: 10 items with limit 3 give 3 rows; with limit 20
        // or no limit they give 10.
        int count = (items != null) ? items.size() : 0;

        if (getLimit() != null) {
            if (getLimit() < count) {
                return getLimit();
            } else {
                return count;
            }
        } else {
            return count;
        }
    }

    public Integer getLimit() {
        return limit;
    }

    /**
     * notifyDataSetChanged makes the RecyclerView ask getItemCount again, so the new cap takes
     * effect at once.
     */
    public void setLimit(Integer limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }
}
