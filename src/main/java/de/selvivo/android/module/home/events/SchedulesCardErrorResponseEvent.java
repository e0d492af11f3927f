/*
 * Carries no data, so only its type tells receivers what happened.
 */
package de.selvivo.android.module.home.events;

public class SchedulesCardErrorResponseEvent {
}
