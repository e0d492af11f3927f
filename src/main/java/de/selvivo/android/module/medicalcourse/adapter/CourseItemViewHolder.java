/*
 * Fills one list row from either a Course or a Lecture, using the same set of views for both. Each
 * load overload sets the title and bookmark icon, then uses the content type string to choose the
 * subtitle, icon and progress bar values. It also sets click handlers that open the item through
 * ModuleMediator or open the bookmark selection screen. It shades the row when the device is
 * offline and nothing is stored locally. The Lecture overload also shows a video lecture's
 * download state (switch, size, percentage, paused and queued markers); LecturesAdapter attaches
 * the switch's listener after load returns.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.medicalcourse.utils.ContentTypeResolver;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.SecondsUtils;

/**
 * Fields are public so the adapter can read the switch's visibility and attach its listener after
 * load has run.
 */
public class CourseItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView courseTitleTextView;

    @BindView(R.id.duration)
    public TextView courseSubtitleTextView;

    @BindView(R.id.course_item_holder)
    public RelativeLayout itemHolder;

    @BindView(R.id.icon_image_view)
    public ImageView iconImageView;

    @BindView(R.id.downloaded_icon_view)
    public ImageView downloadedIconView;

    /**
     * Overlay that marks the row as unavailable; load shows it when the device is offline and the
     * item has nothing stored locally.
     */
    @BindView(R.id.disabled_overlay_view)
    public View offlineModeView;

    @BindView(R.id.label_free_badge)
    public TextView freeBadgeTextView;

    @BindView(R.id.bookmark_icon_view)
    public ImageView bookmarkView;

    @BindView(R.id.linear_progress_bar)
    public ProgressBar linearProgressBar;

    @BindView(R.id.lectureSizeView)
    public TextView lectureSizeView;

    @BindView(R.id.progressView)
    public TextView progressView;

    @BindView(R.id.inQueueView)
    public View inQueueView;

    @BindView(R.id.download_progressbar)
    public ProgressBar downloadProgressBar;

    @BindView(R.id.video_progress_view)
    public View videoProgressView;

    @BindView(R.id.download_paused)
    public View downloadPausedView;

    /**
     * Switch that stores a lecture for offline use or deletes it; load shows it only for
     * accessible video lectures in offline content mode.
     */
    @BindView(R.id.offline_on_off)
    public SwitchCompat downloadButtonView;

    public CourseItemViewHolder(View itemView) {
        super(itemView);
        // Assigns every @BindView field from itemView through CourseItemViewHolder_ViewBinding, so
        // load can only run on a constructed holder.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Populates the item view elements with course information.
     * @param course Course to be populated with.
     */
    public void load(final Course course,
                     final Context context,
                     final boolean subscribed,
                     String type,
                     final SelvivoApplication application,
                     final ModuleMediator moduleMediator) {
        // Holds a 0–100 percentage for the bar; it stays 0 when the course has no progress object.
        int circleProgress = 0;
        String freeBadgeText;
        courseTitleTextView.setText(course.getTitle());
        bookmarkView.setVisibility(View.VISIBLE);
        bookmarkView.setImageResource(
                course.isBookmarked() ?
                        R.drawable.ic_baseline_bookmark_marked :
                        R.drawable.ic_baseline_bookmark);

        // When type is null, the subtitle, icon, progress and bookmark listener are not set here,
        // so a reused holder keeps the values from its previous binding.
        if (type != null) {
            // The strings match those returned by LecturesAdapter.getContentType (0 video, 1 quiz,
            // 2 article); any other value falls to default and changes nothing.
            switch (type) {
                case "contentTypeVideo":
                    courseSubtitleTextView.setText(course.getFormattedSublineTextVideo(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);

                    circleProgress = course.getProgress() != null ? course.getProgress().getVideo().getPercent() : 0;
                    linearProgressBar.setProgress(circleProgress);

                    freeBadgeText = course.getFreeCountVideoFormatted();
                    freeBadgeTextView.setText(freeBadgeText);
                    freeBadgeTextView.setVisibility((course.getCourseDetails().getFreeLecturesCount() > 0 && subscribed) ? View.GONE : View.GONE);
                    break;
                case "contentTypeArticle":
                    courseSubtitleTextView.setText(course.getFormattedSublineTextArticles(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_article_24px);

                    circleProgress = course.getProgress() != null ? course.getProgress().getReviews().getPercent() : 0;
                    linearProgressBar.setProgress(circleProgress);
                    freeBadgeText = course.getFreeCountArticlesFormatted();
                    freeBadgeTextView.setText(freeBadgeText);
                    freeBadgeTextView.setVisibility((course.getCourseDetails().getFreeArticlesCount() > 0 && subscribed) ? View.GONE : View.GONE);
                    break;
                case "contentTypeQuiz":
                    courseSubtitleTextView.setText(course.getFormattedSublineTextQuestions(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_quiz_24px);
                    int progressAnswered = course.getProgress() != null ? course.getProgress().getQuestions().getPercentCorrect() : 0;
                    int progressWrong = course.getProgress() != null ? course.getProgress().getQuestions().getPercentWrong() : 0;
                    linearProgressBar.setProgress(progressAnswered);
                    // The secondary bar stacks correct and wrong answers: 40 correct and 25 wrong
                    // give a primary of 40 and a secondary of 65, so the wrong share shows as the
                    // band from 40 to 65.
                    linearProgressBar.setSecondaryProgress(progressAnswered + progressWrong);
                    freeBadgeText = course.getFreeCountQuestionsFormatted();
                    freeBadgeTextView.setText(freeBadgeText);
                    freeBadgeTextView.setVisibility((course.getCourseDetails().getFreeQuestionsCount() > 0 && subscribed) ? View.GONE : View.GONE);
                    break;
                default:
                    break;

            }
            // Without access, the tap opens the unlock flow with view state 1. With access, the
            // tap opens bookmark selection for this course, unless the device is offline at the
            // moment of the tap.
            bookmarkView.setOnClickListener(view -> {
                if (!subscribed) {
                    Bundle bundle = new Bundle();

                    bundle.putInt("free_trial_on_demand_view_state", 1);

                    moduleMediator.unlockContent(bundle);
                } else {

                    if (!application.isConnected()) {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.message_no_internet_connection))
                                .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                                .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> {
                                }).show();
                        // Returning here keeps the bookmark screen from opening while offline; the
                        // dialog's OK button only dismisses it.
                        return;
                    }

                    Intent i = new Intent(context, MultipleBookmarkSelectionListActivity.class);

                    Bundle bundle = new Bundle();

                    bundle.putInt("bookmarkedItemId", course.getUidLong());
                    // The scope tells the bookmark screen that bookmarkedItemId is a course id;
                    // the lecture overload sends "lectures".
                    bundle.putString("scope", "courses");

                    i.putExtras(bundle);

                    context.startActivity(i);
                }
            });
        }

        itemHolder.setOnClickListener(view -> {

            boolean isContentNotAvailable;

            // A course is treated as empty only when all three counts are zero; a course with
            // questions but no duration or lectures still opens.
            isContentNotAvailable = course.getDuration() == 0
                    && course.getQuestions().size() == 0
                    && course.getCourseDetails().getLecturesCount() == 0;

            if (isContentNotAvailable) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.title_content_not_supported))
                        .setMessage(context.getString(R.string.message_content_not_supported))
                        .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> {
                        }).show();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putString("title", course.getTitle());
            // The tab index is resolved from the same type, so the course screen opens on the
            // content type the list is showing.
            bundle.putInt("tab", ContentTypeResolver.getPositionBy(type));
            moduleMediator.openCourse(bundle);
        });

        boolean hasDownloadedLectures = course.hasDownloadedLectures();
        downloadedIconView.setVisibility(hasDownloadedLectures ? View.VISIBLE : View.GONE);

        // Online, every row is enabled. Offline, only courses with at least one downloaded lecture
        // stay usable; for example, offline with no downloads shows the overlay and blocks taps.
        boolean shouldEnableView = application.isConnected() || hasDownloadedLectures;

        offlineModeView.setVisibility(shouldEnableView ? View.GONE : View.VISIBLE);
        // This must follow setOnClickListener, because setting a click listener makes the view
        // clickable again.
        itemHolder.setClickable(shouldEnableView);
    }

    /**
     * Populates the item view elements with lecture information.
     * @param lecture Lecture to be populated with.
     */
    public void load(final Lecture lecture,
                     final Context context,
                     final boolean subscribed,
                     String type,
                     boolean isOfflineContent,
                     final SelvivoApplication application,
                     final ModuleMediator moduleMediator,
                     int downloadingCoursePercentage,
                     AlertDialog alertDialog) {
        String freeBadgeText;
        courseTitleTextView.setText(lecture.getTitle());
        // In offline content mode the row manages downloads, so the bookmark icon is hidden there.
        bookmarkView.setVisibility(isOfflineContent ? View.GONE : View.VISIBLE);
        bookmarkView.setImageResource(
                lecture.isBookmarked() ?
                        R.drawable.ic_baseline_bookmark_marked :
                        R.drawable.ic_baseline_bookmark);

        itemHolder.setOnClickListener(view -> {

            Bundle bundle = new Bundle();

            bundle.putString("arg_lecture_uid", lecture.getUId());

            // The parent course id is added only when the lecture has a parent, so the lecture
            // screen may receive no course id.
            if (lecture.getParent() != null) {
                bundle.putString("arg_course_uid", lecture.getParent().getUId());
            }

            bundle.putString("title", lecture.getTitle());

            moduleMediator.openLecture(bundle);
        });

        // A lecture counts as accessible when it is open on its own or the user has access; this
        // chooses the play or lock icon and whether the download switch appears.
        final boolean accessible = lecture.isAccessible() || subscribed;

        freeBadgeText = context.getString(R.string.label_free_badge);

        if (type != null) {

            switch (type) {
                case "contentTypeVideo":

                    iconImageView.setImageResource((accessible) ? R.drawable.ic_play_arrow_24px : R.drawable.ic_lock_24px);
                    int circleProgress = lecture.getProgress().getVideo().getPercent();
                    linearProgressBar.setProgress(circleProgress);

                    freeBadgeText = context.getString(R.string.label_free_badge);

                    int totalSeconds = lecture.getDetails().getLecturesDuration();

                    // The subtitle is the duration formatted by SecondsUtils, a space, and the
                    // minutes label.
                    courseSubtitleTextView.setText(String.format("%s %s",
                            SecondsUtils.convertSecondsToHMmSs(totalSeconds),
                            context.getResources().getString(R.string.label_minutes)));

                    DownloadState downloadState = lecture.getDownloadState();

                    if (isOfflineContent && accessible) {
                        downloadButtonView.setVisibility(accessible ? View.VISIBLE : View.GONE);

                        // keep the switch state in sync after the view is recycled
                        if (alertDialog == null || !alertDialog.isShowing()) {
                            // Clearing the listener first keeps setChecked from firing the
                            // listener of the lecture this holder showed before, which would start
                            // or cancel that lecture's download. While the delete confirmation is
                            // showing, the switch is left alone so the pending toggle is not
                            // reverted under the dialog.
                            downloadButtonView.setOnCheckedChangeListener(null);
                            // The switch reads as on for any state except NONE, so queued, paused
                            // and completed lectures all show as checked.
                            downloadButtonView.setChecked(lecture.getDownloadState() != DownloadState.NONE);
                        }

                        boolean isDownloaded = lecture.getDownloadState() == DownloadState.COMPLETED;
                        // Offline, only a completed download can be switched, which means it can
                        // only be deleted; online, the switch is always enabled.
                        if (!application.isConnected()) {
                            downloadButtonView.setEnabled(isDownloaded);
                        } else {
                            downloadButtonView.setEnabled(true);
                        }

                        // The size label is meant for lectures not yet downloaded and is hidden
                        // once any download state is set.
                        lectureSizeView.setVisibility((downloadState == DownloadState.NONE && accessible) ? View.VISIBLE : View.GONE);
                        String readableSize = FileSizeResolver.getReadableFileSize(lecture.getFileSize());
                        // The text is replaced only when the resolver returns something other than
                        // "0", so otherwise the label keeps its previous text.
                        if (!readableSize.equals("0"))
                            lectureSizeView.setText(readableSize);
                        freeBadgeTextView.setVisibility(View.GONE);
                    } else {
                        lectureSizeView.setVisibility(View.GONE);
                        downloadButtonView.setVisibility(View.GONE);
                    }
                    // The percentage comes from the adapter and is shared by all rows; -1 or any
                    // value outside 0..100 leaves the old text in place.
                    boolean isInProgress = lecture.getDownloadState().equals(DownloadState.DOWNLOADING) ||
                            lecture.getDownloadState().equals(DownloadState.PAUSED);
                    boolean isPreparing = lecture.getDownloadState().equals(DownloadState.PREPARING);
                    if (isInProgress && lecture.getDownloadState() != DownloadState.INQUEUE) {
                        if (downloadingCoursePercentage >= 0 && downloadingCoursePercentage <= 100) {
                            progressView.setText(downloadingCoursePercentage + "%");
                        }
                        progressView.setVisibility(View.VISIBLE);
                        downloadProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressView.setVisibility(View.GONE);
                        downloadProgressBar.setVisibility(View.GONE);
                    }
                    // PREPARING skips this block, so the paused marker keeps its earlier
                    // visibility. PAUSED with a percentage of -1 first shows progressView with its
                    // old text, then hides the spinner and sets the text to "0%".
                    if (!isPreparing) {
                        if (lecture.getDownloadState() == DownloadState.PAUSED) {
                            downloadPausedView.setVisibility(View.VISIBLE);
                            downloadProgressBar.setVisibility(View.GONE);

                            if (downloadingCoursePercentage == -1) {
                                progressView.setText("0%");
                            }
                        } else {
                            downloadPausedView.setVisibility(View.GONE);
                        }
                    }

                    downloadedIconView.setVisibility(downloadState.equals(DownloadState.COMPLETED) ? View.VISIBLE : View.GONE);

                    // Any state other than COMPLETED, NONE and DOWNLOADING shows the queue marker;
                    // for example, INQUEUE, PREPARING and PAUSED all do.
                    final boolean isInQueue = downloadState != DownloadState.COMPLETED && downloadState != DownloadState.NONE && downloadState != DownloadState.DOWNLOADING;
                    inQueueView.setVisibility(isInQueue ? View.VISIBLE : View.GONE);
                    break;
                case "contentTypeArticle":
                    courseSubtitleTextView.setText(lecture.getFormattedSublineTextArticles(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_article_24px);

                    int articleProgress = lecture.getProgress().getReviews().getPercent();
                    linearProgressBar.setProgress(articleProgress);

                    freeBadgeText = context.getString(R.string.label_free_badge);
                    int freeReviewsCount = lecture.getDetails().getFreeArticlesCount();
                    break;
                case "contentTypeQuiz":
                    courseSubtitleTextView.setText(lecture.getFormattedSublineTextQuestions(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_quiz_24px);

                    int progressAnswered = lecture.getProgress().getQuestions().getPercentCorrect();

                    int progressWrong = lecture.getProgress().getQuestions().getPercentWrong();

                    linearProgressBar.setProgress(progressAnswered);
                    linearProgressBar.setSecondaryProgress(progressAnswered + progressWrong);

                    freeBadgeText = context.getString(R.string.label_free_badge);
                    int freeQuizzesCount = lecture.getDetails().getFreeQuestionsCount();

            }

            freeBadgeTextView.setText(freeBadgeText);
            freeBadgeTextView.setVisibility(View.GONE);
            // The row is disabled offline unless this lecture's download is complete. In offline
            // content mode it is also not clickable, because there the switch is the control. This
            // call must follow setOnClickListener, which makes the view clickable again.
            final boolean shouldDisableItem = !application.isConnected() && lecture.getDownloadState() != DownloadState.COMPLETED;
            offlineModeView.setVisibility(shouldDisableItem ? View.VISIBLE : View.GONE);
            itemHolder.setClickable(!shouldDisableItem && !isOfflineContent);

            // This is the same flow as the course overload, but it sends the lecture id with the
            // scope "lectures". It is set only when type is non-null.
            bookmarkView.setOnClickListener(view -> {
                if (!subscribed) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("free_trial_on_demand_view_state", 1);

                    moduleMediator.unlockContent(bundle);
                } else {
                    if (!application.isConnected()) {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(
                                        R.string.message_no_internet_connection))
                                .setMessage(context.getString(
                                        R.string.content_no_bookmarks_while_offline))
                                .setPositiveButton(
                                        context.getString(R.string.response_ok),
                                        (dialog, which) -> {
                                        })
                                .show();
                        return;
                    }

                    Intent i = new Intent(context, MultipleBookmarkSelectionListActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putInt("bookmarkedItemId", lecture.getUidLong());
                    bundle.putString("scope", "lectures");

                    i.putExtras(bundle);

                    context.startActivity(i);
                }
            });

        }
    }
}
