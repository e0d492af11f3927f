/*
 * Feeds a RecyclerView with one row per learning objective, each showing the objective's text with
 * a divider below it. The adapter keeps the caller's list itself rather than a copy, so it is read
 * again on every bind and count.
 */
package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.LearningObjective;

import java.util.List;

/**
 * Lists the text of each learning objective of a lecture. Showing and hiding the list is left to
 * the card that holds it.
 */
public class LearningObjectiveCardViewAdapter extends RecyclerView.Adapter<LearningObjectiveCardViewAdapter.LearningObjectiveViewHolder> {

    public static class LearningObjectiveViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View     divider;

        public LearningObjectiveViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.title);
            divider = v.findViewById(R.id.line_divider);
        }
    }

    private final Context context;
    private final List<LearningObjective> learningObjectives;

    /**
     * A null list is accepted: getItemCount then reports zero, so onBindViewHolder is never called
     * and never dereferences it.
     */
    public LearningObjectiveCardViewAdapter(Context context, List<LearningObjective> learningObjectives) {
        this.context = context;
        this.learningObjectives = learningObjectives;
    }

    @Override
    public LearningObjectiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, so rows take the
        // theme of the context passed in.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.listitem_learning_objective, parent, false);
        return new LearningObjectiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LearningObjectiveViewHolder holder, int position) {
        // The position indexes the full list directly, as every objective is shown.
        holder.textView.setText(learningObjectives.get(position).getText());

        // The divider is hidden only on the last row.
        holder.divider.setVisibility(position == learningObjectives.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return learningObjectives != null ? learningObjectives.size() : 0;
    }
}
