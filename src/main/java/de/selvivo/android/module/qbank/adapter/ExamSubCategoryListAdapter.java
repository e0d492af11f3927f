/*
 * Binds each Category of a list into an item_exam_sub_category row, showing the title, a lock
 * overlay taken from the mastery-based progress, a status icon and progress bar from the
 * category's percent, and subtitle counts for each content type. When tapped, rows whose
 * mastery-based progress is not locked post a ShowItemsOfCategoryEvent with parent id 0 on the
 * default EventBus. Whatever subscribes to that event decides what happens next. The list is held
 * by reference and is read on every bind and every count.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.qbank.events.ShowItemsOfCategoryEvent;
import de.selvivo.android.module.qbank.model.CategoryProgress;
import de.selvivo.android.module.qbank.model.MasteryBasedProgress;
import de.selvivo.android.module.qbank.model.ProgressDetails;
import de.selvivo.android.utils.ChartManager;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ExamSubCategoryListAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {
    /**
     * Kept as passed, not copied, so changes to the caller's list show up on the next bind; a null
     * list yields zero rows.
     */
    private final List<Category> list;
    private final Context context;

    @Inject
    ChartManager chartManager;

    /**
     * Dagger fills chartManager through the application component before any binding, so the
     * context must belong to a SelvivoApplication or the cast fails.
     */
    public ExamSubCategoryListAdapter(Context context, List<Category> list) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.context = context;
        this.list = list;
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent
        // still supplies its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_sub_category, parent, false);
        return new ExamCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ExamCategoryViewHolder holder, final int position) {
        Category item = list.get(position);
        holder.headerTextView.setText(item.getTitle());

        CategoryProgress progress = item.getProgress();
        MasteryBasedProgress masteryBasedProgress = item.getMasteryBasedProgress();

        // Unlocked items hide lockedContent, so a recycled holder does not keep the visibility it
        // last had.
        if (masteryBasedProgress != null && masteryBasedProgress.getIsLocked()) {
            holder.lockedContent.setVisibility(View.VISIBLE);
        } else {
            holder.lockedContent.setVisibility(View.GONE);
        }

        if (progress.getProgressDetails() != null) {
            holder.subTitleContainer.setVisibility(View.VISIBLE);
            // The percent is joined with a plain string concatenation, so 40 shows as "40%".
            holder.percentView.setText(progress.getPercent() + "%");

            // Exactly 100 gives the check icon tinted le_frog_600, any value from 1 to 99 gives
            // the in-progress icon, and 0 or below gives the not-attempted icon; for example, 40
            // picks in-progress.
            if (progress != null && progress.getPercent() == 100) {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_check_circle_24px);
                holder.statusImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
            } else if (progress != null && progress.getPercent() > 0) {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
            } else {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
            }

            // Each detail entry resets the bar to the same category percent with no secondary
            // progress, so only the subtitle text depends on the entry. A later entry of the same
            // content type overwrites the text of an earlier one.
            for (ProgressDetails itemProgress : progress.getProgressDetails()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(progress.getPercent());
                holder.progressBar.setSecondaryProgress(0);
                int contentType = itemProgress.getContentType();

                // Type 1 fills the videos and quiz-question subtitles, each only when its total is
                // above zero. Type 2 fills the qbank-question subtitle. Any other type changes no
                // subtitle.
                switch (contentType) {
                    case 1:
                        if (itemProgress.getVideosCount() > 0) {
                            holder.subTitleVideosTextView.setVisibility(View.VISIBLE);

                            // Locale.US keeps the digits ASCII; for example, 3 watched of 10
                            // videos renders "3/10 " followed by the videos label.
                            holder.subTitleVideosTextView.setText(String.format(Locale.US,
                                    "%d/%d %s", itemProgress.getWatchedCount(), itemProgress.getVideosCount(),
                                    context.getString(R.string.label_videos_count)));
                        }

                        if (itemProgress.getQuestionsCount() > 0) {
                            holder.subTitleQuizQuestionsTextView.setVisibility(View.VISIBLE);

                            holder.subTitleQuizQuestionsTextView.setText(String.format(Locale.US,
                                    "%d/%d %s", itemProgress.getAnswersCount(), itemProgress.getQuestionsCount(),
                                    context.getString(R.string.label_quiz_questions_count)));
                        }
                        break;
                    case 2:
                        holder.subTitleTextView.setVisibility(View.VISIBLE);
                        // The answered count is correct plus wrong; for example, 7 correct and 2
                        // wrong out of 50 gives "9/50 " plus the qbank label.
                        holder.subTitleTextView.setText(String.format(Locale.US,
                                "%d/%d %s", (itemProgress.getCorrect() + itemProgress.getWrong()),
                                itemProgress.getAll(), context.getString(R.string.label_qbank_questions)));
                        break;
                }
            }
        } else {
            // With no details, both the bar and the whole subtitle block are hidden.
            holder.progressBar.setVisibility(View.GONE);
            holder.subTitleContainer.setVisibility(View.GONE);
        }

        // Locked items get no listener, and a listener left on a recycled holder is cleared.
        if (masteryBasedProgress == null || !masteryBasedProgress.getIsLocked()) {
            // The lambda captures this bind's item, so a rebind replaces the listener with one for
            // the new category.
            holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new ShowItemsOfCategoryEvent(item, 0)));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list != null ? list.size() : 0;
    }
}
