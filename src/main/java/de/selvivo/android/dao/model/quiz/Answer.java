package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer option of a {@link QuizQuestion}; a copy of the stored answer, so it can travel in
 * an Intent.
 */
public class Answer implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("explanation")
    private String explanation;
    @SerializedName("correct")
    private boolean correct;

    /**
     * Copies every value once here, so later changes to the stored answer never reach this copy.
     */
    public Answer(de.selvivo.android.model.Answer answer) {
        id = answer.getId();
        title = answer.getTitle();
        explanation = answer.getExplanation();
        correct = answer.isCorrect();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExplanation() {
        return explanation;
    }

    public boolean isCorrect() {
        return correct;
    }
}
