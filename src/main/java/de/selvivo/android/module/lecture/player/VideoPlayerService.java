/*
 * Hosts one media player, chosen when the service starts, and forwards each IPlayerControl call to
 * it, while keeping its own playback state and a foreground notification with play, pause and
 * close buttons. Commands arrive as start intents in onStartCommand or as broadcasts caught by the
 * receiver registered in onCreate and unregistered in onDestroy, and both paths lead into the
 * process* methods. The INITIALIZE start intent must come first, because it creates the delegate
 * that most other methods call straight through. State changes are posted to the app as
 * MediaPlayerEvent objects on the default EventBus, and bound clients reach the service through
 * LocalBinder.
 */
package de.selvivo.android.module.lecture.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.utils.AppExceptionHandler;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerService extends Service implements IPlayerControl {

    static final String LOG_TAG = "VideoPlayerService";

    /**
     * Used both to create the channel and to build the notification, so the two must stay equal or
     * the notification lands on a channel that does not exist on API 26+.
     */
    private static final String CHANNEL_ID = "SelvivoChannelId";

    /**
     * INITIALIZE, ACTION_URL, ACTION_PAUSE and ACTION_RELEASE_PLAYER are handled only in
     * onStartCommand, while UPDATE_NOTIFICATION is handled only by the broadcast receiver.
     */
    public static final String ACTION_URL = "de.selvivo.android.musicplayer.action.URL";
    public static final String INITIALIZE = "de.selvivo.android.musicplayer.action.INITIALIZE";
    public static final String ACTION_PLAY = "de.selvivo.android.musicplayer.action.PLAY";
    public static final String ACTION_PAUSE = "de.selvivo.android.musicplayer.action.PAUSE";
    public static final String ACTION_STOP = "de.selvivo.android.musicplayer.action.STOP";
    public static final String ACTION_RELEASE_PLAYER = "de.selvivo.android.musicplayer.action.ACTION_RELEASE_PLAYER";
    public static final String ACTION_TOGGLE_PLAYBACK = "de.selvivo.android.musicplayer.action.TOGGLE_PLAYBACK";
    public static final String ACTION_ACTION_HEADSET_UNPLUGGED = "de.selvivo.android.musicplayer.action.ACTION_HEADSET_UNPLUGGED";
    public static final String ACTION_ACTION_HEADSET_PLUGGED = "de.selvivo.android.musicplayer.action.ACTION_HEADSET_PLUGGED";
    public static final String UPDATE_NOTIFICATION = "de.selvivo.android.musicplayer.action.UPDATE_NOTIFICATION";

    /**
     * A string resource id reused as an int; notify and startForeground both use it, so each
     * re-post replaces the same foreground notification instead of adding a new one.
     */
    private final int NOTIFICATION_ID = R.string.app_name;

    /**
     * True from setUpAsForeground until removeNotification; while false,
     * updateNotificationControls returns at once.
     */
    private boolean isBackground;
    // Binder given to clients
    private final IBinder mBinder = new LocalBinder();

    /**
     * Null until an INITIALIZE start intent arrives; the broadcast receiver drops every intent
     * while it is null, and the methods without a null check must not run before then.
     */
    private IPlayerControl playerControl;

    /**
     * Shared with mNotification, so changing its view visibility and then calling notify again
     * redraws the existing notification.
     */
    private RemoteViews remoteViews;


    private enum AudioFocus {
        NoFocusNoDuck,    // This player doesn't have any audio focus.
        NoFocusCanDuck,   // This player has transient focus.
        // There's no need to stop or pause on loss; lower the volume of the music.
        Focused           // This player has full focus.
    }

    private enum PauseReason {
        UserRequest,
        FocusLoss
    }

    /**
     * In this class INITIALIZE sets Preparing, play sets Playing, pause sets Paused, and a stop
     * through processStopRequest sets Stopped.
     */
    private enum State {
        Retrieving,
        Stopped,     // Media player is stopped and not prepared to play
        Preparing,   // Media player is preparing...
        Playing,     // Playback active
        Paused,      // Playback paused
    }

    private NotificationManager notificationManager;

    // Indicates the reason why we paused
    private PauseReason pauseReason = PauseReason.UserRequest;

    private State mediaPlayerState = State.Stopped;

    private boolean isPlayerInterrupted;

    /**
     * Stays null until setUpAsForeground builds it, and updateNotificationControls re-posts only
     * when it is set.
     */
    private Notification mNotification = null;

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            // Low importance plus the null sound below keeps each re-post of the playback
            // notification silent.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setSound(null, null);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onCreate() {
        // The channel must exist before setUpAsForeground posts to CHANNEL_ID, so it is created
        // before anything else.
        createNotificationChannel();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Process all uncaught exceptions, e.g. OutOfMemoryError
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this, AutoLoginActivity.class));

        IntentFilter intentFilter = new IntentFilter();
        // Maximum priority makes this receiver run first when any of these actions is sent as an
        // ordered broadcast.
        intentFilter.setPriority(Integer.MAX_VALUE);
        intentFilter.addAction(ACTION_TOGGLE_PLAYBACK);
        intentFilter.addAction(ACTION_STOP);
        intentFilter.addAction(UPDATE_NOTIFICATION);
        // Actions with no case in the receiver's switch, such as headset plug and the call
        // intents, are received and then ignored.
        intentFilter.addAction(android.content.Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction("de.selvivo.android.SleepIntent");
        intentFilter.addAction("de.selvivo.android.IncomingCallIntent");
        intentFilter.addAction("de.selvivo.android.CallEndedIntent");
        registerReceiver(serviceReceiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(serviceReceiver);
    }

    @SuppressWarnings("SpellCheckingInspection")
    private final BroadcastReceiver serviceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // A stale notification button can still fire after the player is released or before it
            // is created, so broadcasts are skipped until the delegate exists.
            if (playerControl == null) {
                Log.w(LOG_TAG, "Intent received, but player controller is not loaded, skipping.");
                return;
            }

            switch (action) {
                case ACTION_TOGGLE_PLAYBACK:
                    processTogglePlaybackRequest();
                    break;
                case ACTION_ACTION_HEADSET_UNPLUGGED:
                // Audio becoming noisy (output switching back to the speaker) pauses only when the
                // state is Playing.
                case android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    processHeadsetPlugRequest();
                    break;
                // Releases the player and stops the service without changing mediaPlayerState, and
                // announces STOP to listeners before shutting down.
                case ACTION_STOP:
                    Log.d(LOG_TAG, "ACTION_STOP");
                    releaseMediaPlayer();
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.STOP);
                    stopSelf();
                    break;
                // Uses the non-forced stop, so a sleep broadcast ends playback only from Playing
                // or Paused.
                case "de.selvivo.android.SleepIntent":
                    processStopRequest();
                    break;
                case UPDATE_NOTIFICATION:
                    updateNotificationControls();
                    break;
            }
        }
    };

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent or one without an action just falls through to the return value.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_URL:
                    Log.d(LOG_TAG, "ACTION_URL");
                    processAddRequest(intent);
                    break;
                case ACTION_PAUSE:
                    processPauseRequest();
                    break;
                case ACTION_TOGGLE_PLAYBACK:
                    processTogglePlaybackRequest();
                    break;
                case ACTION_ACTION_HEADSET_UNPLUGGED:
                    processHeadsetPlugRequest();
                    break;
                case ACTION_STOP:
                    Log.d(LOG_TAG, "ACTION_STOP");
                    releaseMediaPlayer();
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.STOP);
                    stopSelf();
                    break;
                case ACTION_RELEASE_PLAYER:
                    Log.d(LOG_TAG, "ACTION_RELEASE_PLAYER");
                    releaseMediaPlayer();
                    stopSelf();
                    break;
                case INITIALIZE:
                    Log.d(LOG_TAG, "INITIALIZE");

                    PlayerFactory playerFactory = new PlayerFactory();
                    // The "player" extra must be the exact name of a PlayerInstance constant;
                    // valueOf throws if it is missing or does not match.
                    playerControl = playerFactory.createPlayer(PlayerInstance.valueOf(intent.getStringExtra("player")));

                    // Goes through this service's own createMediaPlayer, which calls the delegate
                    // just assigned, with the service as the Context.
                    createMediaPlayer(this);
                    mediaPlayerState = State.Preparing;
                    break;
            }
        }

        return START_NOT_STICKY; // Means we started the service, but don't want it to
        // restart in case it's killed.
    }

    void processAddRequest(Intent intent) {

        // Expects "URL", "arg_lecture_uid" and an optional "hasSubtitlesSourceError" flag; without
        // extras nothing plays.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String url = extras.getString("URL");
            String lectureUid = extras.getString("arg_lecture_uid");
            boolean hasSubtitlesSourceError = extras.getBoolean("hasSubtitlesSourceError", false);
            Realm realmInstance = Realm.getDefaultInstance();
            // The lecture uid must match a stored Lecture, because its captions are read on the
            // next line.
            Lecture lecture = Lecture.getLecture(realmInstance, lectureUid);
            RealmList<Caption> captions = lecture.getCaptions();

            // When the subtitle source failed, null is passed so the player starts with no
            // captions.
            captions = hasSubtitlesSourceError ? null : captions;

            playMedia(url, captions);
        }
    }

    /**
     * Only Paused plays and only Playing pauses; for example from Preparing it takes the pause
     * branch, and processPauseRequest then does nothing because the state is not Playing.
     */
    public void processTogglePlaybackRequest() {
        if (mediaPlayerState == State.Paused || mediaPlayerState == State.Stopped) {
            processPlayRequest();
        } else {
            pauseReason = PauseReason.UserRequest;
            processPauseRequest();
        }
    }

    void processPauseRequest() {
        if (mediaPlayerState == State.Playing) {
            pause();
        }
    }

    public void processHeadsetPlugRequest() {
        if (mediaPlayerState == State.Playing) {
            processPauseRequest();
        }
    }

    void processStopRequest() {
        processStopRequest(false);
    }

    /**
     * With force true the service stops from any state, including Preparing and Stopped.
     */
    void processStopRequest(boolean force) {
        if (mediaPlayerState == State.Playing || mediaPlayerState == State.Paused || force) {
            mediaPlayerState = State.Stopped;

            // let go of all resources...
            releaseMediaPlayer();
            stopSelf();
        }
    }

    void processPlayRequest() {
        if (mediaPlayerState == State.Paused) {
            play();
        }
    }

    /**
     * Play shows when the delegate is not playing and pause shows when it is; for example, while
     * playing, currentPlaying is false, so play is GONE and pause is VISIBLE.
     */
    private void updateNotificationControls() {

        if (!isBackground) {
            return;
        }

        if (remoteViews != null) {

            // Video lectures keep both buttons hidden, as set up in setUpAsForeground.
            if (hasAudioOnly()) {
                boolean currentPlaying = !playerControl.isPlaying();

                remoteViews.setViewVisibility(R.id.play, currentPlaying ? View.VISIBLE : View.GONE);
                remoteViews.setViewVisibility(R.id.pause, currentPlaying ? View.GONE : View.VISIBLE);
            }
        }

        if (mNotification != null) {
            notificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * Frees only the delegate; the service itself and its notification stay until stopSelf or
     * removeNotification.
     */
    private void releaseMediaPlayer() {
        if (playerControl != null) {
            playerControl.releasePlayer();
        }
    }

    @Override
    public void play() {
        Log.d(LOG_TAG, "play");

        // The state is set before the delegate starts, so a toggle arriving during the call
        // already sees Playing.
        mediaPlayerState = State.Playing;
        playerControl.play();
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PLAY);

        updateNotificationControls();
    }

    @Override
    public void pause() {
        // Any pause through this method counts as a user request, and the notification is
        // refreshed before listeners receive PAUSED.
        isPlayerInterrupted = false;
        pauseReason = PauseReason.UserRequest;
        mediaPlayerState = State.Paused;
        playerControl.pause();
        updateNotificationControls();

        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PAUSED);
    }

    /**
     * Before INITIALIZE these queries return 0 or false instead of reaching the delegate.
     */
    @Override
    public int getDuration() {
        return playerControl != null ? playerControl.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return playerControl != null ? playerControl.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int duration) {
        if (playerControl != null) {
            playerControl.seekTo(duration);
        }
    }

    @Override
    public boolean isPlaying() {
        return playerControl != null && playerControl.isPlaying();
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return playerControl != null && playerControl.isMediaPlayerPrepared();
    }

    @Override
    public void setSpeedRate(float speedRate) {
        if (playerControl != null) {
            playerControl.setSpeedRate(speedRate);
        }
    }

    @Override
    public void releasePlayer() {
        if (playerControl != null) {
            playerControl.releasePlayer();
        }
    }

    @Override
    public void createMediaPlayer(Context context) {
        playerControl.createMediaPlayer(context);
    }

    @Override
    public void playMedia(String url, List<Caption> captions) {
        if (playerControl != null) {
            playerControl.playMedia(url, captions);
        }
    }

    @Override
    public void replayMedia() {
        playerControl.replayMedia();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * In-process clients cast the IBinder from onBind to this class and call getService to reach
     * the running instance.
     */
    public class LocalBinder extends Binder {
        public VideoPlayerService getService() {
            return VideoPlayerService.this;
        }
    }

    public State getPlayerState() {
        return mediaPlayerState;
    }

    /**
     * Moves the service to the foreground with a notification whose subtitle, content text and
     * ticker all show text, and whose tap opens clazz.
     */
    public void setUpAsForeground(final String text, Class<?> clazz) {

        isBackground = true;
        Log.d(LOG_TAG, "Play in background:" + text);

        Intent intent = new Intent(getApplicationContext(), clazz);
        // Brings an existing instance of the activity to the top instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 42, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_player);
        remoteViews.setTextViewText(R.id.title, getString(R.string.app_name));
        remoteViews.setTextViewText(R.id.subtitle, text);

        Intent togglePlaybackIntent = new Intent(ACTION_TOGGLE_PLAYBACK);
        togglePlaybackIntent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        // Both button intents use request code 0 but differ in action, so they stay two separate
        // PendingIntents and FLAG_UPDATE_CURRENT does not merge them.
        PendingIntent togglePlaybackPendingIntent = PendingIntent.getBroadcast(this, 0, togglePlaybackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent stopIntent = new Intent(ACTION_STOP);
        stopIntent.putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.KEYCODE_MEDIA_STOP);
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Play and pause share one toggle intent; which one the user sees is decided by
        // updateNotificationControls.
        remoteViews.setOnClickPendingIntent(R.id.play, togglePlaybackPendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.pause, togglePlaybackPendingIntent);

        remoteViews.setOnClickPendingIntent(R.id.close, stopPendingIntent);

        // On the first call mNotification is still null, so this only sets the button visibility
        // on remoteViews and posts nothing.
        updateNotificationControls();

        if (!hasAudioOnly()) {
            remoteViews.setViewVisibility(R.id.play, View.GONE);
            remoteViews.setViewVisibility(R.id.pause, View.GONE);
        }

        mNotification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContent(remoteViews)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pi)
                .setOngoing(true)
                .build();

        mNotification.tickerText = text;

        // Uses the same id as notify in updateNotificationControls, so later updates change this
        // notification in place.
        startForeground(NOTIFICATION_ID, mNotification);
    }

    public void removeNotification() {

        // Cleared first so broadcasts that arrive later no longer re-post a notification.
        isBackground = false;

        if (notificationManager != null) {
            // Cancels every notification the app has posted, not only the player one.
            notificationManager.cancelAll();
        }

        stopForeground(true);
    }


    /**
     * These capability queries and the calls below go straight to the delegate and need INITIALIZE
     * to have run first.
     */
    @Override
    public boolean isPlayerSpeedEnabled() {
        return playerControl.isPlayerSpeedEnabled();
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return playerControl.isQualitySwitchEnabled();
    }


    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return playerControl.isSubtitlesSwitchEnabled();
    }

    @Override
    public boolean hasAudioOnly() {
        return playerControl.hasAudioOnly();
    }

    @Override
    public void stop() {
        playerControl.stop();
    }

    @Override
    public void invalidateVideo() {
        playerControl.invalidateVideo();
    }

    /**
     * Listeners get an empty params array when no extra values are passed.
     */
    private void sendMediaMessage(final MediaPlayerEvent.MediaPlayerState state, int... params) {
        EventBus.getDefault().post(new MediaPlayerEvent(state, params));
    }

    @Override
    public void setExoplayerView(PlayerView playerView) {
        playerControl.setExoplayerView(playerView);
    }

    @Override
    public void showSubtitles(boolean makeVisible, int pos) {
        playerControl.showSubtitles(makeVisible, pos);
    }

    @Override
    public boolean areSubtitlesShown() {
        return playerControl.areSubtitlesShown();
    }

    @Override
    public List<Caption> getSubtitles() {
        // Returns whatever caption list the delegate reports, which may differ from what
        // processAddRequest passed in when subtitles failed.
        return playerControl.getSubtitles();
    }

    @Override
    public int getBufferedPercentage(){
        return playerControl.getBufferedPercentage();
    }


}
