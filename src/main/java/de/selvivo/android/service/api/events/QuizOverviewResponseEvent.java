package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizOverview;

/**
 * Pairs a QuizOverview with a scope string and a numeric scope id. All three are set only by the
 * constructor.
 */
public class QuizOverviewResponseEvent {

    private QuizOverview quizOverview;
    /**
     * Kept beside scopeId so a receiver gets the overview together with the scope values given at
     * creation.
     */
    private String scope;
    /**
     * The primitive long defaults to nothing else here, because the sole constructor always
     * assigns it.
     */
    private long scopeId;

    public QuizOverviewResponseEvent(QuizOverview quizOverview, String scope, long scopeId)
    {
        this.quizOverview = quizOverview;
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public QuizOverview getQuizOverview()
    {
        return quizOverview;
    }

    public String getScope()
    {
        return scope;
    }

    public long getScopeId()
    {
        return scopeId;
    }
}
