/*
 * Stores one learning objective, keyed by its server id, and replaces the objective list of a
 * lecture in one Realm transaction. insertOrReplace opens the default Realm, finds the lecture,
 * deletes its old objectives from the database, copies the new ones in and links them to the
 * lecture.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_LearningObjectiveRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class LearningObjective extends RealmObject
        implements de_selvivo_android_model_LearningObjectiveRealmProxyInterface {

    /**
     * The server id is the primary key, so copying an objective whose id already exists overwrites
     * that row.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    @SerializedName("text")
    private String text;

    public LearningObjective() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The int lectureUid is first converted with Lecture.getLuid into the key that
     * Lecture.getLecture expects; try-with-resources closes the Realm when the call returns.
     */
    public static void insertOrReplace(final List<LearningObjective> learningObjectives, final int lectureUid) {

        try (Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture
                    = Lecture.getLecture(realm, Lecture.getLuid(lectureUid));

            realm.executeTransaction(r -> {

                if (lecture.getLearningObjectives() != null
                        && !lecture.getLearningObjectives().isEmpty()) {
                    // The old objectives are removed from the database, not only unlinked, and
                    // this happens before the copies below, which may reuse the same ids.
                    lecture.getLearningObjectives().deleteAllFromRealm();
                }

                final RealmList<LearningObjective> learningObjectiveRealmList = new RealmList<>();

                for (final LearningObjective learningObjective : learningObjectives) {
                    // The managed copy returned by copyToRealmOrUpdate goes into the list, not the
                    // unmanaged input object.
                    learningObjectiveRealmList.add(r.copyToRealmOrUpdate(learningObjective));
                }

                lecture.setLearningObjectives(learningObjectiveRealmList);
                realm.copyToRealmOrUpdate(lecture);
            });
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
