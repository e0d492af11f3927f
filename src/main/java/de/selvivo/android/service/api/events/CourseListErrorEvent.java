package de.selvivo.android.service.api.events;

/**
 * Fieldless marker type; its presence is the entire message.
 */
public class CourseListErrorEvent {

    public CourseListErrorEvent()
    {
    }
}
