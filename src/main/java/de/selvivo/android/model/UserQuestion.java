/*
 * Realm-stored answer to one question, holding its id, a time, the chosen answer ids and a
 * confidence level kept as a string. The int overload of setConfidenceLevel turns a numeric level
 * into that string form and passes it to the string setter, which writes the field.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

public class UserQuestion extends RealmObject {

    @Getter
    @Setter
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Integer questionId;

    @Expose
    @Getter
    @Setter
    private Integer time;

    @Getter
    @Setter
    @Expose
    private RealmList<Integer> answers;

    @Getter
    @Setter
    private long userQuestionDataId;

    @Getter
    @SerializedName("confidenceLevel")
    private String confidenceLevel;

    /**
     * Every new answer starts with confidence level "e".
     */
    public UserQuestion() {
        setConfidenceLevel("e");
    }

    /**
     * Values other than 0, 1 and 2 leave the current level unchanged.
     */
    public void setConfidenceLevel(int confidenceLevel) {
        switch (confidenceLevel) {
            case 0:
                setConfidenceLevel("e");
                break;
            case 1:
                setConfidenceLevel("e");
                break;
            case 2:
                setConfidenceLevel("e");
                break;
        }
    }

    // Written by hand: Lombok skips the setter because of the int overload above.
    public void setConfidenceLevel(String confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }
}
