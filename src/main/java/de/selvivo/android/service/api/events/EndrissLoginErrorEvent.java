/*
 * Carries one int status code, set at construction and exposed through a getter.
 */
package de.selvivo.android.service.api.events;

public class EndrissLoginErrorEvent {

    /**
     * Has no setter, so it keeps its constructor value.
     */
    private int statusCode;

    public EndrissLoginErrorEvent(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public int getStatusCode()
    {
        return statusCode;
    }
}
