/*
 * Returns a new Exoplayer for every call; the PlayerInstance argument is not consulted.
 */
package de.selvivo.android.module.lecture.player;

public class PlayerFactory {
    private static final String LOG_TAG = PlayerFactory.class.getSimpleName();


    public IPlayerControl createPlayer(final PlayerInstance playerInstance) {
        return new Exoplayer();
    }
}
