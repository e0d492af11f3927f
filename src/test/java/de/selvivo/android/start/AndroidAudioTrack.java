package de.selvivo.android.start;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Android's audio output under Robolectric, as a device plays it: Robolectric's ShadowAudioTrack
 * takes every byte written at once and counts it as played at once, so a player fed from it (the
 * lecture's ExoPlayer) runs its position straight to the end of what it has loaded and stops as
 * "stuck buffering". Here the track takes no more than its buffer holds, and its playback head
 * moves on with the app's clock at the track's sample rate while it plays, up to what was written.
 */
@Implements(AudioTrack.class)
public class AndroidAudioTrack extends ShadowAudioTrack {
    @RealObject AudioTrack track;
    private long writtenBytes;
    private double playedFrames;
    private long clockMs;
    /** Started and not paused; a stopped track still plays out what it holds. */
    private boolean running;

    /** Moves the playback head on by the time that passed on the app's clock while playing. */
    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (running) {
            // The head never passes the frames written. At 44100 Hz, 100 ms of play moves it 4410
            // frames, or less if fewer frames are left unplayed.
            playedFrames = Math.min(writtenBytes / frameSize(),
                    playedFrames + (now - clockMs) * track.getSampleRate() / 1000.0);
        }
        // The clock moves on while paused too, so time spent paused is never counted once play
        // resumes.
        clockMs = now;
    }

    private int frameSize() {
        return track.getFormat().getFrameSizeInBytes();
    }

    @Implementation
    @Override
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return take(sizeInBytes, isBlocking);
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return take(sizeInBytes, isBlocking);
    }

    /** What a write takes: all of it when it may block, else what fits in the track's buffer. */
    private int take(int sizeInBytes, boolean isBlocking) {
        advance();
        // Free room is the buffer's bytes minus those written and not yet played. A 4096-frame
        // buffer of 4-byte frames holds 16384 bytes; with 20000 written and 2000 frames (8000
        // bytes) played, 4384 bytes fit.
        long room = (long) track.getBufferSizeInFrames() * frameSize() - (writtenBytes - (long) playedFrames * frameSize());
        // Blocking writes can fill past the buffer and make room negative, so a non-blocking write
        // then takes 0 rather than a negative size.
        int size = isBlocking ? sizeInBytes : (int) Math.max(0, Math.min(sizeInBytes, room));
        writtenBytes += size;
        return size;
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        advance();
        return (int) playedFrames;
    }

    @Implementation
    protected void native_start() {
        advance();
        running = true;
    }

    @Implementation
    protected void native_pause() {
        advance();
        running = false;
    }

    @Implementation
    protected void native_stop() {
        // A stop leaves running set, so what was written still plays out.
        advance();
    }

    @Implementation
    @Override
    protected void flush() {
        // The clock is kept, so the next advance counts only the time after the flush.
        writtenBytes = 0;
        playedFrames = 0;
    }
}
