/*
 * Read-only wrapper for one ResponseStatusCode.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.service.response.ResponseStatusCode;

public class AutoLoginEvent {
    /**
     * Final with no setter, so every read returns the code passed to the constructor.
     */
    private final ResponseStatusCode response;

    public AutoLoginEvent(ResponseStatusCode response) {
        this.response = response;
    }

    public ResponseStatusCode getResponse() {
        return response;
    }
}
