/*
 * Drives the running app through its lecture notes and patient notes screens and checks what they
 * list, using the app driver, logIn and awaitText that AppJobTest supplies. Most tests start with
 * openMoreTab, which logs in and selects the More tab. openPatientNotes needs that tab's
 * MoreFragment to be attached to the current activity, so it must be called after openMoreTab.
 * Going offline is simulated by clearing the active network on Robolectric's ConnectivityManager
 * shadow before a screen is opened, and stored notes are written straight into the default Realm.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import de.selvivo.android.R;
import de.selvivo.android.app.core.data.home.MenuItemTabs;
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData;
import de.selvivo.android.app.presentation.home.MoreFragment;
import de.selvivo.android.app.presentation.home.notes.NotesActivity;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.provider.HttpConnectionProvider;

/**
 * Job 17: the lecture notes list of the More tab, a lecture's note edited and deleted in its notes
 * card, and the patient notes: the list, a new note, offline.
 */
public class NotesJobTest extends AppJobTest {

    /**
     * Logs in and selects the bottom navigation item whose menu id is 4; setSelectedItemId takes a
     * menu id, not a position.
     */
    private void openMoreTab() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(4);
        // The half-second wait lets the tab's fragment attach, because openPatientNotes looks it
        // up next.
        app.settle().waitFor(500);
    }

    /**
     * The More list of this release has no patient notes row (MenuItemTabs gives ids 2 to 4); its
     * row 5 is what MoreFragment opens them for.
     */
    private void openPatientNotes() {
        // The filter scans the current activity's fragments, and get() throws
        // NoSuchElementException when no MoreFragment is attached, so a test that skipped
        // openMoreTab fails here.
        MoreFragment more = (MoreFragment) ((FragmentActivity) app.current()).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof MoreFragment).findFirst().get();
        // Calls the click handler directly with a built item, since no row with id 5 is listed to
        // tap.
        more.onItemClick(new MenuItemTabs(5, R.string.title_patient_notes, 0));
        app.settle();
        // The click must have started the patient notes screen; anything else fails before the
        // list is checked.
        assertEquals(PatientNotesActivity.class, app.current().getClass());
    }

    @Test
    public void aNewPatientNoteIsSavedAndListed() {
        openMoreTab();
        openPatientNotes();
        // The list has loaded once the existing note's date shows.
        awaitText("March 11, 2024");
        // The new clerkship must be absent at first, so its later appearance proves that the save
        // added it.
        assertFalse(app.texts().contains("Neurology"));

        // Opens the form for a new note.
        app.tap("patientNoteDataFragment");
        app.type("clerkship", "Neurology").type("diagnosis_1", "Migraine with aura");
        app.tap("save");
        awaitText("Neurology");
        // the note came back from the server with what was typed
        app.tap("Neurology");
        // Opening the saved note must show the diagnosis that was typed in the form.
        awaitText("Migraine with aura");

        // offline the list tells so
        app.back().back();
        // With no active network, the screen opened next sees the device as offline.
        shadowOf((ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // openPatientNotes needs the More tab's activity to be current, which is why the two back
        // steps come first.
        openPatientNotes();
        awaitText(app.current().getString(R.string.patient_notes_offline_mode));
    }

    @Test
    public void aStoredPatientNoteWithoutADateIsListedOffline() {
        openMoreTab();
        // The note is built with only a clerkship set, so it carries no date.
        PatientNoteData note = new PatientNoteData();
        note.setClerkship(2);
        // Realm writes need a transaction, and try-with-resources closes this instance after the
        // insert.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(note));
        }
        // The device is offline before the list opens, so the note can only come from the stored
        // copy.
        shadowOf((ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openPatientNotes();
        // The stored clerkship value is expected to show as this name.
        awaitText("Surgery");
    }

    @Test
    public void theNotesListShowsHerNotesAndFiltersThemByAQuery() {
        openMoreTab();
        // Taps the row by its visible text; the next line checks that it opened the lecture notes
        // list.
        app.tap("Notes");
        assertEquals(NotesActivity.class, app.current().getClass());
        awaitText("Systole starts when the mitral valve closes.");
        // Passing the screen's texts as the message shows what was listed when the check fails.
        assertTrue(app.texts().toString(), app.texts().contains("The right ventricle wall is thinner than the left."));

        ((SearchView) app.find("notes_search_view")).setQuery("ventricle", true);
        app.settle();
        // The matching note's lecture title shows once the filtered list is in.
        awaitText("The Chambers of the Heart");
        // A note without the query word must be filtered out.
        assertFalse(app.texts().toString(), app.texts().contains("Systole starts when the mitral valve closes."));
    }

    @Test
    public void theNotesListKeepsItsLoadedPagesWhenTheScreenTurns() throws Exception {
        openMoreTab();
        // with her two notes, eleven: a page holds ten, the second page the oldest note
        for (int i = 1; i <= 9; i++) {
            // Posts nine notes to one lecture's notes URL through the app's HTTP provider before
            // the list is opened.
            HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getLectureNotesUrl(app.current(), "l_3021"), "{\"content\": \"Note " + i + "\"}");
        }
        app.tap("Notes");
        // The newest posted note shows on the first page.
        awaitText("Note 9");
        RecyclerView list = (RecyclerView) app.find("notes_recycler");
        // Scrolls at most ten times, 200 ms apart, and stops as soon as the second page brings the
        // count to 11 (ten on the first page plus one).
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() < 11; i++) app.scroll("notes_recycler").waitFor(200);
        assertEquals(11, list.getAdapter().getItemCount());

        // Adding the landscape qualifier and recreating the activity is how Robolectric turns the
        // screen.
        RuntimeEnvironment.setQualifiers("+land");
        app.current().recreate();
        app.settle();
        // The recreated activity has a new RecyclerView, so it is looked up again.
        list = (RecyclerView) app.find("notes_recycler");
        assertEquals(11, list.getAdapter().getItemCount());
        // scrolling on asks for no page already listed
        for (int i = 0; i < 10; i++) app.scroll("notes_recycler").waitFor(200);
        // A count above 11 would mean that a loaded page was fetched and appended again.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aNoteEditedAndThenDeletedInTheLectureChangesTheServersList() {
        // The first string is the note as the server delivers it; the second is the text it is
        // edited to.
        String shipped = "The right ventricle wall is thinner than the left.", edited = "The right ventricle wall is thin.";
        logIn("anna.schmidt@example.org", "Heart-2024");
        awaitText("The Chambers of the Heart");
        app.tap("The Chambers of the Heart");
        awaitText(shipped);
        // Opens the card's overflow menu, chooses Edit, replaces the text and saves with the
        // add-note action.
        app.tap("card_header_button_overflow").tap("Edit").type("note_view", edited).tap("action_add_note");
        // the sync has sent the edit: the server's list (More, Notes) reads the new text
        app.back().tap("More").tap("Notes");
        awaitText(edited);
        // The old text must be gone, not listed beside the edited one.
        assertFalse(app.texts().toString(), app.texts().contains(shipped));

        // the lecture fetches its notes again and the card shows them
        app.back().tap("Home");
        awaitText("The Chambers of the Heart");
        // The two-second wait gives the lecture time to fetch its notes again before the card's
        // menu is used.
        app.tap("The Chambers of the Heart").waitFor(2000);
        // Deletes the edited note and confirms the dialog.
        app.tap("card_header_button_overflow").tap("Delete").tap("Yes");
        app.back().tap("More").tap("Notes");
        // The remaining note shows that the server's list has loaded.
        awaitText("Systole starts when the mitral valve closes.");
        // The deleted note must no longer be listed.
        assertFalse(app.texts().toString(), app.texts().contains(edited));
    }
}
