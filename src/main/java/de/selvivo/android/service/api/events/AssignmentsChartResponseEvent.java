/*
 * Mutable wrapper around one AssignmentsChartResponse. The response passed to the constructor is
 * stored as given.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartResponse;

public class AssignmentsChartResponseEvent {

    /**
     * No null check, and the setter can overwrite it, so the value read later may differ from the
     * one first passed.
     */
    private AssignmentsChartResponse response;

    public AssignmentsChartResponseEvent(AssignmentsChartResponse response)
    {
        this.response = response;
    }

    public AssignmentsChartResponse getResponse()
    {
        return response;
    }

    public void setResponse(AssignmentsChartResponse response)
    {
        this.response = response;
    }
}
