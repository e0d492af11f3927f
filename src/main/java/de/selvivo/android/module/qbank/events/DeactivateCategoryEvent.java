package de.selvivo.android.module.qbank.events;

/**
 * Asks for the assignment with this id to be deactivated, so its category leaves the active
 * section.
 */
public class DeactivateCategoryEvent {
    private int assignmentId;

    /**
     * The id names an assignment, not a category.
     */
    public DeactivateCategoryEvent(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public int getAssignmentId() {
        return assignmentId;
    }
}
