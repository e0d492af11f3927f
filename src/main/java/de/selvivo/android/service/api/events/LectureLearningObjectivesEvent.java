package de.selvivo.android.service.api.events;

/**
 * Empty type with no data; only its class identifies it.
 */
public class LectureLearningObjectivesEvent {

    public LectureLearningObjectivesEvent()
    {
    }
}
