/*
 * Holds quiz progress counts that Gson reads from JSON and keeps them current as answers arrive.
 * There are two groups of counts: correct, wrong and all, and their matching ...Available counts.
 * Open and answered values are derived from these by subtraction and addition, not stored. The
 * update overloads change only the first group. The AnswerItem form adds server-reported correct
 * and due changes to correct and wrong without touching all. The question forms tally one answer
 * state per question and also raise all.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.dao.model.spaced_repetition.Question;

import java.io.Serializable;
import java.util.List;

public class QuizOverview implements Serializable {

    private static final long serialVersionUID = 7586022625033590385L;

    /**
     * Gson reads either "memorized" or "correct" into this field and writes it back as
     * "memorized"; the wrong field below likewise accepts "wrong" or "due".
     */
    @SerializedName(value = "memorized", alternate = "correct")
    private int correct;
    @SerializedName(value = "wrong", alternate = "due")
    private int wrong;
    @SerializedName("all")
    private int all;
    @SerializedName("correctAvailable")
    private int correctAvailable;
    @SerializedName("wrongAvailable")
    private int wrongAvailable;
    @SerializedName("allAvailable")
    private int allAvailable;

    public int getCorrect() {
        return correct;
    }

    public int getWrong() {
        return wrong;
    }

    /**
     * Example: all 10, correct 3 and wrong 2 give 5 open. Nothing clamps the result, so it goes
     * negative once correct plus wrong exceeds all.
     */
    public int getOpen() {
        return all - correct - wrong;
    }

    public int getOpenAvailable() {
        return allAvailable - correctAvailable - wrongAvailable;
    }

    public int getAll() {
        return all;
    }

    public int getAnswered() {
        return correct + wrong;
    }

    public int getAnsweredAvailable() {
        return correctAvailable + wrongAvailable;
    }

    public boolean shouldStartQuiz() {
        return getAnswered() == 0;
    }

    /**
     * This is also true when all and correct are both 0, so an empty overview counts as finished.
     */
    public boolean shouldRestartQuiz() {
        return getCorrect() == getAll();
    }

    public int getCorrectAvailable() {
        return correctAvailable;
    }

    public int getWrongAvailable() {
        return wrongAvailable;
    }

    public int getAllAvailable() {
        return allAvailable;
    }

    public void update(AnswerItem answer) {
        // Each level of the answer may be null, and missing data or null counts leave the totals
        // unchanged; the due count feeds wrong.
        if (answer != null && answer.getData() != null && answer.getData().getQuestions() != null) {
            for (Question question : answer.getData().getQuestions()) {
                if (question.getUpdateCounts() != null) {
                    if (question.getUpdateCounts().getCorrect() != null) {
                        correct += question.getUpdateCounts().getCorrect();
                    }

                    if (question.getUpdateCounts().getDue() != null) {
                        wrong += question.getUpdateCounts().getDue();
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return "QuizOverview{" +
                "correct=" + correct +
                ", wrong=" + wrong +
                ", all=" + all +
                ", correctAvailable=" + correctAvailable +
                ", wrongAvailable=" + wrongAvailable +
                ", allAvailable=" + allAvailable +
                '}';
    }

    public void update(List<de.selvivo.android.model.Question> questions) {
        for (de.selvivo.android.model.Question question : questions) {
            // State 0 counts as wrong and 1 as correct; any other value touches neither, yet all
            // is raised for every question, so getOpen() grows.
            switch (question.getUserAnswerState()) {
                case 0: {
                    wrong++;
                    break;
                }

                case 1: {
                    correct++;
                    break;
                }

                default: {
                    // ignore
                    break;
                }
            }
            all++;
        }
    }

    public void update(QuizQuestion question) {
        // QuizQuestion stores the state as an Integer, which the switch unboxes, so the state must
        // be non-null before all can be raised.
        switch (question.getUserAnswerState()) {
            case 0: {
                wrong++;
                break;
            }

            case 1: {
                correct++;
                break;
            }

            default: {
                // ignore
                break;
            }
        }
        all++;
    }

    public void update(de.selvivo.android.model.Question question) {
        switch (question.getUserAnswerState()) {
            case 0: {
                wrong++;
                break;
            }
            case 1: {
                correct++;
                break;
            }
            default: {
                // ignore
                break;
            }
        }
        all++;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }
}
