/*
 * Shows one row per Catalog, with its title and a nested list of the catalog's categories. Each
 * nested ExamCategoryListAdapter keeps its default flags, so its rows hide the options menu and
 * respond to a row click by posting SelectedQbankExamCategoryEvent.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Catalog;

import java.util.List;

public class ExamCatalogListAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {

    private final List<Catalog> list;
    private final Context context;

    public ExamCatalogListAdapter(Context context, List<Catalog> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_catalog, parent, false);
        return new ExamCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExamCategoryViewHolder holder, final int position) {
        final Catalog catalog = list.get(position);

        holder.headerTextView.setText(catalog.getTitle());

        // A new nested adapter and layout manager are made on every bind, so a recycled row never
        // keeps the categories of the catalog bound to it before.
        ExamCategoryListAdapter adapter = new ExamCategoryListAdapter(context, catalog.getCategories());
        holder.itemsRecycler.setAdapter(adapter);
        holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));

        holder.itemView.setOnClickListener(view -> {
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list != null && list != null) {
            return list.size();
        }

        return 0;
    }
}
