/*
 * Binds a list of lectures into CourseItemViewHolder rows and keeps the state shared by every row:
 * the content type, offline mode, the current download percentage and the latest delete dialog.
 * Each setter that changes this state calls notifyDataSetChanged, so all rows rebind with the new
 * values. For each row, onBindViewHolder runs load first and then attaches the download switch
 * listener; load clears that listener while it syncs the switch state. The switch listener either
 * starts an offline save or asks before cancelling a download, then restores the switch without
 * firing itself again.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.home.adapter.DeletedLectureEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class LecturesAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {

    private Context context;
    private String type;
    private List<Lecture> lectures;
    /**
     * -1 means no percentage has been reported; the holder leaves the text unchanged for any value
     * outside 0..100.
     */
    private int downloadingCoursePercentage = -1;
    private boolean isOfflineMode;
    /**
     * The latest delete confirmation dialog; holders skip resetting the switch while it is
     * showing.
     */
    private AlertDialog alertDialog;

    /**
     * Injected fields stay null until the constructor's inject call has run.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;
    private OfflineContentMangerListener offlineManager;

    public LecturesAdapter(Context context, RealmResults<Lecture> lectures, int position) {
        this.lectures = lectures;
        this.type = getContentType(position);
        this.context = context;

        // The cast assumes the application context is a SelvivoApplication; without an application
        // context nothing is injected.
        if (context.getApplicationContext() != null) {
            ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
        }
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int type) {
        // Every row uses one layout, so the view type argument is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_quiz_progress_lecture, parent, false);

        return new CourseItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lectures != null && lectures!= null ? lectures.size() : 0;
    }


    public void setOfflineManager(OfflineContentMangerListener offlineManager) {
        this.offlineManager = offlineManager;
    }

    /**
     * One percentage is applied to every row that shows a download in progress, so all rows
     * rebind.
     */
    public void setDownloadingCoursePercentage(final int percentage) {
        downloadingCoursePercentage = percentage;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final CourseItemViewHolder holder,
                                 int position) {

        Lecture lecture = lectures.get(position);

        final boolean subscribed = preferences.hasUserAccess();

        holder.load(lecture, context, subscribed, type, isOfflineMode, application, moduleMediator, downloadingCoursePercentage, alertDialog);

        // The listener is attached only after load, because load removes it before syncing the
        // switch; the switch is visible only for accessible video lectures in offline mode.
        if (holder.downloadButtonView.getVisibility() == View.VISIBLE) {
            holder.downloadButtonView.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
        }
    }


    private CompoundButton.OnCheckedChangeListener getDownloadButtonOnClickListener(final Lecture lecture) {

        return (button, isChecked) -> {

            DownloadState downloadState = lecture.getDownloadState();

            User loggedInUser = application.getLoggedInUser();

            // Turning the switch on without a subscription opens the unlock flow with view state 7
            // and turns the switch off again.
            if (!preferences.isUserSubscribed(loggedInUser.getUId()) && isChecked) {

                Bundle bundle = new Bundle();
                bundle.putInt("free_trial_on_demand_view_state", 7);
                moduleMediator.unlockContent(bundle);

                button.setChecked(false);
            } else {
                // A lecture with no download starts one, and the switch shows whether saveOffline
                // succeeded; any other state asks for confirmation before cancelling.
                if (downloadState == DownloadState.NONE) {
                    boolean response = offlineManager.saveOffline(context, lecture);
                    // The listener is detached around setChecked so that correcting the switch
                    // does not re-enter this handler.
                    button.setOnCheckedChangeListener(null);
                    button.setChecked(response);
                    button.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
                } else {
                    // The dialog is kept in the adapter so rebinding rows can see that it is
                    // showing and leave the switch as it is.
                    this.alertDialog = new AlertDialog.Builder(context)
                            .setTitle(context.getResources().getString(R.string.app_name))
                            .setMessage(context.getResources().getString(R.string.message_delete_offline_unit))
                            .setPositiveButton(R.string.answer_yes, (dialog, whichButton) -> {
                                offlineManager.cancelDownload(lecture);
                                // Rebinding all rows after the cancel lets every switch and marker
                                // pick up the lecture's new state.
                                notifyDataSetChanged();
                                EventBus.getDefault().post(new DeletedLectureEvent());
                            }).setNegativeButton(R.string.answer_no, (dialog, whichButton) -> {
                                // Choosing "no" turns the switch back on, with the listener
                                // detached so the handler does not run again.
                                button.setOnCheckedChangeListener(null);
                                button.setChecked(true);
                                button.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
                            }).setCancelable(false).show();
                }
            }
        };
    }


    /**
     * offlineMode must not be null, because unboxing a null Boolean throws.
     */
    public void setDownloadMode(final Boolean offlineMode) {
        isOfflineMode = offlineMode;
        notifyDataSetChanged();
    }

    public boolean isOfflineMode() {
        return isOfflineMode;
    }

    /**
     * Rows rebind only when the type actually changes; selecting the tab already shown does
     * nothing.
     */
    public void setContentType(int position) {
        String contentType = this.type;
        String relevantContentType = getContentType(position);

        if (!relevantContentType.equals(contentType)) {
            this.type = relevantContentType;
            notifyDataSetChanged();
        }
    }

    private String getContentType(int position) {
        switch (position) {
            case 0:
                return "contentTypeVideo";
            case 1:
                return "contentTypeQuiz";
            case 2:
                return "contentTypeArticle";
        }

        // Unmapped positions give "", which load treats like an unknown type: no type-specific
        // views are set, but the overlay, clickability and bookmark listener still are.
        return "";
    }
}
