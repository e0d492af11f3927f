package de.selvivo.android.service.api.events;

/**
 * Contains no state; only the class type matters.
 */
public class SyncOperationFinished {
    public SyncOperationFinished()
    {
    }
}
