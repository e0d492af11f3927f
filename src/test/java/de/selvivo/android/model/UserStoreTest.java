/*
 * Tests stored users, notes and progress in per-user Realm files. Each test picks a file named
 * after a random numeric user id and makes it the default. The static helpers called here, like
 * User.update, User.currentUser and PatientNoteData.deleteNote, are expected to act on that file.
 * save copies one object in within its own transaction and closes the instance. The last test
 * touches no store and checks only how notes are turned into the simple list.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.selvivo.android.app.core.data.patientnotes.PatientNote;
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored user, patient notes and learn progress, in the per-user stores the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {

    /** Selects the store of a fresh user id, as RealmConfig does for "<uid>.realm". */
    private static String useNewUserStore() {
        // The high 64 bits of a random UUID, made non-negative, give a numeric id string, so each
        // test gets its own empty file.
        String uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
        useStoreOf(uid);
        return uid;
    }

    private static void useStoreOf(String uid) {
        // Changing the default configuration only changes which file later getDefaultInstance
        // calls open.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(uid + ".realm").build());
    }

    private static void save(RealmModel object) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyToRealmOrUpdate stores a managed copy, so later changes to the passed object are
            // not stored; the learn progress test relies on this.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(object));
        }
    }

    private static User user(String uid) {
        User user = new User();
        user.setUId(uid);
        // The token equals the uid; the update test finds this user through a fresh object that
        // carries only that token.
        user.setSecurityToken(uid);
        user.setNewRegistration(true);
        return user;
    }

    @Test
    public void updateOverwritesTheStoredUserInPlace() {
        String uid = useNewUserStore();
        save(user(uid));
        try (Realm realm = Realm.getDefaultInstance()) {
            User stored = realm.where(User.class).findFirst();
            User fresh = new User();
            fresh.setSecurityToken(uid);
            fresh.setHasActiveContent(true);

            // The fresh object has no uId, only the matching security token, and update still
            // reports success.
            assertTrue(User.update(fresh));

            assertSame(stored, realm.where(User.class).findFirst());
            assertEquals(1, realm.where(User.class).findAll().size());
            assertTrue(stored.isHasActiveContent());
            // newRegistration was saved as true and now reads false, taken from the fresh object;
            // a last server login date is also set.
            assertFalse(stored.isNewRegistration());
            assertNotNull(stored.getLastServerLoginDate());
        }
    }

    @Test
    public void updateOfAnotherUserChangesNothing() {
        String uid = useNewUserStore();
        save(user(uid));
        // Both the uid and the token of this user differ by a trailing "1", so update reports
        // false and the stored user keeps hasActiveContent false.
        User other = user(uid + "1");
        other.setHasActiveContent(true);

        assertFalse(User.update(other));
        assertFalse(User.currentUser().isHasActiveContent());
    }

    @Test
    public void currentUserIsADetachedCopyFromTheSelectedUsersStore() {
        String first = useNewUserStore();
        save(user(first));
        String second = useNewUserStore();
        save(user(second));

        // The latest useNewUserStore selected the second file, so its user is current until the
        // first file is selected again.
        assertEquals(second, User.currentUser().getUId());
        useStoreOf(first);
        User current = User.currentUser();
        assertEquals(first, current.getUId());

        // The change does not reach the store: another currentUser call still returns a null name.
        current.setName("changed");
        assertNull(User.currentUser().getName());
    }

    @Test
    public void deleteNoteRemovesOnlyThatNote() {
        useNewUserStore();
        PatientNoteData kept = new PatientNoteData();
        PatientNoteData deleted = new PatientNoteData();
        save(kept);
        save(deleted);

        PatientNoteData.deleteNote(deleted.uid);
        // An unknown uid deletes nothing and throws nothing.
        PatientNoteData.deleteNote("unknown");

        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(PatientNoteData.getNote(realm, deleted.uid));
            assertNotNull(PatientNoteData.getNote(realm, kept.uid));
        }
    }

    @Test
    public void eachLearnProgressIsItsOwnStoredCopy() {
        useNewUserStore();
        LearnProgress first = new LearnProgress();
        first.setLectureUId("l_1");
        first.setSecond(10);
        LearnProgress second = new LearnProgress();
        second.setLectureUId("l_1");
        second.setSecond(20);
        save(first);
        save(second);
        // This object was copied in by save, so setting 99 on it leaves the stored value at 10.
        first.setSecond(99);

        try (Realm realm = Realm.getDefaultInstance()) {
            // Both records share lectureUId l_1 yet both are kept; each is found again by its own
            // id.
            assertEquals(2, realm.where(LearnProgress.class).equalTo("lectureUId", "l_1").findAll().size());
            assertEquals(10, LearnProgress.getLearnProgress(realm, first.getId()).getSecond());
            assertEquals(20, LearnProgress.getLearnProgress(realm, second.getId()).getSecond());
        }
    }

    @Test
    public void simpleListNamesTheClerkshipAndShowsTheDateMonthFirst() {
        // No store is selected here; toSimpleList only maps the given objects, with the
        // application context passed in.
        PatientNoteData surgery = new PatientNoteData();
        surgery.setId(7);
        surgery.setClerkship(2);
        surgery.setNote_date("2021-03-04");
        PatientNoteData unknown = new PatientNoteData();
        unknown.setClerkship(0);
        unknown.setNote_date("2020-12-31");

        List<PatientNote> notes = PatientNoteData.toSimpleList(Arrays.asList(surgery, unknown),
                RuntimeEnvironment.getApplication());

        // Clerkship 2 becomes "Surgery" and "2021-03-04" becomes "03/04/2021", month first;
        // comparing toString checks every field at once.
        assertEquals(new PatientNote(surgery.uid, "Surgery", 7, "03/04/2021").toString(), notes.get(0).toString());
        // Clerkship 0 gives an empty clerkship name, while the date is still converted.
        assertEquals("", notes.get(1).getClerkship());
        assertEquals("12/31/2020", notes.get(1).getNote_date());
    }
}
