package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;

/**
 * This class notifies the completion of the library card request.
 */
public class LibraryCardResponseEvent extends ProgressResponseEvent<Item> {

    /**
     * Null until the setter is called; the items themselves come from the parent event.
     */
    private MetaDatas metaData;

    public MetaDatas getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaDatas metaData) {
        this.metaData = metaData;
    }
}
