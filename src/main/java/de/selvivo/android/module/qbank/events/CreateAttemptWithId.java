/*
 * Event carrying one int id, set in the constructor and read through getId.
 */
package de.selvivo.android.module.qbank.events;

public class CreateAttemptWithId {
    private int id;

    public CreateAttemptWithId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
