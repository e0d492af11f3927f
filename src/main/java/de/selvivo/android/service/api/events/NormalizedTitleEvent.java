/*
 * Holds one title string passed to the constructor.
 */
package de.selvivo.android.service.api.events;

public class NormalizedTitleEvent {

    /**
     * Stored without a null check and has no setter, so null passes straight through.
     */
    private String normalizedTitle;

    public NormalizedTitleEvent(String normalizedTitle)
    {
        this.normalizedTitle = normalizedTitle;
    }

    public String getNormalizedTitle()
    {
        return normalizedTitle;
    }
}
