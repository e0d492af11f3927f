/*
 * Holds progress figures for a course as a Realm object whose fields Gson fills from the JSON keys
 * named in each annotation. The counts are ints, the video, quiz and videoQuiz figures are
 * doubles, and an image string and a raw byte array sit alongside them. The exam state is kept as
 * its text code so Realm can store it, and saveExamState and getExamState convert between that
 * code and the ExamState enum.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class CourseLearnProgress extends RealmObject {

    /**
     * Primary key; each new instance gets a random UUID, so separately built objects get distinct
     * keys unless setId replaces one.
     */
    @PrimaryKey
    private String id;

    @SerializedName("value")
    private int value;

    @SerializedName("answeredQuestions")
    private int answeredQuestions;

    @SerializedName("totalQuestions")
    private int totalQuestions;

    @SerializedName("video")
    private double video;

    @SerializedName("quiz")
    private double quiz;

    @SerializedName("videoQuiz")
    private double videoQuiz;

    @SerializedName("image")
    private String image;

    @SerializedName("learnProgressImage")
    private byte[] learnProgressImage;

    /**
     * Stored as the enum's text code rather than the enum, e.g. "passed" for COMPLETED;
     * setExamState writes a raw string without checking it against the codes.
     */
    @SerializedName("examState")
    private String examState;

    public CourseLearnProgress() {
        this.id = UUID.randomUUID().toString();
    }

    public void saveExamState(ExamState val) {
        this.examState = val.getExamStateCode();
    }

    /**
     * Returns null both when no state is stored and when the stored text matches no ExamState
     * code.
     */
    public ExamState getExamState() {
        return this.examState != null ? ExamState.valueFor(this.examState) : null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getAnsweredQuestions() {
        return answeredQuestions;
    }

    public void setAnsweredQuestions(int answeredQuestions) {
        this.answeredQuestions = answeredQuestions;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public double getVideo() {
        return video;
    }

    public void setVideo(double video) {
        this.video = video;
    }

    public double getQuiz() {
        return quiz;
    }

    public void setQuiz(double quiz) {
        this.quiz = quiz;
    }

    public double getVideoQuiz() {
        return videoQuiz;
    }

    public void setVideoQuiz(double videoQuiz) {
        this.videoQuiz = videoQuiz;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public byte[] getLearnProgressImage() {
        return learnProgressImage;
    }

    public void setLearnProgressImage(byte[] learnProgressImage) {
        this.learnProgressImage = learnProgressImage;
    }

    public void setExamState(String examState) {
        this.examState = examState;
    }

}
