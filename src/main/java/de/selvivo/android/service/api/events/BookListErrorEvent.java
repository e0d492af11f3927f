/*
 * Holds an optional VolleyError. The no-argument constructor leaves it null, so readers must
 * handle null.
 */
package de.selvivo.android.service.api.events;

import com.android.volley.VolleyError;

public class BookListErrorEvent {

    /**
     * Public and non-final, so any code can read or overwrite it directly.
     */
    public VolleyError error = null;

    public BookListErrorEvent() {
    }

    public BookListErrorEvent(VolleyError error) {
        this.error = error;
    }
}
