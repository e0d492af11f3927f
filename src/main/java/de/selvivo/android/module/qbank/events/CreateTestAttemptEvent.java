/*
 * Event with no fields; only its type tells subscribers what happened.
 */
package de.selvivo.android.module.qbank.events;

public class CreateTestAttemptEvent {
}
