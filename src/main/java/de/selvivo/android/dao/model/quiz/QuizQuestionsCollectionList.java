/*
 * Gson wrapper that maps a JSON object's "items" array to a list of QuizQuestionCollection; the
 * list stays null when the key is absent.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuizQuestionsCollectionList implements Serializable {

    private static final long serialVersionUID = -8347047744901501173L;

    @SerializedName("items")
    private List<QuizQuestionCollection> items;

    public List<QuizQuestionCollection> getItems() {
        return items;
    }
}
