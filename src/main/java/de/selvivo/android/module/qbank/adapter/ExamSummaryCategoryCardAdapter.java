/*
 * Shows a summary of one Category as up to two cards: one renders the category itself through
 * ExamCategoryListAdapter, and one lists its sub-categories through ExamSubCategoryListAdapter.
 * loadCategorySummaryCard stores the category, then adds or refreshes each card. items holds only
 * HomeItem markers keyed by view type, while the category itself is read when a card binds. Until
 * loadCategorySummaryCard is called the card list is empty, so nothing binds.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.home.HomeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExamSummaryCategoryCardAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {

    /**
     * These values are stored as each HomeItem's itemType and returned by getItemViewType to pick
     * a layout.
     */
    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_SUB_CATEGORIES = 2;

    private final Context context;
    private List<HomeItem> items;
    /**
     * Shared by both cards and replaced on every loadCategorySummaryCard call.
     */
    private Category category;

    public ExamSummaryCategoryCardAdapter(Context context) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two declared view types inflate a layout.
        View v = null;

        switch (viewType) {
            case VIEW_TYPE_CATEGORY: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view, parent, false);
                break;
            }

            case VIEW_TYPE_SUB_CATEGORIES: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_exam_preparation, parent, false);
                break;
            }
        }

        return new ExamCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ExamCategoryViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case VIEW_TYPE_CATEGORY: {
                // The single category is wrapped in a one-element list so the list adapter can
                // render it as one row with progress shown, assignment activation on and no
                // options menu.
                ArrayList<Category> categories = new ArrayList<>();
                categories.add(category);

                // A new child adapter and layout manager are built on every bind, so the
                // notifyItemChanged after a new category rebuilds the inner list from scratch.
                ExamCategoryListAdapter itemListAdapter = new ExamCategoryListAdapter(context, categories);
                itemListAdapter.setHasProgress(true);
                itemListAdapter.setCanActivateAssignment(true);
                itemListAdapter.setHasOptionsMenu(false);

                holder.itemsRecycler.setAdapter(itemListAdapter);
                holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                holder.itemsRecycler.setVisibility(View.VISIBLE);

                break;
            }

            case VIEW_TYPE_SUB_CATEGORIES: {
                // Hands category.getCategories() by reference to the child adapter, which reads it
                // on every bind.
                ExamSubCategoryListAdapter itemListAdapter = new ExamSubCategoryListAdapter(context, category.getCategories());

                holder.itemsRecycler.setAdapter(itemListAdapter);
                holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                holder.itemsRecycler.setVisibility(View.VISIBLE);

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void loadCategorySummaryCard(Category category) {
        this.category = category;
        loadCardByType(VIEW_TYPE_CATEGORY);
        loadCardByType(VIEW_TYPE_SUB_CATEGORIES);
    }

    /**
     * A card that already exists for this type is only redrawn with notifyItemChanged. A missing
     * card is appended, items is sorted by HomeItem's ordering, and the whole list is refreshed,
     * because sorting can move positions.
     */
    private void loadCardByType(int viewType) {
        int position = getPositionForViewType(viewType);

        if (position != -1) {
            notifyItemChanged(position);
        } else {
            items.add(new HomeItem(viewType));
            Collections.sort(items);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Scans the whole list and keeps the last index whose itemType matches, or -1 if none matches;
     * for example, items typed [1, 2] with viewType 2 gives 1.
     */
    public int getPositionForViewType(int viewType) {
        int index = -1;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType == viewType)
                index = i;
        }

        return index;
    }
}
