package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.assignments.MetaDatas;

import java.io.Serializable;
import java.util.List;

/**
 * One page of content items with the paging data ("meta") that says how many there are in all.
 */
public class ItemListResponse implements Serializable {
    @Expose
    @SerializedName("items")
    private List<Item> items;
    /**
     * The JSON key is "meta" while the field is metaData, so keep the SerializedName when
     * renaming.
     */
    @Expose
    @SerializedName("meta")
    private MetaDatas metaData;

    public List<Item> getItems() {
        return items;
    }

    public MetaDatas getMetaData() {
        return metaData;
    }
}
