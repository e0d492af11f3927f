/*
 * A Gson holder for the list under the textAnnotations key. Its setter lets code swap the list
 * after parsing.
 */
package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The texts found on a scanned page.
 */
public class Responses implements Serializable {
    /**
     * Null, not an empty list, when the key is absent.
     */
    @Expose
    @SerializedName("textAnnotations")
    private List<TextAnnotation> textAnnotations;

    public List<TextAnnotation> getTextAnnotations() {
        return textAnnotations;
    }

    public void setTextAnnotations(List<TextAnnotation> textAnnotations) {
        this.textAnnotations = textAnnotations;
    }
}
