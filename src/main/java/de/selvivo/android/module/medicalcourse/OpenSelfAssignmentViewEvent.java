package de.selvivo.android.module.medicalcourse;

/**
 * Asks the screen on the bus to open the self assignment dialog. The no-argument form carries no
 * content: the receiving screen takes the content from what it shows.
 */
public class OpenSelfAssignmentViewEvent {
    private String type;
    private int contentId;
    private int assignmentId;
    private String dueDate;

    /**
     * Every field keeps its default: type and dueDate are null, and both ids are 0.
     */
    public OpenSelfAssignmentViewEvent() {
    }

    public OpenSelfAssignmentViewEvent(String type, int contentId, int assignmentId, String dueDate) {
        this.type = type;
        this.contentId = contentId;
        this.assignmentId = assignmentId;
        this.dueDate = dueDate;
    }

    public String getType() {
        return type;
    }

    public int getContentId() {
        return contentId;
    }

    public int getAssignmentId() {
        return assignmentId;
    }

    public String getDueDate() {
        return dueDate;
    }
}
