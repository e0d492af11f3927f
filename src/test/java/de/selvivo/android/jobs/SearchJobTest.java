/*
 * Drives the search screen end to end through the shared app driver. Each test logs in, waits for
 * the home screen, and opens SearchActivity from there with the "empty_search" action. It then
 * takes the toolbar's SearchView. One test submits through the driver and checks the lectures and
 * articles tabs. One submits through the SearchView and checks the questions tab. One only types
 * and reads the suggestion adapter.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import de.selvivo.android.R;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.home.HomeMedActivity;

/** Job 13: the search screen, its result tabs and the suggestions while typing. */
public class SearchJobTest extends AppJobTest {


    /** Logs in and opens the search the way the app's search buttons do. */
    private SearchView openSearch() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Polls up to 60 times at 500 ms, about 30 seconds, and stops early once HomeMedActivity
        // is current; the test goes on even if it never is.
        for (int i = 0; i < 60 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(500);
        Activity home = app.current();
        // Started from the home activity, so home stays on the back stack below the search screen.
        home.startActivity(new Intent(home, SearchActivity.class).setAction("empty_search"));
        app.settle();
        Toolbar toolbar = app.current().findViewById(R.id.toolbar);
        // The field is the action view of the toolbar's search menu item, so the toolbar menu must
        // already be built when this runs.
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    @Test
    public void aSubmittedQueryShowsTheMatchingLectures() {
        openSearch();
        assertEquals(SearchActivity.class, app.current().getClass());
        app.tap("action_search").submit("action_search", "cardiac").waitFor(2000);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("The Cardiac Cycle"));
        // The negative check shows the list is filtered by the query, not just filled.
        assertFalse(texts.toString(), texts.contains("Lung Volumes"));
        // the articles tab heard the same query
        app.tap("Articles").waitFor(1000);
        assertTrue(app.texts().toString(), app.texts().contains("The Cardiac Cycle in Brief"));
    }

    @Test
    public void theQuestionsTabShowsTheQuestionsThatHoldTheQuery() {
        SearchView field = openSearch();
        // Passing true submits the query as the keyboard's search key would; the wait gives the
        // results time to arrive before the tab switch.
        field.setQuery("valve", true);
        app.waitFor(2000);
        app.tap("Questions").waitFor(1000);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("Which valve lies between the left atrium and ventricle?"));
        assertFalse(texts.toString(), texts.contains("Which chamber pumps blood into the aorta?"));
    }

    @Test
    public void typingOffersTheTitlesThatHoldTheText() {
        SearchView field = openSearch();
        // Passing false only fills the text, so the field offers suggestions instead of running
        // the search.
        field.setQuery("heart", false);
        app.waitFor(1500);
        // Suggestions sit in the adapter of the SearchView's inner autocomplete field, reached by
        // its id search_src_text.
        ListAdapter offered = ((SearchView.SearchAutoComplete) field.findViewById(R.id.search_src_text)).getAdapter();
        List<Object> titles = new ArrayList<>();
        // Copies every adapter item into a list so contains checks and the failure message can
        // read them.
        for (int i = 0; i < offered.getCount(); i++) titles.add(offered.getItem(i));
        assertTrue(titles.toString(), titles.contains("Anatomy of the Heart") && titles.contains("The Chambers of the Heart"));
        assertFalse(titles.toString(), titles.contains("Lung Volumes"));
    }
}
