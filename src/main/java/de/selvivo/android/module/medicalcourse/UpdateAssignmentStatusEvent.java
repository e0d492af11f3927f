/*
 * Event type that carries no data, so posting it only signals that something happened.
 */
package de.selvivo.android.module.medicalcourse;

public class UpdateAssignmentStatusEvent {

    public UpdateAssignmentStatusEvent() {

    }

}
