package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.home.RecentLectures;

/**
 * Immutable holder for one RecentLectures object.
 */
public class RecentLecturesResponseEvent {

    /**
     * Final with no setter. The object itself is returned uncopied.
     */
    private final RecentLectures response;

    public RecentLecturesResponseEvent(RecentLectures response)
    {
        this.response = response;
    }

    public RecentLectures getResponse()
    {
        return response;
    }
}
