/*
 * A Gson model of a person with an id and two name parts, exposed only through getters. Being
 * Serializable, it can be written out as part of a larger Serializable object.
 */
package de.selvivo.android.dao.model.assignments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user who gave an assignment; the user's own id for self-assignments.
 */
public class Assigner implements Serializable {
    /**
     * Stays 0 if the JSON has no id key.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
