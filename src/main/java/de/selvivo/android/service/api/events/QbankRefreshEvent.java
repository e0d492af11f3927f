package de.selvivo.android.service.api.events;

/**
 * Refresh a qbank based on a given id.
 */
public class QbankRefreshEvent {

    /**
     * The id is stored unchecked and can be any int.
     */
    private int id;

    public QbankRefreshEvent(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
