/*
 * Pairs a MediaPlayerState with any number of int arguments for the receiver to interpret.
 */
package de.selvivo.android.module.lecture;

/**
 * the event for handling the events from the MediaPlayer
 */
public class MediaPlayerEvent {

    private final MediaPlayerState mediaPlayerState;
    private final int[] arg;

    public MediaPlayerEvent(final MediaPlayerState mediaPlayerState, final int... arg) {
        this.mediaPlayerState = mediaPlayerState;
        // The varargs array is kept as passed; a call with only a state gives an empty array, and
        // getArg returns this same array.
        this.arg = arg;
    }

    public MediaPlayerState getMediaPlayerState() {
        return mediaPlayerState;
    }

    public int[] getArg() {
        return arg;
    }

    public enum MediaPlayerState {
        SECOND_BUFFER,
        ERROR,
        STOP,
        PLAYING,
        PLAY,
        PAUSED,
        INVALIDATE_VIDEO_OUTPUT,
        REPLAY,
        ON_COMPLETION
    }
}
