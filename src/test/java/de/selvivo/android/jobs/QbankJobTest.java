package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

/** Job 12: the qbank tab, its curriculum picker, exam preparation and the question of the day. */
public class QbankJobTest extends AppJobTest {

    /** Selects a bottom tab by its position, as a tap on it does. */
    private void openTab(int position) {
        BottomNavigationView bar = (BottomNavigationView) app.find("bottom_navigation");
        bar.setSelectedItemId(position);
        app.settle().waitFor(1000);
    }

    /** Taps the list row that shows this text (the row, not the text, listens for the tap). */
    private void tapRow(String text) {
        android.view.View view = app.find(text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        app.settle().waitFor(1500);
    }

    @Test
    public void explore() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        openTab(3);
        System.out.println("SCREEN " + app.current() + " " + app.texts());
        tapRow("Clinical Exam");
        System.out.println("SCREEN " + app.current() + " " + app.texts());
        openTab(4);
        tapRow("Spaced repetition");
        System.out.println("SCREEN " + app.current() + " " + app.texts());
        app.tap("Start quiz").waitFor(1500);
        System.out.println("SCREEN " + app.current() + " " + app.texts());
        tapRow("The left ventricle");
        System.out.println("SCREEN " + app.current() + " " + app.texts());
    }
}
