package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestionsList;

/**
 * Bundles a QuizQuestionsList with the scope, scope id and status string it was created with. The
 * single constructor sets all four values, and no setters change them afterwards.
 */
public class QuizQuestionsByStatusResponseEvent {

    private QuizQuestionsList quizQuestionsList;
    private String scope;
    private long scopeId;
    /**
     * Free-form string kept exactly as passed; this class does not check it against any set of
     * values.
     */
    private String status;

    /**
     * Arguments are stored unvalidated, so null strings or a null list pass through unchanged.
     */
    public QuizQuestionsByStatusResponseEvent(QuizQuestionsList quizQuestionsList, String scope, long scopeId,
                                              String status)
    {
        this.quizQuestionsList = quizQuestionsList;
        this.scope = scope;
        this.scopeId = scopeId;
        this.status = status;
    }

    public QuizQuestionsList getQuizQuestionsList()
    {
        return quizQuestionsList;
    }

    public long getScopeId()
    {
        return scopeId;
    }

    public String getScope()
    {
        return scope;
    }

    public String getStatus()
    {
        return status;
    }
}
