package de.selvivo.android.dao.model.spaced_repetition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to saved spaced-repetition answers: per question, whether it was right, its next interval
 * and how the deck counts change.
 */
public class AnswerItem {

    @SerializedName("data")
    private Data data;

    /**
     * Null when the reply lacks "data"; getQuestions is null likewise without "questions".
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("questions")
        private List<Question> questions;

        public List<Question> getQuestions() {
            return questions;
        }
    }
}
