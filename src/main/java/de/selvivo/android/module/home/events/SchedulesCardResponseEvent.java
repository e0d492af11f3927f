/*
 * Holds one SchedulesResponse passed in at construction; setResponse can replace it, and
 * getResponse returns whichever reference was stored last.
 */
package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.home.SchedulesResponse;

/**
 * This class notifies the completion of the Schedules request.
 */
public class SchedulesCardResponseEvent {

    private SchedulesResponse response;

    public SchedulesCardResponseEvent(SchedulesResponse responseParsed) {
        this.response = responseParsed;
    }

    public SchedulesResponse getResponse() {
        return response;
    }

    public void setResponse(SchedulesResponse response) {
        this.response = response;
    }
}
