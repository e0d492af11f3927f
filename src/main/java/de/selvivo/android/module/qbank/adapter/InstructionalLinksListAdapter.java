/*
 * Renders each CategoryItem.Link as a button labelled with the link's text. A link whose URL
 * passes URLUtil.isValidUrl gets the le_frog_600 tint and text colour and opens with an
 * ACTION_VIEW intent when tapped. Any other URL gets raccoon_500 and shows a long toast saying the
 * URL type is not supported. The list is held by reference, and a null list yields no rows.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.module.qbank.model.CategoryItem;

import java.util.List;

public class InstructionalLinksListAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {
    private final List<CategoryItem.Link> list;
    private final Context context;

    public InstructionalLinksListAdapter(Context context, List<CategoryItem.Link> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_link, parent, false);
        return new ExamCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ExamCategoryViewHolder holder, final int position) {
        CategoryItem.Link item = list.get(position);
        holder.actionButton.setText(item.getText());

        // Checked once per bind and captured by the click lambda, so a row's colour and its tap
        // behaviour come from the same result.
        boolean isWebUrl = URLUtil.isValidUrl(item.getUrl());
        holder.actionButton.setCompoundDrawableTintList(isWebUrl ?
                ContextCompat.getColorStateList(context, R.color.le_frog_600) :
                ContextCompat.getColorStateList(context, R.color.raccoon_500));
        holder.actionButton.setTextColor(isWebUrl ?
                context.getResources().getColor(R.color.le_frog_600) :
                context.getResources().getColor(R.color.raccoon_500));

        holder.actionButton.setOnClickListener(view -> {
            if (isWebUrl) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(item.getUrl())));
            } else {
                Toast.makeText(context, context.getString(R.string.message_not_supported_url_type),
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list != null ? list.size() : 0;
    }
}
