/*
 * Gson-mapped assignment record holding identity, due date, flags, a content list, progress, exam
 * and assigner, plus one method that builds a card's subline text. Fields are filled from the JSON
 * keys named in their @SerializedName annotations. getFormattedSublineTextVideo looks only at the
 * first content entry to choose between a question-count line and a duration-plus-video-count
 * line, and reads meta for the second form.
 */
package de.selvivo.android.dao.model.assignments;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.model.Exam;
import de.selvivo.android.utils.SecondsUtils;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_assignment_id")
    @Expose
    private int userAssignmentId;
    @SerializedName("title")
    @Expose
    private String title;
    @Expose
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("editable")
    @Expose
    private boolean editable;
    @SerializedName("is_mandatory")
    @Expose
    private boolean isMandatory;
    /**
     * Defaults to null and stays null when the JSON omits the key.
     */
    @SerializedName("content")
    @Expose
    private List<AssignmentContent> content = null;
    @SerializedName("progress")
    @Expose
    private Progress progress;
    @SerializedName("exam")
    @Expose
    private Exam exam;
    @SerializedName("assigner")
    @Expose
    private Assigner assigner;
    /**
     * Requires content to hold at least one entry, since only index 0 decides the format and later
     * entries are ignored. Example: a first entry of type "qbank_exam" with 12 questions returns
     * the number_of_questions plural filled with 12. Any other type returns the converted
     * duration, the hours label, " / ", then the videos plural.
     */
    public String getFormattedSublineTextVideo(Context context){
        boolean isQuestionCardTest = false;
        // These four types count as question-based tests. Matching is exact and case-sensitive,
        // and TextUtils.equals treats a null type as simply not matching.
        if(TextUtils.equals(content.get(0).getType(), "qbank_test") || TextUtils.equals(content.get(0).getType(), "qbank_exam") || TextUtils.equals(content.get(0).getType(), "proctored_exam") || TextUtils.equals(content.get(0).getType(), "secure_qbank_exam")) {
            isQuestionCardTest = true;
        }
        if (isQuestionCardTest) {
            // The count is passed twice: once to pick the plural form and once as the argument
            // that fills its placeholder.
            String formattedSublineQuestionCount = String.format(context.getResources().getQuantityString(R.plurals.number_of_questions, content.get(0).getQuestionsCount()), content.get(0).getQuestionsCount());
            return formattedSublineQuestionCount;
        }
        // On this path meta must be non-null, and so must both of its Integer values, because they
        // are unboxed into int arguments.
        String formattedSublineVideoDuration = String.format("%s %s",
                SecondsUtils.convertSecondsToHhMm(getMeta().getTotalDuration()),
                context.getResources().getString(R.string.label_hours));
        String formattedSublineVideoCount = String.format(
                context.getResources().getQuantityString(R.plurals.number_of_videos, getMeta().getVideosCount()),
                getMeta().getVideosCount());
        String formattedSublineVideoDurationWithCount = formattedSublineVideoDuration + " / " + formattedSublineVideoCount;
        return formattedSublineVideoDurationWithCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserAssignmentId() {
        return userAssignmentId;
    }

    public void setUserAssignmentId(int userAssignmentId) {
        this.userAssignmentId = userAssignmentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public List<AssignmentContent> getContent() {
        return content;
    }

    public void setContent(List<AssignmentContent> content) {
        this.content = content;
    }

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public Exam getExam() {
        return exam;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }

    public Assigner getAssigner() {
        return assigner;
    }

    public void setAssigner(Assigner assigner) {
        this.assigner = assigner;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
