/*
 * Bundles a list of Question objects with the search criteria that produced them and an
 * initial-search flag, so they travel as one object. Fields stay null or false until set, and the
 * list is stored as given rather than copied.
 */
package de.selvivo.android.module.search;

import de.selvivo.android.model.Question;

import java.util.List;

public class SelectedQuizEvent {

    private  boolean isQuizInitialSearch;

    private String searchCriteria;

    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public boolean isQuizInitialSearch() {
        return isQuizInitialSearch;
    }

    public void setQuizInitialSearch(boolean quizInitialSearch) {
        isQuizInitialSearch = quizInitialSearch;
    }
}
