/*
 * Runs one lecture download job: it picks the current user's next queued lecture, fetches it, then
 * chains service callbacks through comments, topic reviews, quiz questions and their images, DLMS
 * data, learn materials, notes, subtitles and finally the video enqueued with the Android
 * DownloadManager. Each step starts the next from its completion callback, so the callback chain
 * sets the order, not the order of methods in the class. The field nextInQueue is written in run
 * and read by those later callbacks. The listener passed to setDownloadManager must be set before
 * run, because the failure paths call it to stop, cancel and resume. After enqueueing, a
 * single-thread scheduler polls the download once per second and posts progress and pause state on
 * the EventBus.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.service.DownloadDmlsService;
import de.selvivo.android.module.lecture.service.LectureCommentsService;
import de.selvivo.android.module.lecture.service.LectureDlmsService;
import de.selvivo.android.module.lecture.service.LectureNotesService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.module.lecture.service.LectureSubtitlesService;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Runnable so a caller can schedule one job per call; the same instance is reused, so
 * fields from an earlier run stay until they are overwritten.
 */
@Singleton
public class DownloadConsumer implements Runnable {

    protected static final String LOG_TAG = DownloadConsumer.class.getSimpleName();

    @Inject
    DownloadManager manager;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    UserRepository userRepository;

    /**
     * Target for stop, cancel and resume calls and for the file-download thread pool; set through
     * setDownloadManager and used without a null check.
     */
    IdownloadManagerListener downloadManager;

    /**
     * Queue entry of the job in progress; callbacks read it long after run returns, and the
     * exception handler in run replaces it with DownloadQueue.getCurrentQueue().
     */
    private DownloadQueue nextInQueue;

    /**
     * Makes the PAUSED state change and event happen once per pause: set on the first paused poll,
     * cleared on the next running poll.
     */
    private boolean isSentPausedEvent;

    /**
     * Replaced by each startScheduledExecutor call, so stopScheduledExecutorService can shut down
     * only the latest one.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * These service fields are kept so stopScheduledExecutorService can cancel requests still in
     * flight.
     */
    private LectureService lectureService;

    private LectureNotesService lectureNotesService;
    private LectureQuestionsService lectureQuestionsService;
    private LectureSubtitlesService lectureSubtitleService;
    private LectureDlmsService lectureDlmsService;

    @Inject
    public DownloadConsumer() {

    }

