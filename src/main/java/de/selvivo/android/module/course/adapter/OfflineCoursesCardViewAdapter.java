/*
 * Binds a list of courses to card views in a RecyclerView. Each bind fills the title, loads the
 * image through the injected ImageWrapper, shows a downloaded icon, writes a learn-progress
 * percentage and bar, and shows an overlay on cards that are disabled. The adapter keeps the
 * caller's list by reference. setCourses swaps that list and setOfflineMode flips the flag that
 * decides which cards are disabled, and both are followed by a full rebind. Item taps go to the
 * listener from SetOnItemClickListener unless the card's overlay is showing, and each holder opens
 * a popup menu from its toolbar view.
 */
package de.selvivo.android.module.course.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Course card view adapter.
 */
public class OfflineCoursesCardViewAdapter extends
        RecyclerView.Adapter<OfflineCoursesCardViewAdapter.ContactViewHolder> {
    private final Context context;
    /**
     * Kept by reference, so edits to the caller's list reach the cards only after a notify call
     * such as the one in setCourses.
     */
    private List<Course> coursesList;
    /**
     * False by default, so every card starts enabled.
     */
    private boolean isOfflineMode;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * May be null; taps are then dropped.
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Injection runs before the fields are set, so imageWrapper is ready before any bind. The
     * context's application must be a SelvivoApplication or the cast throws.
     */
    public OfflineCoursesCardViewAdapter(Context context, List<Course> coursesList) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(OfflineCoursesCardViewAdapter.this);
        this.context = context;
        this.coursesList = coursesList;
    }

    @Override
    public int getItemCount() {
        return coursesList.size();
    }

    /**
     * Follows List.get, so a position outside 0 to size-1 throws.
     */
    public Course getItem(final int position) {
        return coursesList.get(position);
    }

    /**
     * A full rebind is needed because the flag changes the overlay of every card.
     */
    public void setOfflineMode(final boolean isOfflineMode) {
        this.isOfflineMode = isOfflineMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int i) {
        final Course course = coursesList.get(i);
        holder.title.setText(course.getTitle());
        // Shown when the course has downloaded lectures or a non-null, non-empty question list.
        holder.offlineView.setVisibility(course.hasDownloadedLectures()||(   course.getQuestions()!=null  && !course.getQuestions().isEmpty() )? View.VISIBLE: View.GONE);
        imageWrapper.load(holder.imageView, course.getImageURL());

        Log.d("http", "course.getImageURL():" + course.getImageURL());

        // Example: offline with no downloaded lectures gives false and the overlay shows; when not
        // offline, every card is enabled.
        final boolean enabled = !isOfflineMode || course.hasDownloadedLectures();
        holder.overlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
        CourseLearnProgress courseLearnProgress = course.getCourseLearnProgress();
        // Starts as 0 followed by % and the label, which is used when there is no progress; a
        // progress value of 42 instead gives 42% and the label.
        String learnProgressPercentage = String.format("%s%% %s", 0, context.getResources().getString(R.string.label_learn_progress_percentage));

        if (courseLearnProgress != null && holder.valueTextView != null) {
            learnProgressPercentage = String.format("%s%% %s", courseLearnProgress.getValue(), context.getResources().getString(R.string.label_learn_progress_percentage));
        }

        // Clicks are ignored while the overlay is visible.
        holder.itemView.setOnClickListener((view) -> {
            // Checks the overlay's visibility at tap time; the index passed on is the one from
            // this bind.
            if (holder.overlay.getVisibility() != View.VISIBLE) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, i);
                }
            }
        });
        holder.valueTextView.setText(learnProgressPercentage);
        // Without progress data the bar is reset to 0.
        if (courseLearnProgress != null && holder.progress != null)
            holder.progress.setProgress(courseLearnProgress.getValue());
        else if (holder.progress != null)
            holder.progress.setProgress(0);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the card itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.item_cardview_course_offline, viewGroup, false);
        return new ContactViewHolder(itemView);
    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView valueTextView;
        TextView answeredQuestionsTextView;
        View trialView;
        ImageView imageView, offlineView;
        View overlay;
        ProgressBar progress;
        View toolbar;

        public ContactViewHolder(View v) {
            super(v);
            ((CardView) v).setPreventCornerOverlap(true);
            title = (TextView) v.findViewById(R.id.title);
            imageView = (ImageView) v.findViewById(R.id.image);
            offlineView = (ImageView) v.findViewById(R.id.downloaded_icon_view);
            progress = (ProgressBar) v.findViewById(R.id.progress_learn_progressbar);
            overlay = v.findViewById(R.id.diasabled_overlay_view);
            valueTextView = (TextView) v.findViewById(R.id.learn_progress_percentage);
            answeredQuestionsTextView = (TextView) v.findViewById(R.id.learn_progress_answeredQuestions);
            trialView = v.findViewById(R.id.trial);
            toolbar = v.findViewById(R.id.toolbar_main);
            // toolbar_main must exist in the layout, as the listener is set without a null check.
            toolbar.setOnClickListener((view) -> showFilterPopup(view));
        }

        /**
         * Inflates a fresh popup from context_trial on each tap. Only the remove-trial item is
         * consumed, and it shows a toast; other items return false.
         */
        private void showFilterPopup(final View v) {
            PopupMenu popup = new PopupMenu(v.getContext(), v);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.context_trial, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_remove_trial_course:
                        Toast.makeText(v.getContext(), "Remove trial course!", Toast.LENGTH_SHORT).show();
                        return true;
                    default:
                        return false;
                }
            });
            popup.show();
        }

    }

    /**
     * The new list must be non-null, since getItemCount calls size on it.
     */
    public void setCourses(List<Course> courses) {
        this.coursesList = courses;
        notifyDataSetChanged();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }
}
