package de.selvivo.android.module.home.events;

/**
 * Event posted when the spaced repetition has been reset successfully.
 */
public class SpacedRepetitionSuccessfullyResetEvent {
}
