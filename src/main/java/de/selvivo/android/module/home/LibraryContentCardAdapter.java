/*
 * Binds a list of library items into rows that show a title plus either a plain icon or an SVG
 * logo, and handles taps according to each item's type. The constructor keeps the list and context
 * and pulls its collaborators from the application component. Tapping a course saves it to Realm
 * and then opens it through the module mediator. Tapping a category or catalog saves that record,
 * stores its id in shared preferences and posts a SelectLibraryTab event on the default EventBus.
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
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.api.events.SelectLibraryTab;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class LibraryContentCardAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {
    /**
     * Used only on course taps, to open the course.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    /**
     * Loads the SVG logos for rows whose type is neither category nor catalog.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * Read only for the extra-small spacing dimension when a row has no logo.
     */
    private Context context;
    /**
     * Kept as the caller passed it; getItemCount treats a null list as empty.
     */
    private final List<Item> items;

    /**
     * Injection runs through the application component, so the context's application must be a
     * SelvivoApplication or the cast throws.
     */
    public LibraryContentCardAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
        ((SelvivoApplication) context.getApplicationContext())
                .component()
                .inject(this);
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_library, parent, false);

        return new CurriculumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CurriculumViewHolder holder, int position) {
        Item item = items.get(position);

        holder.curriculumTitleTitleTextView.setText(item.getTitle());

        // Each branch sets the visibility of both image views because holders are recycled and
        // would otherwise keep the previous row's state. A null type makes this string switch
        // throw a NullPointerException.
        switch (item.getType()) {
            case "category":
            case "catalog":
                holder.iconImageView.setVisibility(View.VISIBLE);
                holder.svgImageview.setVisibility(View.GONE);
                break;
            default:
                holder.svgImageview.setVisibility(View.VISIBLE);
                holder.iconImageView.setVisibility(View.GONE);

                // A null or empty logo skips the image load and shows the bundled playlist
                // drawable instead.
                if (item.getLogo() != null && !item.getLogo().isEmpty()) {
                    // A failed SVG load is only logged, so the row still binds with its title.
                    try {
                        imageWrapper.loadSvg(holder.svgImageview, item.getLogo());
                    } catch (Exception e) {
                        Log.e(SchedulesAdapter.class.getSimpleName(),
                                e.getLocalizedMessage(), e);
                    }
                } else {
                    holder.svgImageview.setImageResource(R.drawable.ic_playlist_video_24px);
                    int px = context.getResources()
                            .getDimensionPixelSize(R.dimen.space_extra_small);
                    holder.iconImageView.setPadding(px, px, px, px);

                }
        }

        // Set on every bind so a recycled holder always shows its divider.
        holder.lineDivider.setVisibility(View.VISIBLE);

        // The listener captures the item bound at this moment and is replaced on each rebind.
        // Types other than course, category and catalog do nothing when tapped.
        holder.itemView.setOnClickListener(view -> {
            switch (item.getType()) {
                case "course":
                    Course course = new Course();
                    course.setNormalizedTitle(item.getNormalizedTitle());
                    course.setTitle(item.getTitle());
                    // The numeric id becomes the course UID as a string, so id 42 gives "42",
                    // which is passed on as arg_course_uid.
                    course.setUId(String.valueOf(item.getId()));

                    // try-with-resources closes the Realm instance, and executeTransaction commits
                    // before returning, so the course is written before openCourse runs.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> Course.updateCourse(course));
                    }

                    Bundle arguments = new Bundle();
                    arguments.putString("arg_course_uid", course.getUId());

                    moduleMediator.openCourse(arguments);
                    break;

                case "category":
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> Category
                                .createCategory(realm, item.getId(), item.getTitle()));
                    }

                    // The id is narrowed with intValue() before it is stored, and SelectLibraryTab
                    // is posted only after the Realm write has finished.
                    preferences.writePreference("param_selected_category", item.getId().intValue());
                    EventBus.getDefault().post(new SelectLibraryTab());
                    break;

                case "catalog":
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> Catalog
                                .createCatalog(realm, item.getId(), item.getTitle()));
                    }

                    // Mirrors the category path, but writes a Catalog record and uses the
                    // param_selected_catalog key.
                    preferences.writePreference("param_selected_catalog", item.getId().intValue());
                    EventBus.getDefault().post(new SelectLibraryTab());
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
