/*
 * Event carrying a list of Catalog objects, stored by reference as given and returned unchanged by
 * getCatalogs.
 */
package de.selvivo.android.module.qbank.events;

import de.selvivo.android.model.Catalog;

import java.util.List;

public class ExamCatalogsEvent {
    private List<Catalog> catalogs;

    public ExamCatalogsEvent(List<Catalog> catalogs) {
        this.catalogs = catalogs;
    }

    public List<Catalog> getCatalogs() {
        return catalogs;
    }
}
