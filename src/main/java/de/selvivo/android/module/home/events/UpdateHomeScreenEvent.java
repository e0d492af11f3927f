package de.selvivo.android.module.home.events;

/**
 * Event posted when the home screen needs to be updated.
 */
public class UpdateHomeScreenEvent {
}
