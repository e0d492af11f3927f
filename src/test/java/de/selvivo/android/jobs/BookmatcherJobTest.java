package de.selvivo.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import de.selvivo.android.app.presentation.home.BookmatcherActivity;
import de.selvivo.android.module.home.HomeMedActivity;

/** Job 16: the book matcher (opened from a link): choosing a book, entering a page or scanning it, the lectures for it. */
public class BookmatcherJobTest extends AppJobTest {

    private void openBookmatcher() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Home handles the link, so the loop first waits up to 60 × 500 ms = 30 s of app clock for
        // Home to be in front.
        for (int i = 0; i < 60 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(500);
        // a tapped link to the book matcher reaches Home, which opens the screen it names
        app.openLink("https://example.org/bookmatcher");
        assertTrue(String.valueOf(app.current()), app.current() instanceof BookmatcherActivity);
    }

    /** The page is photographed, its text read and the lectures of its phrases found. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aScannedPageLeadsToTheLecturesOfItsPhrases() {
        openBookmatcher();
        // The page's sentence names both the cardiac cycle and the heart valves, so the results
        // must list both lectures and no unrelated one.
        app.pointCameraAt(standin.backend.OcrStandIn.page("Chapter 4. In the cardiac cycle the heart valves open and close in turn."));
        app.tap("scan_page_view").waitFor(3000);
        assertTrue(String.valueOf(app.current()), app.current() instanceof de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity);
        assertTrue(app.texts().toString(), app.texts().contains("The Cardiac Cycle") && app.texts().contains("The Heart Valves"));
        assertFalse(app.texts().toString(), app.texts().contains("Lung Volumes"));
    }

    @Test
    public void aBookPageLeadsToTheLecturesThatTeachIt() {
        openBookmatcher();
        app.tap("enter_book_page_view").waitFor(1500);
        // without a chosen book the book list comes first; picking one opens its page entry
        ((android.view.View) app.find("Cardiology Essentials").getParent()).performClick(); // the row is what takes the tap
        app.settle().waitFor(500);
        // The page number is keyed in with the two keypad buttons before continuing; the
        // assertions below hold only for that page.
        app.tap("button4").tap("button5").tap("continue_button").waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("The Cardiac Cycle"));
        // The heart valves lecture matched the scanned page, so its absence here shows the results
        // are narrowed to the entered page.
        assertFalse(app.texts().toString(), app.texts().contains("The Heart Valves"));
    }
}
