package de.selvivo.android.service.api.events;

/**
 * Stateless marker class; only the type conveys meaning.
 */
public class OnAllCatalogsPressedEvent {
    public OnAllCatalogsPressedEvent()
    {
    }
}
