/*
 * Realm-stored set of question answers, flagged as exam or not and tagged with a course title. Its
 * primary key is a random UUID string set in the constructor, so each new instance gets a distinct
 * key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

public class UserQuestionsData extends RealmObject {

    @PrimaryKey
    @Getter
    private String id;

    @Getter
    @Setter
    private boolean isExam;

    @Getter
    @Setter
    private String courseNormalizedTitle;

    @Getter
    @Setter
    @Expose
    private RealmList<UserQuestion> questions;

    public UserQuestionsData() {
        id = UUID.randomUUID().toString();
    }
}
