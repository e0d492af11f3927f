/*
 * Mutable holder for one AssignmentsChartNotificationResponse. The constructor stores it and the
 * setter can later replace it.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartNotificationResponse;

public class AssignmentsChartNotificationEvent {

    /**
     * Not final and never null-checked, so a reader may get null or a value swapped in after
     * construction.
     */
    private AssignmentsChartNotificationResponse response;

    public AssignmentsChartNotificationEvent(AssignmentsChartNotificationResponse response)
    {
        this.response = response;
    }

    public AssignmentsChartNotificationResponse getResponse()
    {
        return response;
    }

    public void setResponse(AssignmentsChartNotificationResponse response)
    {
        this.response = response;
    }
}
