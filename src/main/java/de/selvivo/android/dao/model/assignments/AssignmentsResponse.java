package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's assignments with the counts and paging data ("meta") of all of them.
 */
public class AssignmentsResponse implements Serializable {
    /**
     * Null, not an empty list, when the response has no "items" key.
     */
    @Expose
    @SerializedName("items")
    private List<Item> items;
    @Expose
    @SerializedName("meta")
    private MetaDatas meta;

    public List<Item> getItems() {
        return items;
    }

    public MetaDatas getMeta() {
        return meta;
    }
}
