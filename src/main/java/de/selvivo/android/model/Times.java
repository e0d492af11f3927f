package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * The watch statistics of a lecture; a random UUID is the key.
 */
public class Times extends RealmObject {

    @PrimaryKey
    private String id;

    private int stats;

    public Times() {
        // Every new instance gets its own random key, so each statistics object is kept as a
        // separate row.
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStats() {
        return stats;
    }

    public void setStats(int stats) {
        this.stats = stats;
    }
}
