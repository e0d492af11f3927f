package de.selvivo.android.service.api.events;

import de.selvivo.android.module.qbank.model.Qotd;

/**
 * Optionally carries one Qotd object.
 */
public class QotdResultEvent {

    private Qotd qotd;

    /**
     * Leaves qotd null, so getQOTD can return null.
     */
    public QotdResultEvent()
    {
    }

    public QotdResultEvent(Qotd qotd)
    {
        this.qotd = qotd;
    }

    public Qotd getQOTD()
    {
        return qotd;
    }
}
