/*
 * Exercises the spaced repetition deck reached from the More tab. openDeck logs in, selects the
 * bottom navigation item with id 4 and taps the deck's row. answerFirst then starts the quiz and
 * confirms one answer, and header reads the quiz screen's three count views. So openDeck must come
 * first, and header only works while the quiz screen is current. Each test expects the deck to
 * start with four unanswered questions.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.R;
import de.selvivo.android.module.home.SpacedRepetitionResetDeskActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 11: the spaced repetition deck from the More tab, its questions, saved answers, the reset. */
public class SpacedRepetitionJobTest extends AppJobTest {

    /** Taps the row that shows this text (the row, not its text, listens for the tap). */
    private void tapRow(String text) {
        // The wait gives the screen the tap opens time to come up before the next lookup.
        app.tap(text).waitFor(1500);
    }

    private void openDeck() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(4);
        app.settle().waitFor(500);
        tapRow("Spaced repetition");
        assertEquals(SpacedRepetitionActivity.class, app.current().getClass());
    }

    /** Starts the deck's quiz and answers its first question with this answer, sure of it. */
    private void answerFirst(String answer) {
        app.tap("Start quiz").waitFor(1500);
        assertEquals(QuizActivity.class, app.current().getClass());
        tapRow(answer);
        app.tap("I know it").waitFor(1500);
    }

    /** The quiz header's counts: memorized, due today, unanswered. */
    private String header() {
        // Joins the counts with single spaces: 0 memorized, 1 due and 3 unanswered read "0 1 3".
        return ((TextView) app.find("memorized_count_textview")).getText() + " " + ((TextView) app.find("due_today_count_textview")).getText()
                + " " + ((TextView) app.find("unanswered_count_textview")).getText();
    }

    @Test
    public void aRightAnswerIsStoredAndTheDeckCountsItMemorized() {
        openDeck();
        assertTrue(app.texts().toString(), app.texts().contains("Unanswered: 4"));

        answerFirst("The left ventricle");
        assertTrue(app.texts().toString(), app.texts().contains("Right! You will see this question again in 3 days."));
        app.tap("action_cta").waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Which chambers receive venous blood?"));

        // Back leaves the quiz for the deck overview, which after one right answer shows 1 of 4
        // answered and 3 unanswered.
        app.back().waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList(
                "1 of 4 questions answered", "Unanswered: 3", "Memorized: 1", "Answer open questions")));
    }

    @Test
    public void anAnsweredQuestionOffersTheExplanationsOfItsAnswers() {
        openDeck();
        answerFirst("The left ventricle");
        app.tap("Show explanation").waitFor(500);
        assertTrue(app.texts().toString(), app.texts().contains("Hide explanation"));
    }

    @Test
    public void aWrongThenARightAnswerAreCountedAndTheWrongOneIsDueUntilTheDeckIsReset() {
        openDeck();
        answerFirst("The left atrium");
        assertTrue(app.texts().toString(), app.texts().contains("Wrong. This question comes back tomorrow."));
        // A wrong first answer leaves memorized at 0, makes that question due, and takes it out of
        // unanswered, so 4 becomes 3.
        assertEquals("memorized, due, unanswered", "0 1 3", header());
        // then a right one: each saved answer moves the header by the change it made
        app.tap("action_cta").waitFor(1500);
        // Both answers are selected before confirming; the next assertion counts this pair as
        // right.
        app.tap("The right atrium").tap("The left atrium").waitFor(500);
        app.tap("I know it").waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Right! You will see this question again in 3 days."));
        // From "0 1 3", the right answer adds one memorized and removes one unanswered, giving "1
        // 1 2". Due stays 1 because the wrong question is still due.
        assertEquals("memorized, due, unanswered", "1 1 2", header());
        app.tap("action_cta").waitFor(1500);
        app.back().waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Due today: 1", "Memorized: 1")));

        // The settings item is not tapped on screen; a menu item with id action_settings_sp goes
        // straight to the activity's menu handler, which the test expects to open the reset
        // screen.
        app.current().onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_settings_sp));
        app.settle();
        assertEquals(SpacedRepetitionResetDeskActivity.class, app.current().getClass());
        app.tap("action_reset_desk");
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle().waitFor(1500);
        // the reset screen closes itself once the server reset the deck; the overview reloads
        assertEquals(SpacedRepetitionActivity.class, app.current().getClass());
        // After the reset, all four questions are unanswered again and none is due.
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("Unanswered: 4", "Due today: 0")));
    }
}
