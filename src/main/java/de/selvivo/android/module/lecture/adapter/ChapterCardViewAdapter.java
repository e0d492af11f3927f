package de.selvivo.android.module.lecture.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.utils.SecondsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a lecture's chapters. Collapsed it shows only the selected chapter, expanded all of them
 * with the selected one highlighted. Positions given to and taken from it index the full chapter
 * list; a tap on the collapsed row reports position -1, meaning the selected chapter.
 */
public class ChapterCardViewAdapter extends RecyclerView.Adapter<ChapterCardViewAdapter.ChapterViewHolder> {

    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView timeTextView;
        View     divider;

        public ChapterViewHolder(View v) {
            super(v);
            titleTextView = v.findViewById(R.id.title);
            timeTextView = v.findViewById(R.id.time);
            divider = v.findViewById(R.id.line_divider);
        }
    }

    /**
     * Parent activity or fragment should implement this interface in order to handle item clicks.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

    private final Context context;
    private final List<Chapter> chapters;
    private List<Chapter> displayedChapters;
    private OnItemClickListener onItemClickListener;
    private int selectedPosition;
    private boolean isExpanded;

    public ChapterCardViewAdapter(Context context, List<Chapter> chapters) {
        this.context = context;
        // A null list becomes empty, so the size checks and collapse never see null.
        this.chapters = chapters != null ? chapters : new ArrayList<>();

        // Starts collapsed at position 0. With chapters, the first one is shown; with none,
        // nothing is.
        collapse();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Indexes the full chapter list, not the displayed rows. The -1 of a collapsed tap must be
     * mapped through getSelectedPosition() first.
     */
    public Chapter getItem(int position) {
        return chapters.get(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A position outside the chapter list is ignored.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= chapters.size()) {
            return;
        }
        selectedPosition = position;

        // Expanded, every row is rebound so the highlight moves. Collapsed, the single row is
        // rebuilt for the new chapter.
        if (isExpanded) {
            notifyDataSetChanged();
        } else {
            collapse();
        }
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        Chapter chapter = displayedChapters.get(position);
        // Collapsed, the only row shown is the selected chapter, so it is drawn as selected.
        // Expanded, a row's position equals its chapter index.
        boolean isSelected = !isExpanded || position == selectedPosition;

        holder.titleTextView.setText(chapter.getTitle());
        holder.timeTextView.setText(SecondsUtils.convertSecondsToHMmSs(chapter.getTime()));

        holder.titleTextView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        holder.titleTextView.setTextColor(ContextCompat.getColor(context,
                isSelected ? R.color.chapter_selected : R.color.chapter_default));

        // The divider is hidden only on the last visible row.
        holder.divider.setVisibility(position == displayedChapters.size() - 1 ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than captured at bind, because a
                // recycled holder may have moved since.
                onItemClickListener.onItemClick(v, isExpanded ? holder.getAdapterPosition() : -1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return displayedChapters != null ? displayedChapters.size() : 0;
    }

    /**
     * Shows only the selected chapter; with no chapters the displayed list is empty.
     */
    public void collapse() {
        isExpanded = false;

        displayedChapters = new ArrayList<>();
        // selectedPosition is never negative, so only the upper bound needs checking.
        if (selectedPosition < chapters.size()) {
            displayedChapters.add(chapters.get(selectedPosition));
        }
        notifyDataSetChanged();
    }

    public void expand() {
        isExpanded = true;

        // A copy, so later changes to the caller's list show only after the next expand or
        // collapse.
        displayedChapters = new ArrayList<>(chapters);
        notifyDataSetChanged();
    }
}
