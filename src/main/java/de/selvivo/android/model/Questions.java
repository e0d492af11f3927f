/*
 * Holds answer statistics, saved by Realm and parsed by Gson from camelCase keys: correct, wrong
 * and all counts plus three percentages. The values are stored as received, and nothing here
 * derives the percentages from the counts. Progress holds one of these.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Questions extends RealmObject {

    @PrimaryKey
    private String id;

    @SerializedName("correct")
    private int correct;

    @SerializedName("wrong")
    private int wrong;

    @SerializedName("all")
    private int all;

    @SerializedName("percentCorrect")
    private int percentCorrect;

    @SerializedName("percentAnswered")
    private int percentAnswered;

    @SerializedName("percentWrong")
    private int percentWrong;

    /**
     * Each instance gets a random UUID primary key, so every new one stored becomes its own row.
     * Gson also uses this constructor, so the UUID stays unless the JSON has an "id" key, and any
     * missing statistic keys stay 0.
     */
    public Questions() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPercentCorrect() {
        return percentCorrect;
    }

    public void setPercentCorrect(int percentCorrect) {
        this.percentCorrect = percentCorrect;
    }

    public int getPercentAnswered() {
        return percentAnswered;
    }

    public void setPercentAnswered(int percentAnswered) {
        this.percentAnswered = percentAnswered;
    }

    public int getPercentWrong() {
        return percentWrong;
    }

    public void setPercentWrong(int percentWrong) {
        this.percentWrong = percentWrong;
    }
}
