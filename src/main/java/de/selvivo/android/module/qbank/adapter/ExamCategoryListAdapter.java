/*
 * Binds Category rows for the exam lists, with three flags set through the setters choosing what
 * each row shows. With hasProgress, a row shows its percent, status icon, bar and a continue
 * button. With canActivateAssignment, it shows a start or continue button that opens the first
 * unfinished sub category. With neither flag, the whole row opens the category. Clicks post
 * DeactivateCategoryEvent, SelectedQbankExamCategoryEvent or ShowItemsOfCategoryEvent on the
 * default EventBus. The setters do not notify the adapter, so a change reaches only rows bound
 * afterwards.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.qbank.events.DeactivateCategoryEvent;
import de.selvivo.android.module.qbank.events.SelectedQbankExamCategoryEvent;
import de.selvivo.android.module.qbank.events.ShowItemsOfCategoryEvent;
import de.selvivo.android.module.qbank.model.CategoryProgress;
import de.selvivo.android.module.qbank.model.ProgressDetails;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ExamCategoryListAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {

    private final List<Category> list;
    private final Context context;
    private boolean canActivateAssignment = false;
    private boolean hasProgress = false;
    private boolean hasOptionsMenu = false;


    /**
     * The application context must be a SelvivoApplication, because the constructor casts it to
     * reach its component and inject this adapter before storing the arguments.
     */
    public ExamCategoryListAdapter(Context context, List<Category> list) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.list = list;
    }

    public void setCanActivateAssignment(boolean canActivateAssignment) {
        this.canActivateAssignment = canActivateAssignment;
    }

    public void setHasProgress(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public void setHasOptionsMenu(boolean hasOptionsMenu) {
        this.hasOptionsMenu = hasOptionsMenu;
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_category, parent, false);
        return new ExamCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExamCategoryViewHolder holder, final int position) {
        final Category category = list.get(position);
        holder.headerTextView.setText(category.getTitle());
        // progress is read for every row, not only when hasProgress is set, because the subtitle
        // counts at the end come from its details; so getProgress must not return null for any
        // row.
        CategoryProgress progress = category.getProgress();

        // The menu is only shown when set visible here; rows that fail this test hide it.
        if (category.hasAssignments() && hasOptionsMenu) {
            holder.menuImage.setVisibility(View.VISIBLE);
            holder.menuImage.setOnClickListener(view -> {
                PopupMenu popup = new PopupMenu(context, view);
                popup.setOnMenuItemClickListener(item -> {
                    // noinspection SimplifiableIfStatement
                    if (item.getItemId() == R.id.deactivate) {
                        // Only the first assignment is sent. Since hasAssignments gated showing
                        // the menu, the array is expected to hold at least one.
                        EventBus.getDefault().post(new DeactivateCategoryEvent(category.getAssignments()[0]));
                    }

                    // Returning true marks any item click as handled, including items other than
                    // deactivate.
                    return true;
                });

                popup.inflate(R.menu.context_exam_preparation_deactivate);
                popup.show();
            });
        } else {
            holder.menuImage.setVisibility(View.GONE);
        }

        if (hasProgress) {
            holder.percentView.setText(progress.getPercent() +"%");

            // Status icon: exactly 100 gives the check icon tinted with le_frog_600, 1 to 99 gives
            // the in-progress icon, and 0 or less gives the not-attempted icon.
            if (progress.getPercent() == 100) {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_check_circle_24px);
                holder.statusImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
            } else if (progress.getPercent() > 0) {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
            } else {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
            }
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(progress.getPercent());
            // Secondary progress is reset to 0 so that a recycled bar shows only this category's
            // percent.
            holder.progressBar.setSecondaryProgress(0);
            // With progress, the review button, labelled continue, takes the place of the action
            // button.
            holder.actionButton.setVisibility(View.GONE);
            holder.actionReviewButton.setVisibility(View.VISIBLE);
            holder.actionReviewButton.setText(R.string.action_continue);
            // No event is posted for a category without a catalog, since the event needs both
            // uids.
            holder.actionReviewButton.setOnClickListener(view -> {
                if (category.getCatalog() != null) {
                    EventBus.getDefault().post(new SelectedQbankExamCategoryEvent(category.getCatalog().getUid(), category.getUid()));
                }
            });

            if (category.getCatalog() != null) {
                holder.categoryTextView.setVisibility(View.VISIBLE);
                holder.categoryTextView.setText(category.getCatalog().getTitle());
            }

            holder.imageArrow.setVisibility(View.GONE);
        }

        // Runs after the progress block, so when both flags are set this block's choice of button
        // wins.
        if (canActivateAssignment) {
            holder.actionReviewButton.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The label is continue when the category already has assignments, otherwise start.
            holder.actionButton.setText(category.hasAssignments() ? R.string.action_continue : R.string.action_start);
            holder.actionButton.setOnClickListener(view -> {
                // Pick the first sub category that is not yet completed, falling back to the first one
                Category selectedCategory = category.getCategories().get(0);
                for (Category singleCategory: category.getCategories()) {
                    if (singleCategory.getProgress() == null || singleCategory.getProgress().getPercent() != 100) {
                        selectedCategory = singleCategory;
                        break;
                    }
                }

                // The second argument is 0 for a category with assignments and the category's own
                // uid otherwise.
                EventBus.getDefault().post(new ShowItemsOfCategoryEvent(selectedCategory, category.hasAssignments() ? 0 : category.getUid()));
            });
        }

        // The row itself is clickable only when neither button mode applies.
        if (!canActivateAssignment && !hasProgress) {
            holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new SelectedQbankExamCategoryEvent(category.getCatalog().getUid(), category.getUid())));
        }

        // The counts of a category bound to this row before are hidden; without progress details
        // none are shown.
        holder.subTitleTextView.setVisibility(View.GONE);
        holder.subTitleVideosTextView.setVisibility(View.GONE);
        holder.subTitleQuizQuestionsTextView.setVisibility(View.GONE);
        if (progress.getProgressDetails() == null) {
            return;
        }

        // Each detail fills lines by content type. A later detail of the same type overwrites the
        // text of an earlier one, and types other than 1 and 2 are ignored. Locale.US keeps the
        // number formatting the same on any device locale.
        for (ProgressDetails progressDetail: progress.getProgressDetails()) {
            switch (progressDetail.getContentType()) {
                case 2: {
                    holder.subTitleTextView.setVisibility(View.VISIBLE);
                    // Answered is correct plus wrong: correct 3, wrong 2 and all 10 give 5/10
                    // followed by the questions label.
                    holder.subTitleTextView.setText(String.format(Locale.US, "%d/%d %s", progressDetail.getCorrect()+progressDetail.getWrong(), progressDetail.getAll(), context.getString(R.string.label_qbank_questions)));
                    break;
                }
                case 1: {
                    // The videos and quiz lines each appear only when their count is above zero,
                    // so a type-1 detail may show one line, both or neither.
                    if (progressDetail.getVideosCount() > 0) {
                        holder.subTitleVideosTextView.setVisibility(View.VISIBLE);
                        holder.subTitleVideosTextView.setText(String.format(Locale.US, "%d/%d %s", progressDetail.getWatchedCount(), progressDetail.getVideosCount(), context.getString(R.string.label_videos_count)));
                    }

                    if (progressDetail.getAnswersCount() > 0) {
                        holder.subTitleQuizQuestionsTextView.setVisibility(View.VISIBLE);
                        holder.subTitleQuizQuestionsTextView.setText(String.format(Locale.US, "%d/%d %s", progressDetail.getAnswersCount(), progressDetail.getQuestionsCount(), context.getString(R.string.label_quiz_questions_count)));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }

        return 0;
    }
}
