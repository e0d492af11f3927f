/*
 * Carries one int topic id, fixed when the object is created.
 */
package de.selvivo.android.service.api.events;

public class OpenRegistrationFlowEvent {

    /**
     * Final with no setter.
     */
    private final int topicId;

    public OpenRegistrationFlowEvent(int topicId)
    {
        this.topicId = topicId;
    }

    public int getTopicId()
    {
        return topicId;
    }
}
