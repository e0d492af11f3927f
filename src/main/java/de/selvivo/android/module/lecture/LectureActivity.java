/*
 * Plays one lecture and builds the screen around it. The lecture is read from intent extras and
 * the local Realm database, and a VideoPlayerService is driven through start intents and through
 * direct calls on its bound binder. The screen is filled with quiz, notes, chapter,
 * learning-material and purchase fragments. Control runs from onCreate through
 * notifyLecturePlaying to prepareMediaPlayer: a downloaded lecture is loaded at once, otherwise it
 * is fetched and continues in onRequestCompleted and loadLecture. Player state changes arrive as
 * MediaPlayerEvent posts on the EventBus. A 500 ms ticker updates chapters, saves progress, opens
 * quizzes and detects the end, and lifecycle callbacks, receivers and shared flags save and
 * restore the playback position and play state.
 */
package de.selvivo.android.module.lecture;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.billing.BuyLectureFragment;
import de.selvivo.android.config.Constants;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.AddCoursesService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.player.IFinishedVideoController;
import de.selvivo.android.module.lecture.player.IVideoPlayerControl;
import de.selvivo.android.module.lecture.player.PlayerInstance;
import de.selvivo.android.module.lecture.player.VideoPlayerService;
import de.selvivo.android.module.lecture.player.ui.CommentActionModeView;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.player.ui.NoteActionModeView;
import de.selvivo.android.module.lecture.player.ui.VideoControllerView;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.service.LectureCommentsService;
import de.selvivo.android.module.lecture.service.LectureDlmsService;
import de.selvivo.android.module.lecture.service.LectureNotesService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Plays lectures.
 */
