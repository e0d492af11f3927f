/*
 * Adds video-only controls: switching quality by Media, toggling fullscreen, and replaying
 * backward by seconds.
 */
package de.selvivo.android.module.lecture.player;

import de.selvivo.android.model.Media;

public interface IVideoPlayerControl extends IPlayerControl {
    void switchQualityTo(final Media media);

    boolean isFullScreen();

    void toggleFullScreen();

    void replayBackward(final int seconds);
}
