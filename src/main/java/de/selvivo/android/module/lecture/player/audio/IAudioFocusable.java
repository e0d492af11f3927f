package de.selvivo.android.module.lecture.player.audio;

public interface IAudioFocusable {

    /**
     * Called when focus is lost; canDuck tells whether playback may continue at lower volume
     * instead of stopping.
     */
    void onLostAudioFocus(boolean canDuck);

    //gained the focus back after lost it
    void onGainedAudioFocus();

}
