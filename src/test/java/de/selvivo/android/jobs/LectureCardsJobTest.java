package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.SyncResult;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;

import io.realm.Realm;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/** Job 8: the lecture's notes card (its shipped note, a new one written and saved), its comments and documents. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LectureCardsJobTest extends AppJobTest {
    private static final String NEW_NOTE = "The left ventricle wall is three times thicker.";

    @Test
    public void aNoteWrittenInTheNotesCardIsShownThereAndKeptByTheServer() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        runPlayerService();
        for (int i = 0; app.find("The Chambers of the Heart") == null && i < 20; i++) app.waitFor(500);
        app.tap("The Chambers of the Heart");
        awaitText("The right ventricle wall is thinner than the left.", true);
        assertEquals(MedicalVideoLectureActivity.class, app.current().getClass());
        // this screen has no comments card; it keeps the lecture's comments it fetched
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals("[Why is the left atrium the most posterior chamber?]", Lecture.getLecture(realm, "l_3011")
                    .getCommentsList().stream().map(Comment::getContent).collect(Collectors.toList()).toString());
            // and the lecture's documents, for its learning materials card
            assertEquals("[Heart chambers slides.pdf, Heart chambers summary.pdf]", Lecture.getLecture(realm, "l_3011")
                    .getLearnMaterials().stream().map(LearnMaterial::getName).collect(Collectors.toList()).toString());
        }

        app.find("card_notes").findViewById(R.id.header_icon).performClick();
        app.settle().type("note_view", NEW_NOTE).tap("action_add_note");
        awaitText(NEW_NOTE, false);

        // Android's part: the sync the app asked for runs its sync adapter, which sends the note
        Account account = GenericAccountService.GetAccount(SelvivoApplication.getInstance().getLoggedInUser().getUsername());
        assertTrue(ShadowContentResolver.getStatus(account, "de.selvivo.android.ul.provider").syncRequests > 0);
        new SyncAdapter(ApplicationProvider.getApplicationContext(), true)
                .onPerformSync(account, new Bundle(), "de.selvivo.android.ul.provider", null, new SyncResult());
        app.settle();

        // the server's list of her notes (the More tab's Notes) holds it
        app.back();
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(4);
        app.settle().waitFor(500).tap("Notes");
        awaitText(NEW_NOTE, false);
    }

    /** Waits for the text; the looper's clock runs only if told (the screen's first load needs it). */
    private void awaitText(String text, boolean clock) {
        // past the first load, real time only: the stand-in's media never plays, and the player gives up (and the
        // screen with it) once the looper's clock has run a few seconds
        for (int i = 0; i < 300 && !app.texts().contains(text); i++) {
            deliver();
            app.settle().waitFor(clock ? 200 : 0);
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        StringBuilder log = new StringBuilder();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) if (item.type >= android.util.Log.WARN || item.tag.contains("Lecture") || item.tag.contains("Api")) log.append("\n").append(item.tag).append(": ").append(item.msg).append(" ").append(item.throwable);
        assertTrue(app.texts().toString() + log, app.texts().contains(text));
    }
}
