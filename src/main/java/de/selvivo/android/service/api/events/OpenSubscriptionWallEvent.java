/*
 * Three constructors each fill only some fields; the rest keep Java defaults of null and false.
 * Readers should check which combination they received.
 */
package de.selvivo.android.service.api.events;

public class OpenSubscriptionWallEvent {

    /**
     * Set only by the two-argument constructor; the other two leave it null.
     */
    private String nextPaymentDate;
    private boolean isActive;
    private boolean hasServerError;

    public OpenSubscriptionWallEvent()
    {
    }

    /**
     * Example: passing true gives hasServerError true, isActive false and nextPaymentDate null.
     */
    public OpenSubscriptionWallEvent(boolean hasServerError)
    {
        this.hasServerError = hasServerError;
    }

    /**
     * This path leaves hasServerError false, so it reads as a non-error result.
     */
    public OpenSubscriptionWallEvent(String nextPaymentDate, boolean isActive)
    {
        this.nextPaymentDate = nextPaymentDate;
        this.isActive = isActive;
    }

    public boolean isHasServerError()
    {
        return hasServerError;
    }

    public String getNextPaymentDate()
    {
        return nextPaymentDate;
    }

    public boolean isActive()
    {
        return isActive;
    }
}
