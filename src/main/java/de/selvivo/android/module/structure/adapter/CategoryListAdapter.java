/*
 * Turns a catalog and an optional category into a flat list for a category-navigation screen, then
 * styles each row by its item type. The constructor injects preferences through the application
 * component and reads the selected catalog and category ids once. Those ids decide which row gets
 * the green check. setCategory rebuilds the whole list with the "all catalogs" row first, then
 * ancestor rows from the outermost down, then a heading for the current level and that level's
 * categories. Until setCategory runs the list is empty. Row taps post either a
 * SelectedCategoryEvent or an OnAllCatalogsPressedEvent on the default EventBus.
 */
package de.selvivo.android.module.structure.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.service.api.events.OnAllCatalogsPressedEvent;
import de.selvivo.android.service.api.events.SelectedCategoryEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CategoryListAdapter extends RecyclerView.Adapter<TextViewViewHolder> {

    /**
     * Filled by the component inject call in the constructor; it is read on the next lines, so
     * that call must come first.
     */
    @Inject
    AppSharedPreferences preferences;

    private List<Category> categories;

    private Context context;

    /**
     * Selected category uid from preferences; 0 means no category is selected, and the check then
     * falls back to the catalog uid.
     */
    private int categoryId;

    /**
     * Selected catalog uid from preferences, used for the check only while categoryId is 0.
     */
    private int catalog;

    public CategoryListAdapter(Context context) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        catalog = preferences.getInt("param_selected_catalog", 0);
        categoryId = preferences.getInt("param_selected_category", 0);
    }

    /**
     * Walks up the parent chain recursively until a category has a parent catalog, and returns
     * null if the top is reached without one.
     */
    private Catalog getParentCatalog(Category category) {
        if (category.getParentCatalog() != null) {
            return category.getParentCatalog();
        } else if (category.getParent() != null) {
            return getParentCatalog(category.getParent());
        }
        return null;
    }

    /**
     * Replaces the list on every call and refreshes all rows. catalog must be non-null whenever
     * category is null or is a top-level leaf, because only then are its title and categories
     * read.
     */
    public void setCategory(Catalog catalog, Category category) {
        categories = new ArrayList<>();

        if (category != null) {
            Category parent;
            // A leaf shows the level it sits in, with its parent as heading and its siblings
            // listed. A category with children shows its own children. For example, leaf B under A
            // lists A's categories under an A heading.
            if (!category.isHasChildren()) {
                parent = category.getParent();
            } else {
                parent = category;
            }
            // A null parent means a top-level leaf, which falls back to the same catalog listing
            // as a null category.
            if (parent != null) {
                Category cat = new Category();
                cat.setItemType(Constants.VIEW_TYPE_CATEGORY);
                cat.setTitle(parent.getTitle());
                cat.setUid(parent.getUid());
                // The children go in first and the heading is then inserted at index 0, so the
                // heading sits above them.
                categories.addAll(0, parent.getCategories());
                categories.add(0, cat);

                // Each ancestor is prepended, so the outermost ends up first. For category A under
                // X under catalog C, the loop adds X, then C with uid 0, and the list reads C, X,
                // A, then A's children.
                Catalog parentCat = parent.getParentCatalog();
                parent = parent.getParent();

                while (parent != null || parentCat != null) {
                    // Heading and ancestor rows are new Category objects holding only type, title,
                    // uid and hasChildren, and these copies are what their click events carry.
                    Category temp = new Category();
                    temp.setItemType(Constants.VIEW_TYPE_PARENT_CATEGORY);
                    temp.setTitle(parent != null ? parent.getTitle() : parentCat.getTitle());
                    // A catalog row has no category uid, so it gets 0.
                    temp.setUid(parent != null ? parent.getUid() : 0);
                    temp.setHasChildren(true);
                    categories.add(0, temp);

                    parentCat = parent != null ? parent.getParentCatalog() : null;
                    if (parent != null) {
                        parent = parent.getParent();
                    } else {
                        parent = null;
                    }
                    if (parent != null) {
                        parentCat = parent.getParentCatalog();
                    }
                }
            } else {
                Category cat = new Category();
                cat.setItemType(Constants.VIEW_TYPE_CATEGORY);
                cat.setTitle(catalog.getTitle());
                cat.setUid(0);
                categories.addAll(0, catalog.getCategories());
                categories.add(0, cat);
            }
        } else {
            Category cat = new Category();
            cat.setItemType(Constants.VIEW_TYPE_CATEGORY);
            cat.setTitle(catalog.getTitle());
            cat.setUid(0);
            categories.addAll(0, catalog.getCategories());
            categories.add(0, cat);
        }

        // Inserted last at index 0, so this row always comes first. It is the only row of type
        // VIEW_TYPE_ALL_CATALOGS.
        Category cat = new Category();
        cat.setItemType(Constants.VIEW_TYPE_ALL_CATALOGS);
        cat.setTitle(context.getString(R.string.label_all_catalogs));
        categories.add(0, cat);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type set in setCategory selects both the layout here and the styling branch in
        // onBindViewHolder.
        return categories.get(position).getItemType();
    }

    @Override
    public TextViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case Constants.VIEW_TYPE_PARENT_CATEGORY:
            case Constants.VIEW_TYPE_CHILD_CATEGORY:
            case Constants.VIEW_TYPE_CATEGORY:
            case Constants.VIEW_TYPE_ALL_CATALOGS:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_category, parent, false);
                break;
        }
        return new TextViewViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TextViewViewHolder holder, int position) {
        final Category category = categories.get(position);
        // A recycled row may still show the check of the selected row it showed before, so the up
        // image starts as the layout has it: a hidden, turned chevron.
        holder.backArrowImageView.setVisibility(View.GONE);
        holder.backArrowImageView.setImageResource(R.drawable.ic_chevron_right_24px);
        holder.backArrowImageView.setBackground(null);
        holder.backArrowImageView.setRotation(180);

        switch (holder.getItemViewType()) {
            case Constants.VIEW_TYPE_PARENT_CATEGORY:
                holder.titleTextView.setText(category.getTitle());
                holder.titleTextView.setTypeface(null, Typeface.BOLD);
                holder.backArrowImageView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v ->
                        EventBus.getDefault().post(new SelectedCategoryEvent(category)));
                break;
            case Constants.VIEW_TYPE_CHILD_CATEGORY:
                // The flag lives on the holder, not the item, so each holder plays the slide-in
                // once; a recycled holder shows its new item without animating.
                if (!holder.isAnimationLoaded) {
                    slideUp(holder.itemView);
                    holder.isAnimationLoaded = true;
                }
                holder.titleTextView.setText(category.getTitle());
                holder.dividerView.setVisibility(View.GONE);
                holder.hasNextLevelArrowView.setVisibility(category.isHasChildren() ?
                        View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v ->
                        EventBus.getDefault().post(new SelectedCategoryEvent(category)));
                break;
            case Constants.VIEW_TYPE_CATEGORY:
                if (!holder.isAnimationLoaded) {
                    slideUp(holder.itemView);
                    holder.isAnimationLoaded = true;
                }
                holder.titleTextView.setText(category.getTitle());
                holder.titleTextView.setTypeface(null, Typeface.BOLD);
                holder.hasNextLevelArrowView.setVisibility(View.VISIBLE);
                // Rotation 0 points the arrow forward on heading rows, and the see-all view is
                // shown only on this row type.
                holder.hasNextLevelArrowView.setRotation(0);
                holder.selectView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v ->
                        EventBus.getDefault().post(new SelectedCategoryEvent(category)));
                break;
            case Constants.VIEW_TYPE_ALL_CATALOGS:
                holder.titleTextView.setText(category.getTitle());
                holder.titleTextView.setTypeface(null, Typeface.BOLD);
                holder.backArrowImageView.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v ->
                        EventBus.getDefault().post(new OnAllCatalogsPressedEvent()));
                break;
        }
        // This runs after the type styling, so a matching row shows the check in place of its
        // chevron. With categoryId 0 and catalog 5, the row whose uid is 5 is checked.
        if (categoryId != 0) {
            if (categoryId == category.getUid()) {
                holder.backArrowImageView.setVisibility(View.VISIBLE);
                holder.backArrowImageView.setImageDrawable(null);
                holder.backArrowImageView.setBackgroundResource(R.drawable.ic_check_black_24dp);
                holder.backArrowImageView.setBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.le_frog_600));
                holder.backArrowImageView.setRotation(0);
            }
        } else if (categoryId == 0) {
            if (catalog == category.getUid()) {
                holder.backArrowImageView.setVisibility(View.VISIBLE);
                holder.backArrowImageView.setImageDrawable(null);
                holder.backArrowImageView.setBackgroundResource(R.drawable.ic_check_black_24dp);
                holder.backArrowImageView.setBackgroundTintList(ContextCompat.getColorStateList(context,
                        R.color.le_frog_600));
                holder.backArrowImageView.setRotation(0);
            }
        }
    }

    /**
     * Moves the view from 228 pixels below its place up to its place over 500 ms; fillAfter keeps
     * it at the end position after the animation.
     */
    public void slideUp(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 228, 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    @Override
    public int getItemCount() {
        // categories stays null until setCategory runs, and this reports 0 rows until then.
        return categories != null ?  categories.size() : 0;
    }

    @Override
    public long getItemId(final int position) {
        // The id is just the row position, so it changes whenever setCategory reorders the list.
        return position;
    }
}
