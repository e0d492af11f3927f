package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 10: a lecture's quiz card opens the quiz; an answer is checked, saved and counted on the card. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class QuizJobTest extends AppJobTest {

    @Test
    public void aRightAnswerInTheLectureQuizIsSavedAndTheCardCountsItMemorized() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Polls up to 20 times, 500 ms apart, for about 10 seconds in all. The tap below runs even
        // if the row never showed.
        for (int i = 0; app.find("The Chambers of the Heart") == null && i < 20; i++) app.waitFor(500);
        app.tap("The Chambers of the Heart");
        // the lecture's questions come from the server on the network's time before the card shows
        awaitText("Start quiz");
        // The screen's texts go into each failure message, so a miss shows what was on screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("2 questions", "Memorized: 0", "Unanswered: 2")));

        app.tap("Start quiz").waitFor(1500);
        assertEquals(QuizActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Which chamber pumps blood into the aorta?"));
        app.tap("The left ventricle").waitFor(500);
        app.tap("I know it").waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Right! You will see this question again in 3 days."));
        // action_cta moves on to the lecture's second question.
        app.tap("action_cta").waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Which chambers receive venous blood?"));

        // back on the lecture, the card reloads the questions' states from the server
        app.back();
        // Waits for the reloaded count before checking which screen is current.
        awaitText("Memorized: 1");
        assertEquals(app.texts().toString(), MedicalVideoLectureActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Memorized: 1", "Due today: 0", "Unanswered: 1", "Answer open questions")));
    }
}
