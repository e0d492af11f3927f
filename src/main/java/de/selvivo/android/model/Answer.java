/*
 * Realm entity for one answer choice: its text, whether it is the right choice and an explanation,
 * each read and written through plain getters and setters.
 */
package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An answer option of a question, keyed by the server's id; correct marks the right one.
 */
public class Answer extends RealmObject {

    /**
     * Primary key, so two answers with the same id are the same stored Realm object.
     */
    @PrimaryKey
    private int id;

    private String title;

    private boolean correct;

    private String explanation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
