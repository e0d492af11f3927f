/*
 * Holds the views of one assignment row, and ButterKnife.bind fills them in the constructor. Every
 * field is marked @Nullable because a row layout may leave out any of these ids, so code that
 * reads a field must check it for null first.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;

import javax.annotation.Nullable;

public class AssignmentsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    @Nullable
    public TextView assignmentTitleTitleTextView;
    @BindView(R.id.assigner)
    @Nullable
    public TextView assignerTextView;
    @BindView(R.id.duration)
    @Nullable
    public TextView durationTextView;
    @BindView(R.id.due_date)
    @Nullable
    public TextView dueDateTextView;
    /**
     * Fields without public stay visible only inside this package, which is enough for the binding
     * class that assigns them.
     */
    @BindView(R.id.is_mandatory)
    @Nullable
    View isMandatoryView;
    @BindView(R.id.exam_state)
    @Nullable
    View examStateView;
    @BindView(R.id.percent)
    @Nullable
    TextView percentView;
    @BindView(R.id.proctored_state)
    @Nullable
    View proctoredExamStateView;
    @BindView(R.id.secured_state)
    @Nullable
    View securedExamStateView;

    @BindView(R.id.status_image_view)
    @Nullable
    public ImageView statusImageView;

    @BindView(R.id.exam_state_image_view)
    @Nullable
    public TextView examStateImageView;

    @BindView(R.id.icon_image_view)
    @Nullable
    public ImageView iconImageView;
    @BindView(R.id.linear_progress_bar)
    @Nullable
    public ProgressBar linearProgressBar;
    @BindView(R.id.menu_image)
    @Nullable
    public ImageView menuImage;

    public AssignmentsViewHolder(final View itemView) {
        super(itemView);

        // Binding runs in the constructor, so every field is set, or null, before the adapter
        // first touches the holder.
        ButterKnife.bind(this, itemView);
    }
}
