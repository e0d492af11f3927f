/*
 * Decides whether a lecture may be downloaded and then passes the work to the injected
 * ApplicationDownloadManager. saveOffline needs a connection and, unless the user has allowed
 * mobile data, Wi-Fi; off Wi-Fi it shows a dialog that can switch the Wi-Fi-only preference off
 * and queue the lecture. startDownloadIfSpaceEnough counts incomplete queue rows in Realm, plus
 * one if any lecture is downloading, and refuses at ten or more before checking device storage.
 * restartCurrentActiveDownload cancels and re-queues the first downloading and the first paused
 * lecture, and both dialog paths then post a PENDING progress event on the default EventBus. The
 * context passed in is used to build alerts and dialogs.
 */
package de.selvivo.android.module.course.download;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.SwitchPreference;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class OfflineContentManager implements IOfflineContentManager {

    private final String LOG_TAG = OfflineContentManager.class.getSimpleName();
    public static final int STORAGE_SPACE = 200;
    /**
     * Queue limit; 9 incomplete rows plus a downloading lecture makes 10, so the request is
     * refused.
     */
    private final int MAX_DOWNLOAD_QUEUE_SIZE = 10;

    /**
     * The injected fields are package-private and assigned by the members injector after
     * construction, so they are null until injection has run.
     */
    @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    AppSharedPreferences sharedPreferences;
    @Inject
    SelvivoApplication selvivoApplication;
    @Inject
    ApplicationDownloadManager downloadManager;

    /**
     * Does nothing itself; every collaborator arrives through field injection, so an instance
     * built with plain new has null fields.
     */
    @Inject
    public OfflineContentManager() {
    }

    /**
     * Download the lecture to the device.
     *
     * @param lecture The lecture.
     * @return True or false.
     */
    public boolean saveOffline(final Context context, final Lecture lecture) {
        boolean result;
        // With no connection the user sees an alert and nothing is queued.
        if (selvivoApplication.isConnected()) {
            if (!selvivoApplication.isConnectedThroughWifi()
                && sharedPreferences.getBoolean("enabled_download_only_on_wifi", true)) {
                showMobileNetworkSettingsNotification(context, lecture);
                result = false;
            } else {
                result = startDownloadIfSpaceEnough(context, lecture);
            }
        } else {
            uiMessagesHandler.setAlert(context,
                context.getResources().getString(R.string.app_name),
                context.getResources().getString(R.string.message_download_disabled_no_internet_connection));
            result = false;
        }
        return result;
    }

    /**
     * Starts the process of video's download if there is enough available space.
     *
     * @param context  The app context.
     * @param lecture  The lecture that should be downloaded.
     * @return True or false.
     */
    private Boolean startDownloadIfSpaceEnough(final Context context, final Lecture lecture) {
        // Looked up before the Realm instance is opened, so it does not use that instance.
        List<Lecture> lecturesWithDownloadingStateInQueue = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
        int downloadQueueSize;
        // try-with-resources closes the Realm instance once the count is taken, even if the query
        // throws.
        try (Realm realmManager = Realm.getDefaultInstance()) {
            RealmQuery<DownloadQueue> downloadQueueRealmQuery = realmManager
                .where(DownloadQueue.class)
                .equalTo("completed", false);

            // Downloading lectures add at most 1 however many there are; for example 8 incomplete
            // rows and 2 downloading lectures give 9, which is under the limit.
            downloadQueueSize = downloadQueueRealmQuery.findAll().size() +
                    (lecturesWithDownloadingStateInQueue != null && !lecturesWithDownloadingStateInQueue.isEmpty() ? 1 : 0);
        }
        if (downloadQueueSize < MAX_DOWNLOAD_QUEUE_SIZE) {
            if (downloadManager.hasEnoughAvailableDeviceStorage(lecture)) {
                startDownloadFor(lecture);
                return true;
            } else {
                Log.d(LOG_TAG, "No space");
                uiMessagesHandler.setAlert(context,
                    context.getResources().getString(R.string.message_download_not_possible),
                    context.getResources().getString(R.string.message_no_enough_space_on_device));
            }
        } else {
            // This branch builds a new UIMessagesHandler rather than using the injected one.
            new UIMessagesHandler().setAlert(context,
                context.getResources().getString(R.string.message_download_not_possible),
                context.getResources().getString(R.string.message_max_queue_size));
        }
        // Both refusal paths end here with false after their alert.
        return false;
    }

    /**
     * Shows a notification that asks the User to enable the downloads on mobile network.
     *
     * @param context The app context.
     * @param lecture The lecture.
     */
    private void showMobileNetworkSettingsNotification(final Context context, final Lecture lecture) {
        new AlertDialog.Builder(context)
            .setTitle(context.getResources().getString(R.string.title_download_no_wifi_connection))
            .setMessage(context.getResources().getString(R.string.message_download_no_wifi_connection))
            .setPositiveButton(R.string.action_enable, (dialog, which) -> {
                // Stored as false so later saveOffline calls on mobile data skip this dialog and
                // go straight to the space check.
                sharedPreferences.writePreference("enabled_download_only_on_wifi", Boolean.valueOf(false));
                // Any active download is restarted first, then this lecture is queued.
                restartCurrentActiveDownload(context);
                startDownloadIfSpaceEnough(context, lecture);
                EventBus.getDefault().post(new DownloadProgressEvent(-1, DownloadManagerState.PENDING));
            })
            .setNegativeButton(R.string.response_cancel, (dialog, which) -> {})
            .show();
    }

    /**
     * Checks whether there are any paused or downloading downloads.
     *
     * @param context   The app context.
     * @param switchPreference The switch in the settings menu.
     * @return True or false.
     */
    public boolean hasActiveDownloads(final Context context, final SwitchPreference switchPreference) {
        // The method returns true as soon as the dialog is shown, before the user answers, so the
        // result only says that active downloads existed.
        boolean hasActiveDownloads = false;
        List<Lecture> downloadingLectures = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
        List<Lecture> pausedLectures = DownloadConsumer.getLecturesByState(DownloadState.PAUSED);

        if ((downloadingLectures != null && !downloadingLectures.isEmpty())
            || (pausedLectures != null && !pausedLectures.isEmpty())) {
            hasActiveDownloads = true;

            // Cannot be cancelled, so the user must choose, and the switch is always either kept
            // or reverted.
            new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.title_warning))
                .setMessage(context.getResources().getString(R.string.message_cancel_active_downloads))
                .setPositiveButton(R.string.action_continue, (dialog, which) -> {
                    restartCurrentActiveDownload(context);
                    EventBus.getDefault().post(new DownloadProgressEvent(-1, DownloadManagerState.PENDING));
                })
                .setNegativeButton(R.string.response_cancel, (dialog, which) -> {
                    // Undoes the toggle the user just made, because the active downloads are left
                    // alone.
                    switchPreference.setChecked(!switchPreference.isChecked());
                })
                .setCancelable(false)
                .show();
        }
        return hasActiveDownloads;
    }

    /**
     * Restarts the current active download.
     *
     * @param context   The app context.
     */
    private boolean restartCurrentActiveDownload(final Context context) {
        boolean restartPossible = false;
        List<Lecture> downloadingLectures = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
        List<Lecture> pausedLectures = DownloadConsumer.getLecturesByState(DownloadState.PAUSED);

        // Only the first lecture of each state is handled; it is cancelled and then sent back
        // through the queue-size and storage checks, which may refuse it with an alert.
        if (downloadingLectures != null && !downloadingLectures.isEmpty()) {
            Lecture downloadingLecture = downloadingLectures.get(0);
            downloadManager.cancelDownload(downloadingLecture.getUId());
            startDownloadIfSpaceEnough(context, downloadingLecture);
            restartPossible = true;
        }

        if (pausedLectures != null && !pausedLectures.isEmpty()) {
            Lecture pausedLecture = pausedLectures.get(0);
            downloadManager.cancelDownload(pausedLecture.getUId());
            // stopRunning is called only on the paused path, after the paused lecture's download
            // is cancelled and before it is queued again.
            downloadManager.stopRunning();
            startDownloadIfSpaceEnough(context, pausedLecture);
            restartPossible = true;
        }
        // True if either state had a lecture, whether or not the re-queue was accepted.
        return restartPossible;
    }

    /**
     * Download the lecture.
     *
     * @param lecture The lecture that should be downloaded.
     */
    private void startDownloadFor(final Lecture lecture) {
        // Only the lecture's uid is passed on, so the download manager must resolve the rest of
        // the lecture itself.
        downloadManager.enqueue(lecture.getUId());
    }

    /**
     * Cancels the download of the specified lecture.
     *
     * @param lecture The downloaded lecture to be cancelled.
     */
    public void cancelDownload(final Lecture lecture) {
        downloadManager.cancelDownload(lecture.getUId());
    }

    public void considerResumingDownloads() {
        downloadManager.considerResumingDownloads();
    }


    /**
     * Checks the access to the downloaded content of the logged in user.
     */
    public void checkDownloadedContentAccess() {
        // Does nothing when no user is logged in.
        User loggedInUser = selvivoApplication.getLoggedInUser();

        if (loggedInUser != null) {
            downloadManager.checkDownloadedContentAccess(loggedInUser.getUId());
        }
    }
}
