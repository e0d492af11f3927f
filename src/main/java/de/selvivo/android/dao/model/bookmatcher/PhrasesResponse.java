package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The terms the language service found in a scanned text; travels as an Intent extra.
 */
public class PhrasesResponse implements Serializable {
    @Expose
    @SerializedName("entities")
    private List<Entity> entities;

    /**
     * Null when the reply has no "entities" key, so check before iterating.
     */
    public List<Entity> getEntities() {
        return entities;
    }

    @Override
    public String toString() {
        return "PhrasesResponse{entities=" + entities + "}";
    }
}