public class LectureActivity extends RequestedOrientationActivity implements
        CommunicationService<Lecture>,
        IVideoPlayerControl,
        IFinishedVideoController {

    /**
     * Delay before requestSensorOrientationRunnable gives orientation back to the user after
     * toggleFullScreen has forced sensor landscape or portrait; 5000 ms is five seconds.
     */
    private static final int FULLSCREEN_TIMEOUT_MS = 5000;

    private static final String LOG_TAG = "LectureActivity";

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    /**
     * The named binding picks which mediator implementation is injected; here it is only used to
     * open the next lecture in loadVideoWithOffset.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    /**
     * Buffering overlay. onBufferingUpdate shows it for values 0 to 99, and PLAY, ON_COMPLETION, a
     * locked lecture or a value outside that range hide it again.
     */
    @BindView(R.id.view_video_progress)
    RelativeLayout playerViewProgressBar;

    private CardChapterFragment cardChapterFragment;

    /**
     * Notes and comments fragments are kept so refreshNotesCard and refreshCommentsCard can tell a
     * card that still has to be created (null) from one that only needs a change broadcast.
     */
    private CardNotesFragment cardNotesFragment;

    private CardCommentsFragment cardCommentsFragment;

    /**
     * No-connection banner toggled by checkInternetConnectionOnFragmentView; it stays hidden
     * whenever the lecture is downloaded or a network is available.
     */
    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;

    /**
     * Frame holding the video. resizeLayout sizes it per orientation, initVideoController anchors
     * the controller to it, and initViews attaches the layout-change listener to it.
     */
    @BindView(R.id.container_video_surface)
    RelativeLayout frameContainer;

    @BindView(R.id.view_video_surface)
    SurfaceView videoSurfaceView;

    /**
     * Tap target that reveals the controller; the ON_COMPLETION handler removes its click listener
     * and a REPLAY event sets it again.
     */
    @BindView(R.id.container_video)
    FrameLayout videoContainer;

    /**
     * Overlay offering the next lecture after completion. onPause, back press and chapter
     * selection stop it, and while it is visible no foreground notification is raised and the
     * ticker does not post another completion.
     */
    @BindView(R.id.view_next_lecture)
    NextLectureView nextLectureView;

    /**
     * The note and comment action views are opened by broadcasts, and onBackPressed and onPause
     * check them before their normal handling.
     */
    @BindView(R.id.add_note_action_view)
    NoteActionModeView noteActionView;

    @BindView(R.id.add_comment_action_view)
    CommentActionModeView commentActionModeView;

    /**
     * Realm instance owned by the activity. It is opened in onCreate, swapped for a refreshed
     * instance in onRequestCompleted, and closed in onDestroy; lecture and directParentCourse are
     * read from it.
     */
    private Realm realm;

    private BroadcastReceiver networkBroadcastReceiver;

    /**
     * Logged-in user taken from the application in onCreate. While it is null,
     * notifyLecturePlaying never prepares a player, and syncData falls back to the app name for
     * the sync account.
     */
    private User user;

    /**
     * Set by mediaServiceConnection once the service is bound, and cleared on disconnect or in
     * onDestroyActivity. isServiceCreated tests it, and the player delegates below do nothing or
     * return a default while it is null.
     */
    private VideoPlayerService mediaPlayerService;

    /**
     * Each loadLecture call for a lecture with content builds a new controller here. Several event
     * branches and switchQualityTo call it without a null check, so they rely on loadLecture
     * having run first.
     */
    private VideoControllerView videoController;

    private Lecture lecture;

    /**
     * Last intent sent to VideoPlayerService; onDestroy stops the service with whichever intent
     * was built most recently.
     */
    private Intent videoPlayerIntent;

    /**
     * Second chosen by selectChapter. While isChapterLock is true, updateChapter leaves the
     * highlight alone until playback passes this second.
     */
    private int lockedChapterTime;

    /**
     * Marks a deliberate exit. onPause then skips the pause-and-foreground path and calls
     * onDestroyActivity so the player is released.
     */
    private boolean isBackPressed;

    private boolean isChapterLock;

    /**
     * True while playback was paused by something other than the user: a quiz, the pause
     * broadcast, lost connection or a quality switch. It blocks quiz pop-ups and the foreground
     * notification, and keeps onPauseLecture from overwriting the position saved at the
     * interruption.
     */
    private boolean isPlayerInterrupted;

    /**
     * Second of the last quiz shown. Any seek resets it to -1, and the ticker only opens a quiz
     * once the position is past this second or it is -1, so the same quiz does not reopen on every
     * tick.
     */
    private int lastSecondShownQuiz;

    /**
     * Configuration orientation recorded when the auto-rotate setting changes; when rotation is
     * locked, tablets restore it on leaving full screen.
     */
    private int userCurrentOrientation;

    /**
     * True only while full screen was asked for through toggleFullScreen. Back press then leaves
     * full screen instead of the activity, and resizeLayout treats it like phone landscape.
     */
    private boolean isExplicitFullScreen;

    Handler screenOrientationHandler = new Handler();

    /**
     * Video size stored by setVideoOutputSize, which ignores any pair containing a zero.
     */
    private int videoHeight;

    private int videoWidth;

    private View.OnLayoutChangeListener mOnLayoutChangeListener;

    /**
     * Task handed to the scheduler. It runs on the scheduler's thread and only posts
     * updateMainUIRunnable to the UI thread, so views are never touched off the main thread.
     */
    private final Runnable updateUIRun = () -> updateUserInterface();

    /**
     * Current full-screen state as reported by isFullScreen; both resizeLayout and
     * toggleFullScreen set it.
     */
    private boolean toggledFullScreen;

    /**
     * Set in onPauseLecture and cleared on resume. It suppresses quiz pop-ups, connectivity
     * reloads and the delayed auto-play logic while the activity is in the background.
     */
    private boolean isActivityPaused;

    /**
     * Title used for the questions request in updateLecture; it is read in onCreate and read again
     * after the server reload.
     */
    private String normalizedTitle;

    /**
     * Millisecond position restored from the saved instance state; onPlayingAsync seeks to it once
     * and then resets it to 0.
     */
    private int lastPlayerPositionOnInstanceSaved;

    /**
     * For a streamed lecture, lets the reconnect path in notifyLecturePlaying run at most once,
     * until an ERROR event clears it.
     */
    private boolean isBroadcastReceivedExecuted;

    private Course directParentCourse;

    /**
     * Millisecond position to resume at. A value of 0 means no seek is pending, so every consumer
     * seeks only when it is non-zero and then sets it back to 0.
     */
    private int playerLastTimePosition;

    private SurfaceHolder videoSurfaceHolder;
    /**
     * Cached result of isLectureAccessible from loadLecture; resizeLayout refreshes the notes and
     * comments cards only while it is true.
     */
    private boolean isLectureAccessible;
    //true if we have caught an automatic quality error
    private boolean hasAutoQualityError;
    /**
     * Chapter index broadcast by updateChapter on each unlocked tick; it is reset to 0 at the
     * start of every call.
     */
    private int activeSelectedChapterPosition;

    /**
     * Loads the note named by the "note" extra through a separate short-lived Realm instance and
     * opens the note action mode with it; nothing happens once the view is gone.
     */
    private final BroadcastReceiver addNoteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (noteActionView != null) {
                String noteId = intent.getStringExtra("note");
                try (Realm r = Realm.getDefaultInstance()) {
                    Note note = r.where(Note.class).equalTo("id", noteId).findFirst();
                    noteActionView.showActionMode(note);
                }
            }
        }
    };

    /**
     * Same flow as addNoteReceiver, but for the comment named by the "comment" extra and the
     * comment action view.
     */
    private final BroadcastReceiver addCommentReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (commentActionModeView != null) {
                try (Realm r = Realm.getDefaultInstance()) {
                    Comment comment = r.where(Comment.class).equalTo("id", intent.getStringExtra("comment")).findFirst();
                    commentActionModeView.showActionMode(comment);
                }
            }
        }
    };

    /**
     * Handles the single close action for both kinds by asking the note view and the comment view
     * to re-check their action mode.
     */
    private final BroadcastReceiver closeActionModeNoteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (noteActionView != null) {
                noteActionView.checkActionMode();
            }
            if (commentActionModeView != null) {
                commentActionModeView.checkActionMode();
            }
        }
    };

    /**
     * Receives the service's local binder. The cast below only works when the service runs in this
     * process and returns VideoPlayerService.LocalBinder.
     */
    private final ServiceConnection mediaServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName className, final IBinder service) {
            Log.d(LOG_TAG, "onServiceConnected");
            VideoPlayerService.LocalBinder binder = (VideoPlayerService.LocalBinder) service;
            // get service
            mediaPlayerService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(final ComponentName className) {
            mediaPlayerService = null;
        }
    };

    /**
     * Shut down on pause, error, quality switch and connection loss. A shut-down executor refuses
     * new tasks, so startUpdatingUITimer creates a fresh one in that case.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    /**
     * Index of the last stats interval for which progress was stored; -1 cannot match any computed
     * index, so the first tick always saves.
     */
    private int lastSavedProgressInterval = -1;

    /**
     * Seeks to the chapter second sent in "selected_chapter", 0 when the extra is missing, and
     * then reveals the controller.
     */
    private final BroadcastReceiver chapterSelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            selectChapter(intent.getIntExtra("selected_chapter", 0));
            if (videoController != null) {
                videoController.show();
            }
        }

    };

    /**
     * Runs when the system auto-rotate setting changes. It drops explicit full screen, records the
     * current orientation and, if rotation is not locked, gives orientation back to the user.
     */
    private final ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(final boolean selfChange) {
            isExplicitFullScreen = false;
            userCurrentOrientation = getResources().getConfiguration().orientation;
            if (isOrientationLocked() == false) {
                isExplicitFullScreen = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };

    /**
     * Posted with a delay from onCreate and from toggleFullScreen, so a forced orientation lasts
     * only until this runs; then, unless rotation is locked, the user's orientation applies again.
     */
    Runnable requestSensorOrientationRunnable = new Runnable() {
        @Override
        public void run() {
            isExplicitFullScreen = false;
            if (isOrientationLocked() == false) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };

    /**
     * Whether playback should continue after an interruption. It starts true so the first load
     * plays; INVALIDATE_VIDEO_OUTPUT and onPlayingAsync read it, and the former sets it back to
     * false after playing.
     */
    private boolean lastPlayerStatePlaying = true;
    /**
     * Only updated for audio-only media. When false, onResumeLecture asks the service to
     * invalidate its video output.
     */
    private boolean wasPlayerPlayingOnResume = true;
    /**
     * Records whether notifyLecturePlaying already tracked a video start (only when auto play is
     * on); PLAY events track the start only when this is false.
     */
    private boolean isEventFired;

    /**
     * Pauses playback on an external pause broadcast and marks it as interrupted. It remembers
     * whether playback was running so a later INVALIDATE_VIDEO_OUTPUT can resume it.
     */
    private final BroadcastReceiver pauseVideoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            lastPlayerStatePlaying = isPlaying();
            isPlayerInterrupted = true;
            if (isPlaying()) {
                pause();
            }
        }

    };

    /**
     * Runs every 500 ms on the UI thread while the ticker is active. Exceptions are caught and
     * logged, so one failed tick cannot crash the UI thread.
     */
    private final Runnable updateMainUIRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Log.d("http", "scheduledExecutorService:" + this);
                if (isServiceCreated()) {
                    // Service positions are in milliseconds and the tick works in whole seconds,
                    // e.g. 75400 ms becomes second 75.
                    int currentSecond = getCurrentPosition() / 1000;
                    updateChapter(currentSecond);
                    saveLectureProgress(currentSecond);
                    // A quiz is opened only when the position is past the last shown quiz (or a
                    // seek reset it to -1), quizzes are enabled for this user, the activity is in
                    // the foreground and no interruption is pending.
                    if ((currentSecond > lastSecondShownQuiz || lastSecondShownQuiz == -1)
                            && appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), false)
                            && !isActivityPaused && !isPlayerInterrupted) {
                        lastSecondShownQuiz = showQuiz(currentSecond);
                    }
                    // The end is detected when the current second equals the duration in seconds,
                    // e.g. second 600 of a 600499 ms video. The visibility check keeps completion
                    // from being posted again on later ticks once the overlay is up.
                    if (currentSecond == getDuration() / 1000 && !nextLectureView.isVisible()) {
                        EventBus.getDefault().post(new MediaPlayerEvent(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION));
                    }
                }
            } catch (Exception e) {
                Log.w(LOG_TAG, "Timer: Can not updateCourseChildren the UI.", e);
            }
        }
    };

    private Intent receiverRegisteringIntent = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this has to come before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_video);
        // Binding the views first makes the @BindView fields usable by setToolbar, initViews and
        // resizeLayout further down.
        ButterKnife.bind(this);

        ((SelvivoApplication) getApplication()).component().inject(this);
        setToolbar();

        realm = Realm.getDefaultInstance();
        user = application.getLoggedInUser();

        // The intent gives the resume time in seconds and the player works in milliseconds, so 42
        // becomes 42000.
        playerLastTimePosition = getIntent().getIntExtra("resume_player_time", 0) * 1000;
        String courseUid = getIntent().getStringExtra("arg_course_uid");

        Log.d("http", "PArent course is:" + courseUid);

        // Null when no course uid was passed or the course is not stored; checkCourseRelation and
        // saveLectureProgress skip their course work in that case.
        directParentCourse = Course.getCourse(realm, courseUid);

        String lectureUid = getIntent().getStringExtra("arg_lecture_uid");
        if (lectureUid != null) {
            lecture = Lecture.getLecture(realm, lectureUid);
        }
        // When the lecture is not stored locally, a placeholder is built from the intent extras so
        // uid, title and product id exist until the server result replaces it.
        if (lecture == null) {
            lecture = new Lecture();
            lecture.setUId(lectureUid);
            lecture.setNormalizedTitle(getIntent().getStringExtra("normalized_title"));
            lecture.setTitle(getIntent().getStringExtra("title"));
            lecture.setProductId(getIntent().getStringExtra("product_id"));
        }
        normalizedTitle = lecture.getNormalizedTitle();
        setLectureTitle(lecture.getTitle());
        // Watches the auto-rotate setting so contentObserver can react when the user toggles
        // rotation lock.
        getContentResolver().registerContentObserver(
                android.provider.Settings.System
                        .getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, contentObserver);

        initViews();
        // Lays out the screen once for the starting orientation; later changes come through
        // onConfigurationChanged and toggleFullScreen.
        resizeLayout(getResources().getConfiguration().orientation);
        // One second after start-up, orientation is handed to the user unless rotation is locked.
        screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, 1000);
        EventBus.getDefault().register(this);
        // Restores the millisecond position written by onSaveInstanceState; onPlayingAsync seeks
        // to it after playback starts.
        if (savedInstanceState != null) {
            lastPlayerPositionOnInstanceSaved = savedInstanceState.getInt("last_player_position");
        }

        // Notifies observers of the sync content URI and asks for a sync refresh as the lecture
        // opens.
        getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
        SyncUtils.TriggerRefresh();

        checkCourseRelation();
        // registerReceivers stores the connectivity receiver itself as well as returning it.
        networkBroadcastReceiver = registerReceivers();
        nextLectureView.setNextLectureVideoController(this);
        // Starts the first load; the connectivity receiver ignores the delivery that comes with
        // registration, so this call is what prepares the player.
        notifyLecturePlaying();
    }

    /**
     * Adds the direct parent course to the user's accessible area when the lecture is owned but
     * neither that course nor any of its parents is already there. On CONTENT_ACCESSIBLE a toast
     * confirms it and ActiveContentService runs; every other result code is ignored.
     */
    private void checkCourseRelation() {
        if (directParentCourse != null) {
            List<Course> listAccessibleCourses = realm.where(Course.class)
                    .equalTo("isInAccessibleArea", true)
                    .equalTo("isPackage", false)
                    .findAll();

            Iterator<Course> parentIds = directParentCourse.getParentsByIds().iterator();
            boolean isParentSameAsAccessible = false;
            while (parentIds.hasNext()) {
                // contains relies on the model's equality. One matching parent is enough, so the
                // loop stops at the first match.
                if (listAccessibleCourses.contains(parentIds.next())) {
                    isParentSameAsAccessible = true;
                    break;
                }
            }
            if (lecture.isOwned() && !isParentSameAsAccessible && !listAccessibleCourses.contains(directParentCourse)) {
                List<String> courseUIds = new ArrayList<>();
                courseUIds.add(directParentCourse.getUId());
                new AddCoursesService(code -> {
                    switch (code) {
                        case CONTENT_ACCESSIBLE:
                            new UIMessagesHandler().showCustomToastMessageFor(this, getString(R.string.message_course_added_to_pa), R.drawable.ic_done_24px);
                            new ActiveContentService(null, this).execute();
                            break;
                        default:
                            break;
                    }
                }, this).execute(courseUIds);
            }
        }
    }

    private void setToolbar() {
        setSupportActionBar((Toolbar) findViewById(de.selvivo.android.ul.R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The listener is created once and reused, and each layout change of the frame calls
     * changeSurfaceLayout.
     */
    private void initViews() {
        if (mOnLayoutChangeListener == null) {
            mOnLayoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> changeSurfaceLayout();
        }
        frameContainer.addOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    /**
     * Creates the connectivity receiver and registers it. For this sticky action, registerReceiver
     * returns the current broadcast, which is also delivered to the receiver straight away, and
     * that return value is kept so the first delivery can be told apart.
     */
    private BroadcastReceiver registerReceivers() {
        networkBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Drops the first delivery that arrives with registration by clearing the stored
                // intent; every later connectivity change passes through.
                if (receiverRegisteringIntent != null) {
                    receiverRegisteringIntent = null;
                    return;
                }
                // Changes that arrive while the activity is paused are skipped and not replayed
                // later.
                if (!isActivityPaused) {
                    Log.d(LOG_TAG, "onReceive networkBroadcastReceiver" + networkBroadcastReceiver);
                    notifyLecturePlaying();
                }
            }
        };
        receiverRegisteringIntent = registerReceiver(networkBroadcastReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return networkBroadcastReceiver;
    }

    private void setLectureTitle(final String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Tears down in order: unbind (an IllegalArgumentException from a connection that was not
     * bound is logged), release the player, stop the service, unregister the connectivity
     * receiver, observer and event bus, request a sync, and close Realm last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaServiceConnection != null) {
            try {
                unbindService(mediaServiceConnection);
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "", e);
            }
        }
        if (mediaPlayerService != null) {
            mediaPlayerService.releasePlayer();
        }
        if (videoPlayerIntent != null) {
            stopService(videoPlayerIntent);
        }
        unregisterBroadcastReceiver();
        getContentResolver().unregisterContentObserver(contentObserver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        syncData();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Requests a manual, expedited sync for the account named by the username, or by the app name
     * when no user is logged in.
     */
    private void syncData() {
        Bundle settingsBundle = new Bundle();
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(GenericAccountService.GetAccount(user != null ? user.getUsername() : getString(R.string.app_name)), "de.selvivo.android.ul.provider", settingsBundle);
    }

    /**
     * Asks the service to release its player through an intent rather than a bound call, then
     * drops the service reference so the delegates do nothing, stops the ticker and leaves the
     * event bus. It is called from onPause after a back press, on STOP and before opening another
     * lecture.
     */
    protected void onDestroyActivity() {
        Log.d(LOG_TAG, "onDestroy");
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER");
        startService(videoPlayerIntent);
        mediaPlayerService = null;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The toolbar home button acts like back, so leaving full screen and closing action modes
     * apply to it too.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the millisecond position and paused flag only while a service is bound.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isServiceCreated()) {
            outState.putInt("last_player_position", getCurrentPosition());
            outState.putBoolean("last_player_paused", !isPlaying());
        }
    }

    /**
     * Handled in order: the next-lecture countdown is stopped, then an open note or comment action
     * mode is closed, then explicit full screen is left, and only after that the activity is left.
     */
    @Override
    public void onBackPressed() {
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
        }
        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.checkActionMode();
        } else if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
            commentActionModeView.checkActionMode();
        } else {
            if (isExplicitFullScreen == true) {
                toggleFullScreen();
            } else {
                // Set before super so the onPause that follows releases the player instead of
                // moving it to the foreground; an IllegalStateException from the framework is
                // logged.
                isBackPressed = true;
                try {
                    super.onBackPressed();
                } catch (IllegalStateException e) {
                    Log.e(LOG_TAG, "", e);
                }
            }
        }
    }

    /**
     * Order matters: the countdown and ticker stop first, then onPauseLecture saves state, and
     * only then does a back press release the player.
     */
    @Override
    protected void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
        }

        // The ticker stops while paused. It is started again later through
        // INVALIDATE_VIDEO_OUTPUT, onPlayingAsync or a reconnect.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }

        onPauseLecture();

        if (isBackPressed) {
            onDestroyActivity();
        }

        // While a note or comment view is open, only the keyboard is hidden and the receivers stay
        // registered. Otherwise all five are unregistered, and an IllegalArgumentException from
        // one that was not registered is logged.
        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.hideKeyboard();
        } else if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
            commentActionModeView.hideKeyboard();
        } else {
            try {
                unregisterReceiver(chapterSelectedReceiver);
                unregisterReceiver(addNoteReceiver);
                unregisterReceiver(addCommentReceiver);
                unregisterReceiver(closeActionModeNoteReceiver);
                unregisterReceiver(pauseVideoReceiver);
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "", e);
            }
        }
    }

    /**
     * Unless the user is leaving, remembers position and play state for video (audio-only media
     * keeps playing), pauses the video, and moves the service to the foreground with a
     * notification. The notification is raised only when the lecture has content, no interruption
     * is pending and the next-lecture overlay is hidden.
     */
    private void onPauseLecture() {
        isActivityPaused = true;
        if (!isBackPressed) {
            if (isServiceCreated() && lecture != null) {
                if (!hasAudioOnly()) {
                    // While interrupted, the values saved at the interruption are kept and not
                    // overwritten here.
                    if (!isPlayerInterrupted) {
                        lastPlayerStatePlaying = isPlaying();
                        playerLastTimePosition = getCurrentPosition();
                    }
                    if (isPlaying()) {
                        pause();
                    }
                }
                Log.d(LOG_TAG, isPlayerInterrupted + "-" + lecture.isDownloaded() + !nextLectureView.isVisible() + lecture.hasContent());
                if (!nextLectureView.isVisible() && !isPlayerInterrupted && lecture.hasContent()) {
                    mediaPlayerService.setUpAsForeground(lecture.getTitle(), LectureActivity.class);
                }
                if (nextLectureView.isVisible()) {
                    nextLectureView.pauseTimer();
                }
            }
        }
    }

    /**
     * After a successful payment the flag is cleared and the view is reloaded instead of resumed;
     * in that branch the receivers are not registered again.
     */
    @Override
    protected void onResume() {
        Log.d(LOG_TAG, "Onresume");
        super.onResume();
        boolean paymentSuccessful = appSharedPreferences.getBoolean("has_successful_payment", false);
        if (paymentSuccessful) {
            isActivityPaused = false;
            updateViewAfterSuccessfulPayment();
            appSharedPreferences.writePreference("has_successful_payment", false);
        } else {
            onResumeLecture();
            registerReceiver(chapterSelectedReceiver, new IntentFilter("action_chapter_selected"));
            registerReceiver(closeActionModeNoteReceiver, new IntentFilter("action_close_note_action_mode"));
            registerReceiver(addNoteReceiver, new IntentFilter("action_add_note"));
            // One receiver serves both the add and the edit action for notes, and the same holds
            // for comments below.
            registerReceiver(addNoteReceiver, new IntentFilter("action_edit_note"));
            registerReceiver(addCommentReceiver, new IntentFilter("action_add_comment"));
            registerReceiver(addCommentReceiver, new IntentFilter("action_edit_comment"));
            registerReceiver(pauseVideoReceiver, new IntentFilter("action_video_paused"));
        }
    }

    /**
     * Removes the foreground notification and takes the current position if no position is
     * pending. For audio-only media it records whether playback continued, and if it did not, the
     * service is asked to invalidate its video output. A visible next-lecture overlay is brought
     * back instead.
     */
    private void onResumeLecture() {
        isActivityPaused = false;
        if (isServiceCreated() && lecture != null && lecture.hasContent()) {
            mediaPlayerService.removeNotification();
            if (playerLastTimePosition == 0) {
                playerLastTimePosition = getCurrentPosition();
            }
            if (hasAudioOnly()) {
                wasPlayerPlayingOnResume = isPlaying();
            }
            if (!nextLectureView.isVisible()) {
                if (!wasPlayerPlayingOnResume) {
                    mediaPlayerService.invalidateVideo();
                }
            } else {
                nextLectureView.showOnResume();
            }
        }
    }

    /**
     * Android calls this instead of recreating the activity for changes the activity handles
     * itself, so the layout is rebuilt here for the new orientation.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeLayout(newConfig.orientation);
    }

    private void unregisterBroadcastReceiver() {
        try {
            if (networkBroadcastReceiver != null) {
                unregisterReceiver(networkBroadcastReceiver);
            }
        } catch (IllegalArgumentException ile) {
            Log.e(LOG_TAG, "Can not unregister the broadcast receiver for internet");
        }
    }

    /**
     * Runs from onCreate and on connectivity changes. Without a bound service it prepares a
     * player. With one and a streamed lecture, the reconnect logic below runs once per error
     * cycle.
     */
    private void notifyLecturePlaying() {
        Log.d("http", "Noptify lecture playing" + user);
        boolean noConnection = !application.isConnected();
        // The start is tracked here only when auto play is enabled; otherwise the PLAY event
        // tracks it later.
        if (!appSharedPreferences.getBoolean("enabled_video_auto_play", true)) {
            isEventFired = false;
        } else {
            tracker.trackVideoStartEvent();
            isEventFired = true;
        }

        // Updates the no-connection banner before any player work, so it is correct even when user
        // is null.
        checkInternetConnectionOnFragmentView(noInternetConnectionView);
        if (user != null) {
            if (mediaPlayerService == null) {
                prepareMediaPlayer();
            } else {
                Log.d("http", "NOTHING");
                if (lecture == null || !lecture.isDownloaded()) {
                    if (!isBroadcastReceivedExecuted) {
                        isBroadcastReceivedExecuted = true;
                        if (isMediaPlayerPrepared() && !noConnection) {
                            // A prepared player that is online resumes. If an interruption left a
                            // pending position, the service invalidates its output; otherwise the
                            // media is replayed. Then the ticker restarts and the controller is
                            // shown.
                            if (isPlayerInterrupted && playerLastTimePosition != 0) {
                                mediaPlayerService.invalidateVideo();
                            } else {
                                mediaPlayerService.replayMedia();
                            }
                            startUpdatingUITimer();
                            isPlayerInterrupted = false;
                            if (videoController != null) {
                                videoController.setHiddenState(false);
                            }
                        } else if (!noConnection) {
                            prepareMediaPlayer();
                            onPrepared();
                            isPlayerInterrupted = false;
                            if (videoController != null) {
                                videoController.setHiddenState(false);
                            }
                        } else if (noConnection) {
                            playerLastTimePosition = getCurrentPosition();
                            lastPlayerStatePlaying = isPlaying();
                            isPlayerInterrupted = true;
                            if (!mediaPlayerService.hasAudioOnly()) {
                                pause();
                            }
                            if (scheduledExecutorService != null) {
                                scheduledExecutorService.shutdown();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the banner only when the lecture is not downloaded and no network connection is
     * available.
     */
    public void checkInternetConnectionOnFragmentView(View view) {
        if ((lecture != null && lecture.isDownloaded()) || application.haveNetworkConnection()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds and starts the service, then loads a downloaded lecture with its cards at once.
     * Otherwise it shows buffering and requests the lecture from the server, which continues in
     * onRequestCompleted.
     */
    private void prepareMediaPlayer() {
        bindService();
        if (lecture != null && lecture.isDownloaded()) {
            loadLecture(lecture);
            initQuizCard(lecture.getUId(), lecture.getNormalizedTitle());
            initNotesCard(lecture.getUId());
            updateLecture();
            noInternetConnectionView.setVisibility(View.GONE);
            videoController.hideQualitySwitchButton();
        } else {
            // 1 falls in the 0 to 99 range, so this shows the buffering overlay while the request
            // runs.
            onBufferingUpdate(1);
            // Load the lecture
            new LectureService(this, this, false).execute(lecture.getUidLong());
        }
    }

    /**
     * Blocked or inaccessible server results show a toast with 7000 passed as its duration;
     * CONTENT_ACCESSIBLE reloads the lecture and starts it. The banner is updated for every
     * result, including null.
     */
    @Override
    public void onRequestCompleted(Lecture resultData) {
        if (resultData != null && resultData.getRequestStatusCode() != null) {
            switch (resultData.getRequestStatusCode()) {
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_app_server_blocker), 7000);
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_server_not_accessible), 7000);
                    break;
                case CONTENT_ACCESSIBLE:
                    // A fresh instance is opened and refreshed before the old one is closed, so
                    // the lecture saved by the request is visible and lecture is read from the
                    // instance that stays open.
                    Realm previousRealm = realm;
                    realm = Realm.getDefaultInstance();
                    realm.refresh();
                    previousRealm.close();
                    lecture = Lecture.getLecture(realm, lecture.getUId());
                    normalizedTitle = lecture.getNormalizedTitle();
                    Log.d("http", "Lecture:" + lecture);
                    updateLecture();
                    loadLecture(lecture);
                    break;
                default:
                    break;
            }
        }
        checkInternetConnectionOnFragmentView(findViewById(de.selvivo.android.ul.R.id.no_internet_connection));
    }

    /**
     * Only for lectures with content, starts four independent requests. Each callback returns
     * early once the activity is finishing, so no fragment is committed to a closing activity.
     */
    private void updateLecture() {
        if (lecture.hasContent()) {
            // Load lecture questions for quiz
            new LectureQuestionsService(questions -> {
                if (lecture == null || isFinishing()) {
                    return;
                }
                initQuizCard(lecture.getUId(), lecture.getNormalizedTitle());
                initializeQuizPopup(questions);
            }, this, lecture.getUId(), "questions/%s.json", false).execute(normalizedTitle);

            // Load notes
            new LectureNotesService(v -> {
                if (isFinishing()) {
                    return;
                }
                refreshNotesCard(lecture.getUId());
            }, this).execute(lecture.getUId());

            // Load dlm
            new LectureDlmsService(v -> {
                if (isFinishing()) {
                    return;
                }
                initLearningMaterialCard(lecture.getUId());
            }, this).execute(lecture.getUId());

            //load comments
            new LectureCommentsService(v -> {
                if (isFinishing()) {
                    return;
                }
                refreshCommentsCard(lecture.getUId());
            }, this).execute(lecture.getUId());
        }
    }

    /**
     * Creates the card on first use; after that a broadcast tells the existing fragment to reload
     * its notes.
     */
    private void refreshNotesCard(String uId) {
        if (cardNotesFragment == null) {
            initNotesCard(uId);
        } else {
            sendBroadcast(new Intent("action_notes_changed"));
        }
    }

    /**
     * Prepares the note action view, then builds the fragment. The fragment is committed only if
     * the activity is not finishing, and commitAllowingStateLoss lets the commit happen even after
     * state was saved.
     */
    private void initNotesCard(final String uId) {
        noteActionView.init(this, lecture);
        cardNotesFragment = new CardNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", uId);
        cardNotesFragment.setArguments(bundle);
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                .replace(R.id.card_notes, cardNotesFragment,
                        "fragment_course")
                .commitAllowingStateLoss();
    }

    private void refreshCommentsCard(String uId) {
        if (cardCommentsFragment == null) {
            initCommentsCard(uId);
        } else {
            sendBroadcast(new Intent("action_comments_changed"));
        }
    }

    /**
     * For a lecture with content this builds a new controller, picks a URL and starts playback
     * through the service. Buy button, lock views, title and cards are set up in every case,
     * including lectures without content.
     */
    protected void loadLecture(final Lecture resultData) {
        if (resultData == null || isFinishing()) {
            return;
        }
        if (resultData.hasContent()) {
            initVideoController();
            String videoUrl = null;
            // The downloaded case uses the local file and hides quality switching, because the
            // download has only one quality.
            if (lecture.isDownloaded()) {
                // Get URL for the downloaded media file
                videoController.hideQualitySwitchButton();
                videoUrl = lecture.getDownloadedMedia(this, user);
            } else {
                // After an automatic-quality error the default media is used and the automatic
                // quality entry is removed from the lecture.
                boolean autoResolution = hasAutoQualityError;
                if (!autoResolution) {
                    // video_quality is written by loadVideoWithOffset so the next lecture starts
                    // in the same quality; it is cleared once matched, so it applies only once.
                    String predefinedQuality = appSharedPreferences.getString("video_quality", "");
                    if (!predefinedQuality.isEmpty()) {
                        for (Media media : lecture.getLectureContent().getLectureMedia()) {
                            if (media.getLabel().equals(predefinedQuality)) {
                                // Marks the media selected inside a transaction on the activity's
                                // Realm. The loop does not stop at a match, so with duplicate
                                // labels each is marked and the last one's file is used.
                                realm.executeTransaction(realm -> {
                                    media.setSelected(true);
                                });
                                videoUrl = media.getFile();
                                appSharedPreferences.writePreference("video_quality", "");
                            }
                        }
                    }
                    // When no remembered quality matched, or none was stored, the default media
                    // file is played.
                    if (videoUrl == null) {
                        videoUrl = lecture.getDefaultMedia().getFile();
                    }
                } else {
                    videoUrl = lecture.getDefaultMedia().getFile();
                    lecture.removeAutoQuality();
                }

                // Fills the quality menu with all media of the lecture and enables switching for
                // streamed playback.
                videoController.updateMediaList(resultData.getLectureContent().getLectureMedia());
                videoController.enableQualitiesSwitch();
            }
            playService(videoUrl);

            Log.d(LOG_TAG, String.format(Locale.US, "LECTURE: %s; ID:%s; URL:%s", normalizedTitle, lecture.getUId(), videoUrl));
        }
        // Runs even without content, so locked and purchasable lectures still show their lock
        // views and buy button.
        initBuyButton(lecture);
        isLectureAccessible = isLectureAccessible(lecture);
        setLectureTitle(lecture.getTitle());
        // Accessible lectures get notes and comments cards; locked ones have the buffering overlay
        // hidden, because no video will load.
        if (isLectureAccessible) {
            initNotesCard(lecture.getUId());
            initCommentsCard(lecture.getUId());
        } else {
            playerViewProgressBar.setVisibility(View.GONE);
        }
        initChaptersCard(lecture.getChapters(), isLectureAccessible);
    }

    private void initCommentsCard(String uId) {
    }

    /**
     * Adds the chapters card only when chapters exist and the activity is not finishing; the
     * accessibility flag is passed in but not read here.
     */
    private void initChaptersCard(final List<Chapter> chapters, final boolean isLectureAccessible) {
        if (chapters != null && !chapters.isEmpty() && !isFinishing()) {
            cardChapterFragment = new CardChapterFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("arg_lecture_uid", lecture.getUId());
            cardChapterFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right)
                    .replace(R.id.card_chapters, cardChapterFragment,
                            "fragment_course")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Offers a purchase only for lectures that are purchasable, have no content and carry a known
     * price.
     */
    private void initBuyButton(Lecture lecture) {
        String price = lecture.getNormalizedPrice();
        if (lecture.getPurchasableState().equals(PurchasableState.PURCHASABLE) && !lecture.hasContent() && price != null) {
            initPurchaseFragment(lecture);
        }
    }

    /**
     * The product id is lower-cased before the fragment is built, and a successful purchase
     * reloads the view through updateViewAfterSuccessfulPayment.
     */
    private void initPurchaseFragment(Lecture lecture) {
        BuyLectureFragment fragment = BuyLectureFragment.Companion.newInstance
                (lecture.getProductId().toLowerCase(),
                        lecture.getTitle(), lecture.getNormalizedPrice(), lecture.getNormalizedTitle(), lecture.isInAppPurchaseEnabled());
        fragment.setListner(() -> updateViewAfterSuccessfulPayment());
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.view_purchase, fragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    /**
     * Checks in order: no content in subscription mode, no content and sold only within a course,
     * no content and purchasable. A lecture with content, or without content in any other state,
     * is treated as accessible and all lock views are hidden; only that last case returns true.
     */
    private boolean isLectureAccessible(Lecture lecture) {
        View lock = findViewById(R.id.view_lock);
        View lockLecture = findViewById(R.id.view_lock_lecture);
        View saleOnlyInCourseLecture = findViewById(R.id.view_sale_only_in_course_lecture);
        View progressBar = findViewById(R.id.view_video_progress);
        boolean result = false;
        if (!lecture.hasContent() && WSConfig.isInSubscriptionMode()) {
            lock.setVisibility(View.VISIBLE);
            lockLecture.setVisibility(View.VISIBLE);
        } else if (!lecture.hasContent() && lecture.getPurchasableState() == PurchasableState.IN_COURSE_ONLY) {
            lock.setVisibility(View.VISIBLE);
            saleOnlyInCourseLecture.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else if (!lecture.hasContent() && lecture.getPurchasableState() == PurchasableState.PURCHASABLE) {
            lock.setVisibility(View.VISIBLE);
            lockLecture.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            lock.setVisibility(View.GONE);
            saleOnlyInCourseLecture.setVisibility(View.GONE);
            lockLecture.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    /**
     * Replaces the quiz card with a fresh fragment for the given lecture; it has no finishing
     * check, unlike the other card builders.
     */
    private void initQuizCard(String uid, String normalizedTitle) {
        CardQuizFragment cardQuizFragment = new CardQuizFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", uid);
        bundle.putString("normalized_title", normalizedTitle);
        cardQuizFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                .replace(R.id.card_quiz, cardQuizFragment,
                        "fragment_course")
                .commitAllowingStateLoss();
    }

    /**
     * Replaces the learning-material card with a fresh fragment for the lecture, committed only if
     * the activity is not finishing.
     */
    private void initLearningMaterialCard(String uid) {
        CardDlmsFragment dlmsFragment = new CardDlmsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", uid);
        dlmsFragment.setArguments(bundle);
        if (isFinishing()) {
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                .replace(R.id.card_learning_material, dlmsFragment,
                        "fragment_course")
                .commitAllowingStateLoss();
    }

    /**
     * Shows the quiz pop-up button only when at least one question was fetched.
     */
    private void initializeQuizPopup(final List<Question> resultData) {
        Map<Integer, List<Question>> mappedQuestions = loadQuiz(resultData);
        if (mappedQuestions != null && !mappedQuestions.isEmpty()) {
            videoController.showQuizPopupButton();
        }
    }

    /**
     * Places the list of {@link Question}s under the second they appear in the
     * player.
     *
     * @param questions
     *            the list of fetched questions.
     * @return The mapped list of questions.
     */
    private Map<Integer, List<Question>> loadQuiz(final List<Question> questions) {
        // Key -1 holds the whole list and is used for the total count; every other key is the
        // second a question appears. Example: questions at 30, 30 and 90 give {-1: all three, 30:
        // two, 90: one}. Empty or null input gives an empty map.
        Map<Integer, List<Question>> questionsToReturn = new HashMap<>();
        if (questions != null && !questions.isEmpty()) {
            questionsToReturn.put(-1, questions);
            for (Question question : questions) {
                int position = question.getTime();
                List<Question> currentQuestions = questionsToReturn.get(position);
                if (currentQuestions == null) {
                    currentQuestions = new ArrayList<>();
                }
                currentQuestions.add(question);
                questionsToReturn.put(position, currentQuestions);
            }
        }
        return questionsToReturn;
    }

    /**
     * Names the player implementation in the intent, binds with auto-create so
     * mediaServiceConnection receives the binder, and also starts the service so it keeps running
     * after unbinding.
     */
    void bindService() {
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.INITIALIZE");
        videoPlayerIntent.putExtra("player", getPlayerControl(lecture).getPlayerInstance());
        try {
            bindService(videoPlayerIntent, mediaServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception ignore) {
            // Binding failures are ignored; the service is still started below.
        }
        startService(videoPlayerIntent);
    }

    /**
     * Playback starts through a start intent rather than the binder, so it works even before
     * onServiceConnected has set mediaPlayerService.
     */
    void playService(String url) {
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.URL");
        videoPlayerIntent.putExtra("URL", url);
        videoPlayerIntent.putExtra("arg_lecture_uid", lecture.getUId());
        startService(videoPlayerIntent);
    }

    /**
     * The controller drives this activity through IVideoPlayerControl and is anchored to the video
     * frame; setting the click listener also shows it.
     */
    private void initVideoController() {
        videoController = new VideoControllerView(this, application, appSharedPreferences);
        videoController.setMediaPlayer(this);
        videoController.setAnchorView(frameContainer);
        setVideoControllerOnClickListener();
    }

    /**
     * Returns the ExoPlayer instance for every lecture; the argument is not consulted.
     */
    private PlayerInstance getPlayerControl(final Lecture lecture) {
        return PlayerInstance.EXOPLAYER;
    }

    /**
     * With the default thread mode, events are handled on the thread that posted them.
     * SECOND_BUFFER moves its view work to the UI thread explicitly.
     */
    @Subscribe
    public void onEvent(final MediaPlayerEvent mediaPlayerEvent) {
        MediaPlayerEvent.MediaPlayerState mediaPlayerState = mediaPlayerEvent.getMediaPlayerState();
        switch (mediaPlayerState) {
            case PLAY:
                Log.d(LOG_TAG, "onEvent:PLAY");
                if (videoController != null) {
                    videoController.setPlayingMode(true);
                }
                playerViewProgressBar.setVisibility(View.GONE);
                if (!isEventFired) {
                    tracker.trackVideoStartEvent();
                }
                break;
            case PAUSED:
                Log.d(LOG_TAG, "onEvent:PAUSED");
                if (videoController != null) {
                    videoController.setPlayingMode(false);
                }
                break;
            case PLAYING:
                Log.d(LOG_TAG, "onEvent:PLAYING");
                onPlayingAsync();
                // A rate of 1 means no custom speed is active yet. The speed stored by the
                // previous lecture or a replay, e.g. "1.5", is applied as "1.5x" and the stored
                // value is reset to "1" so it applies once.
                if (videoController.getRate() == 1f) {
                    videoController.initPlayerSpeedButton();
                    videoController.setRate(appSharedPreferences.getString("speed_rate", "1").concat("x"));
                    appSharedPreferences.writePreference("speed_rate", "1");
                }
                videoController.setHiddenState(false);
                videoController.initSubtitlesSwitch();
                break;
            // Completion hides the controller, disables tap-to-show and starts the next-lecture
            // overlay, whose timer is paused at once if the activity is in the background.
            case ON_COMPLETION:
                Log.d(LOG_TAG, "onEvent:ON_COMPLETION");
                playerViewProgressBar.setVisibility(View.GONE);
                videoContainer.setOnClickListener(null);
                videoController.hide();
                nextLectureView.init();
                nextLectureView.show();
                if (isActivityPaused) {
                    nextLectureView.pauseTimer();
                }
                break;
            // A STOP event releases the player and closes the activity.
            case STOP:
                Log.d(LOG_TAG, "onEvent:Finish");
                onDestroyActivity();
                finish();
                break;
            case REPLAY:
                seekTo(0);
                play();
                setVideoControllerOnClickListener();
                break;
            case ERROR:
                // Clears the once-only guard so notifyLecturePlaying can reconnect, remembers the
                // position, hides buffering and lets onError choose between finishing and
                // preparing again. getArg must hold at least two values.
                isBroadcastReceivedExecuted = false;
                playerLastTimePosition = getCurrentPosition();
                onBufferingUpdate(-1);
                onError(mediaPlayerEvent.getArg()[0], mediaPlayerEvent.getArg()[1]);
                break;
            case SECOND_BUFFER:
                // Only partial buffering updates the bar; at 100 percent it is left as it is.
                runOnUiThread(() -> {
                    int bufferedPercentage = getBufferedPercentage();
                    if (bufferedPercentage < 100) {
                        if (videoController != null) {
                            videoController.updateBufferProgressBar(bufferedPercentage);
                        }
                    }
                });
                break;
            // Reattaches the view and starts from 0 if nothing has played yet. Any pending
            // position is applied directly on the service, then playback plays or pauses according
            // to the remembered state, and the interruption is cleared before the ticker restarts.
            case INVALIDATE_VIDEO_OUTPUT:
                Log.d(LOG_TAG, "onEvent:INVALIDATE_VIDEO_OUTPUT");
                onPrepared();
                if (getCurrentPosition() == 0) {
                    play();
                    seekTo(0);
                }
                videoController.setHiddenState(false);
                if (playerLastTimePosition != 0) {
                    mediaPlayerService.seekTo(playerLastTimePosition);
                    playerLastTimePosition = 0;
                }
                if (lastPlayerStatePlaying) {
                    play();
                    lastPlayerStatePlaying = false;
                } else {
                    pause();
                }
                isPlayerInterrupted = false;
                startUpdatingUITimer();
                break;
            default:
                break;
        }
    }

    /**
     * Every tap on the video reveals the controller, and the controller is shown right away as
     * well.
     */
    private void setVideoControllerOnClickListener() {
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                videoController.show();
            }
        });
        videoController.show();
    }

    /**
     * Waits 300 ms on the main thread before applying auto play, the remembered play state and
     * pending seeks. If the activity was paused in between, only the ticker, the buffering state
     * and the controller are restored.
     */
    private void onPlayingAsync() {
        onPrepared();
        isQualitySwitched = false;
        new Handler().postDelayed(() -> {
            if (!isActivityPaused) { // There was no onPause method called meanwhile, the app is in foreground
                boolean isEnabledAutoPlay = appSharedPreferences.getBoolean("enabled_video_auto_play", true);
                Log.d(LOG_TAG, "VIDEO AUTO PLAY:" + isEnabledAutoPlay);
                if (!isEnabledAutoPlay) {
                    Log.d(LOG_TAG, "Pause the video we are not on first tab");
                    pause();
                } else {
                    play();
                }
                if (!lastPlayerStatePlaying) {
                    pause();
                }
                Log.d(LOG_TAG, "playerLastTimePosition:" + playerLastTimePosition);
                // The pending resume position is applied before the saved-instance position, so
                // when both are set the saved-instance one wins.
                if (playerLastTimePosition != 0) {
                    seekTo(playerLastTimePosition);
                    playerLastTimePosition = 0;
                }
                Log.d(LOG_TAG, "lastPlayerPositionOnInstanceSaved:" + lastPlayerPositionOnInstanceSaved);
                if (lastPlayerPositionOnInstanceSaved != 0) {
                    seekTo(lastPlayerPositionOnInstanceSaved);
                    lastPlayerPositionOnInstanceSaved = 0;
                }
            } else {
                Log.d(LOG_TAG, "Activity is paused");
            }

            startUpdatingUITimer();
            onBufferingUpdate(-1);
            if (videoController != null) {
                videoController.setHiddenState(false);
            }

        }, 300);
    }

    /**
     * Hands the layout's player view to the service; this requires a bound service.
     */
    public void onPrepared() {
        PlayerView exoPlayerView = (PlayerView) findViewById(R.id.simpleview);
        mediaPlayerService.setExoplayerView(exoPlayerView);
    }

    /**
     * Values 0 to 99 show the overlay and hide the controller state, and anything else, such as -1
     * or 100, hides it. Callers pass 1 to show and -1 to hide.
     */
    public void onBufferingUpdate(final int percent) {
        if (percent >= 0 && percent < 100) {
            playerViewProgressBar.setVisibility(View.VISIBLE);
            if (videoController != null) {
                videoController.hidePlayerState();
            }
        } else {
            playerViewProgressBar.setVisibility(View.GONE);
            if (videoController != null) {
                videoController.showPlayerState();
            }
        }
    }

    /**
     * Stops the ticker first so no tick reads a broken player. When what equals 100 the activity
     * finishes; any other value prepares the player again. Always returns false.
     */
    public boolean onError(final int what, final int extra) {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }

        if (what == 100) {
            finish();
        } else {
            prepareMediaPlayer();
        }
        return false;
    }

    /**
     * Accepts either a Configuration orientation or an ActivityInfo requested-orientation
     * constant, as toggleFullScreen passes the latter; any of the three landscape values counts as
     * landscape.
     */
    private void resizeLayout(final int deviceCurrentScreenOrientation) {

        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean isDeviceInLandscapeMode;
        if (deviceCurrentScreenOrientation == Configuration.ORIENTATION_LANDSCAPE || deviceCurrentScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || deviceCurrentScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            isDeviceInLandscapeMode = true;
        } else {
            isDeviceInLandscapeMode = false;
        }

        LinearLayout screenContainer = (LinearLayout) findViewById(R.id.screen_container);
        // Landscape mode on smartphones and explicit full screen mode
        if ((!isTablet && isDeviceInLandscapeMode) || isExplicitFullScreen) {
            // Phone landscape and explicit full screen both stretch the video over the whole
            // window, with the action bar and status bar hidden.
            toggledFullScreen = true;
            if (videoController != null) {
                videoController.updateFullScreen();
            }
            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            findViewById(R.id.view_video).setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            frameContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            screenContainer.setPadding(0, 0, 0, 0);
        } else { // every thing else that handles the normal screen mode
            // Normal mode pads the container by the action bar height, because the bar is drawn
            // over the content (FEATURE_ACTION_BAR_OVERLAY).
            int height = (int) getResources().getDimension(R.dimen.height_actionbar);
            screenContainer.setPadding(0, height, 0, 0);

            toggledFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().show();
            if (videoController != null) {
                videoController.updateFullScreen();
            }
            // Validate the existence of the cards
            if (lecture != null && isLectureAccessible) {
                // Makes sure the notes and comments cards exist, or tells them to refresh, when
                // returning from full screen.
                refreshNotesCard(lecture.getUId());
                refreshCommentsCard(lecture.getUId());
            }

            // Example: a screen 1080 px wide gets a frame 607 px high.
            if (deviceCurrentScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                screenContainer.setOrientation(LinearLayout.VERTICAL);
                // The video takes the full screen width and a height of 56.25% of that width.
                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getVideoHeight()));
                findViewById(R.id.view_video).setLayoutParams(
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                if (videoController != null) {
                    videoController.updateFullScreen();
                }
                View chaptersCard = findViewById(R.id.card_chapters);
                NestedScrollView landscapeNestedScrollView = (NestedScrollView) findViewById(R.id.landscape_nested_scroll);
                // If tablet landscape moved the chapters card into the side list, it is put back
                // into the portrait list at index 2.
                if (landscapeNestedScrollView.getChildCount() > 0) {
                    landscapeNestedScrollView.removeAllViews();
                    ((LinearLayout) findViewById(R.id.portrait_nested_scroll)).addView(chaptersCard, 2);
                }
            }

            // Landscape mode on tablets
            if (isTablet && isDeviceInLandscapeMode) {
                // Example: a screen 1920 px wide gives a video 1017 px wide and 572 px high, and
                // the chapters card moves into the side list.
                screenContainer.setOrientation(LinearLayout.HORIZONTAL);
                // The video takes 53% of the screen width, with a 16:9 height.
                int videoWidth = getVideoWidth();
                findViewById(R.id.view_video).setLayoutParams(
                        new LinearLayout.LayoutParams(
                                videoWidth,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(videoWidth, (int) (videoWidth * 0.5625)));
                View chaptersCard = findViewById(R.id.card_chapters);
                NestedScrollView landscapeNestedScrollView = (NestedScrollView) findViewById(R.id.landscape_nested_scroll);
                landscapeNestedScrollView.removeAllViews();
                ((LinearLayout) findViewById(R.id.portrait_nested_scroll)).removeView(chaptersCard);
                landscapeNestedScrollView.addView(chaptersCard);
            }
        }
    }

    /**
     * Seeks to the chapter start in milliseconds and locks the highlight on it. If the
     * next-lecture overlay is up, it is stopped and the lecture replayed first.
     */
    public void selectChapter(final int selectedSeconds) {
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
            replay();
        }
        int milliseconds = selectedSeconds * 1000;
        this.seekTo(milliseconds);
        lockedChapterTime = selectedSeconds;
        isChapterLock = true;
    }

    /**
     * This method highlight the selected chapter
     *
     * @param selectedSeconds The current second of the player.
     */
    private void updateChapter(final int selectedSeconds) {
        // Without a lock, picks the last chapter whose time is at or before the current second,
        // assuming chapters sorted by time, and broadcasts its index on every tick. Example:
        // chapters at 0, 60 and 120 with second 75 give index 1. While locked nothing is
        // broadcast, and the lock clears once the position passes the locked second.
        List<Chapter> chapters = lecture.getChapters();
        activeSelectedChapterPosition = 0;
        if (isChapterLock) {
            // update when playing reaches the locked chapter's time
            if (lockedChapterTime < selectedSeconds) {
                isChapterLock = false;
            }
        } else {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getTime() <= selectedSeconds) {
                    activeSelectedChapterPosition = i;
                } else {
                    break;
                }
            }
            sendBroadcast(new Intent("action_chapter_changed")
                    .putExtra("selected_chapter_position", activeSelectedChapterPosition));

        }
    }

    /**
     * Method used to update the user interface.
     */
    private void updateUserInterface() {
        // Called from the scheduler thread; runOnUiThread queues the tick on the main thread.
        runOnUiThread(updateMainUIRunnable);
    }

    /**
     * Reuses an executor that is still running and creates a new one only after shutdown. Each
     * call schedules one more fixed-rate task that starts immediately.
     */
    private void startUpdatingUITimer() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            // Timer for updating the UI is still running
        } else {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        // Update the UI main thread every 500 millis
        scheduledExecutorService.scheduleAtFixedRate(updateUIRun, 0, 500, TimeUnit.MILLISECONDS);
    }

    /**
     * Example: with a stats interval of 30, seconds 0 to 29 fall in interval 0 and second 30 in
     * interval 1, so one record is saved per 30 seconds of position. A backwards seek that changes
     * the interval saves too. The stats value must be non-zero.
     */
    private void saveLectureProgress(final int currentSecond) {
        // Progress is saved only once per stats interval
        int progressInterval = currentSecond / lecture.getTimes().getStats();

        if (progressInterval != lastSavedProgressInterval) {
            lastSavedProgressInterval = progressInterval;

            // Saving time is in Unix seconds and is shared by the progress record and the resume
            // entry.
            int savingTime = (int) (new Date().getTime() / 1000);

            final LearnProgress learnProgress = new LearnProgress();
            learnProgress.setLectureUId(lecture.getUId());
            learnProgress.setSecond(currentSecond);
            learnProgress.setTime(savingTime);

            try (Realm r = Realm.getDefaultInstance()) {
                // copyToRealmOrUpdate replaces a stored record that has the same primary key, and
                // the short-lived instance is closed after the transaction.
                r.executeTransaction(realm -> r.copyToRealmOrUpdate(learnProgress));
            }
            getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();

            Log.d(LOG_TAG, learnProgress.toString());

            ResumeLecture resumeLecture = new ResumeLecture();
            resumeLecture.setNormalizedTitle(lecture.getNormalizedTitle());
            resumeLecture.setProductId(lecture.getProductId());
            resumeLecture.setSeconds(currentSecond);
            resumeLecture.setTitle(lecture.getTitle());
            resumeLecture.setId(lecture.getUId());
            resumeLecture.setTime(savingTime);

            // The resume entry is kept per parent course, so a lecture opened without a known
            // course gets none.
            if (directParentCourse != null) {
                PlayerResumeService.insertOrReplace(directParentCourse.getUId(), resumeLecture);
            }
        }
    }

    /**
     * Rebuilds the question map on each call. Near the end (the current second equals the total or
     * is one short of it), a quiz one second later is used, e.g. a 300 s video, a tick at 299 and
     * a quiz at 300. Returns the second whose quiz was opened, or 0 when none matched.
     */
    private int showQuiz(int second) {
        Map<Integer, List<Question>> mappedQuestions = loadQuiz(lecture.getQuestions());

        // Check whether the quiz is at the very end.
        int totalDuration = getDuration() / 1000; // In Seconds.
        boolean lastQuestionCompleted = (second == totalDuration || second + 1 == totalDuration);

        if (lastQuestionCompleted && mappedQuestions != null) {
            if (mappedQuestions.containsKey(second + 1)) {
                second = second + 1;
            }
        }

        // 0 is returned when no quiz matched, and the ticker stores it as lastSecondShownQuiz.
        int questionCompleted = 0;
        if (mappedQuestions != null && mappedQuestions.containsKey(second)) {
            List<Question> questions = mappedQuestions.get(second);
            questionCompleted = second;

            if (mediaPlayerService != null) {
                nextLectureView.hide();

                Intent intent = new Intent(this, QuizActivity.class);
                Bundle bundle = new Bundle();
                List<Integer> questionIds = new ArrayList<>();
                for (Question question : questions) {
                    questionIds.add(question.getQuestionId());
                }
                bundle.putSerializable("question_ids_lis", (Serializable) questionIds);
                bundle.putString("arg_lecture_uid", lecture.getUId());
                // The total count comes from key -1, which holds every question, not just the ones
                // for this second.
                bundle.putInt("param_quiz_questions_count",
                        mappedQuestions.get(-1).size());
                bundle.putBoolean("question_pop_up", true);
                bundle.putBoolean("use_old_quiz", true);
                intent.putExtras(bundle);

                startActivity(intent);

                // Opening the quiz pauses playback and marks it interrupted, remembering whether
                // it was playing so a later INVALIDATE_VIDEO_OUTPUT can resume it.
                lastPlayerStatePlaying = isPlaying();
                isPlayerInterrupted = true;
                if (isPlaying()) {
                    pause();
                }

            }
        }

        return questionCompleted;
    }

    /**
     * A zero in either dimension makes the product zero and leaves the stored size unchanged.
     */
    private void setVideoOutputSize(final int videoWidth, final int videoHeight) {
        if (videoWidth * videoHeight != 0) {
            this.videoHeight = videoHeight;
            this.videoWidth = videoWidth;
        }
    }

    /**
     * Gets the displayed video height, 56.25% of the screen width.
     */
    private int getVideoHeight() {
        // Uses the width reported by the default display.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int) (size.x * 0.5625);
    }

    /**
     * Gets the displayed video width, 53% of the screen width.
     */
    private int getVideoWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return (int) (size.x * 0.53);
    }

    /**
     * The controller is switched to playing mode even when no service is bound.
     */
    @Override
    public void play() {
        if (isServiceCreated()) {
            mediaPlayerService.play();
        }
        if (videoController != null) {
            videoController.setPlayingMode(true);
            videoController.show();
        }
    }

    @Override
    public void pause() {
        if (isServiceCreated()) {
            mediaPlayerService.pause();
        }
        if (videoController != null) {
            videoController.setPlayingMode(false);
        }
    }

    /**
     * Milliseconds from the service, or 0 when none is bound; the tick divides it by 1000.
     */
    @Override
    public int getDuration() {
        return mediaPlayerService != null ? mediaPlayerService.getDuration() : 0;
    }

    /**
     * Milliseconds, or 0 without a service. A caller that stores this as a pending position
     * therefore stores "nothing pending".
     */
    @Override
    public int getCurrentPosition() {
        return isServiceCreated() ? mediaPlayerService.getCurrentPosition() : 0;
    }

    /**
     * Every seek resets lastSecondShownQuiz to -1, so a quiz at the target second can open again.
     */
    @Override
    public void seekTo(final int pos) {
        lastSecondShownQuiz = -1;
        Log.d(LOG_TAG, "isServiceCreated:" + isServiceCreated());
        if (isServiceCreated()) {
            mediaPlayerService.seekTo(pos);
            Log.d(LOG_TAG, "Seek to:" + pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return isServiceCreated() && mediaPlayerService.isPlaying();
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return isServiceCreated() && mediaPlayerService.isMediaPlayerPrepared();
    }

    @Override
    public void setSpeedRate(float rate) {
        if (isServiceCreated()) {
            mediaPlayerService.setSpeedRate(rate);
        }
    }

    @Override
    public void releasePlayer() {
        if (isServiceCreated()) {
            mediaPlayerService.releasePlayer();
        }
    }

    @Override
    public void createMediaPlayer(Context context) {
        if (isServiceCreated()) {
            mediaPlayerService.createMediaPlayer(context);
        }
    }

    @Override
    public void playMedia(String url, List<Caption> captions) {
        if (isServiceCreated()) {
            mediaPlayerService.playMedia(url, captions);
        }
    }

    @Override
    public void replayMedia() {
        if (isServiceCreated()) {
            mediaPlayerService.replayMedia();
        }
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        return isServiceCreated() && mediaPlayerService.isPlayerSpeedEnabled();
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return isServiceCreated() && mediaPlayerService.isQualitySwitchEnabled();
    }

    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return isServiceCreated() && mediaPlayerService.isSubtitlesSwitchEnabled();
    }

    @Override
    public boolean hasAudioOnly() {
        return isServiceCreated() && mediaPlayerService.hasAudioOnly();
    }

    @Override
    public void stop() {
        if (isServiceCreated()) {
            mediaPlayerService.stop();
        }
    }

    @Override
    public void invalidateVideo() {
        if (isServiceCreated()) {
            mediaPlayerService.invalidateVideo();
        }
    }

    @Override
    public void setExoplayerView(PlayerView exoPlayerView) {
        if (isServiceCreated()) {
            mediaPlayerService.setExoplayerView(exoPlayerView);
        }
    }

    @Override
    public void showSubtitles(boolean isShowed, int index) {
        if (isServiceCreated()) {
            mediaPlayerService.showSubtitles(isShowed, index);
        }
    }

    @Override
    public boolean areSubtitlesShown() {
        return isServiceCreated() && mediaPlayerService.areSubtitlesShown();
    }

    @Override
    public boolean isFullScreen() {
        return toggledFullScreen;
    }

    /**
     * With rotation locked, entering forces sensor landscape and hands orientation back after the
     * timeout; leaving restores the recorded orientation on tablets or forces portrait on phones.
     * With rotation unlocked, leaving forces portrait on phones (released after the timeout) or
     * returns to user orientation on tablets. Entering forces sensor landscape and lays out again
     * if the device already reports landscape.
     */
    @Override
    public void toggleFullScreen() {
        boolean isScreenLocked = isOrientationLocked();
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        if (isScreenLocked) {
            if (!isFullScreen()) {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
            } else {
                isExplicitFullScreen = false;
                toggledFullScreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportActionBar().show();
                if (isTablet) {
                    setRequestedOrientation(userCurrentOrientation);
                    resizeLayout(userCurrentOrientation);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } else {
            if (isFullScreen()) {
                isExplicitFullScreen = false;
                toggledFullScreen = false;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getSupportActionBar().show();
                if (!isTablet) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    resizeLayout(getResources().getConfiguration().orientation);
                }
            } else {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    resizeLayout(Configuration.ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    private boolean isServiceCreated() {
        return mediaPlayerService != null;
    }

    /**
     * Set when the user switches quality and cleared in onPlayingAsync once the PLAYING event
     * arrives.
     */
    boolean isQualitySwitched;

    /**
     * Remembers position and play state, starts the new URL with the lecture's captions, stops the
     * ticker and marks an interruption so the PLAYING path restores them. The buffer bar is reset
     * to 0 for the new stream.
     */
    @Override
    public void switchQualityTo(Media media) {
        isQualitySwitched = true;
        String videoUrl = media.getFile();
        onBufferingUpdate(1);
        videoController.setHiddenState(true);
        playerLastTimePosition = getCurrentPosition();
        // A player that is not yet prepared is treated as playing, so the new quality starts
        // playing.
        lastPlayerStatePlaying = !isMediaPlayerPrepared() ? true : isPlaying();
        playMedia(videoUrl, lecture.getCaptions());

        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }

        isPlayerInterrupted = true;
        videoController.updateBufferProgressBar(0);
    }

    /**
     * Example: at 8000 ms, stepping back 10 seconds gives -2000, which is clamped to 0.
     */
    @Override
    public void replayBackward(final int seconds) {
        int position = getCurrentPosition() - (1000 * seconds);
        if (position >= 0) {
            seekTo(position);
        } else {
            seekTo(0);
        }
    }

    @Override
    public List<Caption> getSubtitles() {
        return lecture != null ? lecture.getCaptions() : null;
    }

    @Override
    public int getBufferedPercentage() {
        return mediaPlayerService != null ? mediaPlayerService.getBufferedPercentage() : 0;

    }

    /**
     * Stores the current rate so the PLAYING handler applies it again after the media restarts.
     */
    @Override
    public void replay() {
        appSharedPreferences.writePreference("speed_rate",
                String.valueOf(videoController.getRate()));
        replayMedia();
    }

    /**
     * Passes speed and quality to the next lecture through preferences and forwards the course
     * ids. It then finishes this activity and releases its player before opening the next lecture;
     * nothing happens when no lecture exists at that offset.
     */
    @Override
    public void loadVideoWithOffset(final int offset) {
        final Lecture lectureWithOffset = lecture.getLectureWithOffset(offset);
        if (lectureWithOffset != null) {
            appSharedPreferences.writePreference("speed_rate",
                    String.valueOf(videoController.getRate()));
            Media media = lecture.getSelectedMedia();
            appSharedPreferences.writePreference("video_quality", media != null ? media.getLabel() : "");
            Bundle bundle = new Bundle();
            bundle.putString("arg_lecture_uid", lectureWithOffset.getUId());
            // The parent course uid is passed on to the next lecture.
            bundle.putString("arg_course_uid", getIntent().getStringExtra("arg_course_uid"));
            bundle.putInt("server_id", lectureWithOffset.getUidLong());
            bundle.putLong("arg_parent_course_id",
                    getIntent().getLongExtra("arg_parent_course_id", 0L));
            bundle.putString("title", lectureWithOffset.getTitle());
            // Marks the exit as deliberate, so the onPause that follows releases the player
            // instead of raising a foreground notification.
            isBackPressed = true;
            finish();
            onDestroyActivity();
            moduleMediator.openLecture(bundle);
        }
    }

    @Override
    public boolean hasLectureWithOffset(final int offset) {
        // True only when a lecture is loaded and one exists at the given offset.
        return lecture != null ? lecture.getLectureWithOffset(offset) != null ? true : false : false;
    }

    @Override
    public String getVideoUri() {
        // Returns the default media file, not the quality currently selected.
        return lecture != null ? lecture.getDefaultMedia().getFile() : null;
    }

    private void changeSurfaceLayout() {
        setVideoOutputSize(videoWidth, videoHeight);
    }

    @Subscribe
    public void onEvent(DownloadProgressEvent e) {

    }

    /**
     * Reads the lecture again from a short-lived Realm, marks its relation owned inside a
     * transaction, then prepares the player again so the now-owned content loads.
     */
    public void updateViewAfterSuccessfulPayment() {
        try (Realm r = Realm.getDefaultInstance()) {
            lecture = Lecture.getLecture(r, lecture.getUId());
            r.executeTransaction(realm -> {
                lecture.getRelation().saveRelation(RelationState.OWNED);
            });
        }

        prepareMediaPlayer();
    }
}
