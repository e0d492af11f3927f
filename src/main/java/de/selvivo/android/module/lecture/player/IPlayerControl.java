/*
 * Playback contract that PlayerFactory satisfies with Exoplayer. createMediaPlayer must precede
 * playMedia. Positions and durations are int milliseconds, and the capability queries tell callers
 * which controls to offer. State changes are reported as MediaPlayerEvent posts rather than return
 * values.
 */
package de.selvivo.android.module.lecture.player;

import android.content.Context;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.model.Caption;

import java.util.List;

public interface IPlayerControl {
    void play();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int msec);

    boolean isPlaying();

    boolean isMediaPlayerPrepared();

    void setSpeedRate(float speed);

    void releasePlayer();

    void createMediaPlayer(final Context context);

    void playMedia(final String url, final List<Caption> subtitleUrls);

    void replayMedia();

    boolean isSubtitlesSwitchEnabled();

    boolean isPlayerSpeedEnabled();

    boolean isQualitySwitchEnabled();

    boolean hasAudioOnly();

    void stop();

    void invalidateVideo();

    void setExoplayerView(PlayerView exoplayerView);

    /**
     * In Exoplayer, subtitleLanguageIndex is 1-based and selects text track group index minus one.
     */
    void showSubtitles(final boolean showSubtitles, int subtitleLanguageIndex);

    boolean areSubtitlesShown();

    List<Caption> getSubtitles();

    int getBufferedPercentage();
}
