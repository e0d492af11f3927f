package de.selvivo.android.module.medicalcourse;

/**
 * Course data used to work out progress, read only through its getters.
 */
public class CourseProperties {

    private int id;
    //whether lecture progress is to be calculated together with questions
    private boolean calculateWithQuestions;

    private int lecturesDuration; //total duration of all lectures combined
    private int questionsCount;
    private int contentProgress; //actual progress of course

    //ID
    public int getId() {
        return this.id;
    }

    //flag whether total progress is calculated from duration AND questions or just duration
    public boolean isCalculateWithQuestions() {
        // When false, progress depends only on lecture duration and questionsCount is not taken
        // into account.
        return this.calculateWithQuestions;
    }

    public int getLecturesDuration() {
        return lecturesDuration;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public int getContentProgress() {
        return contentProgress;
    }


}
