/*
 * Records a user's progress in one lecture as a Realm object with integer second and time values.
 * Each instance is keyed by a random UUID string that the constructor assigns, and
 * getLearnProgress reads a stored entry back by that key. Every getter and setter goes through the
 * realmGet$/realmSet$ accessors, so managed proxies serve stored values.
 */
package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_LearnProgressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class LearnProgress extends RealmObject implements de_selvivo_android_model_LearnProgressRealmProxyInterface {
    /**
     * The class offers no setId, so this key comes from the constructor.
     */
    @PrimaryKey
    private String id;
    private long userId;
    private String lectureUId;
    private int second;
    private int time;

    /**
     * The query names the "id" field as a string, so renaming the field breaks it; findFirst
     * yields null when no entry has that id.
     */
    public static LearnProgress getLearnProgress(final Realm realm, final String id) {
        return realm.where(LearnProgress.class)
            .equalTo("id", id)
            .findFirst();
    }

    public LearnProgress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each new instance gets a fresh UUID, so copying a newly built progress object into Realm
        // adds a row rather than replacing an existing one for the same user and lecture.
        realmSet$id(UUID.randomUUID().toString());
    }

    public String getId() {
        return realmGet$id();
    }

    public String getLectureUId() {
        return realmGet$lectureUId();
    }

    public void setLectureUId(String lectureUId) {
        realmSet$lectureUId(lectureUId);
    }

    public int getSecond() {
        return realmGet$second();
    }

    public void setSecond(int second) {
        realmSet$second(second);
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(final long userId) {
        realmSet$userId(userId);
    }

    public int getTime() {
        return realmGet$time();
    }

    public void setTime(final int time) {
        realmSet$time(time);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lectureUId() {
        return lectureUId;
    }

    @Override
    public int realmGet$second() {
        return second;
    }

    @Override
    public int realmGet$time() {
        return time;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lectureUId(String lectureUId) {
        this.lectureUId = lectureUId;
    }

    @Override
    public void realmSet$second(int second) {
        this.second = second;
    }

    @Override
    public void realmSet$time(int time) {
        this.time = time;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }
}
