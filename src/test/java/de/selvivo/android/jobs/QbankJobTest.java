package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.module.qbank.QOTDWebviewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;

/** Job 12: the qbank tab, its curriculum picker, exam preparation and the question of the day. */
public class QbankJobTest extends AppJobTest {

    /** Taps the row that shows this text (the row, not its text, listens for the tap). */
    private void tapRow(String text) {
        app.tap(text).waitFor(1500);
    }

    private void openQbankTab() {
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(3);
        app.settle().waitFor(1000);
    }

    @Test
    public void thePickerListsTheQbanksTheChosenOneOpensAndTheQuestionOfTheDayItsPage() throws Exception {
        logIn("anna.schmidt@example.org", "Heart-2024");
        openQbankTab();
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(
                "Choose the curriculum of your question bank.", "Preclinical Exam", "Clinical Exam")));

        tapRow("Clinical Exam");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Clinical Exam", "Custom tests", "Sample test")));

        // the sample test: the server makes a test of the qbank's questions, its page opens
        app.tap("Start sample test").waitFor(1500);
        assertEquals(QOTDWebviewActivity.class, app.current().getClass());
        String testPage = Shadows.shadowOf(webView(app.current().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(testPage, testPage.matches(".*/qbank/configurator-test/\\d+/create-attempt$"));
        app.back().waitFor(500);

        // the question of the day on the home tab opens its page
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(0);
        app.settle().waitFor(1000);
        tapRow("Answer");
        assertEquals(QOTDWebviewActivity.class, app.current().getClass());
        WebView page = webView(app.current().getWindow().getDecorView());
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl(), Shadows.shadowOf(page).getLastLoadedUrl().endsWith("/qotd/" + questionOfTheDay().get("slug").getAsString()));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
