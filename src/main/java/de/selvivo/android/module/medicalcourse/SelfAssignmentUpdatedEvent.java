/*
 * Empty marker event; only its type carries meaning for subscribers.
 */
package de.selvivo.android.module.medicalcourse;

public class SelfAssignmentUpdatedEvent {
}
