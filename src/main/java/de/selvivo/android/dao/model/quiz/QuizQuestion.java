/*
 * Quiz question model that Gson can read, or that the constructor builds from a
 * de.selvivo.android.model.Question by copying its scalar fields and wrapping each of its answers
 * in an Answer. The type checks compare the type string against the two TYPE_ constants, and the
 * lookups scan the answers list in order. userAnswerState is the only field with a setter;
 * QuizOverview.update reads it as 0 for wrong and 1 for correct.
 */
package de.selvivo.android.dao.model.quiz;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuizQuestion implements Serializable {

    private static final long serialVersionUID = -60277291991811887L;

    public static final String TYPE_SINGLE_CHOICE = "singleChoice";
    public static final String TYPE_MULTIPLE_CHOICE = "multipleChoice";

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("type")
    private String type;
    @SerializedName("answers")
    private List<Answer> answers;
    @SerializedName("orderNumber")
    protected int orderNumber;
    @SerializedName("userAnswerState")
    private Integer userAnswerState;

    public QuizQuestion(Question question) {
        id = question.getQuestionId();
        title = question.getTitle();
        image = question.getImage();
        type = question.getType();
        orderNumber = question.getOrderNumber();
        answers = new ArrayList<>();

        userAnswerState = question.getUserAnswerState();

        // The source's answer list is iterated directly, so it must be non-null.
        for (de.selvivo.android.model.Answer answer : question.getAnswers()) {
            answers.add(new Answer(answer));
        }
    }

    /**
     * TextUtils.equals accepts a null type, in which case both this check and isMultipleChoice
     * return false.
     */
    public boolean isSingleChoice() {
        return TextUtils.equals(TYPE_SINGLE_CHOICE, type);
    }

    public boolean isMultipleChoice() {
        return TextUtils.equals(TYPE_MULTIPLE_CHOICE, type);
    }

    /**
     * Returns the first answer with a matching id, or null when none matches.
     */
    public Answer getAnswerById(int id) {
        Answer result = null;

        for (Answer answer : getAnswers()) {
            if (answer.getId() == id) {
                result = answer;
                break;
            }
        }

        return result;
    }

    /**
     * Results follow the order of ids, with the first matching answer for each id, and a repeated
     * id adds the same answer again. When no id matches, including when ids is empty, the result
     * is null rather than an empty list.
     */
    public List<Answer> getAnswersById(final List<Integer> ids) {
        List<Answer> result = null;

        for (Integer id : ids) {
            for (Answer answer : getAnswers()) {
                if (answer.getId() == id) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }

                    result.add(answer);

                    break;
                }
            }
        }

        return result;
    }

    public List<Answer> getCorrectAnswers() {
        List<Answer> result = null;

        // The list is created on the first answer whatever its correctness, so the result is null
        // only when there are no answers and empty when none is correct.
        for (Answer answer : getAnswers()) {
            if (result == null) {
                result = new ArrayList<>();
            }
            if (answer.isCorrect()) {
                result.add(answer);
            }
        }

        return result;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public Integer getUserAnswerState() {
        return userAnswerState;
    }

    public void setUserAnswerState(Integer userAnswerState) {
        this.userAnswerState = userAnswerState;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static String getTypeMultipleChoice() {
        return TYPE_MULTIPLE_CHOICE;
    }

    public static String getTypeSingleChoice() {
        return TYPE_SINGLE_CHOICE;
    }
}
