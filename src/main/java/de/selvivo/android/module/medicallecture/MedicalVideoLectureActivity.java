/*
 * Plays one lecture's video through a separate player service and fills the screen around it with
 * cards for notes, chapters, learning material, learning objectives, quiz and articles, plus
 * assignment controls and a payment wall. onCreate loads the Lecture from Realm, or stores a stub
 * built from intent extras, and then calls notifyLecturePlaying. That call binds and starts
 * VideoPlayerService and either loads a downloaded lecture at once or asks LectureService for it;
 * the answer comes back through onRequestCompleted, which runs updateLecture and then loadLecture.
 * The service reports player state as MediaPlayerEvent posts on EventBus, and onEvent turns these
 * into controller updates, position restores and the next-lecture view. A 500 ms scheduled timer
 * moves the active chapter, saves learning progress and opens quiz popups, while the lifecycle
 * methods pause, resume and release the player and carry playerLastTimePosition and
 * lastPlayerStatePlaying across interruptions.
 */
package de.selvivo.android.module.medicallecture;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.Constants;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.config.sync.TableObserver;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Chapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.cards.LearningObjectivesFragment;
import de.selvivo.android.module.lecture.cards.SpacedRepetitionCardFragment;
import de.selvivo.android.module.lecture.cards.TopicReviewsCardFragment;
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
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.module.medicalcourse.AssignmentType;
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.UpdateAssignmentStatusEvent;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsCardAdapter;
import de.selvivo.android.module.medicalcourse.service.RemoveSelfAssignmentService;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.module.spaced_repetition.QuizOverviewRefreshEvent;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CourseAssignmentsEvent;
import de.selvivo.android.service.api.events.LectureLearningObjectivesEvent;
import de.selvivo.android.service.api.events.LectureNotesEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements CommunicationService<Lecture> so LectureService can hand its result to
 * onRequestCompleted, and the player interfaces so VideoControllerView and NextLectureView can
 * call back into this screen. Most control methods pass the call on to mediaPlayerService only
 * while it is bound, and return 0 or false otherwise.
 */
