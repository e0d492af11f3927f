package de.selvivo.android.model;

import io.realm.RealmObject;

/**
 * Counts of a quiz or deck: memorized, correct, wrong, all and due questions, and how many
 * of them are available. It has no primary key, so each copy is stored as a new object.
 */
public class QuizProgress extends RealmObject {

    private int memorized;

    private int correct;

    private int wrong;

    private int all;

    private int due;

    private int allAvailable;

    private int correctAvailable;

    private int wrongAvailable;

    public int getMemorized() {
        return memorized;
    }

    public void setMemorized(int memorized) {
        this.memorized = memorized;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getDue() {
        return due;
    }

    public void setDue(int due) {
        this.due = due;
    }

    public int getAllAvailable() {
        return allAvailable;
    }

    public void setAllAvailable(int allAvailable) {
        this.allAvailable = allAvailable;
    }

    public int getCorrectAvailable() {
        return correctAvailable;
    }

    public void setCorrectAvailable(int correctAvailable) {
        this.correctAvailable = correctAvailable;
    }

    public int getWrongAvailable() {
        return wrongAvailable;
    }

    public void setWrongAvailable(int wrongAvailable) {
        this.wrongAvailable = wrongAvailable;
    }
}
