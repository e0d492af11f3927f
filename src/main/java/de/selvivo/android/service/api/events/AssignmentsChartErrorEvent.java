/*
 * Empty class with no fields or logic; only its type tells receivers anything.
 */
package de.selvivo.android.service.api.events;

public class AssignmentsChartErrorEvent {

    public AssignmentsChartErrorEvent()
    {
    }
}
