package de.selvivo.android.service.api.events;

/**
 * Empty class whose type alone carries meaning.
 */
public class SpacedRepCardQuizOverviewErrorEvent {
    public SpacedRepCardQuizOverviewErrorEvent()
    {
    }
}
