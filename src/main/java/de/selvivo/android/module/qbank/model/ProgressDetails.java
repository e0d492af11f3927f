/*
 * Gson model of progress counts and percentages for one piece of content. CategoryItem formats
 * answersCount or correctAnswersCount, finishedCount over lecturesCount and watchedCount over
 * videosCount from it. The finish definition starts non-null so that callers can query it
 * directly.
 */
package de.selvivo.android.module.qbank.model;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.model.FinishDefinition;

@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public class ProgressDetails {
    // Tells apart the entries of a CategoryProgress list.
    @SerializedName("content_type")
    private int contentType;
    // Raw tallies of correct, wrong and total answers, kept separate from the percentages below.
    @SerializedName("correct")
    private int correct;
    @SerializedName("wrong")
    private int wrong;
    @SerializedName("all")
    private int all;
    // Percentages arrive precomputed from the payload and are stored as ints; nothing here derives
    // them from the tallies.
    @SerializedName("percentCorrect")
    private int percentCorrect;
    @SerializedName("percentAnswered")
    private int percentAnswered;
    @SerializedName("percentWrong")
    private int percentWrong;
    @SerializedName("questions_count")
    private int questionsCount;
    @SerializedName("percent")
    private int percent;
    // CategoryItem shows this count when the finish definition does not require correct answers
    // only.
    @SerializedName("answers_count")
    private int answersCount;
    // CategoryItem shows this count instead when the finish definition requires correct answers
    // only.
    @SerializedName("correct_answers_count")
    private int correctAnswersCount;
    // Numerator of the topics-learned text, with lecturesCount as its denominator.
    @SerializedName("finished_count")
    private int finishedCount;
    @SerializedName("lectures_count")
    private int lecturesCount;
    // Denominator of the videos-watched text, with watchedCount as its numerator.
    @SerializedName("videos_count")
    private int videosCount;
    @SerializedName("watched_count")
    private int watchedCount;
    // The initialiser keeps this non-null when the key is absent, because CategoryItem calls
    // isCorrectOnly() on it without a null check. The setter can still store null.
    @SerializedName("finish_definition")
    private FinishDefinition finishDefinition = new FinishDefinition();

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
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

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getAnswersCount() {
        return answersCount;
    }

    public void setAnswersCount(int answersCount) {
        this.answersCount = answersCount;
    }

    public int getCorrectAnswersCount() {
        return correctAnswersCount;
    }

    public void setCorrectAnswersCount(int correctAnswersCount) {
        this.correctAnswersCount = correctAnswersCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public int getLecturesCount() {
        return lecturesCount;
    }

    public void setLecturesCount(int lecturesCount) {
        this.lecturesCount = lecturesCount;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public void setVideosCount(int videosCount) {
        this.videosCount = videosCount;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }

    public FinishDefinition getFinishDefinition() {
        return finishDefinition;
    }

    public void setFinishDefinition(FinishDefinition mFinishDefinition) {
        this.finishDefinition = mFinishDefinition;
    }
}
