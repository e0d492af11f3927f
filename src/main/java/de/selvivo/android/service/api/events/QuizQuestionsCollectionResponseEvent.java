package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.quiz.QuizQuestionsCollectionList;

/**
 * Wraps one QuizQuestionsCollectionList, set once at construction and returned as is.
 */
public class QuizQuestionsCollectionResponseEvent {

    /**
     * Not declared final, but nothing in the class reassigns it after the constructor, and null is
     * accepted.
     */
    private QuizQuestionsCollectionList quizQuestionsCollectionList;

    public QuizQuestionsCollectionResponseEvent(QuizQuestionsCollectionList quizQuestionsCollectionList)
    {
        this.quizQuestionsCollectionList = quizQuestionsCollectionList;
    }

    public QuizQuestionsCollectionList getQuizQuestionsCollectionList()
    {
        return quizQuestionsCollectionList;
    }
}
