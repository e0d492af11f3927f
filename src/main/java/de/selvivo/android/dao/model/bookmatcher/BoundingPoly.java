package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Polygon around a scanned text, as its corners in order.
 */
public class BoundingPoly implements Serializable {
    /**
     * Null when the JSON has no "vertices" key. Otherwise the corners keep the order in which they
     * were received.
     */
    @Expose
    @SerializedName("vertices")
    private List<Vertex> vertices;

    public List<Vertex> getVertices() {
        return vertices;
    }
}
