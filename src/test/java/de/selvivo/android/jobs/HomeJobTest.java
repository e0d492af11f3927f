/*
 * Logs in and checks the home screen: its cards, what each bottom tab shows and the screens opened
 * from the More tab's rows. It also checks the case where Home is started with no one logged in.
 * Each test starts from logIn, except the last, which only starts the app and launches Home by
 * hand.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity;

import org.junit.Test;

/** Job 5: home, its tabs, its cards and the More tab's entries. */
public class HomeJobTest extends AppJobTest {


    /**
     * The tab constant is passed as the menu item id. The extra 500 ms after settle gives the
     * tab's content time to load.
     */
    private void tab(int index) {
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(index);
        app.settle();
        app.waitFor(500);
    }

    /** Taps the list row that shows this text (the row, not the text, takes the click). */
    private void tapRow(String text) {
        app.tap(text);
    }

    @Test
    public void paidUserHomeShowsTheCardsAndNoSubscribeOffer() throws Exception {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // A successful log-in lands on HomeMedActivity.
        assertEquals(HomeMedActivity.class, app.current().getClass());
        // The question of the day's content comes from the test base, so the card must show the
        // server's current text.
        assertTrue(app.texts().contains(questionOfTheDay().get("content").getAsString()));
        assertTrue(app.texts().contains("Anatomy of the Heart"));
        assertFalse(app.texts().contains("Subscribe now"));
    }

    @Test
    public void eachTabShowsItsScreen() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        tab(HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS);
        assertTrue(app.texts().contains("You have no assignments yet."));
        tab(HomeMedActivity.BOTTOM_TAB_LIBRARY);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Videos", "Questions", "Articles", "Cardiac Physiology")));
        tab(HomeMedActivity.BOTTOM_TAB_QBANK);
        assertTrue(app.texts().contains("Question bank"));
        tab(HomeMedActivity.BOTTOM_TAB_SETTINGS);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("Anna Schmidt", "anna.schmidt@example.org")));
    }

    @Test
    public void moreEntriesOpenTheirScreens() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        tab(HomeMedActivity.BOTTOM_TAB_SETTINGS);
        tapRow("Spaced repetition");
        assertEquals(SpacedRepetitionActivity.class, app.current().getClass());
        // Going back returns to the settings tab, so the second row can be tapped there.
        app.back();
        tapRow("Bookmarks");
        assertEquals(BookmarksActivity.class, app.current().getClass());
    }

    /** Home opened while no one is logged in, as after a forced logout, hands over to the log-in. */
    @Test
    public void homeWithoutALoggedInUserOpensNoHome() {
        app.start();
        android.app.Activity start = app.current();
        // Home is launched explicitly from whatever screen the app started on, without any log-in.
        start.startActivity(new android.content.Intent(start, HomeMedActivity.class));
        // The 1000 ms wait lets Home hand over before the check.
        app.settle().waitFor(1000);
        // Only asserts that Home is no longer current, not which screen replaced it.
        assertNotEquals(HomeMedActivity.class, app.current().getClass());
    }
}
