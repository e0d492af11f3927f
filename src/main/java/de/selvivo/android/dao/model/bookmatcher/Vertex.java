package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Corner of a scanned text box in the scan's pixel space; the OCR leaves out a coordinate that is
 * 0, so either may be null.
 */
public class Vertex implements Serializable {
    @Expose
    @SerializedName("x")
    private Integer x;
    @Expose
    @SerializedName("y")
    private Integer y;

    /**
     * Boxed, so an absent coordinate is null; unboxing null throws, so read null as 0 first.
     */
    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }
}
