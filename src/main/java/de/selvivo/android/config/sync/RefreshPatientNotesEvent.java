/*
 * Empty event posted when a patient note sync succeeds.
 */
package de.selvivo.android.config.sync;

public class RefreshPatientNotesEvent {
}
