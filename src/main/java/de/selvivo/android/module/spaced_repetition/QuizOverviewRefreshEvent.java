/*
 * Empty marker object with no fields; only its type carries meaning to whoever receives it.
 */
package de.selvivo.android.module.spaced_repetition;

public class QuizOverviewRefreshEvent {
    public QuizOverviewRefreshEvent() {
    }
}
