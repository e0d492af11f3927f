/*
 * Stores a quiz question, saved by Realm and parsed by Gson. It owns its answers list and reaches
 * its lecture through a Realm inverse link. The lookup helpers scan the answers one by one: by a
 * single id, by a list of ids in the caller's order, or by the isCorrect flag.
 */
package de.selvivo.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Question extends RealmObject {

    /**
     * isSingleChoice compares against this value, and any other type string, including null,
     * counts as not single choice.
     */
    public static final String TYPE_SINGLE_CHOICE = "singleChoice";

    @PrimaryKey
    @SerializedName("id")
    protected int questionId;

    @SerializedName("title")
    protected String title;

    @SerializedName("image")
    protected String image;

    @SerializedName("type")
    protected String type;

    @SerializedName("time")
    protected int time;

    /**
     * Gson accepts either "order" or "orderNumber" and writes the value as "order".
     */
    @SerializedName(value = "order", alternate = "orderNumber")
    protected int orderNumber;

    @SerializedName("userAnswerState")
    private int userAnswerState;

    @SerializedName("isAnsweredInCurrentRun")
    protected boolean isAnsweredInCurrentRun;

    protected RealmList<Answer> answers;

    /**
     * Realm fills this, on managed objects only, with each Lecture whose questions list contains
     * this question. On unmanaged objects the final field is null.
     */
    @LinkingObjects("questions")
    private final RealmResults<Lecture> lectures;

    public Question() {
        answers = new RealmList<>();
        lectures = null;
    }

    /**
     * Returns the first answer whose id matches, or null if none does.
     */
    public Answer getAnswerById(int answerId) {
        for (Answer answer : getAnswers()) {
            if (answer.getId() == answerId) {
                return answer;
            }
        }

        return null;
    }

    /**
     * The result follows the order of answerIds, and the break takes at most one answer per id; a
     * repeated id adds that answer twice. For example, ids [7, 3] against answers 3 and 7 give [7,
     * 3]. The list is created only on the first match, so null comes back when nothing matches or
     * answerIds is empty.
     */
    public List<Answer> getAnswersById(final List<Integer> answerIds) {
        List<Answer> result = null;
        for (Integer answerId: answerIds) {
            for (Answer answer : getAnswers()) {
                if (answer.getId() == answerId) {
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

    /**
     * The list is created on the first answer checked, so the result is null only when there are
     * no answers. If answers exist but none is correct, the result is an empty list.
     */
    public List<Answer> getCorrectAnswers() {
        List<Answer> result = null;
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

    public boolean isSingleChoice() {
        return TextUtils.equals(TYPE_SINGLE_CHOICE, getType());
    }

    /**
     * Returns null when the question is unmanaged or no lecture links to it; otherwise returns the
     * first linking lecture.
     */
    public Lecture getLecture() {
        if (lectures == null || lectures.isEmpty()) {
            return null;
        }

        return lectures.first();
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getUserAnswerState() {
        return userAnswerState;
    }

    public void setUserAnswerState(int userAnswerState) {
        this.userAnswerState = userAnswerState;
    }

    public boolean isAnsweredInCurrentRun() {
        return isAnsweredInCurrentRun;
    }

    public void setAnsweredInCurrentRun(boolean answeredInCurrentRun) {
        isAnsweredInCurrentRun = answeredInCurrentRun;
    }

    public RealmList<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(RealmList<Answer> answers) {
        this.answers = answers;
    }

    public RealmResults<Lecture> getLectures() {
        return lectures;
    }

    public static String getTypeSingleChoice() {
        return TYPE_SINGLE_CHOICE;
    }
}
