package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One text the OCR found on the scanned page; the first annotation of a scan holds the whole text.
 */
public class TextAnnotation implements Serializable {
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Null when the reply has no "boundingPoly"; its corners may each lack x or y, see Vertex.
     */
    @Expose
    @SerializedName("boundingPoly")
    private BoundingPoly boundingPoly;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BoundingPoly getBoundingPoly() {
        return boundingPoly;
    }

    public void setBoundingPoly(BoundingPoly boundingPoly) {
        this.boundingPoly = boundingPoly;
    }
}
