package de.selvivo.android.module.authentication;

import com.google.gson.annotations.SerializedName;

/**
 * The user as the Erudite platform returns it on login: a numeric id and the e-mail address as
 * the user name. AuthenticationService and ApiService copy these onto a User when the response
 * has no "Username".
 */
public class EruditeUser {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    /**
     * Gson fills this from "email", "login" or "user_name"; when a response holds several of them,
     * the last one read wins.
     */
    @SerializedName(value = "email", alternate = {"login", "user_name"})
    private String username;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }
}
