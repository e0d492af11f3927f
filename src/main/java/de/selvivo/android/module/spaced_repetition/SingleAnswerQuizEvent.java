/*
 * Pairs a position with an answer state as two ints fixed at construction; no range is checked, so
 * any int passes through unchanged.
 */
package de.selvivo.android.module.spaced_repetition;

public class SingleAnswerQuizEvent {
    private int position;
    private int answerState;

    public SingleAnswerQuizEvent(int position, int answerState) {

        this.position = position;
        this.answerState = answerState;
    }

    public int getPosition() {
        return position;
    }

    public int getAnswerState() {
        return answerState;
    }
}
