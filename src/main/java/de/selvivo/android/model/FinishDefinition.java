/*
 * Stores one boolean finishing rule, read from the JSON key "correct_only", as a Realm object
 * keyed by a random UUID.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class FinishDefinition extends RealmObject {

    @PrimaryKey
    private String id;

    @SerializedName("correct_only")
    private boolean correctOnly;

    /**
     * Each new instance gets a fresh random UUID as its primary key.
     */
    public FinishDefinition() {
        this.id = UUID.randomUUID().toString();
    }

    public boolean isCorrectOnly() {
        return correctOnly;
    }

    public void setCorrectOnly(boolean correctOnly) {
        this.correctOnly = correctOnly;
    }
}
