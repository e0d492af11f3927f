/*
 * Event carrying an assignments response together with a flag. Both are set in the constructor and
 * read back through isShow and getAssignmentsResponse.
 */
package de.selvivo.android.module.home;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;

public class ShowAssignmentsEvent {

    private final AssignmentsResponse assignmentsResponse;

    private boolean shown;

    public ShowAssignmentsEvent(boolean shown, AssignmentsResponse assignmentsResponse) {
        this.shown = shown;
        this.assignmentsResponse = assignmentsResponse;
    }

    public boolean isShow() {
        return shown;
    }

    public AssignmentsResponse getAssignmentsResponse() {
        return assignmentsResponse;
    }

}
