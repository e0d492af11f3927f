package de.selvivo.android.model;

import io.realm.RealmObject;

/**
 * Counts of a quiz or deck: memorized, correct, wrong, all and due questions, and how many
 * of them are available. It has no primary key, so each copy is stored as a new object.
 */
public class QuizProgress extends RealmObject {

    /**
     * Plain ints, so an unset count is 0, never null.
     */
    private int memorized;

    private int correct;

    private int wrong;

    private int all;

    private int due;

    private int allAvailable;

    private int correctAvailable;

    private int wrongAvailable;
}
