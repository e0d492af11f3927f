/*
 * Implements IPlayerControl on top of ExoPlayer to play one media URL, optionally merged with
 * WebVTT subtitle tracks. createMediaPlayer must run first, because it injects the application and
 * preferences, builds the track selector and player, registers a listener and stores the context.
 * playMedia then builds a progressive or merged source, prepares the player and starts a repeating
 * timer. State reaches other components only through MediaPlayerEvent posts on the default
 * EventBus, plus a broadcast whenever the playing flag changes. The player, timer, track selector
 * and view are shared between the lifecycle, playback and subtitle methods.
 */
package de.selvivo.android.module.lecture.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Caption;
import de.selvivo.android.module.lecture.MediaPlayerEvent;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class Exoplayer implements IPlayerControl {

    public static final String LOG_TAG = Exoplayer.class.getSimpleName();
    public static Cipher       mCipher = null;
    public static SecretKeySpec mSecretKeySpec = null;
    public static IvParameterSpec mIvParameterSpec = null;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Set to true by each playMedia call and cleared by the listener on the first STATE_READY, so
     * PLAYING is posted at most once per loaded URL.
     */
    private boolean notplayed = true;
    private boolean isSubtitleAvailable;
    private String subtitleLanguage;
    /**
     * Overwritten in createMediaPlayer from the stored subtitle language and in showSubtitles; it
     * only reports the last request and does not read the track selector.
     */
    private boolean areSubtitlesShown     = true;
    /**
     * Set only in playMedia, after prepare returns without throwing.
     */
    private boolean isPrepared;
    private PlayerView     exoplayerView;
    private SimpleExoPlayer player;
    /**
     * Drives the periodic SECOND_BUFFER posts. It is cancelled on release, on player error, when
     * the player is recreated and before each new playMedia.
     */
    private Timer           timer;
    private String       url;
    private List<Caption> subtitleUrls;
    private Context    context;
    private DefaultTrackSelector trackSelector;
    private ExoTrackSelection.Factory videoTrackSelectionFactory;

    @Override
    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public int getDuration() {
        // ExoPlayer reports milliseconds as a long, and the cast truncates it to int; without a
        // player the result is 0.
        return player != null ? (int)player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return player != null ? (int)player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
            // Seeking exactly to the reported duration counts as finishing, so ON_COMPLETION is
            // posted directly. For example, with a duration of 60000, seekTo(60000) posts it,
            // while seekTo(59999) posts nothing.
            if (msec == player.getDuration()) {
                sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ON_COMPLETION);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        // Only a ready player with play-when-ready set counts as playing; buffering, idle, ended
        // or paused states return false.
        return player != null && player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    @Override
    public boolean isMediaPlayerPrepared() {
        return isPrepared;
    }

    @Override
    public void setSpeedRate(float rate) {
        if (player != null) {
            // The pitch stays at 1, so only the speed changes; a rate of 1.5 plays 50% faster at
            // the same pitch.
            player.setPlaybackParameters(new PlaybackParameters(rate, 1f));
        }
    }

    @Override
    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Nulling the player turns the control methods into no-ops, and it lets playMedia rebuild
        // the player through createMediaPlayer using the stored context.
        player = null;
    }

    @Override
    public void createMediaPlayer(final Context context) {
        // A null context returns before injection, so an existing player and timer are left
        // untouched.
        if (context == null) {
            return;
        }

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.context = context;

        // Reads preferences that the injection just above must already have set.
        subtitleLanguage = preferences.getSubtitleLanguage();
        // TextUtils.equals against null is true only for a null language, so subtitles start shown
        // whenever any language is stored.
        areSubtitlesShown = !TextUtils.equals(subtitleLanguage, null);

        // Releases a previous player so repeated calls do not keep two players alive; the old
        // timer is cancelled because it would keep posting for the discarded player.
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // The track selector is kept in a field because showSubtitles later changes its
        // parameters.
        trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        player.addListener(new Player.EventListener() {
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Sent on every change of the playing flag, in both directions, using the context
                // captured when the player was created.
                Intent mIntent = new Intent("de.selvivo.android.musicplayer.action.UPDATE_NOTIFICATION");
                context.sendBroadcast(mIntent);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only the first transition to ready after playMedia reports PLAYING; later
                // rebuffering that returns to ready does not post it again.
                if (playbackState == Player.STATE_READY && notplayed) {
                    notplayed = false;
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.PLAYING);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Stops the periodic buffer posts. The ERROR event always carries 403 and 0 as
                // arguments, whatever the exception was.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                Log.d("http", "Media player error:" + error);
                sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ERROR, 403, 0);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onSeekProcessed() {

            }
        });
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_SPEECH)
                .build();
        // Passing true lets the player handle audio focus itself, for media usage tagged as
        // speech.
        player.setAudioAttributes(audioAttributes, true);

        // A view that was set earlier still points to the released player, so it is re-attached to
        // the new one.
        if (exoplayerView != null) {
            setExoplayerView(exoplayerView);
        }

    }


    @Override
    public void playMedia(String url, List<Caption> subtitleUrls) {
        // The URL and captions are stored even when the URL is null, so getSubtitles reflects the
        // last call.
        this.url = url;
        this.subtitleUrls = subtitleUrls;
        if (url != null) {
            notplayed = true;
            // After releasePlayer the player is rebuilt from the stored context; otherwise current
            // playback is stopped before the new source is loaded.
            if (player == null) {
                createMediaPlayer(context);
            } else {
                player.stop();
            }
            // The old timer is cancelled here, and a new one replaces it only if preparation
            // succeeds.
            if (timer != null) {
                timer.cancel();
            }
            try {
                MediaSource mediaSource;
                // A non-empty caption list switches on the subtitle controls and merges the
                // captions into the source; a null or empty list plays the media alone.
                if(subtitleUrls!=null && subtitleUrls.size() >0) {
                    isSubtitleAvailable = true;
                    mediaSource = getMediaSourceWithSubtitle(Uri.parse(url), subtitleUrls);
                } else {
                    isSubtitleAvailable = false;
                    mediaSource = getMediaSource(Uri.parse(url));
                }
                    player.prepare(mediaSource);
                    player.setPlayWhenReady(true);
                isPrepared = true;
            } catch (Exception e) {
                e.printStackTrace();
                sendMediaMessage(MediaPlayerEvent.MediaPlayerState.ERROR, 403, 0);
                return;
            }

            // Periodically reports buffering progress to listeners
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    sendMediaMessage(MediaPlayerEvent.MediaPlayerState.SECOND_BUFFER);
                }
            };
            // The first run happens immediately and later runs every 2500 ms on the timer thread,
            // so posts arrive at 0, 2.5, 5 and 7.5 seconds.
            timer.schedule(timerTask, 0, 2500);
        }
    }

    private MediaSource getMediaSource(Uri uri) {
        // Both source builders use the application instance as context and the same fixed
        // user-agent label.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(SelvivoApplication.getInstance(), Util.getUserAgent(SelvivoApplication.getInstance(), "Lecturiomed"));
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    private MediaSource getMediaSourceWithSubtitle(Uri videoUri, List<Caption> subtitleUrls) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(SelvivoApplication.getInstance(), Util.getUserAgent(SelvivoApplication.getInstance(), "Lecturiomed"));
        // Slot 0 holds the media and slot i+1 holds caption i. Skipped captions leave null slots
        // that are filtered out below.
        MediaSource[] mediaSource = new MediaSource[subtitleUrls.size() + 1];
        mediaSource[0] = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);

        for (int i = 0; i < subtitleUrls.size(); i++) {
            Uri uri = null;
            // Online, the remote caption URL is used; offline, the local URI is used if there is
            // one, otherwise the caption is skipped. For example, with three captions offline and
            // no local URI for the second, the array is [media, c0, null, c2] and three sources
            // are merged.
            if (application.isConnected()) {
                uri = Uri.parse(subtitleUrls.get(i).getUrl());
            } else if (subtitleUrls.get(i).getLocalUri() != null) {
                uri = Uri.parse(subtitleUrls.get(i).getLocalUri());
            }
            if (uri == null) {
                continue;
            }
            // Each caption becomes a WebVTT text sample, with its language code as both the format
            // id and the language, flagged as default and with an unset duration.
            SingleSampleMediaSource subtitleSource =
                    new SingleSampleMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(uri, Format.createTextSampleFormat(subtitleUrls.get(i).getLanguageCode(), MimeTypes.TEXT_VTT, C.SELECTION_FLAG_DEFAULT, subtitleUrls.get(i).getLanguageCode()),
                                    C.TIME_UNSET);
            mediaSource[i + 1] = subtitleSource;
        }

        List<MediaSource> sources = new ArrayList<>();
        for (MediaSource source : mediaSource) {
            if (source != null) {
                sources.add(source);
            }
        }
        // Merging exposes the media and the caption tracks as one timeline, so text tracks are
        // offered to the text renderer alongside playback.
        return new MergingMediaSource(sources.toArray(new MediaSource[0]));
    }


    @Override
    public void replayMedia() {
        if (player != null) {
            // Only posts REPLAY; the player itself is not rewound here.
            sendMediaMessage(MediaPlayerEvent.MediaPlayerState.REPLAY);
        }
    }

    @Override
    public boolean isSubtitlesSwitchEnabled() {
        return isSubtitleAvailable;
    }

    @Override
    public boolean isPlayerSpeedEnabled() {
        return true;
    }

    @Override
    public boolean isQualitySwitchEnabled() {
        return true;
    }

    @Override
    public boolean hasAudioOnly() {
        return true;
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void invalidateVideo() {
        // Only posts the event; no player or view state is changed here.
        sendMediaMessage(MediaPlayerEvent.MediaPlayerState.INVALIDATE_VIDEO_OUTPUT);
    }

    @Override
    public void setExoplayerView(final PlayerView playerView) {
        exoplayerView = playerView;
        // playerView must not be null. If no player exists yet, the view receives null and
        // createMediaPlayer attaches the player later.
        exoplayerView.setPlayer(player);
    }

    @Override
    public void showSubtitles(final boolean showSubtitles, int subtitleLanguageIndex) {
        areSubtitlesShown = showSubtitles;
        // Renderer index 2 is the text renderer
        if (subtitleLanguageIndex == 1 && getSubtitles() != null && getSubtitles().size() == 1) {
            // With a single caption and index 1, the whole text renderer is turned on or off and
            // any earlier per-track override is cleared.
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setRendererDisabled(2, !showSubtitles).clearSelectionOverrides());
        } else {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            // Without mapped track info, for example before any source is prepared, the request
            // changes only the areSubtitlesShown flag.
            if (mappedTrackInfo != null) {
                if (showSubtitles) {
                    // The index is 1-based, so index 3 selects text track group 2, track 0.
                    DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(subtitleLanguageIndex - 1, 0);
                    trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(
                            2, mappedTrackInfo.getTrackGroups(2), selectionOverride));
                } else {
                    // A null override selects no track in the text groups, which hides subtitles
                    // without touching the disabled flag of the renderer.
                    trackSelector.setParameters(trackSelector.buildUponParameters().setSelectionOverride(
                            2, mappedTrackInfo.getTrackGroups(2), null));
                }
            }
        }

    }

    @Override
    public boolean areSubtitlesShown() {
        return areSubtitlesShown;
    }

    @Override
    public List<Caption> getSubtitles() {
        return subtitleUrls;
    }

    @Override
    public int getBufferedPercentage() {
        // Without a player the result is 0.
        return player != null ? player.getBufferedPercentage() : 0;
    }

    /**
     * The varargs become the event's argument array; calls with no arguments pass an empty array.
     * Posts from the timer arrive on the timer thread.
     */
    private void sendMediaMessage(final MediaPlayerEvent.MediaPlayerState state, final int... arg) {
        EventBus.getDefault().post(new MediaPlayerEvent(state, arg));
    }

}
