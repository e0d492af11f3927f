package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Question;

import java.util.List;

/**
 * All spaced-repetition questions of a lecture, as the server listed them.
 */
public class SpacedRepQuizQuestionsAllResponseEvent {

    private final List<Question> response;

    /**
     * Kept by reference in the server's order; nothing here copies or sorts it.
     */
    public SpacedRepQuizQuestionsAllResponseEvent(List<Question> response) {
        this.response = response;
    }

    public List<Question> getResponse() {
        return response;
    }
}
