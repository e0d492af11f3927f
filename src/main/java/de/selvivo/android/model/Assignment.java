/*
 * Realm entity for an assignment: the user's own assignment id, due date, status and a few flags,
 * with a list of further assignments of the same class, so assignments can nest. Gson reads the
 * course id under either spelling.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An assignment of a course or lecture, keyed by the server's id. parentAssignments links
 * to the assignments it belongs to, which may be of this same type.
 */
public class Assignment extends RealmObject {

    @PrimaryKey
    private int id;

    private int userAssignmentId;

    /**
     * Gson fills this from "courseId" or "course_id", whichever the JSON has; there is a getter
     * but no setter here.
     */
    @SerializedName(value = "courseId", alternate = "course_id")
    private int courseId;

    private String title;

    private String dueDate;

    private String status;

    private boolean hasAssignment;

    private boolean selfAssigned;

    private boolean canAssignToOthers;

    /**
     * Holds Assignment objects of this same class; on an object made with new it stays null, since
     * no constructor creates it.
     */
    private RealmList<Assignment> parentAssignments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserAssignmentId() {
        return userAssignmentId;
    }

    public void setUserAssignmentId(int userAssignmentId) {
        this.userAssignmentId = userAssignmentId;
    }

    public int getCourseId() {
        return courseId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * hasAssignment and selfAssigned can be read but have no setters here, and canAssignToOthers
     * has neither.
     */
    public boolean isHasAssignment() {
        return hasAssignment;
    }

    public boolean isSelfAssigned() {
        return selfAssigned;
    }

    public RealmList<Assignment> getParentAssignments() {
        return parentAssignments;
    }
}
