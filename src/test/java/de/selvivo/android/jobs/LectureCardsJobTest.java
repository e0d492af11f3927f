package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.R;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;

import io.realm.Realm;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 8: the lecture's notes card (its shipped note, a new one written and saved), its comments, articles and documents. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LectureCardsJobTest extends AppJobTest {
    /**
     * This text differs from the shipped note, so waiting for it cannot match the shipped one.
     */
    private static final String NEW_NOTE = "The left ventricle wall is three times thicker.";

    @Test
    public void aNoteWrittenInTheNotesCardIsShownThereAndKeptByTheServer() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // The loop waits up to 20 × 500 ms = 10 s for the home card.
        for (int i = 0; app.find("The Chambers of the Heart") == null && i < 20; i++) app.waitFor(500);
        app.tap("The Chambers of the Heart");
        // The shipped note shows once the lecture screen has loaded its notes.
        awaitText("The right ventricle wall is thinner than the left.");
        assertEquals(MedicalVideoLectureActivity.class, app.current().getClass());
        // the articles card: the lecture's topic reviews from the server, the first one shown
        awaitText("1 article");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Articles", "Heart Chambers and Valves")));
        // this screen has no comments card; it keeps the lecture's comments it fetched
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals("[Why is the left atrium the most posterior chamber?]", Lecture.getLecture(realm, "l_3011")
                    .getCommentsList().stream().map(Comment::getContent).collect(Collectors.toList()).toString());
            // and the lecture's documents, for its learning materials card
            assertEquals("[Heart chambers slides.pdf, Heart chambers summary.pdf]", Lecture.getLecture(realm, "l_3011")
                    .getLearnMaterials().stream().map(LearnMaterial::getName).collect(Collectors.toList()).toString());
        }

        // The notes card's header icon opens the field for a new note.
        app.find("card_notes").findViewById(R.id.header_icon).performClick();
        app.settle().type("note_view", NEW_NOTE).tap("action_add_note");
        awaitText(NEW_NOTE);

        // the sync the app asked for has sent the note: the server's list of her notes (the More tab's Notes) holds it
        app.back();
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(4);
        app.settle().waitFor(500).tap("Notes");
        // Notes are listed from the server, so the note shows only after the sync has sent it.
        awaitText(NEW_NOTE);
    }
}
