/*
 * Coordinates offline downloads of lectures and their files. enqueue records a lecture in the
 * persisted DownloadQueue, and considerResumingDownloads decides whether to hand the shared
 * DownloadConsumer to a single-thread executor or only restart its progress polling.
 * cancelDownload undoes a download in Realm, in the system DownloadManager and on disk, then calls
 * considerResumingDownloads so the next pending entry can start. The check methods apply rules to
 * content that is already downloaded: they restore or prune files, verify access through a service
 * callback, and enforce time limits based on the user's deletion mark and last login date.
 * Progress and warnings are announced through EventBus events.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.content.Context;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.service.api.events.ShowContentDeletedWarning;
import de.selvivo.android.service.api.events.ShowPleaseLoginWarning;
import de.selvivo.android.service.api.events.ShowPreliminaryDeletionWarning;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class ApplicationDownloadManager implements IdownloadManagerListener {

    /**
     * Used for download-flow logging; the offline-policy checks below log under a separate literal
     * tag instead.
     */
    protected static final String LOG_TAG = ApplicationDownloadManager.class.getSimpleName();

    /* Download directories */
    public static final String FINAL_DOWNLOAD_PATH = "selvivo-final-downloads";
    public static final String IMAGES_PATH = "selvivo-images";
    /**
     * Subfolder below FINAL_DOWNLOAD_PATH/<user uid> whose files deleteDuplicatedDlms scans.
     */
    public static final String LEARNING_MATERIALS_PATH = "learning-materials";

    /**
     * One shared consumer plays two roles: it is submitted to the executor to run the next queued
     * lecture, and it is told to start or stop progress polling. It receives a back reference to
     * this manager in considerResumingDownloads.
     */
    @Inject
    DownloadConsumer downloadConsumer;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;

    /**
     * Assigned in initializeDBModel. Because it is single-threaded, lecture downloads and
     * single-file downloads submitted through either enqueue run one after another in submission
     * order.
     */
    private ExecutorService threadPoolExecutor;

    /**
     * Field injection happens only after this constructor returns, so the exception handler is
     * built from SelvivoApplication.getInstance() rather than the injected application field. The
     * default uncaught exception handler applies to every thread in the process.
     */
    @Inject
    public ApplicationDownloadManager() {
    	/*
    	 * A separate Thread who consumes download items one by one
    	 */
        initializeDBModel();
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(SelvivoApplication.getInstance(), AutoLoginActivity.class));
    }

    @Override
    public ExecutorService getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    @Override
    public void stopRunning() {
        // Marks the current queue entry as completed so considerResumingDownloads no longer treats
        // it as current. copyToRealmOrUpdate attaches the entry to this Realm before the flag is
        // set, and the Realm is closed in finally even if the transaction throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            DownloadQueue currentQueue = DownloadQueue.getCurrentQueue();
            Log.d(LOG_TAG, "Stop running current download:"+currentQueue);
            if(currentQueue != null) {
                realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(currentQueue).setCompleted(true));
            }
        } finally {
            realm.close();
        }

    }

    /**
     * Called from the constructor, so the executor exists before any enqueue or
     * considerResumingDownloads call can submit work.
     */
    public void initializeDBModel() {
        threadPoolExecutor = Executors.newSingleThreadExecutor();
    }


    /**
     * Puts the lecture into the download queue and starts or continues downloading
     */
    public boolean enqueue(final String courseUid) {

        // With a null id, cancelDownload only posts DELETE_STARTS, because the rest of its body
        // requires a non-null id, and nothing is enqueued. The method returns true in both
        // branches.
        if(courseUid == null) {
            cancelDownload(courseUid);
        } else {
            // Put the lecture into the download queue
            DownloadQueue.insert(courseUid);

            // Initiate or continue download
            considerResumingDownloads();
        }

        return true;
    }

    public void enqueue(String url, String filePath,
                        String imageIdentifier) {
        // Each file download gets its own consumer, separate from the shared downloadConsumer
        // field it shadows here, and it waits behind whatever the single-thread executor is
        // already running.
        FileDownloadConsumer  downloadConsumer = new FileDownloadConsumer(url, filePath, imageIdentifier, application);
        threadPoolExecutor.execute(downloadConsumer);
    }

    /**
     * Starts the next pending download or resumes progress notifications of a running or paused one.
     * Stops running if nothing is pending.
     */
    @Override
    public void considerResumingDownloads() {

        // Set before the consumer can be submitted or told to poll, so it can call back into this
        // manager.
        downloadConsumer.setDownloadManager(this);

        // When offline or logged out, nothing is started or stopped, and only the PENDING event at
        // the end is posted.
        if (application.isConnected() && application.getLoggedInUser() != null) {

            final Realm realm = Realm.getDefaultInstance();

            try {

                final Lecture downloadingCourse = DownloadConsumer.getLectureByState(DownloadState.DOWNLOADING);
                final Lecture pausedCourse = DownloadConsumer.getLectureByState(DownloadState.PAUSED);
                final Lecture preparingCourse = DownloadConsumer.getLectureByState(DownloadState.PREPARING);

                // Pending means any queue row whose completed flag is false, including the current
                // one.
                RealmResults<DownloadQueue> pendingDownloads = realm.where(DownloadQueue.class).equalTo("completed", false).findAll();

                DownloadQueue currentQueue = DownloadQueue.getCurrentQueue();
                Log.d(LOG_TAG, "Pending downloads:"+pendingDownloads.size()+";currentQureue:"+currentQueue);
                if (!pendingDownloads.isEmpty()) {

                    Log.d(LOG_TAG, "downloadingCourse:"+downloadingCourse);
                    Log.d(LOG_TAG, "pausedCourse:"+pausedCourse);
                    Log.d(LOG_TAG, "preparingCourse"+preparingCourse);

                    // A new download is submitted only when no queue entry is current and no
                    // lecture is downloading, paused or preparing. A lecture that is only
                    // preparing, or a current entry with no active lecture, leaves everything as
                    // it is. Downloading takes precedence over paused when both exist.
                    if (currentQueue == null && downloadingCourse == null && pausedCourse == null && preparingCourse == null) {
                        Log.d(LOG_TAG, "Start next download");
                        threadPoolExecutor.execute(downloadConsumer);
                    } else if (downloadingCourse != null) {
                        Log.d(LOG_TAG, "Send notifications for progress"+downloadingCourse.getLastDownloadId());
                        // Restarts progress notifications for the existing system download id
                        // instead of submitting a second consumer for the same lecture.
                        downloadConsumer.startScheduledExecutor(downloadingCourse
                                .getLastDownloadId());
                    } else if (pausedCourse != null) {
                        Log.d(LOG_TAG, "Send notifications for PAUSED course"+pausedCourse.getLastDownloadId());
                        downloadConsumer.startScheduledExecutor(pausedCourse
                                .getLastDownloadId());
                    }
                } else {
                    // With an empty queue, any entry still marked current is closed out.
                    stopRunning();
                }

            } finally {
                realm.close();
            }

        }
        // Posted on every call, including when offline or logged out, always with zero percent.
        sendEvent(0, DownloadManagerState.PENDING);
    }

    /**
     * Check if user's offline content is still accessible by user
     * @param userUId User id
     */
    public void checkDownloadedContentAccess(final String userUId) {
        Realm realm = Realm.getDefaultInstance();
        // Completed lectures are first restored from internal storage where possible and then
        // checked for access. Cancellations from that check arrive only through the verification
        // callback. Duplicate learning materials and empty folders under the user's download
        // directory are cleaned up afterwards either way.
        List<Lecture> downloadedFiles  = realm.where(Lecture.class).equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode()).findAll();
        Log.d(LOG_TAG, "Download lectures are:"+(downloadedFiles != null ? downloadedFiles.size() : downloadedFiles));
        if(downloadedFiles != null && !downloadedFiles.isEmpty()) {
            checkDownloadedContentsPresented(downloadedFiles, userUId);
            verifyUserAccess(downloadedFiles);
        }
        // Delete duplicated downloads
        deleteDuplicatedDlms(application = SelvivoApplication.getInstance(), userUId);

        // Delete empty directories
        FileUtils.deleteEmptyDirectoriesIn(new File(String.format("%s%s%s", FileUtils.getFilePath(application, ApplicationDownloadManager.FINAL_DOWNLOAD_PATH), File.separator, userUId)));
    }

    /**
     * Deletes each file whose name, without its last extension, contains a hyphen followed by
     * anything and ending in a digit. For example, "notes-2.pdf" is tested as "notes-2" and
     * deleted, while "notes.pdf" and "intro-guide.pdf" are kept.
     */
    private void deleteDuplicatedDlms(Context context, String userUId) {
        File externalDirectory =
                context.getExternalFilesDir(
                        String.format("%s%s%s%s%s", FINAL_DOWNLOAD_PATH, File.separator, userUId, File.separator, LEARNING_MATERIALS_PATH)
                );

        if (externalDirectory.exists()) {
            File[] files = externalDirectory.listFiles();
            // listFiles returns null when the path is not a directory or an I/O error occurs, and
            // in that case nothing is deleted.
            if(files != null) {
                for (File file: files
                        ) {
                    // without extension
                    int extensionIndex = file.getName().lastIndexOf(".");
                    // Only the part after the last dot is cut, so "a.b-1.pdf" is tested as
                    // "a.b-1". A name without a dot is tested whole.
                    String fileNameWithoutExt = extensionIndex >= 0 ? file.getName().substring(0, extensionIndex) : file.getName();
                    String regex = "-.*\\d$";
                    if(Pattern.compile(regex).matcher(fileNameWithoutExt).find()) {
                        Log.d("http", "Delete duplicated file:"+file.getName());
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * For users without an active subscription, marks offline content for deletion,
     * warns about the deletion and deletes the content 7 days after the deletion mark
     */
    public void checkOfflineContent() {

        // Two login checks are made, the stored uid in preferences and the logged-in user object.
        // If either is missing, the method returns without changing anything.
        String activeUserUId = appSharedPreferences.getString("user_uid", "");
        if(activeUserUId == null || activeUserUId.isEmpty()) {
            Log.d("http", "User is not logged in");
            return;
        }
        final User activeUser = application.getLoggedInUser();
        if(activeUser == null) {
            Log.d("http", "User is not logged in");
            return;
        }

        boolean isUserSubscribed = appSharedPreferences.isUserSubscribed(activeUser.getUId());
        Log.d("http", "userSubscribed:"+isUserSubscribed);
        if(!isUserSubscribed) { // offline deletion mark is set only if user has no active subscription
            Realm realm = Realm.getDefaultInstance();
            List<Lecture> downloadedLectures = realm.where(Lecture.class).equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode()).findAll();

            // Without completed lectures nothing happens, so no deletion mark is set for a user
            // with no offline content.
            if(downloadedLectures != null && !downloadedLectures.isEmpty()) {

                final Calendar now = Calendar.getInstance() ;

                // The mark is set once, at the first check that finds the user unsubscribed and
                // with content. Later checks keep that date, so the 7-day window counts from that
                // first check.
                if(activeUser.getDeletionMarkDate() == null) {
                    Realm.getDefaultInstance().executeTransaction(realm1 -> {
                        // set the deletion mark now
                        activeUser.setDeletionMarkDate(now.getTime());
                        realm1.copyToRealmOrUpdate(activeUser);
                    });
                }

                Calendar weekSinceLogOutDeleteDate = Calendar.getInstance();
                weekSinceLogOutDeleteDate.setTime(activeUser.getDeletionMarkDate());
                weekSinceLogOutDeleteDate.add(Calendar.DATE, 7); // Add 7 days

                Date weekSinceLogoutDateIsNow = weekSinceLogOutDeleteDate.getTime();

                // Suppose the mark was set on day 0, which gives a limit of day 7. A check on day
                // 3 posts only the preliminary warning, while a check on day 8 cancels every
                // completed lecture. A mark dated after now also triggers deletion at once.
                if(activeUser.getDeletionMarkDate().after(now.getTime()) || weekSinceLogoutDateIsNow.before(now.getTime())) {
                    for (Lecture lecture : downloadedLectures) {
                        cancelDownload(lecture.getUId());
                    }
                    Log.d("http", "Send OfflineContentDeletionWarningDismissed");
                    // Sticky posts stay available, so a screen that subscribes later still
                    // receives the warning.
                    EventBus.getDefault().postSticky(new ShowContentDeletedWarning());
                    appSharedPreferences.offlineContentDeletionWarningDismissed(application.getLoggedInUser().getUId(), false);
                } else {
                    Log.d("http", "Send ShowPreliminaryDeletionWarning");
                    EventBus.getDefault().postSticky(new ShowPreliminaryDeletionWarning());
                }
            }
        } else { // user has an active subscription, clear the deletion mark
            // Clearing the mark means a later loss of subscription starts a fresh 7-day window.
            if(activeUser.getDeletionMarkDate() != null) {
                Realm.getDefaultInstance().executeTransaction(realm1 -> activeUser.setDeletionMarkDate(null));
            }
        }
    }

    /**
     * Works from the last server login date. After 12 days a please-login warning carrying the day
     * count is posted unless it was dismissed, and after 14 days the user is logged out by force.
     * For a last login on day 0, a check on day 13 posts a warning with 13, and on day 15
     * logout(true) runs and no warning is posted.
     */
    public void checkOfflinePeriod() {

        String userUid = appSharedPreferences.getString("user_uid", "");
        if(userUid == null || userUid.isEmpty()) {
            Log.d("http", "User is not logged in");
            return;
        }

        final User activeUser = application.getLoggedInUser();

        if(activeUser != null) {

            Date lastLoginDate = activeUser.getLastServerLoginDate();

            if(lastLoginDate != null) {

                Calendar warningDate = Calendar.getInstance();
                warningDate.setTime(lastLoginDate);
                warningDate.add(Calendar.DATE, 12);

                Calendar logOutDate = Calendar.getInstance();
                logOutDate.setTime(lastLoginDate);
                logOutDate.add(Calendar.DATE, 14);

                Calendar now = Calendar.getInstance();

                // The logout test comes first, so once 14 days have passed the warning branch is
                // never reached.
                if(now.after(logOutDate)) { // more than 14 days since last login
                    Log.d("http", "Forced logout go");
                    mediator.logout(true);
                } else {
                    if(now.after(warningDate) && !appSharedPreferences.isPleaseLoginWarningDismissed(activeUser.getUId())) {
                        Calendar last = Calendar.getInstance();
                        last.setTime(lastLoginDate);
                        long differenceDays = daysBetween(last, now);

                        Log.d("http", "loginDaysDifference:"+differenceDays);
                        EventBus.getDefault().postSticky(new ShowPleaseLoginWarning(differenceDays));
                    }
                }

            } else {
                // A missing login date skips both the warning and the forced logout.
                Log.w(LOG_TAG, "Last login date should not be null");
            }

        }
    }

    /**
     * Returns the absolute difference in whole days, truncated, so argument order does not matter.
     * For example, 36 hours apart gives 1 and 23 hours gives 0. Since it counts milliseconds, a
     * day shortened by a daylight-saving change does not count as a full day.
     */
    public static long daysBetween(Calendar startDate, Calendar endDate) {
        long endInstant = endDate.getTimeInMillis();
        long startInstant = startDate.getTimeInMillis();
        long presumedDays =
                TimeUnit.MILLISECONDS.toDays(Math.abs(endInstant - startInstant));
        return presumedDays;
    }

    public void doubleCheckDownloadLectureInModel(final String userUId) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    /**
     * For each completed lecture whose file is missing from the expected location, tries the
     * internal-storage copy. The lecture's download state in Realm is left unchanged whether or
     * not the file can be restored.
     */
    public void checkDownloadedContentsPresented(final List<Lecture> downloadedFiles, final String userUId) {

        for (Lecture lecture : downloadedFiles) {
            File fileToCheck = FileUtils.getDownloadedLectureFile(application, userUId, lecture.getUId(), lecture.getNormalizedTitle());
            if(!fileToCheck.exists()) {
                // it is possible that user copied the file to internal storage
                File fileOnInternalStorage = FileUtils.getFileIfExistsOnInternalStorage(application, userUId, lecture.getUId(), lecture.getNormalizedTitle());
                if(fileOnInternalStorage.exists()) {
                    Log.d(LOG_TAG, "File exists on internal storage. Copy to external:"+fileOnInternalStorage.getAbsolutePath());
                    try {
                        // A failed copy is only logged, and the loop continues with the next
                        // lecture.
                        FileUtils.copy(fileOnInternalStorage, fileToCheck);
                    } catch (IOException e) {
                        Log.d(LOG_TAG, "Error while transfering downloaded file.", e);
                    }
                } else {
                    // file is deleted
                    Log.d(LOG_TAG, "File is deleted by user.");
                }
            }

        }
    }

    private void verifyUserAccess(final List<Lecture> downloadedFiles) {

        // Product ids are collected from the downloaded lectures and sent to the verification
        // service. Results come back as a map through the callback.
        List<String> productIds = new CourseUtils().getProductIds(downloadedFiles);

        LecturesVerifyService lecturesVerifyTask = new LecturesVerifyService(map -> {
            if (map != null) {
                for (final Lecture lecture : downloadedFiles) {
                    // Map keys are upper-case lecture ids. Only an explicit false cancels a
                    // lecture, so a lecture missing from the map or mapped to true is kept, and a
                    // null map changes nothing.
                    Boolean valid = map.get(lecture.getUId().toUpperCase());
                    if (valid != null && !valid) {
                        cancelDownload(lecture.getUId());
                    }
                }
            }
        }, application);
        lecturesVerifyTask.execute(productIds);
    }

    /**
     * Cancel Download
     */
    @Override
    public void cancelDownload(final String courseUid) {

        // Posted before the null check, so even a null id produces this event.
        sendEvent(0, DownloadManagerState.DELETE_STARTS);

        if (courseUid != null) {

            Realm realm = Realm.getDefaultInstance();
            try {

                // The queue entry is marked completed first, so the considerResumingDownloads call
                // at the end does not pick this lecture again.
                DownloadQueue.setCompletedDownload(courseUid);

                final Lecture lecture = Lecture.getLecture(realm, courseUid);

                // A system download is removed only when the lecture has a nonzero last download
                // id. Progress polling is stopped only when that lecture was downloading or
                // preparing.
                if (lecture.getLastDownloadId() != 0) {

                    if (downloadConsumer.isDownloadManagerEnabled()) {
                        downloadConsumer.getDownloadManager().remove(lecture.getLastDownloadId());
                    }

                    if (lecture.getDownloadState() == DownloadState.DOWNLOADING ||
                            lecture.getDownloadState() == DownloadState.PREPARING) {

                        Log.d(LOG_TAG, "Current downloading lecture is cancelled");
                        downloadConsumer.stopScheduledExecutorService();
                    }
                }

                // State NONE and queue id 0 are written together in one transaction.
                realm.executeTransaction(realm1 -> {

                    lecture.saveDownloadState(DownloadState.NONE);
                    lecture.setDownloadQueueId(0);
                });

                // Remove the directory
                User user = User.currentUser();
                // The path is the final-download path, then the user uid (empty when there is no
                // current user), a separator and the lecture uid, joined in that order.
                String filePath = String.format(Locale.US, "%s%s%s%s",
                        FileUtils.getFilePath(application, ApplicationDownloadManager.FINAL_DOWNLOAD_PATH),
                        user != null ? user.getUId() : "",
                        File.separator,
                        lecture.getUId());
                FileUtils.deleteDirectory(new File(filePath));

                List<LearnMaterial> learnMaterials = lecture.getLearnMaterials();

                if(learnMaterials != null) {

                    for (LearnMaterial learnMaterial : learnMaterials) {

                        File downloadedMedia = learnMaterial.getDownloadedMedia(application, user.getUId());

                        // A material is shared when another completed lecture lists one with the
                        // same name. For example, if lectures A and B are both completed with
                        // material "X", cancelling A keeps X's file. Cancelling B afterwards
                        // deletes it, because A is no longer completed.
                        Lecture anotherLectureOfDownloadedLearnMaterial =
                                realm.where(Lecture.class).notEqualTo("uId", lecture.getUId())
                                        .equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode())
                                        .equalTo("learnMaterials.name", learnMaterial.getName()).findFirst();

                        // If no other lecture contains the same downloaded learn material, delete it.
                        if ((anotherLectureOfDownloadedLearnMaterial == null) && downloadedMedia.exists()) {
                            downloadedMedia.delete();
                        }
                    }
                }

                sendEvent(0, DownloadManagerState.DELETED);
                // Lets the next pending queue entry start now that this one is closed.
                considerResumingDownloads();
            } finally {
                realm.close();
            }

        }
    }

    public DownloadManager getDownloadManager() {
        return downloadConsumer.getDownloadManager();
    }

    /**
     * A plain post rather than a sticky one, so only subscribers registered at that moment receive
     * it.
     */
    private void sendEvent(final int percent, final DownloadManagerState state) {
        EventBus.getDefault().post(new DownloadProgressEvent(percent, state));
    }

    /**
     * Checks if there is available 200 MB
     * @param currentLecture The lecture which will be checked if there is enough space to download or not. Pass null if just want to check general device state.
     * @return True if there is enough available space on the device otherwise false
     */
    public boolean hasEnoughAvailableDeviceStorage(final Lecture currentLecture) {

        final int tolerance = OfflineContentManager.STORAGE_SPACE; // When we have less than 200MB left on the disk, Downloads are not accepted/started
        final List<Lecture> downloadingAndQueueLectures = new ArrayList<>();
        final List<Lecture> downloadingLectures = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
        final List<Lecture> inQueueLectures = DownloadConsumer.getLecturesByState(DownloadState.INQUEUE);

        /**
         * We are getting all Lectures that are in downloading state or in queue.
         * We give these two conditions more priority for execution of download job,
         * since both was started even before the current Lecture was tried to download.
         * Then we try to get the summarized file sizes in MB and subtract from the
         * available space on the disk.
         */
        downloadingAndQueueLectures.addAll(downloadingLectures);
        downloadingAndQueueLectures.addAll(inQueueLectures);

        if(currentLecture!=null) {
            downloadingAndQueueLectures.add(currentLecture);
        }

        // Suppose 1000 MB are available and the counted lectures need 300 and 500. That leaves
        // 200, and the result is true only if the tolerance is at most 200. With no lectures
        // counted, the full available space is compared.
        double totalSpaceNeeded = 0;

        if(!downloadingAndQueueLectures.isEmpty()) {
            for(Lecture lecture : downloadingAndQueueLectures){
                totalSpaceNeeded = totalSpaceNeeded + FileSizeResolver.getNormalizedFileSize(lecture.getFileSize());
            }
        }

        Long availableSpace = FileUtils.getAvailableSpaceInMB();

        Double freeDeviceMemory = availableSpace - totalSpaceNeeded;
        
        return (freeDeviceMemory >= tolerance);
    }
}
