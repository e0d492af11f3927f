package de.selvivo.android.service.api.events;

/**
 * Empty class; its type alone conveys the signal.
 */
public class UserMedicineTopicEvent {

    public UserMedicineTopicEvent()
    {
    }
}
