package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A term the language service found in a scanned text, with its salience (its weight in the text,
 * 0 to 1).
 */
public class Entity implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A missing salience reads as 0.
     */
    @Expose
    @SerializedName("salience")
    private double salience;

    public String getName() {
        return name;
    }

    public double getSalience() {
        return salience;
    }

    /**
     * The value can be changed after parsing, so it may differ from what the service sent.
     */
    public void setSalience(double salience) {
        this.salience = salience;
    }

    @Override
    public String toString() {
        return "Entity{name='" + name + "', salience=" + salience + "}";
    }
}