    @Override
    public void run() {
        // Without a user there is no work; the queue lookup below is scoped to this user's id.
        final User user = userRepository.requireUserOrForceLogout();
        if (user == null) {
            return;
        }

        // A null entry means this user has nothing queued, so the run ends without calling the
        // listener.
        nextInQueue = DownloadQueue.getNextInQueue("userId", user.getUId());
        if (nextInQueue == null) {
            return;
        }

        Log.d(LOG_TAG, "Run download for " + nextInQueue.getId() + "-QueueId:" + nextInQueue.getUId() + "- NormalizedTitle:" + nextInQueue.getNormalizedTitle());

        // Every later step starts from this callback; a null lecture or a missing status code ends
        // the job and asks the listener to consider resuming other downloads.
        lectureService = new LectureService(new CommunicationService<Lecture>() {
            @Override
            public void onRequestCompleted(final Lecture lecture) {
                try {
                    if (lecture == null || lecture.getRequestStatusCode() == null) {
                        downloadManager.stopRunning();
                        downloadManager.considerResumingDownloads();
                        return;
                    }
                    // Work goes on only while a current queue entry exists; with none, the
                    // callback does nothing more.
                    DownloadQueue downloadQueue = DownloadQueue.getCurrentQueue();
                    if (downloadQueue != null) {

                        try (Realm realm = Realm.getDefaultInstance()) {
                            switch (lecture.getRequestStatusCode()) {
                                case CONTENT_ACCESSIBLE:
                                    // Refreshes so this Realm sees the lecture data stored by the
                                    // lecture request before it is read by the queued uid.
                                    realm.refresh();
                                    final Lecture lectureToDownload = Lecture.getLecture(realm, nextInQueue.getUId());
                                    boolean lectureNoVideo = !lectureToDownload.hasContent();
                                    // A lecture without content is marked DOWNLOADING and goes
                                    // through questions, DLMS data and learn materials only;
                                    // downloadDlms later marks it COMPLETED.
                                    if (lectureNoVideo) {
                                        //Lecture does no have video
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                lectureToDownload.saveDownloadState(DownloadState.DOWNLOADING);
                                            }
                                        });
                                        downloadQuestions(lectureToDownload, true);
                                        return;
                                    }
                                    // Comments are fetched with an empty callback, so their result
                                    // is not awaited and does not hold up the rest of the chain.
                                    new LectureCommentsService(comments -> {

                                    }, application).execute(lectureToDownload.getUId());

                                    downloadQuestions(lectureToDownload, false);

                                    break;
                                // Access refused: report it, stop the job, cancel this lecture and
                                // let the listener consider resuming other queued downloads.
                                case NO_CONTENT_ACCESSIBLE:
                                    sendEvent(0, DownloadManagerState.SERVER_NOT_ACCESSIBLE);
                                    downloadManager.stopRunning();
                                    Lecture lecture1 = Lecture.getLecture(realm, nextInQueue.getUId());
                                    downloadManager.cancelDownload(lecture1.getUId());
                                    downloadManager.considerResumingDownloads();
                                    break;
                            }

                        }
                    }

                } catch (Exception e) {
                    // Any exception above marks the current queue entry completed and cancels its
                    // lecture before stopping the job; unlike the other failure paths, this one
                    // does not call considerResumingDownloads.
                    Log.d(LOG_TAG, "Can not process the lecture service data:" + e.getMessage(), e);
                    nextInQueue = DownloadQueue.getCurrentQueue();
                    DownloadQueue.setCompletedDownload(nextInQueue.getUId());
                    try (Realm realm = Realm.getDefaultInstance()) {
                        final Lecture lectureToDownload = Lecture.getLecture(realm, nextInQueue.getUId());
                        downloadManager.cancelDownload(lectureToDownload.getUId());
                    }
                    downloadManager.stopRunning();
                }
            }
        }, application, false);

        // Starts the chain with the queue entry's numeric id; run returns at once and the work
        // goes on in the callback.
        lectureService.execute(nextInQueue.getUidLong());
    }

    /**
     * Fetches DLMS data, then starts the learn-material step from the callback; for a lecture
     * without video this callback is also where the job ends.
     */
    private void downloadDlms(final Lecture lecture, final boolean lectureNoVideo) {
        final String lectureUid = lecture.getUId();
        lectureDlmsService = new LectureDlmsService(new CommunicationService<Void>() {
            @Override
            public void onRequestCompleted(Void result) {
                // Uses the uid from nextInQueue, not the lecture parameter; in the normal chain
                // both hold the same uid.
                downloadLearnMaterial(nextInQueue.getUId(), lectureNoVideo);
                if (lectureNoVideo) {
                    //Lecture does no have video
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Read again by uid inside the transaction, since this callback
                                // works on a Realm it opened itself.
                                final Lecture current = Lecture.getLecture(realm, lectureUid);
                                current.saveDownloadState(DownloadState.COMPLETED);
                                realm.copyToRealmOrUpdate(current);
                            }
                        });
                    }
                    downloadManager.stopRunning();
                    downloadManager.considerResumingDownloads();
                }
            }
        }, application);
        lectureDlmsService.execute(lecture.getUId());
    }

    /**
     * Starts topic reviews with no callback, then asks for every quiz question of the lecture with
     * status "all"; the question callback fetches images and goes on to downloadDlms.
     */
    private void downloadQuestions(final Lecture lecture, final boolean lectureNoVideo) {
        new TopicReviewsService(null, application, "lecture").execute(nextInQueue.getUidLong());
        String quizzesByType = WSConfig.getQuizQuestionsByStatusUri(application, "lecture", lecture.getUidLong(), "all");
        final String lectureUid = lecture.getUId();

        lectureQuestionsService = new LectureQuestionsService(new CommunicationService<List<Question>>() {
            @Override
            public void onRequestCompleted(List<Question> result) {
                // A null result ends the job without DLMS data or learn materials; an empty list
                // still goes on.
                if (result != null) {
                    downloadQuestions(result, nextInQueue.getUId());
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // Looked up again in a Realm opened here, by the uid taken before the
                        // request.
                        downloadDlms(Lecture.getLecture(realm, lectureUid), lectureNoVideo);
                    }
                } else {
                    downloadManager.stopRunning();
                    downloadManager.considerResumingDownloads();
                }
            }
        }, application, lecture.getUId(), quizzesByType, false);
        lectureQuestionsService.execute();
    }

    /**
     * Overload for the fetched questions: for each question with an image, starts an
     * ImageDownloader into the lecture's folder, with a file name built from the question id and
     * the URL; all are skipped when the lecture is not found.
     */
    private void downloadQuestions(List<Question> questionList, final String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {

            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            for (Question question : questionList) {
                final String imageUrl = question.getImage();
                if (imageUrl != null && lecture != null) {
                    // The path is "selvivo-final-downloads/<userId>/<lectureUid>"; with no
                    // current user the user part is empty, giving a double separator.
                    String path = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads", File.separator, (User.currentUser() != null ? User.currentUser().getUId() : ""), File.separator, lecture.getUId());
                    String destinationName = FileUtils.getImageFileName(String.valueOf(question.getQuestionId()), imageUrl);
                    new ImageDownloader(imageUrl, path, destinationName, application).execute();
                }
            }

        }
    }

    /**
     * Downloads each learn material that has a download URL, then starts the video. The video only
     * starts from the callback of the last list entry with a URL, or directly when no entry has one.
     */
    private void downloadLearnMaterial(String lectureUid, final boolean lectureNoVideo) {
        try (Realm realm = Realm.getDefaultInstance()) {

            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            final List<LearnMaterial> learnMaterials = lecture.getLearnMaterials();
            final String lectureUId = lectureUid;

            // With no learn materials the video starts at once, or for a lecture without video
            // nothing more happens here.
            if (learnMaterials == null || learnMaterials.isEmpty()) {
                //Lecture does no have learn material
                if (!lectureNoVideo) {
                    downloadVideo(lectureUId);
                }
                return;
            }

            // The PREPARING event and state are set only when at least one learn material exists.
            sendEvent(0, DownloadManagerState.PREPARING);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    lecture.saveDownloadState(DownloadState.PREPARING);
                }
            });
            // Finds the last entry with a non-empty URL; for entries [url, none, url, none]
            // lastUrlIndex ends as 2, so only the callback of index 2 starts the video.
            int lastUrlIndex = -1;
            for (int i = 0; i < learnMaterials.size(); i++) {
                if (learnMaterials.get(i).getDownloadUrl() != null && !learnMaterials.get(i).getDownloadUrl().isEmpty()) {
                    lastUrlIndex = i;
                }
            }
            final int lastIndex = lastUrlIndex;

            for (int i = 0; i < learnMaterials.size(); i++) {
                if (learnMaterials.get(i).getDownloadUrl() == null || learnMaterials.get(i).getDownloadUrl().isEmpty()) {
                    continue;
                }
                final int index = i;
                final String name = learnMaterials.get(i).getName();
                new DownloadDmlsService(new CommunicationService<String>() {
                    @Override
                    public void onRequestCompleted(String result) {
                        if (result != null) {
                            // A non-null result goes to the listener's thread pool as a file
                            // download under the current user's id, or an empty id when there is
                            // no user.
                            downloadManager.getThreadPoolExecutor().execute(new FileDownloadConsumer(result, name, User.currentUser() != null ? User.currentUser().getUId() : "", application));
                        }
                        // The video starts only when the callback of the last list entry with a
                        // URL runs.
                        if (index == lastIndex) {
                            if (!lectureNoVideo) {
                                sendEvent(0, DownloadManagerState.DOWNLOADING);
                                downloadVideo(lectureUId);
                            }
                        }
                    }
                }, application).execute(learnMaterials.get(i).getDownloadUrl());
            }
            // The DOWNLOADING event is posted here even for a lecture without video, while the
            // video itself starts only when there is one.
            if (lastIndex < 0) {
                sendEvent(0, DownloadManagerState.DOWNLOADING);
                if (!lectureNoVideo) {
                    downloadVideo(lectureUId);
                }
            }

        }
    }

    /**
     * Requests notes without a callback and fetches every caption file; the video is enqueued from
     * the callback of the last caption index, or at once when there are no captions.
     */
    private void downloadVideo(String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {

            final Lecture lecture = Lecture.getLecture(realm, lectureUid);
            final String lectureUId = lectureUid;

            lectureNotesService = new LectureNotesService(null, application);
            lectureNotesService.execute(lecture.getUId());

            // The user id is passed to each subtitle request below.
            User user = userRepository.requireUserOrForceLogout();

            if (lecture.getCaptions() != null && !lecture.getCaptions().isEmpty()) {

                for (int i = 0; i < lecture.getCaptions().size(); i++) {
                    final int index = i;

                    LectureSubtitlesService subtitlesService = new LectureSubtitlesService(new CommunicationService<String>() {
                        @Override
                        public void onRequestCompleted(final String localUri) {
                            try (Realm realm = Realm.getDefaultInstance()) {
                                final Lecture lecture = Lecture.getLecture(realm, lectureUId);
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Each callback writes only its own caption's local uri,
                                        // matched by the index captured in the loop.
                                        lecture.getCaptions().get(index).setLocalUri(localUri);
                                        realm.copyToRealmOrUpdate(lecture.getCaptions().get(index));
                                    }
                                });

                                // Only the callback for index size-1 starts the video; with 3
                                // captions, index 2's callback calls download, whatever order the
                                // others finish in.
                                if (index == lecture.getCaptions().size() - 1) {
                                    download(lectureUId, realm, lecture);
                                }
                            }
                        }
                    }, application, user.getUId(), lecture.getUId(), lecture.getCaptions().get(i).getLanguageCode());

                    subtitlesService.execute(lecture.getCaptions().get(i).getUrl());

                }
            } else {
                download(lectureUId, realm, lecture);
            }
        }
    }

    /**
     * Enqueues the video and records the outcome: a non-zero id stores DOWNLOADING, the normalized
     * title and the id on the lecture and completes the queue entry; id 0 cancels the lecture and
     * ends the job. The realm is the caller's open instance.
     */
    private void download(final String lectureUid, Realm realm, final Lecture resultData) {
        Log.d("http", "Start downloading video " + lectureUid);

        // The Long is unboxed for the comparison, so the 0 returned by the other overload is the
        // failure signal.
        final Long downloadId = download(resultData, lectureUid);
        if (downloadId != 0) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    final Lecture lecture = Lecture.getLecture(realm, lectureUid);
                    lecture.saveDownloadState(DownloadState.DOWNLOADING);
                    lecture.setNormalizedTitle(resultData.getNormalizedTitle());
                    lecture.setLastDownloadId(downloadId);
                }
            });

            sendEvent(0, DownloadManagerState.DOWNLOADING);
            // The queue entry is completed once the system DownloadManager holds the request;
            // progress is tracked by the poller from here.
            DownloadQueue.setCompletedDownload(nextInQueue.getUId());
        } else {
            downloadManager.cancelDownload(resultData.getUId());
            sendEvent(0, DownloadManagerState.SERVER_NOT_ACCESSIBLE);
            downloadManager.stopRunning();
            downloadManager.considerResumingDownloads();
        }
    }

    /**
     * Downloads a lecture.
     *
     * @param lecture  A Lecture instance whose content should be downloaded.
     * @param uId from the lecture to download
     * @return A DownloadId or 0 if no download are made
     */
    private Long download(Lecture lecture, final String uId) {
        Long downloadId = 0l;
        // The preference defaults to true, so unless the user turned it off the request is Wi-Fi
        // only; turned off, it allows mobile and Wi-Fi.
        int networkPreference = !appSharedPreferences.getBoolean("enabled_download_only_on_wifi", true) ? DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI : DownloadManager.Request.NETWORK_WIFI;
        // Picks the media for the quality stored in preferences; with no media or no file URL the
        // method returns 0, which the caller treats as failure.
        final Media media = lecture.getDefaultMedia(appSharedPreferences.getVideoDownloadQuality());

        if (media == null || media.getFile() == null) {
            return downloadId;
        }

        try {
            Uri vidSource = Uri.parse(media.getFile());
            DownloadManager.Request request = new DownloadManager.Request(vidSource);
            request.setAllowedNetworkTypes(networkPreference);
            request.setAllowedOverRoaming(false);
            request.setTitle(application.getResources().getString(R.string.app_name));
            request.setDescription(lecture.getTitle()).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Without writable external storage no destination is set and localFileName is left
            // unchanged.
            if (FileUtils.isExternalStorageWritable()) {
                String path = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads", File.separator, (User.currentUser() != null ? User.currentUser().getUId() : ""), File.separator, lecture.getUId());
                Log.d(LOG_TAG, "Path:" + path + "-Local file" + lecture.getLocalFileName());

                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Stores the folder path only; the file inside it is named with the
                            // normalized title set below.
                            lecture.setLocalFileName(path);
                            realm.copyToRealmOrUpdate(lecture);
                        }
                    });
                }

                request.setDestinationInExternalFilesDir(application, path, lecture.getNormalizedTitle());
            }

            // With the downloads provider disabled nothing is enqueued and the id stays 0, so the
            // caller cancels the lecture after the DISABLED event posted here.
            if (isDownloadManagerEnabled()) {
                downloadId = manager.enqueue(request);
            } else {
                Log.e(LOG_TAG, "Download manager disabled.");
                sendEvent(0, DownloadManagerState.DISABLED);
            }

            // Polling starts for whatever id was obtained, 0 included; each poll skips its query
            // while the provider is disabled.
            startScheduledExecutor(downloadId);
        } catch (Exception e) {
            // An exception during setup returns whatever id was set before it, so the caller
            // decides from that id.
            Log.e(LOG_TAG, "Can not download", e);
        }

        return downloadId;
    }

    /**
     * Starts a new scheduled task which monitors the current download and notifies the user interface.
     *
     * @param lastDownloadManagerId The download id whose status is monitored.
     */
    public void startScheduledExecutor(final long lastDownloadManagerId) {
        // Each call creates a new executor and overwrites the field; an earlier one keeps running
        // unless it was shut down first.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // Initial delay 0 and a period of 1 second, so the first poll runs right away.
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (isDownloadManagerEnabled()) {
                    updateUserInterface(lastDownloadManagerId);
                }
            }
        }, 0L, 1L, TimeUnit.SECONDS);
    }

    /**
     * Shuts down the poller and cancels the lecture, question, notes and DLMS requests held in
     * fields; the null checks skip services not yet created by this instance.
     */
    public void stopScheduledExecutorService() {
        if (scheduledExecutorService != null) {
            Log.d(LOG_TAG, "Stop Scheduled executor");
            scheduledExecutorService.shutdown();
        }

        if (lectureService != null) {
            lectureService.cancel(true);
        }
        if (lectureQuestionsService != null) {
            lectureQuestionsService.cancel(true);
        }
        if (lectureNotesService != null) {
            lectureNotesService.cancel(true);
        }
        if (lectureDlmsService != null) {
            lectureDlmsService.cancel(true);
        }
    }

    /**
     * This method retrieves the status of the current download from the DownloadManager.
     * Based on the download status it is notify the event bus to update the ui where the status can be presented to the user.
     *
     * @param lastDownloadManagerId The download id whose status is looked up.
     */
    private void updateUserInterface(final long lastDownloadManagerId) {

        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        //set the query filter to our previously Enqueued download
        downloadQuery.setFilterById(lastDownloadManagerId);
        //Query the download manager about downloads that have been requested.

        Cursor cursor = null;
        try {

            // Filtering by id gives at most one row; moveToFirst moves onto it before the columns
            // are read.
            cursor = manager.query(downloadQuery);
            cursor.moveToFirst();

            int bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int statusCode = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            //if the download is not completed fires the event from EventBus
            if (statusCode != DownloadManager.STATUS_FAILED && statusCode != DownloadManager.STATUS_SUCCESSFUL) {
                // Multiplying by 100L does the math in long so large files do not overflow int:
                // 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50.
                final int progress = (int) ((bytesDownloaded * 100L) / bytesTotal);
                // Progress is posted on every poll whose download is not finished, before the
                // pause or running check.
                sendEvent(progress, DownloadManagerState.DOWNLOADING);

                switch (statusCode) {
                    case DownloadManager.STATUS_PAUSED:
                        // The first paused poll moves a DOWNLOADING lecture to PAUSED and posts
                        // PAUSED once; later paused polls post only progress.
                        if (!isSentPausedEvent) {
                            isSentPausedEvent = true;
                            // Uses the first lecture found in that state, which is chosen by state
                            // and not by this download id.
                            final Lecture lecture = getLectureByState(DownloadState.DOWNLOADING);
                            if (lecture != null) {
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            lecture.saveDownloadState(DownloadState.PAUSED);
                                            realm.copyToRealmOrUpdate(lecture);
                                        }
                                    });
                                }
                            }
                            sendEvent(progress, DownloadManagerState.PAUSED);
                        }
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        // Running again: re-arms the paused event and moves a PAUSED lecture back
                        // to DOWNLOADING.
                        isSentPausedEvent = false;
                        final Lecture lecture = getLectureByState(DownloadState.PAUSED);
                        if (lecture != null) {
                            try (Realm realm = Realm.getDefaultInstance()) {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        lecture.saveDownloadState(DownloadState.DOWNLOADING);
                                        realm.copyToRealmOrUpdate(lecture);
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Posts on the default EventBus; every caller except the poller passes progress 0 with a state
     * change.
     */
    private void sendEvent(final int progress, final DownloadManagerState state) {
        EventBus.getDefault().post(new DownloadProgressEvent(progress, state));
    }

    /**
     * Returns null while the downloads provider is disabled, so callers must check the result.
     */
    public DownloadManager getDownloadManager() {
        return isDownloadManagerEnabled() ? manager : null;
    }

    public void setDownloadManager(IdownloadManagerListener downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * This method is checking if the "com.android.providers.downloads" app is disabled or not.
     *
     * @return Boolean value true if the app is enabled and false if it's not.
     */
    public boolean isDownloadManagerEnabled() {
        // Starts false, so a missing package, which throws NameNotFoundException, and a disabled
        // one both give false.
        boolean isEnabled = false;
        try {
            final ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo("com.android.providers.downloads", 0);
            if (applicationInfo != null && applicationInfo.enabled) {
                isEnabled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "", e);
        }
        return isEnabled;
    }

    /**
     * Returns the first lecture stored with the state's code; the Realm opened here stays open and
     * the returned object belongs to it.
     */
    public static Lecture getLectureByState(DownloadState state) {
        final Realm realm = Realm.getDefaultInstance();
        return realm.where(Lecture.class).equalTo("downloadState", state.getDownloadStateCode()).findFirst();
    }

    /**
     * Same query as getLectureByState, returning every match instead of the first.
     */
    public static List<Lecture> getLecturesByState(DownloadState state) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Lecture.class).equalTo("downloadState", state.getDownloadStateCode()).findAll();
    }

}
