/*
 * Holds an exam result as a Realm object: the reached percentage, the pass threshold and a state
 * stored as text under the JSON key "state". saveExamState and getExamState convert between that
 * text and ExamState, while setExamState stores any string unchecked.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

public class Exam extends RealmObject implements Serializable {

    /**
     * Primary key, set to a random UUID in the constructor so each new Exam gets its own key.
     */
    @PrimaryKey
    private String id;

    @SerializedName("percentage")
    protected int percentage;

    @SerializedName("percentageThreshold")
    protected int percentageThreshold;

    @SerializedName("state")
    private String examState;

    public void saveExamState(ExamState val) {
        this.examState = val.getExamStateCode();
    }

    public Exam() {
        this.id = UUID.randomUUID().toString();
    }

    public ExamState getExamState() {
        // Null when no state is stored or when the text matches no code.
        return this.examState != null ? ExamState.valueFor(this.examState) : null;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getPercentageThreshold() {
        return percentageThreshold;
    }

    public void setPercentageThreshold(int percentageThreshold) {
        this.percentageThreshold = percentageThreshold;
    }
}
