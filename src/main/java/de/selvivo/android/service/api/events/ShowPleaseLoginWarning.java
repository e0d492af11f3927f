package de.selvivo.android.service.api.events;

/**
 * Carries one long day count, fixed at construction.
 */
public class ShowPleaseLoginWarning {

    /**
     * Accepted without a range check, so zero or negative values pass through.
     */
    private long days;

    public ShowPleaseLoginWarning(long days)
    {
        this.days = days;
    }

    public long getDays()
    {
        return days;
    }
}
