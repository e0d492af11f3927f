/*
 * Drives the bookmark screens through the running app against the server's data, which is reset
 * for each test. Every test reaches the overview through the More tab. makeList adds a list
 * through the add action's dialog without waiting, so callers poll until the list's title shows.
 * Other checks walk up from a row's title to the view that holds its bookmark icon or progress
 * bar, then bookmark lectures and courses into a list and read the list's Questions view.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.selvivo.android.R;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.home.HomeMedActivity;

/** Job 15: the bookmark lists, making one, renaming and deleting it. */
public class BookmarksJobTest extends AppJobTest {

    private void openBookmarks(String email, String password) {
        logIn(email, password);
        // Waits up to 30 s (60 × 500 ms) for Home after login, because the tabs exist only there.
        for (int i = 0; i < 60 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(500);
        app.tap("More").tap("Bookmarks").waitFor(1000);
    }

    @Test
    public void aNewListNeedsATitleAndIsThenShown() {
        openBookmarks("anna.schmidt@example.org", "Heart-2024");
        // The server's data starts each test with no lists, so the empty-state text shows.
        assertTrue(app.texts().toString(), app.texts().contains("You have no bookmark lists yet"));
        // a list needs a title: without one nothing is made
        app.tap("action_add_bookmark_list").tap("OK").waitFor(1000);
        // An empty title leaves the empty state unchanged.
        assertTrue(app.texts().toString(), app.texts().contains("You have no bookmark lists yet"));
        makeList("Exam week");
        // settle runs the queued UI work, and the wait lets the create request return before the
        // check.
        app.settle().waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Exam week"));
    }

    /**
     * The list's own screen: its menu's rename and delete, each through its dialog, as a person taps them;
     * the overview shows the new name after back.
     */
    @Test
    public void aListIsRenamedAndThenDeleted() {
        openBookmarks("anna.schmidt@example.org", "Heart-2024");
        makeList("Exam week");
        // Polls up to 30 s (150 × 200 ms) for the new list's row before tapping it.
        for (int i = 0; i < 150 && app.find("Exam week") == null; i++) app.waitFor(200);
        app.tap("Exam week");
        for (int i = 0; i < 150 && !(app.current() instanceof BookmarkListActivity); i++) app.waitFor(200);
        app.waitFor(1000);

        // "custom" is the dialog's text field, the same one makeList fills for a new title.
        app.tap("More options").tap("Rename list").type("custom", "Finals").tap("OK");
        for (int i = 0; i < 150 && app.find("Finals") == null; i++) app.waitFor(200);
        assertTrue(app.texts().toString(), app.texts().contains("Finals"));
        app.back();
        // Back from the list's own screen returns to the overview, which must already show the
        // rename.
        assertTrue(String.valueOf(app.current()), app.current() instanceof BookmarksActivity);
        assertTrue(app.texts().toString(), app.texts().contains("Finals"));
        assertFalse(app.texts().toString(), app.texts().contains("Exam week"));
        app.tap("Finals");
        for (int i = 0; i < 150 && !(app.current() instanceof BookmarkListActivity); i++) app.waitFor(200);
        app.waitFor(1000);

        // After Delete is confirmed, the app leaves the deleted list's screen and returns to the
        // overview.
        app.tap("More options").tap("Delete").tap("OK");
        for (int i = 0; i < 150 && app.find("You have no bookmark lists yet") == null; i++) app.waitFor(200);
        assertTrue(String.valueOf(app.current()), app.current() instanceof BookmarksActivity);
        assertTrue(app.texts().toString(), app.texts().contains("You have no bookmark lists yet"));
        assertFalse(app.texts().toString(), app.texts().contains("Finals"));
    }

    /** A lecture bookmarked from its course's row is in the list, and the list's quiz counts only its questions. */
    @Test
    public void aLectureBookmarkedFromItsCourseIsInTheListWithItsQuestions() {
        openBookmarks("anna.schmidt@example.org", "Heart-2024");
        makeList("Exam week");
        for (int i = 0; i < 150 && app.find("Exam week") == null; i++) app.waitFor(200);
        app.back().tap("Home");
        for (int i = 0; i < 50 && app.find("Anatomy of the Heart") == null; i++) app.waitFor(100);
        app.tap("Anatomy of the Heart").waitFor(1500);
        // Starting from the lecture's title, the loop climbs the parents until it reaches the row
        // that holds that lecture's bookmark icon, so the icon tapped is this lecture's and not
        // another row's.
        android.view.View row = app.find("The Chambers of the Heart");
        while (row.findViewById(R.id.bookmark_icon_view) == null) row = (android.view.View) row.getParent();
        row.findViewById(R.id.bookmark_icon_view).performClick();
        app.settle().waitFor(1000);
        // Picking a list in the chooser adds the bookmark to that list.
        app.tap("Exam week").waitFor(1000);
        // The absence of the error text means the add request succeeded.
        assertFalse(app.texts().toString(), app.texts().contains("The bookmarks could not be loaded or changed"));
        app.back().back();

        app.tap("More").tap("Bookmarks").waitFor(1000);
        app.tap("Exam week");
        for (int i = 0; i < 150 && !(app.current() instanceof BookmarkListActivity); i++) app.waitFor(200);
        app.waitFor(1000).tap("Questions").waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("The Chambers of the Heart"));
        // the lecture's two questions, not the four of Anna's curriculum
        assertTrue(app.texts().toString(), app.texts().contains("0 of 2 questions answered"));
    }

    /** A bookmarked course's row in the list's questions shows the user's answers on its bar: 1 of 3 right. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aBookmarkedCourseRowShowsTheAnswersOnItsQuestionBar() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        awaitText("The Chambers of the Heart");
        app.tap("The Chambers of the Heart");
        awaitText("Start quiz");
        // Answers the first quiz question right, so the course has 1 of 3 answers correct.
        app.tap("Start quiz").waitFor(1500).tap("The left ventricle").tap("I know it").waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Right! You will see this question again in 3 days."));
        app.back().back().tap("More").tap("Bookmarks").waitFor(1000);
        makeList("Exam week");
        for (int i = 0; i < 150 && app.find("Exam week") == null; i++) app.waitFor(200);
        app.back().tap("Home");
        awaitText("Anatomy of the Heart");
        app.tap("Anatomy of the Heart").waitFor(1500);
        // The first bookmark icon found on the course screen is the one tapped, and it is the
        // course's own.
        app.tap("bookmark_icon_view").waitFor(1000).tap("Exam week").waitFor(1000);
        app.back().back().tap("More").tap("Bookmarks").waitFor(1000).tap("Exam week");
        for (int i = 0; i < 150 && !(app.current() instanceof BookmarkListActivity); i++) app.waitFor(200);
        app.waitFor(1000).tap("Questions").waitFor(1500);
        // Climbs from the "3 questions" label to the row that holds its bar.
        android.view.View row = app.find("3 questions");
        while (row.findViewById(R.id.linear_progress_bar) == null) row = (android.view.View) row.getParent();
        android.widget.ProgressBar bar = row.findViewById(R.id.linear_progress_bar);
        // Both values are 33, which is 100 / 3 rounded down: one question of the three.
        assertEquals("right, right and wrong", "33 33", bar.getProgress() + " " + bar.getSecondaryProgress());
    }

    /** Makes a list with this title through the add item's dialog. */
    private void makeList(String title) {
        app.tap("action_add_bookmark_list").type("custom", title).tap("OK");
    }
}
