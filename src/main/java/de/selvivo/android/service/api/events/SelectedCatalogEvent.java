package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Catalog;

/**
 * Carries one Catalog set at construction.
 */
public class SelectedCatalogEvent {
    /**
     * Package-private, so classes in this package can read or reassign it directly.
     */
    Catalog catalog;

    public SelectedCatalogEvent(Catalog catalog)
    {
        this.catalog = catalog;
    }

    public Catalog getCatalog()
    {
        return catalog;
    }
}
