package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of assignments with its paging and count metadata.
 */
public class AssignmentsResponse implements Serializable {
    @Expose
    @SerializedName("items")
    private List<Item> items;
    @Expose
    @SerializedName("meta")
    private MetaDatas meta;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public MetaDatas getMeta() {
        return meta;
    }

    public void setMeta(MetaDatas meta) {
        this.meta = meta;
    }
}
