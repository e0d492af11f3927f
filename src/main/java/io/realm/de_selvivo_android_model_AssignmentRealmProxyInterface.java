/*
 * Declares the Realm accessors through which a managed assignment reads and writes its id, linked
 * ids, title, due date, status and permission flags.
 */
package io.realm;

import de.selvivo.android.model.Assignment;

public interface de_selvivo_android_model_AssignmentRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$userAssignmentId();
    public void realmSet$userAssignmentId(int value);
    public int realmGet$courseId();
    public void realmSet$courseId(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * dueDate and status are Strings, so any date or state checking happens outside Realm.
     */
    public String realmGet$dueDate();
    public void realmSet$dueDate(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public boolean realmGet$hasAssignment();
    public void realmSet$hasAssignment(boolean value);
    public boolean realmGet$selfAssigned();
    public void realmSet$selfAssigned(boolean value);
    public boolean realmGet$canAssignToOthers();
    public void realmSet$canAssignToOthers(boolean value);
    /**
     * parentAssignments is a RealmList of links to other Assignment objects, so an assignment can
     * point at others of its own type.
     */
    public RealmList<Assignment> realmGet$parentAssignments();
    public void realmSet$parentAssignments(RealmList<Assignment> value);
}
