package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson wrapper for an "items" array of quiz questions; starts with an empty list that callers
 * fill, and travels whole as an Intent extra.
 */
public class QuizQuestionsList implements Serializable {

    @SerializedName("items")
    private List<QuizQuestion> items = new ArrayList<>();

    /**
     * Returns the live list, not a copy: callers fill it in place.
     */
    public List<QuizQuestion> getItems() {
        return items;
    }
}
