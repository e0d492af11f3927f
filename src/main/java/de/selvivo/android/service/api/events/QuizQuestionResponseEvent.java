package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestion;

/**
 * Holds one QuizQuestion, set in the constructor.
 */
public class QuizQuestionResponseEvent {

    /**
     * No setter exists, and null is stored as given.
     */
    private QuizQuestion quizQuestion;

    public QuizQuestionResponseEvent(QuizQuestion quizQuestion)
    {
        this.quizQuestion = quizQuestion;
    }

    public QuizQuestion getQuizQuestion()
    {
        return quizQuestion;
    }
}