public class MedicalVideoLectureActivity extends RequestedOrientationActivity implements
        CommunicationService<Lecture>, IVideoPlayerControl,
        IFinishedVideoController {

    private final String LOG_TAG = MedicalVideoLectureActivity.class.getSimpleName();

    /**
     * Created only in initVideoController, which runs from loadLectureVideo, so it stays null
     * until a playable and accessible lecture has loaded; this is why most uses check it for null
     * first.
     */
    private VideoControllerView videoController;

    private int videoHeight, videoWidth;

    private SurfaceHolder videoSurfaceHolder;

    /**
     * Position in milliseconds. A nonzero value is a pending seek that onPlayingAsync or the
     * INVALIDATE_VIDEO_OUTPUT event applies once and then sets back to 0.
     */
    private int playerLastTimePosition;

    /**
     * Snapshot of preferences.hasUserAccess taken in onCreate.
     * onUserActiveMedicineSubscriptionEvent compares the current state against it to detect a
     * change.
     */
    private boolean hasSubscription;

    /**
     * Set when the screen is left (back press or next lecture), so that
     * the player gets released in onPause.
     */
    private boolean isBackPressed;

    /**
     * True while the user has asked for full screen through toggleFullScreen. resizeLayout then
     * uses the full-screen layout in any orientation, and onBackPressed leaves full screen instead
     * of closing the screen.
     */
    private boolean isExplicitFullScreen;
    /**
     * True from onPause until onResume. While it is set, connectivity broadcasts are ignored,
     * quizzes are not shown and the delayed auto-play in onPlayingAsync is skipped.
     */
    private boolean isActivityPaused;
    private TableObserver tableObserver;
    /**
     * Lets the reconnect branch of notifyLecturePlaying run only once. An ERROR event resets it so
     * a later connectivity change can try again.
     */
    private boolean isBroadcastReceivedExecuted;
    /**
     * The value isFullScreen reports. resizeLayout and toggleFullScreen both set it.
     */
    private boolean toggledFullScreen;

    /**
     * After a chapter is picked, updateChapter stops broadcasting the active chapter until
     * playback passes lockedChapterTime (in seconds). This keeps the picked chapter highlighted
     * while the seek settles.
     */
    private boolean isChapterLock;

    private int activeSelectedChapterPosition;
    private int lockedChapterTime;

    /**
     * Second at which the last quiz was shown. The timer only shows a quiz at a later second.
     * seekTo sets it to -1 so quizzes before that point can show again after a seek back.
     */
    private int lastSecondShownQuiz;

    /**
     * Read from the activity's realm and replaced several times: after a service answer, in
     * prepareMediaPlayer and after a payment. Callbacks must therefore use the field and not keep
     * an older copy.
     */
    private Lecture lecture;
    private User user;
    private String normalizedTitle;
    /**
     * May be null when the intent has no course uid. saveLectureProgress then skips storing the
     * resume entry.
     */
    private Course directParentCourse;

    @BindView(R.id.container_video)
    FrameLayout videoContainer;

    @BindView(R.id.view_video_progress)
    RelativeLayout playerViewProgressBar;

    @BindView(R.id.container_video_surface)
    RelativeLayout frameContainer;

    @BindView(R.id.payment_container)
    View paymentContainer;

    @BindView(R.id.add_note_action_view)
    NoteActionModeView noteActionView;

    @BindView(R.id.add_comment_action_view)
    CommentActionModeView commentActionModeView;

    @BindView(R.id.assignments_items_recycler)
    RecyclerView assignmentsItemsRecycler;

    @BindView(R.id.action_assign)
    Button actionAssignButton;

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences preferences;
    @Inject
    AppSharedPreferences appSharedPreferences;
    /**
     * Used only by loadVideoWithOffset to open the neighbouring lecture.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    @Inject
    AppRatingHelper ratingHelper;
    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @BindView(R.id.view_next_lecture)
    NextLectureView nextLectureView;

    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    View noInternetConnectionView;

    /**
     * Each card fragment is kept once created, so a later refresh sends a change broadcast instead
     * of adding the fragment again.
     */
    CardDlmsFragment cardDlmsFragment;

    LearningObjectivesFragment learningObjectivesFragment;

    private CardNotesFragment cardNotesFragment;
    private CardCommentsFragment cardCommentsFragment;
    TopicReviewsCardFragment topicReviewsFragment;
    SpacedRepetitionCardFragment quizOverviewFragment;
    /**
     * Orientation recorded by contentObserver when the rotation setting changes. toggleFullScreen
     * restores it on tablets when leaving full screen with a locked orientation.
     */
    private int userCurrentOrientation;
    /**
     * Runs requestSensorOrientationRunnable after a delay: 1 s after onCreate and
     * FULLSCREEN_TIMEOUT_MS after some full-screen toggles.
     */
    Handler screenOrientationHandler = new Handler();
    boolean isQualitySwitched;
    /**
     * Starts true so the first prepared video plays. It is recorded before each interruption and
     * read back once playback is rebuilt.
     */
    private boolean lastPlayerStatePlaying = true;
    /**
     * Only updated for audio-only media. When false, onResumeLecture invalidates the video so its
     * thumbnail is shown again.
     */
    private boolean wasPlayerPlayingOnResume = true;
    /**
     * Set when something outside the user's pause stops playback: a quiz popup, the pause
     * broadcast or going offline. While it is true, onPauseLecture keeps the state saved by that
     * interrupter, no foreground notification is shown and the timer shows no quizzes.
     */
    private boolean isPlayerInterrupted;

    /**
     * Delay before requestSensorOrientationRunnable hands the orientation back to the user after a
     * forced rotation.
     */
    private static final int FULLSCREEN_TIMEOUT_MS = 5000;

    /**
     * Set by onError for error code 403. From then on playMedia passes no captions, and the next
     * error of any kind closes the screen.
     */
    private boolean hasSubtitlesSourceError = false;
    /**
     * When true, loadLectureVideo skips the saved quality, plays the default media and removes the
     * auto quality from the lecture.
     */
    private boolean hasAutoQualityError;

    /**
     * Opened in onCreate and closed as the last step of onDestroy. The lecture and course read
     * from it are used on the main thread.
     */
    private Realm realm;

    /**
     * Position in milliseconds from saved state or the intent. onPlayingAsync seeks to it once and
     * then clears it.
     */
    private int lastPlayerPositionOnInstanceSaved;

    private BroadcastReceiver networkBroadcastReceiver;

    private View.OnLayoutChangeListener mOnLayoutChangeListener;

    /**
     * Whether the video-start event has been tracked. notifyLecturePlaying tracks it at once when
     * auto-play is enabled; otherwise the first PLAY event tracks it.
     */
    boolean isEventFired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_video);
        ((SelvivoApplication) getApplication()).component().inject(this);
        ButterKnife.bind(this);

        setToolbar();

        // The realm must be open before the course and lecture lookups below.
        realm = Realm.getDefaultInstance();

        user = application.getLoggedInUser();

        // The extra is given in seconds and the player works in milliseconds; for example, 75
        // becomes 75000.
        playerLastTimePosition = 1000 * getIntent().getIntExtra("resume_player_time", 0);

        directParentCourse = Course.getCourse(
                realm,
                getIntent().getStringExtra("arg_course_uid"));

        String lUid = getIntent().getStringExtra("arg_lecture_uid");

        if (lUid != null) {
            lecture = Lecture.getLecture(realm, lUid);
        }

        // When the lecture is not stored yet, a stub built from the intent extras is saved. Later
        // lookups by uid, such as the one in prepareMediaPlayer, then find a row to read.
        if (lecture == null) {
            lecture = new Lecture();
            lecture.setUId(lUid);
            lecture.setNormalizedTitle(getIntent().getStringExtra("normalized_title"));
            lecture.setTitle(getIntent().getStringExtra("title"));
            lecture.setProductId(getIntent().getStringExtra("product_id"));

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(lecture);
                }
            });
        }
        setLectureTitle(lecture.getTitle());

        // Watches the system auto-rotate setting. contentObserver reacts to changes, and onDestroy
        // removes it.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, contentObserver);

        initViews();
        // Lays out the video area for the starting orientation before any video is loaded.
        resizeLayout(getResources().getConfiguration().orientation);

        // After one second the requested orientation is handed back to the user, unless the base
        // class reports it as locked.
        screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, 1000);
        // Registered before notifyLecturePlaying so that player events posted by the service
        // during setup are received.
        EventBus.getDefault().register(this);

        if (savedInstanceState != null) {
            lastPlayerPositionOnInstanceSaved = savedInstanceState.getInt("last_player_position");
        }

        // When an intent is present, its value replaces the saved-state value read above. The
        // value is in milliseconds, as the callers and onSaveInstanceState put it.
        if (getIntent() != null) {
            lastPlayerPositionOnInstanceSaved = getIntent().getIntExtra("last_player_position", 0);
        }

        // Signals a change on the sync URI so that waiting local changes are picked up.
        getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
        // The connectivity receiver calls notifyLecturePlaying again on network changes.
        networkBroadcastReceiver = registerReceivers();
        nextLectureView.setNextLectureVideoController(this);
        hasSubscription = preferences.hasUserAccess();
        // On this first call mediaPlayerService is still null, so this prepares the player and
        // starts loading the lecture.
        notifyLecturePlaying();
    }

    private void setToolbar() {
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar((Toolbar) findViewById(de.selvivo.android.ul.R.id.toolbar));
        // to display the back arrow in the toolbar
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViews() {
        // Created once and reused, so the same listener instance is added to frameContainer on
        // every call.
        if (mOnLayoutChangeListener == null) {
            mOnLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                    -> changeSurfaceLayout();
        }
        frameContainer.addOnLayoutChangeListener(mOnLayoutChangeListener);
    }

    private BroadcastReceiver registerReceivers() {
        networkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Connectivity broadcasts are sticky, so registering delivers the current state at
                // once. receiverRegisteringIntent starts non-null, which makes the first delivery
                // be swallowed, and is then cleared so later changes go through.
                if (receiverRegisteringIntent != null) {
                    receiverRegisteringIntent = null;
                    return;
                }
                // Changes while paused are ignored. Playback state is restored on resume instead.
                if (!isActivityPaused) {
                    Log.d(LOG_TAG, "onReceive networkBroadcastReceiver" + networkBroadcastReceiver);
                    notifyLecturePlaying();
                }
            }

        };

        registerReceiver(networkBroadcastReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));

        return networkBroadcastReceiver;
    }

    private void setLectureTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: observers and EventBus first, then unbind, release and stop the player
        // service, stop the timer, drop the network receiver, request a sync and close the realm
        // last.
        super.onDestroy();
        getContentResolver().unregisterContentObserver(contentObserver);
        // onDestroyActivity may already have unregistered this activity, so registration is
        // checked first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // unbindService throws IllegalArgumentException when the connection is not bound. That is
        // logged and teardown continues.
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

        // videoPlayerIntent holds the last intent built (INITIALIZE, URL or RELEASE_PLAYER).
        // stopService only needs its component, so any of them stops the service.
        if (videoPlayerIntent != null) {
            stopService(videoPlayerIntent);
        }

        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }

        unregisterBroadcastReceiver();
        syncData();
        realm.close();
    }

    /**
     * Requests a manual, expedited sync on the provider authority. The account is named after the
     * logged-in user, or after the app name when no user is set.
     */
    private void syncData() {
        Bundle settingsBundle = new Bundle();
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(GenericAccountService.GetAccount(user != null ? user.getUsername() : getString(R.string.app_name)),
                "de.selvivo.android.ul.provider", settingsBundle);
    }

    /**
     * Leaves the screen's playback: it sends the release action to the service, drops the service
     * reference so isServiceCreated turns false, stops the timer and unregisters from EventBus. It
     * runs from onPause after a back press, on the STOP event and in loadVideoWithOffset.
     */
    protected void onDestroyActivity() {
        Log.d(LOG_TAG, "onDestroy");
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        String action = "de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER";
        videoPlayerIntent.setAction(action);
        startServiceForVideoPlayer();

        // With the reference gone, every control method turns into a no-op, and onDestroy does not
        // release the player a second time through it.
        mediaPlayerService = null;

        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // handles the back arrow click
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Keep the playback position and paused state
        if (isServiceCreated()) {
            // Stored in milliseconds. onCreate reads it back into
            // lastPlayerPositionOnInstanceSaved.
            savedInstanceState.putInt("last_player_position", getCurrentPosition());
            savedInstanceState.putBoolean("last_player_paused", !isPlaying());
        }
    }

    @Override
    public void onBackPressed() {
        // The next-lecture countdown is stopped on any back press, whichever branch below runs.
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
        }

        // Back presses are used in this order: close an open note editor, then a comment editor,
        // then leave explicit full screen, and only then leave the screen.
        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.checkActionMode();
        } else if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
            commentActionModeView.checkActionMode();
        } else if (isExplicitFullScreen) {
            toggleFullScreen();
        } else {
            // Must be set before super.onBackPressed, because the onPause that follows reads it to
            // release the player instead of moving it to the background.
            isBackPressed = true;

            // The base back handling can throw IllegalStateException, for example once state has
            // been saved. It is logged and the press is dropped.
            try {
                super.onBackPressed();
            } catch (IllegalStateException e) {
                Log.e(LOG_TAG, "", e);
            }
        }
    }

    @Override
    protected void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
        isActivityPaused = true;
        // The observer is created again in each onResume, so it is removed and cleared here.
        if (tableObserver != null) {
            getContentResolver().unregisterContentObserver(tableObserver);
            tableObserver = null;
        }
        // Runs before onDestroyActivity, because onPauseLecture returns early when isBackPressed
        // is set.
        onPauseLecture();
        if (isBackPressed) {
            onDestroyActivity();
        }
        // While a note or comment editor is open, only the keyboard is hidden and the UI receivers
        // stay registered. Otherwise they are unregistered here and registered again in onResume.
        if (noteActionView != null && noteActionView.getVisibility() == View.VISIBLE) {
            noteActionView.hideKeyboard();
        } else if (commentActionModeView != null && commentActionModeView.getVisibility() == View.VISIBLE) {
            commentActionModeView.hideKeyboard();
        } else {
            // A receiver that was never registered throws IllegalArgumentException; this happens
            // when onResume skipped registration after a payment. The remaining receivers in the
            // block are then left registered.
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

    private void onPauseLecture() {
        // Nothing is saved after a back press, without a bound service, or without a lecture.
        if (isBackPressed ||
                !isServiceCreated() || lecture == null) {
            return;
        }

        // Audio-only media keeps playing in the background, so its state is neither saved nor
        // paused here.
        if (!hasAudioOnly()) {
            // When interrupted, the interrupter has already saved the position and play state, so
            // they are not overwritten with the paused values.
            if (!isPlayerInterrupted) {
                // keep last player state
                lastPlayerStatePlaying = isPlaying();
                // Save media's playback position
                playerLastTimePosition = getCurrentPosition();
            }

            if (isPlaying()) {
                pause();
            }
        }

        Log.d(LOG_TAG, isPlayerInterrupted + "-" + lecture.isDownloaded() + !nextLectureView.isVisible() + hasLectureContent());
        // The service is promoted to the foreground with a notification only for lecture content
        // that was playing normally and is not at the next-lecture screen.
        if (!nextLectureView.isVisible() && !isPlayerInterrupted && hasLectureContent()) {
            mediaPlayerService.setUpAsForeground(
                    lecture.getTitle(),
                    MedicalVideoLectureActivity.class);
        }

        if (nextLectureView.isVisible()) {
            nextLectureView.pauseTimer();
        }
    }

    /**
     * Called when the user revisits the app.
     * The app was resumed.
     */
    @Override
    protected void onResume() {
        Log.d(LOG_TAG, "Onresume");
        super.onResume();
        isActivityPaused = false;

        // A successful payment flag uses up exactly one resume: the flag is cleared, and the
        // player resume and receiver registration are skipped for this resume.
        boolean hasPaymentSucceded = appSharedPreferences.getBoolean("has_successful_payment", false);

        if (hasPaymentSucceded) {
            appSharedPreferences.writePreference("has_successful_payment", false);
        } else {
            onResumeLecture();
            registerReceiver(chapterSelectedReceiver,
                    new IntentFilter("action_chapter_selected"));
            registerReceiver(closeActionModeNoteReceiver,
                    new IntentFilter("action_close_note_action_mode"));
            registerReceiver(addNoteReceiver,
                    new IntentFilter("action_add_note"));
            // addNoteReceiver handles both adding and editing a note. It is registered for each
            // action with its own filter.
            registerReceiver(addNoteReceiver,
                    new IntentFilter("action_edit_note"));
            registerReceiver(addCommentReceiver,
                    new IntentFilter("action_add_comment"));
            // addCommentReceiver likewise serves both the add and the edit comment actions.
            registerReceiver(addCommentReceiver,
                    new IntentFilter("action_edit_comment"));
            registerReceiver(pauseVideoReceiver,
                    new IntentFilter("action_video_paused"));
        }
        // The observer for the sync URI is registered on each resume and removed on pause.
        tableObserver = new TableObserver(new Handler());
        getContentResolver().registerContentObserver(
                SyncAdapter.CONTENT_URI, true, tableObserver);
    }

    private void onResumeLecture() {
        isActivityPaused = false;
        if (isServiceCreated() && lecture != null && hasLectureContent()) {
            // Removes the notification that onPauseLecture may have shown while the screen was in
            // the background.
            mediaPlayerService.removeNotification();

            // When no position is pending, the current player position becomes the one to restore.
            if (playerLastTimePosition == 0) {
                playerLastTimePosition = getCurrentPosition();
            }

            // Save it because when we enter in background not
            // only will the "player state" be changed but also "audio state"
            if (hasAudioOnly()) {
                wasPlayerPlayingOnResume = isPlaying();
            }
            Log.d("http", "nextLectureView.isVisible():" + nextLectureView.isVisible());
            if (!nextLectureView.isVisible()) {
                if (!wasPlayerPlayingOnResume) {
                    // invalidate only if player wasn't playing
                    // to show the thumbnail
                    mediaPlayerService.invalidateVideo();
                }
            } else {
                nextLectureView.showOnResume();
            }
        }

        // Reloads the quiz questions on each resume so the quiz popup and card reflect answers
        // given meanwhile, for example in QuizActivity.
        if (lecture != null && lecture.getQuestions() != null && !lecture.getQuestions().isEmpty() && isAccessible()) {
            String quizUri = WSConfig.getQuizQuestionsByStatusUri(getApplicationContext(), "lecture", lecture.getUidLong(), "all");
            LectureQuestionsService courseQuestionsService = new LectureQuestionsService(
                    list -> {
                        if (lecture != null && !isFinishing()) {
                            // The lecture is read again because the service has written fresh
                            // questions to Realm.
                            lecture = Lecture.getLecture(realm, lecture.getUId());
                            if (hasLectureContent()) {
                                initializeQuizPopup(lecture.getQuestions());
                            }
                            if (!lecture.getQuestions().isEmpty()) {
                                initQuizCard(lecture.getUidLong(), lecture.getNormalizedTitle());
                            }
                        }
                    },
                    this,
                    lecture.getUId(),
                    quizUri,
                    false
            );
            courseQuestionsService.execute();
        }
    }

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
        } catch (IllegalArgumentException e) {
            // It is ok to ignore it, the receiver is already unregistered.
            Log.e(LOG_TAG, "Can not unregister the broadcast receiver for internet");
        }
    }

    /**
     * Called on start and on each connectivity change. The first call, while the service is
     * unbound, prepares the player. After that, streamed lectures get a single recovery pass:
     * online and prepared means invalidate or replay; online and not prepared means prepare again;
     * offline means save the position and pause.
     */
    private void notifyLecturePlaying() {

        // With auto-play off, isEventFired is cleared so the first PLAY event tracks the video
        // start instead.
        boolean isEnabled = preferences.getBoolean("enabled_video_auto_play", true);
        if (!isEnabled) {
            isEventFired = false;
        } else {
            tracker.trackVideoStartEvent();
            isEventFired = true;
        }

        boolean isOffline = !application.isConnected();
        checkInternetConnectionOnFragmentView(noInternetConnectionView);
        if (user != null) {
            // Binding is asynchronous, so mediaPlayerService stays null until onServiceConnected.
            // Each call before that goes through prepareMediaPlayer again.
            if (mediaPlayerService == null) {
                prepareMediaPlayer();
            } else {
                // Downloaded lectures do not depend on the network, so connectivity changes are
                // ignored for them.
                if (lecture != null && lecture.isDownloaded()) {
                    return;
                }
                // We check broadcast received status because this
                // method is called twice
                if (!isBroadcastReceivedExecuted) {
                    isBroadcastReceivedExecuted = true;
                    if (isMediaPlayerPrepared() && !isOffline) {
                        // After an offline interruption with a saved position, the output is
                        // invalidated; the INVALIDATE_VIDEO_OUTPUT event then seeks and restores
                        // the play state. Otherwise the media is simply replayed.
                        if (isPlayerInterrupted && playerLastTimePosition != 0) {
                            // if was interrupted invalidate
                            mediaPlayerService.invalidateVideo();
                        } else {
                            mediaPlayerService.replayMedia();
                        }
                        startUpdatingUITimer();
                        isPlayerInterrupted = false;

                        if (videoController != null) {
                            videoController.setHiddenState(false);
                        }
                    } else if (!isOffline) {
                        prepareMediaPlayer();
                        onPrepared();
                        isPlayerInterrupted = false;
                        if (videoController != null) {
                            videoController.setHiddenState(false);
                        }
                    } else if (isOffline) {
                        // The position and play state are saved before pausing so that the
                        // INVALIDATE_VIDEO_OUTPUT event can restore them when the network returns.
                        playerLastTimePosition = getCurrentPosition();
                        lastPlayerStatePlaying = isPlaying();
                        isPlayerInterrupted = true;

                        // we do not want to stop the audio
                        if (!mediaPlayerService.hasAudioOnly()) {
                            pause();
                        }
                        // The timer stops while offline and is restarted when playback resumes.
                        if (scheduledExecutorService != null) {
                            scheduledExecutorService.shutdown();
                        }
                    }
                }
            }
        }
    }

    public void checkInternetConnectionOnFragmentView(final View layoutNoInternetView) {
        // A downloaded lecture or a working connection hides the no-connection view. Otherwise the
        // view is shown and playback is paused. The view used is always the bound field.
        if ((lecture != null && lecture.isDownloaded()) || application.haveNetworkConnection()) {
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
            pause();
        }
    }

    private void prepareMediaPlayer() {
        // The lecture is reloaded by the intent uid each time, so a stub stored in onCreate or
        // rows updated by a service are picked up.
        String lUid = getIntent().getStringExtra("arg_lecture_uid");
        lecture = Lecture.getLecture(realm, lUid);
        // Binding also starts the service with the INITIALIZE action, whichever way the lecture is
        // loaded.
        bindService();
        // A downloaded lecture loads at once from local data, and its quality switch is hidden
        // because only the downloaded file exists.
        if (lecture != null && lecture.isDownloaded()) {
            normalizedTitle = lecture.getNormalizedTitle();
            loadLecture();
            updateLecture();
            noInternetConnectionView.setVisibility(View.GONE);
            if (videoController != null) {
                videoController.hideQualitySwitchButton();
            }
        } else {
            // We show buffer on the screen
            onBufferingUpdate(1);
            LectureService videoService = new LectureService(this,
                    this, false);
            // The answer arrives in onRequestCompleted.
            videoService.execute(lecture.getUidLong());
        }
    }

    /**
     * Method in which we tell the view what to do when a connection request receives a response.
     * We verify that the response is successful and if so, we tell the view to load the lecture according to the lecture id.
     *
     * @param result object
     */
    @Override
    public void onRequestCompleted(final Lecture result) {
        if (result != null && result.getRequestStatusCode() != null) {
            switch (result.getRequestStatusCode()) {
                case CONTENT_ACCESSIBLE:
                    // The service wrote the lecture on its own thread, so the realm is refreshed
                    // before the lecture is read again. updateLecture runs before loadLecture so
                    // the card data requests start first.
                    realm.refresh();
                    lecture = Lecture.getLecture(realm, lecture.getUId());
                    normalizedTitle = lecture.getNormalizedTitle();
                    updateLecture();
                    loadLecture();
                    break;
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_app_server_blocker), 7000);
                    break;
                case NO_CONTENT_ACCESSIBLE:
                    uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_server_not_accessible), 7000);
                default:
                    break;
            }
        } else if (application.isConnected()) {
            lecture = null;
        }
        checkInternetConnectionOnFragmentView(findViewById(de.selvivo.android.ul.R.id.no_internet_connection));
    }

    private void updateLecture() {
        // Notes and comments are only requested for lectures with video content. Notes come back
        // as a LectureNotesEvent; comments come back through the callback.
        if (hasLectureContent()) {
            ApiService.startLectureNotesAction(this, lecture.getUId());
            LectureCommentsService lectureCommentsService = new LectureCommentsService(
                    v -> {
                        if (!isFinishing()) {
                            refreshCommentsCard(lecture.getUId());
                        }
                    },
                    this);
            lectureCommentsService.execute(lecture.getUId());
        }
        // Learning material, quiz questions, topic reviews and assignments are requested only when
        // the user may access the lecture.
        if (isAccessible()) {
            LectureDlmsService lectureDlmsService = new LectureDlmsService(
                    v -> {
                        if (!isFinishing()) {
                            initLearningMaterialCard(lecture.getUId());
                        }
                    },
                    this);
            lectureDlmsService.execute(lecture.getUId());
            final String quizUri = WSConfig.getQuizQuestionsByStatusUri(getApplicationContext(), "lecture", lecture.getUidLong(), "all");
            LectureQuestionsService courseQuestionsService = new LectureQuestionsService(
                    list -> {
                        if (lecture != null && !isFinishing()) {
                            lecture = Lecture.getLecture(realm, lecture.getUId());
                            if (hasLectureContent()) {
                                initializeQuizPopup(lecture.getQuestions());
                            }
                            if (!lecture.getQuestions().isEmpty()) {
                                initQuizCard(lecture.getUidLong(), lecture.getNormalizedTitle());
                            }
                        }
                    },
                    this,
                    lecture.getUId(),
                    quizUri,
                    false
            );
            courseQuestionsService.execute();
            TopicReviewsService topicReviewsService = new TopicReviewsService(list -> {
                if (lecture != null && !lecture.getTopicReviews().isEmpty()) {
                    initArticlesCard(lecture.getUidLong());
                }
            }, this, "lecture");
            topicReviewsService.execute(lecture.getUidLong());
            // Called directly with null to fetch the assignment state at once; the answer arrives
            // as CourseAssignmentsEvent.
            updateAssignmentStatusEvent(null);
        }
    }

    @Subscribe
    public void updateAssignmentStatusEvent(UpdateAssignmentStatusEvent updateAssignmentStatusEvent) {
        // Runs on every UpdateAssignmentStatusEvent and from direct calls. The result arrives as
        // CourseAssignmentsEvent, which rebuilds the assignment area.
        ApiService.startLectureAssignmentsAction(this, lecture.getUidLong());
    }

    @Subscribe
    public void onCourseAssignmentsEvent(CourseAssignmentsEvent courseAssignmentsEvent) {
        initializeAssignmentStatus();
    }

    private boolean hasLectureContent() {
        // The lecture is null-checked here, so callers need no separate check.
        return lecture != null && lecture.hasContent();
    }

    @Subscribe
    public void onLectureNotesEvent(LectureNotesEvent event) {
        // The first notes event creates the card; later ones only broadcast action_notes_changed
        // to it.
        refreshNotesCard(lecture.getUId());
    }

    @Subscribe
    public void onLectureLearningObjectivesEvent(LectureLearningObjectivesEvent event) {
        refreshLearningObjectivesCard(lecture.getUId());
    }

    private void refreshLearningObjectivesCard(String uId) {
        // Same pattern as refreshNotesCard: create the card once, then broadcast
        // action_learning_objectives_changed.
        if (learningObjectivesFragment == null) {
            initLearningObjectivesCard(uId);
        } else {
            Intent intent = new Intent("action_learning_objectives_changed");
            sendBroadcast(intent);
        }
    }

    @Subscribe
    public void onRemoveSelfAssignmentViewEvent(RemoveSelfAssignmentViewEvent removeSelfAssignmentViewEvent) {
        // Removing a self assignment needs the network. On success the assignments are fetched
        // again; on failure a toast is shown.
        if (application.isConnected()) {
            RemoveSelfAssignmentService removeSelfAssignmentService = new RemoveSelfAssignmentService(success -> {
                if (success) {
                    updateAssignmentStatusEvent(null);
                } else {
                    Toast.makeText(this, R.string.assignment_remove_fail, Toast.LENGTH_LONG).show();
                }
            }, this);
            removeSelfAssignmentService.execute(removeSelfAssignmentViewEvent.getId());
        } else {
            uiMessagesHandler.setAlert(this, getString(R.string.message_self_assign_task_when_online));
        }
    }

    private void refreshNotesCard(String uId) {
        if (cardNotesFragment == null) {
            initNotesCard(uId);
        } else {
            Intent intent = new Intent("action_notes_changed");
            sendBroadcast(intent);
        }
    }

    private void initNotesCard(String uId) {
        // The action view is given the current lecture before the card is added, so notes opened
        // from the card are tied to this lecture.
        noteActionView.init(this, lecture);

        cardNotesFragment = new CardNotesFragment();

        Bundle args = new Bundle();
        args.putString("arg_lecture_uid", uId);
        cardNotesFragment.setArguments(args);

        if (!isFinishing()) {
            // commitAllowingStateLoss lets the card be added from service callbacks that may
            // arrive after the state has been saved. Such a change can be lost on recreation.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.card_notes, cardNotesFragment, "fragment_course")
                    .commitAllowingStateLoss();
        }
    }

    private void refreshCommentsCard(String uId) {
        if (cardCommentsFragment == null) {
            initCommentsCard(uId);
        } else {
            Intent intent = new Intent("action_comments_changed");
            sendBroadcast(intent);
        }
    }

    private void initCommentsCard(String uId) {
    }

    private void initLearningMaterialCard(String uId) {
        // Created only once; later calls broadcast action_dlms_changed to the existing card.
        if (cardDlmsFragment == null) {
            cardDlmsFragment = new CardDlmsFragment();

            Bundle args = new Bundle();
            args.putString("arg_lecture_uid", uId);
            cardDlmsFragment.setArguments(args);

            if (!isFinishing()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.card_learning_material, cardDlmsFragment, "fragment_course")
                        .commitAllowingStateLoss();
            }
        } else {
            sendBroadcast(new Intent("action_dlms_changed"));
        }
    }

    private void initLearningObjectivesCard(String uId) {
        if (learningObjectivesFragment == null) {
            learningObjectivesFragment = new LearningObjectivesFragment();

            Bundle args = new Bundle();
            args.putString("arg_lecture_uid", uId);
            learningObjectivesFragment.setArguments(args);

            if (!isFinishing()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.card_learning_objectives, learningObjectivesFragment, "fragment_course")
                        .commitAllowingStateLoss();
            }
        } else {
            sendBroadcast(new Intent("action_learning_objectives_changed"));
        }
    }


    /**
     * The long uid is cast to int for the fragment argument. After the card is added,
     * QuizOverviewRefreshEvent asks it to load; later calls broadcast action_questions_changed.
     */
    private void initQuizCard(long uId, String normalizedTitle) {
        Log.d("http", "Init Quiz card");
        if (quizOverviewFragment == null) {
            quizOverviewFragment = new SpacedRepetitionCardFragment();

            Bundle args = new Bundle();
            args.putInt("arg_course_uid", (int) uId);
            quizOverviewFragment.setArguments(args);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.card_quiz, quizOverviewFragment, "fragment_course")
                    .commitAllowingStateLoss();
            EventBus.getDefault().post(new QuizOverviewRefreshEvent());
        } else {
            sendBroadcast(new Intent("action_questions_changed"));
        }
    }

    private void initRegularQuizCard(String uId, String normalizedTitle) {
        Log.d("http", "Init");
        CardQuizFragment cardQuizFragment = new CardQuizFragment();

        Bundle args = new Bundle();
        args.putString("arg_lecture_uid", Lecture.getLuid(uId));
        args.putString("normalized_title", normalizedTitle);
        cardQuizFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.card_quiz, cardQuizFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    /**
     * The lecture id goes under the arg_course_uid key with the topic review type set to lecture.
     */
    private void initArticlesCard(int uId) {
        if (topicReviewsFragment == null) {
            topicReviewsFragment = new TopicReviewsCardFragment();

            Bundle args = new Bundle();
            args.putInt("arg_course_uid", uId);
            args.putString("selected_topic_review_type", "lecture");
            topicReviewsFragment.setArguments(args);

            if (!isFinishing()) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.card_articles, topicReviewsFragment, "fragment_course")
                        .commitAllowingStateLoss();
            }
        } else {
            sendBroadcast(new Intent("action_articles_changed"));
        }
    }

    protected void loadLecture() {
        // Returns when the lecture is gone or the activity is finishing, because the views may
        // already be torn down.
        if (lecture == null || isFinishing()) {
            return;
        }
        setLectureTitle(lecture.getTitle());
        // Three outcomes: accessible lectures with video load the player; accessible lectures
        // without video hide the video area and show only the cards that have data; anything else
        // shows the payment wall.
        if (hasLectureContent() && isAccessible()) {
            loadLectureVideo();
        } else if (isAccessible()) {
            findViewById(R.id.view_video).setVisibility(View.GONE);
            if (!lecture.getQuestions().isEmpty()) {
                initQuizCard(lecture.getUidLong(), lecture.getNormalizedTitle());
            }
            if (!lecture.getTopicReviews().isEmpty()) {
                initArticlesCard(lecture.getUidLong());
            }
            initLearningMaterialCard(lecture.getUId());
            initLearningObjectivesCard(lecture.getUId());
        } else {
            // The user has no access to the lecture
            showPaymentWall();
        }
    }

    private void loadLectureVideo() {
        // A new controller is built each time a video loads and is anchored to the surface
        // container.
        initVideoController();

        paymentContainer.setVisibility(View.GONE);

        String videoUri;

        // Downloaded lectures play the local file for this user and have no quality switch.
        if (lecture.isDownloaded()) {
            videoController.hideQualitySwitchButton();
            videoUri = lecture.getDownloadedMedia(this, user);
        } else {
            if (!hasAutoQualityError) {
                // The preference holds a quality label saved by loadVideoWithOffset. When a media
                // label matches, that media is marked selected, its file is used and the
                // preference is cleared, so the choice carries over to exactly one following
                // lecture.
                String videoQuality = appSharedPreferences.getString("video_quality", "");
                videoUri = null;
                // If the videoQuality is empty it loads the default video quality
                if (!videoQuality.isEmpty()) {
                    // Compare the saved preference quality with the available media
                    // qualities and return the correct one.
                    for (Media media : lecture.getLectureContent().getLectureMedia()) {
                        if (media.getLabel().equals(videoQuality)) {
                            realm.executeTransaction((r) -> media.setSelected(true));
                            videoUri = media.getFile();
                            appSharedPreferences.writePreference("video_quality", "");
                        }
                    }
                }
                // Without a saved label, or without a match, the lecture's default media is used.
                if (videoUri == null) {
                    // We default to the default media if no URL was found
                    videoUri = lecture.getDefaultMedia().getFile();
                }
            } else {
                videoUri = lecture.getDefaultMedia().getFile();
                // We remove the auto quality from the lecture
                lecture.removeAutoQuality();
            }

            // Only streamed lectures offer the list of qualities to switch between.
            videoController.updateMediaList(lecture.getLectureContent().getLectureMedia());
            videoController.enableQualitiesSwitch();
        }

        playService(videoUri);

        playerViewProgressBar.setVisibility(View.GONE);
        Log.d(LOG_TAG, String.format("LECTURE: %s; ID:%s; URL:%s", normalizedTitle, lecture.getUId(), videoUri));

        // The cards are added after playback has been started, so the video starts without waiting
        // for them.
        initNotesCard(lecture.getUId());
        initCommentsCard(lecture.getUId());
        initChaptersCard(lecture.getChapters());
        initializeQuizPopup(lecture.getQuestions());
        initLearningMaterialCard(lecture.getUId());
        initLearningObjectivesCard(lecture.getUId());
    }

    private void initializeAssignmentStatus() {
        Assignment assignment = lecture.getAssignment();
        // With an existing assignment the list is shown and the assign button hidden. Without one,
        // the button opens the self-assignment dialog.
        if (assignment != null && assignment.isHasAssignment()) {
            actionAssignButton.setVisibility(View.GONE);
            assignmentsItemsRecycler.setVisibility(View.VISIBLE);
            AssignmentsCardAdapter adapter = new AssignmentsCardAdapter(this);
            assignmentsItemsRecycler.setAdapter(adapter);
            assignmentsItemsRecycler.setLayoutManager(new LinearLayoutManager(this));
            adapter.loadAssignment(assignment, AssignmentType.LECTURE);
        } else {
            actionAssignButton.setVisibility(View.VISIBLE);
            actionAssignButton.setOnClickListener(view -> onOpenSelfAssignmentViewEvent(null));
            assignmentsItemsRecycler.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onOpenSelfAssignmentViewEvent(OpenSelfAssignmentViewEvent openSelfAssignmentViewEvent) {
        // Self assignment needs the network. The dialog gets the lecture uid, the current due date
        // if any, and the assignment id, or 0 when there is none or it is not positive.
        if (application.isConnected()) {
            FragmentManager fm = getSupportFragmentManager();
            SelfAssignmentFragment selfAssignmentFragment = new SelfAssignmentFragment();
            Bundle bundle = new Bundle();
            bundle.putString("scope", "lecture");
            bundle.putInt("arg_course_uid", lecture.getUidLong());
            bundle.putString("dueDate", lecture.getAssignment() != null ? lecture.getAssignment().getDueDate() : null);
            bundle.putInt("assignmentId", (lecture.getAssignment() != null && lecture.getAssignment().getId() > 0) ? lecture.getAssignment().getId() : 0);
            selfAssignmentFragment.setArguments(bundle);
            selfAssignmentFragment.show(fm, "tag");
        } else {
            uiMessagesHandler.setAlert(this, getString(R.string.message_self_assign_task_when_online));
        }
    }

    private boolean isAccessible() {
        // Any one of the three grants access: the lecture itself, the user's overall access, or
        // ownership. The lecture must not be null.
        return lecture.isAccessible()
                || preferences.hasUserAccess() || lecture.isOwned();
    }

    private void initChaptersCard(List<Chapter> chapters) {
        // Nothing is added for an empty or missing chapter list, or while finishing.
        if (chapters == null || chapters.isEmpty() || isFinishing()) {
            return;
        }

        CardChapterFragment cardChapterFragment = new CardChapterFragment();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putSerializable("arg_lecture_uid", lecture.getUId());
        cardChapterFragment.setArguments(argumentsBundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.card_chapters, cardChapterFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    private void showPaymentWall() {
        View playerViewProgress = findViewById(R.id.view_video_progress);

        // Checked again because this may run after access has changed. A premium or trial access
        // level in the preferences triggers a fresh trial status request before the wall is shown.
        if (!isAccessible()) {

            String preferenceAccessLevel = preferences.getString("access_level", "");

            if (preferenceAccessLevel.equals("premium_active") || preferenceAccessLevel.equals("trial_active")) {
                ApiService.startActionUserTrial(this);
            }
            paymentContainer.setVisibility(View.VISIBLE);

            FreeTrialOnDemandFragment freeTrialOnDemandFragment = new FreeTrialOnDemandFragment();

            Bundle arguments = new Bundle();
            arguments.putInt("free_trial_on_demand_view_state", 3);
            freeTrialOnDemandFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.payment_container, freeTrialOnDemandFragment, "fragment_course")
                    .commitAllowingStateLoss();
            playerViewProgress.setVisibility(View.GONE);
        } else {
            paymentContainer.setVisibility(View.GONE);
        }
        // Layout is redone because the portrait frame height depends on whether the payment
        // container is visible.
        resizeLayout(getResources().getConfiguration().orientation);
    }

    private void initializeQuizPopup(final List<Question> questions) {
        Map<Integer, List<Question>> quizList = loadQuiz(questions);
        // loadQuiz returns an empty map when there are no questions, so the popup button only
        // appears when at least one question exists.
        if (quizList != null && !quizList.isEmpty()) {
            if (videoController != null) {
                videoController.showQuizPopupButton();
            }
        }
    }

    /**
     * Parse the question list and return the keys which
     * represent the time of a question with
     * the value the list of questions which are in that time.
     *
     * @return list of questions and the time they are executed
     */
    private Map<Integer, List<Question>> loadQuiz(final List<Question> questions) {
        // Example: questions timed at 10, 10 and 30 give {-1: all three, 10: [first, second], 30:
        // [third]}. Key -1 holds the whole list, so the map is never empty when there are
        // questions, and showQuiz looks questions up by second.
        Map<Integer, List<Question>> quizList = new HashMap<>();
        if (questions != null && !questions.isEmpty()) {
            quizList.put(-1, questions);
            for (Question question : questions) {
                int timeQuestion = question.getTime();
                List<Question> listByTime = quizList.get(timeQuestion);
                if (listByTime == null) {
                    listByTime = new ArrayList<>();
                }
                listByTime.add(question);
                quizList.put(timeQuestion, listByTime);
            }
        }
        return quizList;
    }

    void bindService() {
        // The intent carries the player type. The service is both bound, which gives a direct
        // reference through onServiceConnected, and started, which keeps it running after
        // unbinding.
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        String action = "de.selvivo.android.musicplayer.action.INITIALIZE";
        videoPlayerIntent.setAction(action);
        videoPlayerIntent.putExtra("player", getPlayerControl(lecture).getPlayerInstance());
        try {
            bindService(videoPlayerIntent, mediaServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // Ignored, the service is still started below
        }
        startServiceForVideoPlayer();
    }

    void playService(final String playerDataSource) {
        // Hands the media URL, lecture uid and subtitle error flag to the service as a
        // started-service command.
        videoPlayerIntent = new Intent(this, VideoPlayerService.class);
        videoPlayerIntent.setAction("de.selvivo.android.musicplayer.action.URL");
        videoPlayerIntent.putExtra("URL", playerDataSource);
        videoPlayerIntent.putExtra("arg_lecture_uid", lecture.getUId());
        videoPlayerIntent.putExtra("hasSubtitlesSourceError", hasSubtitlesSourceError);
        startServiceForVideoPlayer();
    }

    private final ServiceConnection mediaServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(final ComponentName className, final IBinder service) {
            Log.d(LOG_TAG, "onServiceConnected");
            // The cast works because the service returns its LocalBinder from the same process.
            VideoPlayerService.LocalBinder binder = (VideoPlayerService.LocalBinder) service;
            mediaPlayerService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(final ComponentName className) {
            // Once the service is disconnected, all control methods become no-ops until it is
            // bound again.
            mediaPlayerService = null;
        }

    };

    /**
     * CONTROLS
     */

    private View.OnClickListener videoControllerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on the video show the controls, except while the next-lecture overlay is
            // showing.
            if (!nextLectureView.isVisible()) {
                videoController.show();
            }
        }
    };

    private void initVideoController() {
        videoController = new VideoControllerView(this, application, appSharedPreferences);
        videoController.setMediaPlayer(this);
        videoController.setAnchorView(frameContainer);
        setVideoControllerOnClickListener();
    }

    private PlayerInstance getPlayerControl(final Lecture lecture) {
        // The same player type is returned for every lecture.
        return PlayerInstance.EXOPLAYER;
    }

    /**
     * MEDIA PLAYER LISTENER
     */

    @Subscribe
    public void onEvent(final MediaPlayerEvent mediaPlayerEvent) {
        MediaPlayerEvent.MediaPlayerState mediaPlayerState = mediaPlayerEvent.getMediaPlayerState();
        switch (mediaPlayerState) {
            case PAUSED:
                Log.d(LOG_TAG, "onEvent:PAUSED");
                if (videoController != null) {
                    videoController.setPlayingMode(false);
                }
                break;
            case PLAY:
                Log.d(LOG_TAG, "onEvent:PLAY");
                if (videoController != null) {
                    videoController.setPlayingMode(true);
                }
                playerViewProgressBar.setVisibility(View.GONE);
                // Tracks the video start once when notifyLecturePlaying did not already do so
                // because auto-play was off.
                if (!isEventFired) {
                    tracker.trackVideoStartEvent();
                    isEventFired = true;
                }
                break;
            case PLAYING:
                Log.d(LOG_TAG, "onEvent:PLAYING");
                onPlayingAsync();
                // At the default rate, a rate saved by replay or loadVideoWithOffset is applied
                // and the preference is set back to 1, so it applies only once. Example: a
                // previous lecture at 1.5 saves "1.5", which is shown here as "1.5x".
                if (videoController.getRate() == 1.0f) {
                    videoController.initPlayerSpeedButton();
                    videoController.setRate(appSharedPreferences.getString("speed_rate", "1") + "x");
                    appSharedPreferences.writePreference("speed_rate", "1");
                }
                videoController.setHiddenState(false);
                videoController.initSubtitlesSwitch();
                break;
            case ON_COMPLETION:
                Log.d(LOG_TAG, "onEvent:ON_COMPLETION" + "isQualitySwitched:" + isQualitySwitched);
                playerViewProgressBar.setVisibility(View.GONE);
                tracker.trackVideoCompleteEvent();
                ratingHelper.updateVideoFlag(this);
                if (videoController != null) {
                    videoController.hide();
                }
                // A completion that follows a quality switch does not start the next-lecture
                // countdown. When the screen is paused, the countdown is shown but its timer is
                // paused.
                if (!isQualitySwitched) {
                    nextLectureView.init();
                    nextLectureView.show();
                    if (isActivityPaused) {
                        nextLectureView.pauseTimer();
                    }
                }
                break;
            case INVALIDATE_VIDEO_OUTPUT:
                Log.d(LOG_TAG, "onEvent:INVALIDATE_VIDEO_OUTPUT");
                // Reattaches the player view, applies the pending seek and restores the play or
                // pause state saved at the interruption. lastPlayerStatePlaying is used up by
                // setting it to false after playing.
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
            case SECOND_BUFFER:
                // Run on the UI thread because the event may be posted from the player's thread.
                // Only partial buffering below 100 percent is drawn.
                runOnUiThread(() -> {
                    int percent = getBufferedPercentage();
                    if (percent < 100) {
                        if (videoController != null) {
                            videoController.updateBufferProgressBar(percent);
                        }
                    }
                });
                break;
            case REPLAY:
                seekTo(0);
                play();
                setVideoControllerOnClickListener();
                break;
            case ERROR:
                // Reset so the next connectivity change may try recovery. The position is saved so
                // a rebuilt player can resume from it.
                isBroadcastReceivedExecuted = false;
                playerLastTimePosition = getCurrentPosition();
                onBufferingUpdate(-1);
                // The event's first two arguments are passed as the error code and the extra code.
                onError(mediaPlayerEvent.getArg()[0], mediaPlayerEvent.getArg()[1]);
                break;
            case STOP:
                Log.d(LOG_TAG, "onEvent:Finish");
                // The service asked to stop, so playback is released and the screen closed.
                onDestroyActivity();
                finish();
                break;
            default:
                break;
        }
    }

    private void setVideoControllerOnClickListener() {
        // The listener has to be set again after a replay, and the controls are shown right away.
        videoContainer.setOnClickListener(videoControllerOnClickListener);
        videoController.show();
    }

    private void onPlayingAsync() {
        onPrepared();
        // Cleared here so that a later completion once more shows the next-lecture countdown.
        isQualitySwitched = false;
        // Restore the player state with a short delay
        new Handler().postDelayed(() -> {
            if (!isActivityPaused) {
                boolean isEnabled = preferences.getBoolean("enabled_video_auto_play", true);
                Log.d(LOG_TAG, "VIDEO AUTO PLAY:" + isEnabled);
                if (!isEnabled) {
                    Log.d(LOG_TAG, "Pause the video we are not on first tab");
                    // Pause the video if the rules are set to not auto play the videos
                    pause();
                } else {
                    play();
                }

                if (!lastPlayerStatePlaying) {
                    pause();
                }

                Log.d(LOG_TAG, "playerLastTimePosition:" + playerLastTimePosition);
                if (playerLastTimePosition != 0) {
                    seekTo(playerLastTimePosition);
                    playerLastTimePosition = 0;
                }
                Log.d(LOG_TAG, "lastPlayerPositionOnInstanceSaved:" + lastPlayerPositionOnInstanceSaved);
                if (lastPlayerPositionOnInstanceSaved != 0) {
                    // The saved-instance position is in milliseconds, like playerLastTimePosition.
                    seekTo(lastPlayerPositionOnInstanceSaved);
                    lastPlayerPositionOnInstanceSaved = 0;
                }
            } else {
                Log.d(LOG_TAG, "Activity is paused");
            }
            // The UI timer is started and the spinner hidden even when the activity is paused, so
            // progress saving continues.
            startUpdatingUITimer();
            onBufferingUpdate(-1);
            if (videoController != null) {
                videoController.setHiddenState(false);
            }
        }, 300);
    }

    public void onPrepared() {
        // Needs a bound service, because mediaPlayerService is used without a null check.
        PlayerView pv = (PlayerView) findViewById(R.id.simpleview);
        mediaPlayerService.setExoplayerView(pv);
    }

    public void onBufferingUpdate(final int percent) {
        // Values from 0 to 99 show the loading spinner and hide the play state. Callers pass 1 to
        // show it, and -1 (or 100 and above) to hide it.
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

    public boolean onError(final int what, final int extra) {
        // The timer is stopped on any error, since playback has failed.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }

        Log.d("http", "errorCode:" + what + "-" + extra);

        // Trace: a first 403 sets hasSubtitlesSourceError and prepares again without captions. Any
        // later error then finishes through the first check, as do code 100 and every other code.
        // The method always returns false.
        if (what == 100 || hasSubtitlesSourceError) {
            finish();
        } else if (what == 403) {
            hasSubtitlesSourceError = true;
            prepareMediaPlayer();
        } else {
            finish();
        }
        return false;
    }

    /**
     * Controls the resizing of the player surface area.
     * Currently supported orientations are: Landscape and Portrait.
     *
     */
    private void resizeLayout(final int currentOrientation) {
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

        boolean isLandscape = false;
        // The switch accepts both Configuration and ActivityInfo landscape constants, because
        // toggleFullScreen passes ActivityInfo values into this method.
        switch (currentOrientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                isLandscape = true;
                break;
        }

        LinearLayout screenContainer = (LinearLayout) findViewById(R.id.screen_container);
        if ((!isTablet && isLandscape) || isExplicitFullScreen) {
            toggledFullScreen = true;
            if (videoController != null) {
                videoController.updateFullScreen();
            }

            getSupportActionBar().hide();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            screenContainer.setPadding(0, 0, 0, 0);
        } else {
            // The top padding keeps the content below the action bar, which overlays the window
            // because of the feature requested in onCreate.
            screenContainer.setPadding(0, (int) getResources().getDimension(R.dimen.height_actionbar), 0, 0);
            toggledFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getSupportActionBar().show();

            if (videoController != null) {
                videoController.updateFullScreen();
            }
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {

                screenContainer.setOrientation(LinearLayout.VERTICAL);

                View view = findViewById(R.id.payment_container);
                // Frame height is 9/16 of the display width; for example, 1080 px gives 607. A
                // visible payment container that is taller sets the height instead.
                int frameHeight = getVideoHeight();

                if (paymentContainer.getVisibility() == View.VISIBLE &&
                        view.getLayoutParams().height > frameHeight) {
                    frameHeight = view.getLayoutParams().height;
                }

                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, frameHeight));
                findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (videoController != null) {
                    videoController.updateFullScreen();
                }

                View assignView = findViewById(R.id.assign_view);
                NestedScrollView landscapeNestedScroll = findViewById(R.id.landscape_nested_scroll);
                // The assignment view is moved between the portrait and landscape containers. Each
                // branch first empties the landscape scroll and removes the assignment view from
                // the portrait container, so the view always has a single parent before addView.
                landscapeNestedScroll.removeAllViews();
                LinearLayout portraitNestedScroll = findViewById(R.id.portrait_nested_scroll);
                // Only the assignment view is removed; the other children stay in place.
                portraitNestedScroll.removeView(assignView);

                // Index 0 puts the assignment view first in the portrait container.
                portraitNestedScroll.addView(assignView, 0);
            }

            /**
             * Handle left side resize on tablet/landscape mode
             */
            if (isTablet && isLandscape) {
                screenContainer.setOrientation(LinearLayout.HORIZONTAL);
                // The video column takes 53 percent of the display width and the surface gets a
                // 16:9 height; for example, 2560 px gives 1356 by 762.
                int videoWidth = getVideoWidth();

                findViewById(R.id.view_video).setLayoutParams(new LinearLayout.LayoutParams(videoWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                frameContainer.setLayoutParams(new LinearLayout.LayoutParams(videoWidth, (int) (videoWidth * 0.5625)));

                View assignView = findViewById(R.id.assign_view);
                NestedScrollView landscapeNestedScroll = findViewById(R.id.landscape_nested_scroll);
                landscapeNestedScroll.removeAllViews();
                LinearLayout portraitNestedScroll = findViewById(R.id.portrait_nested_scroll);
                portraitNestedScroll.removeView(assignView);
                landscapeNestedScroll.addView(assignView);
            }
        }
    }

    /**
     * SERVICE
     */

    private int lastSavedProgressInterval = -1;
    /**
     * Shutting this down stops the UI timer. startUpdatingUITimer creates a new executor when the
     * old one is shut down.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    private final BroadcastReceiver chapterSelectedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The chapter time arrives in seconds; selectChapter turns it into milliseconds.
            int selectedTime = intent.getIntExtra("selected_chapter", 0);
            selectChapter(selectedTime);

            if (videoController != null) {
                videoController.show();
            }
        }
    };

    private final ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(final boolean selfChange) {
            // The rotation setting changed: leave the explicit full screen, remember the
            // current orientation and follow the user's orientation again unless locked.
            isExplicitFullScreen = false;
            userCurrentOrientation = getResources().getConfiguration().orientation;
            if (!isOrientationLocked()) {
                isExplicitFullScreen = false;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };

    /**
     * Clears the explicit full-screen flag. When the orientation is not locked, it also returns
     * the requested orientation to the user's setting so the sensor can rotate the screen again.
     */
    Runnable requestSensorOrientationRunnable = new Runnable() {
        @Override
        public void run() {
            isExplicitFullScreen = false;
            if (!isOrientationLocked()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
    };

    private final BroadcastReceiver pauseVideoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The play state is saved before pausing, so whatever later rebuilds or resumes
            // playback restores it.
            lastPlayerStatePlaying = isPlaying();
            isPlayerInterrupted = true;

            if (isPlaying()) {
                pause();
            }
        }
    };

    /**
     * Updates the main activity UI from the timer handler (runUIRun)
     */
    private final Runnable updateMainUIRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (isServiceCreated()) {
                    int currentVideoTimeInSeconds = getCurrentPosition() / 1000;
                    updateChapter(currentVideoTimeInSeconds); // update chapters
                    saveLectureProgress(currentVideoTimeInSeconds); // update lecture progress
                    // Show the quiz only past the second it was last shown at,
                    // or if it has been reset by a seek.
                    if ((currentVideoTimeInSeconds > lastSecondShownQuiz || lastSecondShownQuiz == -1) &&
                            // If the Quiz is disabled in the app then we do not want to show the quiz
                            appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), false)) {
                        // we don't want to show Quiz when activity is paused or service is interrupted
                        if (!isActivityPaused && !isPlayerInterrupted) {
                            lastSecondShownQuiz = showQuiz(currentVideoTimeInSeconds); // show quiz
                        }
                    }
                    // When the video is finished we update the UI with the message on the screen that
                    // a new video will start.
                    if (getDuration() != 0 && currentVideoTimeInSeconds == getDuration() / 1000 &&
                            !nextLectureView.isVisible()) {
                        EventBus.getDefault().post(
                                new MediaPlayerEvent(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION));
                    }
                }
            } catch (Exception e) {
                Log.w(LOG_TAG, "Timer: Can not updateCourseChildren the UI.", e);
            }
        }
    };

    private final BroadcastReceiver addNoteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (noteActionView == null) {
                return;
            }
            // findFirst yields null when no note matches the id, and that null is passed on.
            // showActionMode is called inside the try so the note is read before this short-lived
            // Realm instance closes.
            String ucid = intent.getStringExtra("note");
            Note notesCardByLectureId;
            try (Realm realm = Realm.getDefaultInstance()) {
                notesCardByLectureId = realm
                        .where(Note.class)
                        .equalTo("id", ucid)
                        .findFirst();
                noteActionView.showActionMode(notesCardByLectureId);
            }

        }
    };

    private final BroadcastReceiver addCommentReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (commentActionModeView == null) {
                return;
            }
            // As with notes, the comment is passed on while this Realm instance is still open, and
            // null is passed when no comment matches.
            try (Realm realm = Realm.getDefaultInstance()) {
                Comment comment = realm
                        .where(Comment.class)
                        .equalTo("id", intent.getStringExtra("comment"))
                        .findFirst();

                commentActionModeView.showActionMode(comment);

            }

        }
    };

    private final BroadcastReceiver closeActionModeNoteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Closes whichever editor is open, note or comment.
            if (noteActionView != null) {
                noteActionView.checkActionMode();
            }
            if (commentActionModeView != null) {
                commentActionModeView.checkActionMode();
            }
        }
    };

    private void startUpdatingUITimer() {
        // The executor may have been shut down, in that case create a new one
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService =
                    Executors.newSingleThreadScheduledExecutor();
        }

        scheduledExecutorService.scheduleAtFixedRate(
                updateUIRun, 0L, 500L, TimeUnit.MILLISECONDS);
    }

    /**
     * Executor threads cannot touch views, so each tick hands off to updateMainUIRunnable on the
     * UI thread.
     */
    private final Runnable updateUIRun = this::updateUserInterface;

    private void updateUserInterface() {
        runOnUiThread(updateMainUIRunnable);
    }

    private void saveLectureProgress(final int second) {
        // Progress is saved once per interval of the lecture's stats length. Example: with 10,
        // seconds 0 to 9 give interval 0 and one save, and second 10 starts interval 1. A seek to
        // another interval saves again. A value of 0 throws ArithmeticException, which the timer's
        // catch logs.
        int progressInterval = second / lecture.getTimes().getStats();
        if (progressInterval != lastSavedProgressInterval) {
            lastSavedProgressInterval = progressInterval;

            // Wall-clock time in epoch seconds, stored with both the progress entry and the resume
            // entry.
            final int now = (int) (new Date().getTime() / 1000);

            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction((r) -> {
                    LearnProgress localEntry = new LearnProgress();
                    localEntry.setLectureUId(lecture.getUId());
                    localEntry.setSecond(second);
                    localEntry.setTime(now);

                    localEntry = realm.copyToRealmOrUpdate(localEntry);
                });
            }

            // Posted to the main looper, so the change notification and the sync refresh run after
            // the current tick.
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    getContentResolver().notifyChange(
                            SyncAdapter.CONTENT_URI, null); // Enable sync by data change
                    SyncUtils.TriggerRefresh();
                }
            });

            ResumeLecture resumeLecture = new ResumeLecture();
            resumeLecture.setNormalizedTitle(lecture.getNormalizedTitle());
            resumeLecture.setProductId(lecture.getProductId());
            resumeLecture.setSeconds(second);
            resumeLecture.setTitle(lecture.getTitle());
            resumeLecture.setId(lecture.getUId());
            resumeLecture.setTime(now);

            // The resume entry is stored under the parent course only when that course was found
            // in onCreate.
            if (directParentCourse != null) {
                PlayerResumeService.insertOrReplace(directParentCourse.getUId(), resumeLecture);
            }
        }
    }

    private void startServiceForVideoPlayer() {
        startService(videoPlayerIntent);
    }

    /**
     * Returns the second whose questions were found, or 0 when none. Example: after a quiz at
     * second 30, ticks at 30 return 30, and the timer does not show it again until second 31 or a
     * seek.
     */
    private int showQuiz(final int second) {
        int currentSecond = second;
        Map<Integer, List<Question>> quizList = loadQuiz(lecture.getQuestions());
        // At the last second (or one second before it) also look one second ahead,
        // so a quiz placed at the very end of the video is shown too.
        int durationInSeconds = getDuration() / 1000;
        boolean isEqualOrLessDurationByOneSecond =
                currentSecond == durationInSeconds || currentSecond + 1 == durationInSeconds;
        // Example: with a duration of 120500 ms (120 s), at second 119 or 120 the code also checks
        // 120 or 121, so a question timed at the very end still shows.
        if (isEqualOrLessDurationByOneSecond && quizList != null) {
            int maxSecond = currentSecond + 1;
            if (quizList.containsKey(maxSecond)) {
                currentSecond = maxSecond;
            }
        }
        if (quizList != null && quizList.containsKey(currentSecond)) {

            List<Question> list = quizList.get(currentSecond);
            final List<Integer> questionIDs = new ArrayList<>();

            for (Question question : list) {
                int id = question.getQuestionId();
                questionIDs.add(id);
            }

            List<QuizQuestion> quizQuestionList = new ArrayList<>();
            for (Question question : list) {
                quizQuestionList.add(new QuizQuestion(question));
            }

            Log.d("http", "list:" + list.size());

            // QuizActivity opens only with a bound service. The second is returned either way, so
            // an unbound service does not retry the same second.
            if (mediaPlayerService != null) {
                nextLectureView.hide();
                QuizOverview quizOverview = new QuizOverview();
                quizOverview.update(lecture.getQuestions());

                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("quiz_overview", quizOverview);
                intent.putExtra("param_quiz_questions_count", quizList.get(currentSecond).size());
                intent.putExtra("lecture_question", (Serializable) quizQuestionList);
                intent.putExtra("arg_lecture_uid", lecture.getUId());
                intent.putExtra("question_ids_lis", (Serializable) questionIDs);
                intent.putExtra("scope", "lecture");
                intent.putExtra("question_pop_up", true);

                startActivity(intent);

                // Recorded as an interruption so the player state is restored on return and the
                // timer shows no more quizzes meanwhile.
                lastPlayerStatePlaying = isPlaying();
                isPlayerInterrupted = true;

                if (isPlaying()) {
                    pause();
                }
            }
            return currentSecond;
        }
        return 0;
    }

    /**
     * Chapters
     */

    /**
     * Called by on chapter selection.
     */
    public void selectChapter(final int time) {
        // Picking a chapter from the next-lecture screen stops the countdown and restarts the
        // current video before seeking.
        if (nextLectureView.isVisible()) {
            nextLectureView.stop();
            replay();
        }
        seekTo(time * 1000);
        // Locks the chapter highlight until playback passes this time, which updateChapter checks.
        lockedChapterTime = time;
        isChapterLock = true;
    }

    /**
     * Called by an update handler to check if we can update the active chapter.
     */
    private void updateChapter(final int second) {
        // Example: chapters at 0, 60 and 120 with second 75 give index 1. While locked at 60,
        // nothing is broadcast until second 61. With no chapters, position 0 is broadcast.
        List<Chapter> chapters = lecture.getChapters();
        activeSelectedChapterPosition = 0;
        if (isChapterLock) {
            // release the lock once playback has passed the selected chapter time
            if (lockedChapterTime < second) {
                isChapterLock = false;
            }
        } else {
            // change custom list item
            for (int index = 0; index < chapters.size()
                    && chapters.get(index).getTime() <= second; index++) {
                activeSelectedChapterPosition = index;
            }
            // Sent on every unlocked tick, twice a second, so the chapter card always follows the
            // player.
            sendBroadcast(new Intent("action_chapter_changed")
                    .putExtra("selected_chapter_position", activeSelectedChapterPosition));
        }
    }

    private boolean isServiceCreated() {
        // False until onServiceConnected runs, and again after onDestroyActivity or a disconnect.
        return mediaPlayerService != null;
    }

    /**
     * IMPLEMENTATION OF CONTROLLER CALLBACKS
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

    @Override
    public int getDuration() {
        return mediaPlayerService != null ? mediaPlayerService.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return isServiceCreated() ? mediaPlayerService.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(final int miliseconds) {
        // Reset even when no service is bound, so quizzes before the new position can show again.
        lastSecondShownQuiz = -1;
        Log.d(LOG_TAG, "isServiceCreated:" + isServiceCreated());
        if (isServiceCreated()) {
            mediaPlayerService.seekTo(miliseconds);
            Log.d(LOG_TAG, "Seek to:" + miliseconds);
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
    public void setSpeedRate(final float speedRate) {
        if (isServiceCreated()) {
            mediaPlayerService.setSpeedRate(speedRate);
        }
    }

    @Override
    public void releasePlayer() {
        if (isServiceCreated()) {
            mediaPlayerService.releasePlayer();
        }
    }

    @Override
    public void createMediaPlayer(final Context context) {
        if (isServiceCreated()) {
            mediaPlayerService.createMediaPlayer(context);
        }
    }

    @Override
    public void playMedia(final String videoUri, final List<Caption> captions) {
        if (isServiceCreated()) {
            // After a subtitle source error, captions are left out so the media can load.
            mediaPlayerService.playMedia(videoUri, hasSubtitlesSourceError ? null : captions);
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
    public void setExoplayerView(PlayerView pv) {
        if (isServiceCreated()) {
            mediaPlayerService.setExoplayerView(pv);
        }
    }

    @Override
    public void showSubtitles(final boolean showSubtitles, final int position) {
        if (isServiceCreated()) {
            mediaPlayerService.showSubtitles(showSubtitles, position);
        }
    }

    @Override
    public boolean areSubtitlesShown() {
        return isServiceCreated() && mediaPlayerService.areSubtitlesShown();
    }

    //--------------------------------------------------------------------------

    @Override
    public boolean isFullScreen() {
        return toggledFullScreen;
    }

    @Override
    public void toggleFullScreen() {
        // Four cases. Locked and windowed: force sensor landscape and go full screen. Locked and
        // full: back to the stored orientation on tablets, or portrait on phones. Unlocked and
        // full: tablets follow the user, phones go to portrait and are released after
        // FULLSCREEN_TIMEOUT_MS. Unlocked and windowed: force sensor landscape.
        boolean isOrientationLocked = isOrientationLocked();
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

        if (isOrientationLocked) {
            if (!isFullScreen()) {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // The orientation stays locked, so the delayed runnable only clears the explicit
                // flag and leaves the forced landscape in place.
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
                if (isTablet) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    resizeLayout(getResources().getConfiguration().orientation);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    screenOrientationHandler.postDelayed(requestSensorOrientationRunnable, FULLSCREEN_TIMEOUT_MS);
                }
            } else {
                isExplicitFullScreen = true;
                toggledFullScreen = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                resizeLayout(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // When the device is already in landscape no configuration change follows, so the
                // layout is redone with the Configuration constant.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    resizeLayout(Configuration.ORIENTATION_LANDSCAPE);
                }
            }
        }
    }

    @Override
    public void switchQualityTo(final Media videoQuality) {
        // Marks the completion that the switch may cause, so it does not start the next-lecture
        // countdown. onPlayingAsync clears the mark.
        isQualitySwitched = true;
        String videoUri = videoQuality.getFile();
        onBufferingUpdate(1);
        videoController.setHiddenState(true);
        playerLastTimePosition = getCurrentPosition();
        // Counts as playing when the player was not yet prepared, so a switch during loading still
        // starts playback.
        lastPlayerStatePlaying = !isMediaPlayerPrepared() || isPlaying();
        playMedia(videoUri, lecture.getCaptions());

        // The timer stops during the switch and restarts when the new source reports playing.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        isPlayerInterrupted = false;
        videoController.updateBufferProgressBar(0);
    }

    @Override
    public void replayBackward(final int replay) {
        int currentPosition = getCurrentPosition();
        // The replay amount is in seconds and positions in milliseconds. Example: at 7000 ms with
        // a replay of 10, the result is -3000, so the seek goes to 0.
        int backwardPosition = currentPosition - replay * 1000;
        if (backwardPosition >= 0) {
            seekTo(backwardPosition);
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
        if (mediaPlayerService != null) {
            return mediaPlayerService.getBufferedPercentage();
        }
        return 0;
    }

    @Override
    public void replay() {
        // The rate is saved so the PLAYING event after the replay restores it.
        appSharedPreferences.writePreference("speed_rate", String.valueOf(videoController.getRate()));
        replayMedia();
    }

    @Override
    public void loadVideoWithOffset(final int offset) {
        Lecture offsetLecture = lecture.getLectureWithOffset(offset);
        if (offsetLecture != null) {
            // Speed and quality are carried to the next lecture through preferences; the PLAYING
            // event and loadLectureVideo read them there.
            appSharedPreferences.writePreference("speed_rate", String.valueOf(videoController.getRate()));
            Media selectedMedia = lecture.getSelectedMedia();
            appSharedPreferences.writePreference("video_quality", selectedMedia != null ? selectedMedia.getLabel() : "");

            Bundle args = new Bundle();
            args.putString("arg_lecture_uid", offsetLecture.getUId());
            args.putString("arg_course_uid", getIntent().getStringExtra("arg_course_uid"));
            args.putInt("server_id", offsetLecture.getUidLong());
            args.putLong("arg_parent_course_id", getIntent().getLongExtra("arg_parent_course_id", 0));
            args.putString("title", offsetLecture.getTitle());

            // With isBackPressed set, the onPause that follows finish releases the player instead
            // of moving it to the background.
            isBackPressed = true;
            finish();
            // Destroy the current activity so there will be no loop when pressing the back button
            onDestroyActivity();
            // Calls the new activity/video
            moduleMediator.openLecture(args);
        }
    }

    @Override
    public boolean hasLectureWithOffset(final int offset) {
        return lecture != null && (lecture.getLectureWithOffset(offset) != null);
    }

    @Override
    public void onMaintenanceModeOn(MaintenanceModeActivity.MaintenanceModeEvent maintenanceMode) {
        // Playback is paused before the base class handles maintenance mode.
        pause();
        super.onMaintenanceModeOn(maintenanceMode);
    }

    @Override
    public String getVideoUri() {
        // Returns the default media's file, which can differ from the quality currently playing.
        return lecture != null && lecture.getDefaultMedia() != null ?
                lecture.getDefaultMedia().getFile() : null;
    }

    private void changeSurfaceLayout() {
        setVideoOutputSize(videoWidth, videoHeight);
    }

    private void setVideoOutputSize(final int width, final int height) {
        // A zero width or height leaves the stored size unchanged.
        if (width * height == 0) {
            return;
        }
        videoHeight = height;
        videoWidth = width;
    }

    private int getVideoHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // 9/16 of the display width, a 16:9 height for a full-width video.
        return (int) (0.5625 * size.x);
    }

    private int getVideoWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // 53 percent of the display width, used for the video column on tablets in landscape.
        return (int) (0.53 * size.x);
    }

    /**
     * Replaced by every service command that is built; onDestroy uses the last one to stop the
     * service.
     */
    private Intent videoPlayerIntent;

    /**
     * Set only by mediaServiceConnection and cleared by onDestroyActivity and by a disconnect.
     */
    private VideoPlayerService mediaPlayerService;

    /**
     * Non-null at start so the sticky connectivity broadcast delivered on registration is ignored;
     * set to null after that first delivery.
     */
    private Intent receiverRegisteringIntent = new Intent();

    @Subscribe
    public void onEvent(DownloadProgressEvent downloadProgressEvent) {

    }

    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent subscriptionEvent) {
        // Acts only when the access state differs from the snapshot taken in onCreate. The view is
        // rebuilt only when access was gained.
        if (preferences.hasUserChangedSubscriptionState(this.hasSubscription)) {
            hasSubscription = preferences.hasUserAccess();
            if (hasSubscription) {
                updateViewAfterSuccessfulPayment();
            }
        }
    }

    public void updateViewAfterSuccessfulPayment() {
        // The lecture read through this short-lived instance is used only to store the OWNED
        // relation. prepareMediaPlayer then reads it again from the activity's realm and replaces
        // it.
        try (Realm realm = Realm.getDefaultInstance()) {
            lecture = Lecture.getLecture(realm, lecture.getUId());
            realm.executeTransaction(r -> lecture.getRelation().saveRelation(RelationState.OWNED));
        }
        prepareMediaPlayer();
    }
}
