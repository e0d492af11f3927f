/*
 * Tests the Realm model classes against a fresh database file per test. setup names the file with
 * a random UUID and makes it the default, so static helpers like Course.updateCourse,
 * DownloadQueue and LearningObjective.insertOrReplace are expected to use it. The course tests
 * store a tree, then update with a bare copy. They check that identity, links, lectures and ebooks
 * survive that update. Other tests cover queue order, the rollback when objectives name a missing
 * lecture, and queries and deletes through linked learn materials.
 */
package de.selvivo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.Collections;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Courses, lectures, their links and the download queue, as the app stores them. */
@RunWith(RobolectricTestRunner.class)
public class ModelStoreTest {

    /**
     * Default instance for the current test's file; assertions read through it while the static
     * helpers write.
     */
    private Realm realm;

    @Before
    public void useNewUserStore() {
        Realm.init(RuntimeEnvironment.getApplication());
        // A random name gives each test an empty database, so earlier tests cannot leak into
        // results such as the root course list.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(UUID.randomUUID() + ".realm").build());
        realm = Realm.getDefaultInstance();
    }

    private static Lecture lecture(String uId, String title) {
        Lecture lecture = new Lecture();
        lecture.setUId(uId);
        lecture.setTitle(title);
        return lecture;
    }

    private static Course course(String uId, String title) {
        Course course = new Course();
        course.setUId(uId);
        course.setTitle(title);
        return course;
    }

    @Test
    public void courseUpdateKeepsItsLinksAndLists() {
        Course parent = course("c_1", "Parent");
        Course child = course("c_2", "Child");
        child.getLectures().add(lecture("l_1", "One"));
        parent.getCourses().add(child);
        // Inside the transaction the whole tree is stored; the objects read back after it are
        // managed, so later reads see updates.
        realm.executeTransaction(r -> Course.updateCourse(parent));
        Course storedParent = Course.getCourse(realm, "c_1");
        Course storedChild = Course.getCourse(realm, "c_2");

        // The update carries only uId and title, with empty course, lecture and ebook lists.
        realm.executeTransaction(r -> Course.updateCourse(course("c_2", "Renamed")));

        // The same managed object comes back, and its title changed, so the update wrote into the
        // stored row.
        assertSame(storedChild, Course.getCourse(realm, "c_2"));
        assertEquals("Renamed", storedChild.getTitle());
        assertSame(storedChild, storedParent.getCourses().get(0));
        assertSame(storedParent, storedChild.getParent());
        // The lecture list survives even though the update's list was empty.
        assertEquals("One", storedChild.getLectures().get(0).getTitle());
    }

    @Test
    public void courseUpdateWithoutEbooksKeepsTheStoredOnes() {
        Course course = course("c_1", "Course");
        Ebook ebook = new Ebook();
        ebook.setId(1);
        ebook.setTitle("Atlas");
        course.getEBooks().add(ebook);
        realm.executeTransaction(r -> Course.updateCourse(course));

        realm.executeTransaction(r -> Course.updateCourse(course("c_1", "Renamed")));

        // The stored ebook survives an update whose ebook list was empty.
        assertEquals("Atlas", Course.getCourse(realm, "c_1").getEBooks().get(0).getTitle());
    }

    @Test
    public void rootCoursesAreThoseWithoutParents() {
        Course parent = course("c_1", "Parent");
        parent.getCourses().add(course("c_2", "Child"));
        realm.executeTransaction(r -> Course.updateCourse(parent));

        assertEquals(Collections.singletonList(Course.getCourse(realm, "c_1")),
                realm.where(Course.class).isEmpty("parents").findAll());
    }

    @Test
    public void queueHandsOutEntriesInTheOrderTheyCame() {
        User user = new User();
        user.setUId("1");
        realm.executeTransaction(r -> {
            // Stores a user with uId 1 and both lectures before the queue is filled with lecture
            // ids.
            r.copyToRealmOrUpdate(user);
            r.copyToRealmOrUpdate(lecture("l_2", "Two"));
            r.copyToRealmOrUpdate(lecture("l_3", "Three"));
        });
        // l_3 goes in before l_2, so arrival order, not the id, decides which is handed out first.
        DownloadQueue.insert("l_3");
        DownloadQueue.insert("l_2");

        assertEquals("l_3", DownloadQueue.getNextInQueue("userId", "1").getUId());
        assertEquals("l_3", DownloadQueue.getCurrentQueue().getUId());
        // Once l_3 is marked complete, the next call moves on to l_2, which is then in state
        // INQUEUE.
        DownloadQueue.setCompletedDownload("l_3");
        assertEquals("l_2", DownloadQueue.getNextInQueue("userId", "1").getUId());
        assertEquals(DownloadState.INQUEUE, Lecture.getLecture(realm, "l_2").getDownloadState());
    }

    @Test
    public void objectivesOfAMissingLectureAreRolledBack() {
        LearningObjective objective = new LearningObjective();
        objective.setId(5);
        try {
            // Lecture id 9 was never stored, so the call is expected to throw
            // NullPointerException; the empty objective table afterwards shows nothing of it was
            // kept.
            LearningObjective.insertOrReplace(Collections.singletonList(objective), 9);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(realm.where(LearningObjective.class).findAll().isEmpty());
        }
    }

    @Test
    public void lecturesAreFoundThroughTheirMaterialsAndDeletesUnlink() {
        LearnMaterial material = new LearnMaterial();
        material.setName("doc.pdf");
        Lecture lecture = lecture("l_4", "Four");
        lecture.setLearnMaterials(new RealmList<>(material));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(lecture));
        Lecture stored = realm.where(Lecture.class).equalTo("learnMaterials.name", "doc.pdf").findFirst();

        // Deleting the material itself, inside a transaction, also drops it from the lecture's
        // list.
        realm.executeTransaction(r -> stored.getLearnMaterials().get(0).deleteFromRealm());

        assertTrue(stored.getLearnMaterials().isEmpty());
        // With the link gone, the query through learnMaterials.name finds no lecture.
        assertNull(realm.where(Lecture.class).equalTo("learnMaterials.name", "doc.pdf").findFirst());
    }
}
