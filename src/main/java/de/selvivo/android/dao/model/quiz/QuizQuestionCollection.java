package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of quiz questions of a scope (course or lecture).
 */
public class QuizQuestionCollection implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    /**
     * No accessors; Gson fills these fields by reflection.
     */
    @SerializedName("questions")
    private List<QuizQuestion> questions;
}
