/*
 * Empty marker event: `SelfAssignmentFragment` handles it by hiding progress and showing a
 * no-connection toast.
 */
package de.selvivo.android.module.medicalcourse;

public class NotDeliveredErrorEvent {
}
