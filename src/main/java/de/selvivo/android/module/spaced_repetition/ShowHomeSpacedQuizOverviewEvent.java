/*
 * Carries one QuizOverview from sender to receiver; the reference is stored as given, with no copy
 * or null check, and only read back afterwards.
 */
package de.selvivo.android.module.spaced_repetition;

import de.selvivo.android.dao.model.quiz.QuizOverview;

public class ShowHomeSpacedQuizOverviewEvent {
    private QuizOverview repQuizOverviewResponse;

    public ShowHomeSpacedQuizOverviewEvent(QuizOverview repQuizOverviewResponse) {
        this.repQuizOverviewResponse = repQuizOverviewResponse;
    }

    public QuizOverview getRepQuizOverviewResponse() {
        return repQuizOverviewResponse;
    }
}
