/*
 * Stores a phase as a node in a tree, saved by Realm and parsed by Gson. Each phase keeps an
 * ordered list of child phases, and Realm builds the parent link from those lists so getParent can
 * go one level up. The two update methods merge new data into an existing phase.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Phase extends RealmObject {

    @PrimaryKey
    @Expose
    @SerializedName("id")
    private int uid;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("normalizedTitle")
    private String normalizedTitle;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Gson reads either "default" or "hasChildren" into this flag and writes it back as "default".
     */
    @Expose
    @SerializedName(value = "default", alternate = "hasChildren")
    private boolean isDefault;

    @Expose
    private int order;

    @Expose
    @SerializedName("subPhases")
    private RealmList<Phase> phases;

    /**
     * Realm fills this, on managed objects only, with each Phase whose phases list contains this
     * one. The field must stay final, so the constructor sets it to null for unmanaged copies.
     */
    @LinkingObjects("phases")
    private final RealmResults<Phase> parents;

    private RealmList<Course> courses;

    public Phase() {
        phases = new RealmList<>();
        parents = null;
        courses = new RealmList<>();
    }

    public Phase getParent() {
        if (parents == null || parents.isEmpty()) {
            return null;
        }

        return parents.first();
    }

    /**
     * isDefault is always copied, but description, normalizedTitle and title are overwritten only
     * when other has a non-null value, so a partial other keeps the current text. The order comes
     * from the caller, not from other, and uid, phases and courses are left untouched. On a
     * managed object this must run inside a Realm write transaction.
     */
    public void update(final Phase other, final int order) {
        setDefault(other.isDefault());

        if (other.getDescription() != null) {
            setDescription(other.getDescription());
        }

        if (other.getNormalizedTitle() != null) {
            setNormalizedTitle(other.getNormalizedTitle());
        }

        if (other.getTitle() != null) {
            setTitle(other.getTitle());
        }

        setOrder(order);
    }

    /**
     * Builds a fresh list with Course.updateCourses, then clears and refills the existing courses
     * list in place rather than replacing the reference.
     */
    public void update(final List<Course> courses) {
        final RealmList<Course> newCourses = new RealmList<>();

        Course.updateCourses(courses, newCourses);

        getCourses().clear();
        getCourses().addAll(newCourses);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public RealmList<Phase> getPhases() {
        return phases;
    }

    public void setPhases(RealmList<Phase> phases) {
        this.phases = phases;
    }

    public RealmResults<Phase> getParents() {
        return parents;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public void setCourses(RealmList<Course> courses) {
        this.courses = courses;
    }
}
