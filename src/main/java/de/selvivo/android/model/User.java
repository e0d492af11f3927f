/*
 * Realm-stored user record that Gson fills from server JSON, accepting capitalized or lowercase
 * keys for id, username and name. currentUser reads the first stored User and returns a detached
 * copy. update merges a server response into the stored record inside one write transaction and
 * reports whether a matching record was found.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * User data model.
 */
public class User extends RealmObject {

    @Getter
    @Setter
    @SerializedName(value = "UID", alternate = "id")
    @PrimaryKey
    protected String uId;

    @Getter
    @Setter
    @SerializedName("NewRegistration")
    private boolean newRegistration;

    @Getter
    @Setter
    @SerializedName(value = "Username", alternate = "username")
    protected String username;

    @Getter
    @Setter
    @SerializedName(value = "Name", alternate = "name")
    private String name;

    @Getter
    @Setter
    @SerializedName("IsAcknowledged")
    private boolean isAcknowledged;

    @Getter
    @Setter
    @SerializedName("discoveryAreaEnabled")
    private boolean discoveryAreaEnabled;

    @Getter
    @Setter
    @SerializedName("HasActiveContent")
    private boolean hasActiveContent;

    @Getter
    @Setter
    @SerializedName("FreeLecturesCount")
    private int freeLecturesCount;

    @Getter
    @Setter
    @SerializedName("SecurityToken")
    private String securityToken;

    /**
     * Neither date has a serialized name, so Gson maps these two fields by their field names;
     * update stamps lastServerLoginDate with the current time.
     */
    @Getter
    @Setter
    private Date deletionMarkDate;

    @Getter
    @Setter
    private Date lastServerLoginDate;

    /**
     * These local preferences start as true for a freshly constructed user.
     */
    @Getter
    @Setter
    private boolean downloadOnlyOnWiFi = true;

    @Getter
    @Setter
    private boolean isQotDDailyNotificationEnabled = true;

    @Getter
    @Setter
    private boolean shouldPlayVideoAutomatically = true;

    @Getter
    @Setter
    private int lastSelectedPhaseId = 0;

    @Getter
    @Setter
    protected long internalId;

    /**
     * Returns null when no user is stored; copyFromRealm detaches the result, because the
     * try-with-resources block closes the Realm before the caller uses it.
     */
    public static User currentUser() {
        try (Realm realm = Realm.getDefaultInstance()) {
            final User user = realm.where(User.class).findFirst();
            return user == null ? null : realm.copyFromRealm(user);
        }
    }

    /**
     * Looks up the stored user whose uId equals the given user's security token. Only the
     * active-content flag and the token are copied from the given user, the record is marked as
     * not newly registered, and its login date is set to now. When nothing matches, it returns
     * false without writing.
     */
    public static boolean update(final User updatedUser) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final User originalUser = realm.where(User.class).equalTo("uId", updatedUser.getSecurityToken()).findFirst();

            if (originalUser != null) {
                realm.executeTransaction(rm -> {
                    originalUser.setHasActiveContent(updatedUser.isHasActiveContent());
                    originalUser.setSecurityToken(updatedUser.getSecurityToken());
                    originalUser.setNewRegistration(false);
                    originalUser.setLastServerLoginDate(new Date());
                    rm.copyToRealmOrUpdate(originalUser);
                });
                return true;
            } else {
                return false;
            }
        }
    }
}
