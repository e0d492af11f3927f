/*
 * Named player kinds, each carrying a string equal to its constant name, returned by
 * getPlayerInstance.
 */
package de.selvivo.android.module.lecture.player;

public enum PlayerInstance {
    DEFAULT("DEFAULT"),
    
    EXOPLAYER("EXOPLAYER");

    private String player;

    PlayerInstance(final String player) {
        this.player = player;
    }

    public String getPlayerInstance() {
        return this.player;
    }
}
