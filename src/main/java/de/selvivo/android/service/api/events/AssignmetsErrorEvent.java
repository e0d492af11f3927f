/*
 * Holds no state; receivers learn everything from the class type alone.
 */
package de.selvivo.android.service.api.events;

public class AssignmetsErrorEvent {
    public AssignmetsErrorEvent()
    {
    }
}
