package de.selvivo.android.module.medicalcourse;

/**
 * Asks the screen on the bus to remove the self assignment with the given user assignment id.
 */
public class RemoveSelfAssignmentViewEvent {
    private final int id;

    /**
     * The id is fixed at construction, and the event carries nothing else.
     */
    public RemoveSelfAssignmentViewEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
