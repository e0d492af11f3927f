package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import de.selvivo.android.R;
import de.selvivo.android.model.Category;

import de.selvivo.android.module.home.ExamPreparationCategoriesActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamCategoryViewHolder;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamItemViewHolder;
import de.selvivo.android.module.qbank.model.CategoryItem;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Shadows;

/** Job 12: the qbank tab, its curriculum picker, exam preparation and the question of the day. */
public class QbankJobTest extends AppJobTest {

    /** Taps the row that shows this text (the row, not its text, listens for the tap). */
    private void tapRow(String text) {
        app.tap(text).waitFor(1500);
    }

    /** Scrolls the tab's cards down until this text shows. */
    private void scrollTo(String text) {
        app.waitFor(1500);
        for (int i = 0; i < 5 && !app.texts().contains(text); i++) app.scroll("home_content_recycler");
    }

    private void openQbankTab() {
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(3);
        app.settle().waitFor(1000);
    }

    @Test
    public void thePickerListsTheQbanksTheChosenOneOpensAndTheQuestionOfTheDayItsPage() throws Exception {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Home's question bank card: her newest test, whose row opens its results
        scrollTo("Open question bank");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(
                "Clinical Exam: Respiration", "2024-03-12", "76%", "Open question bank")));
        tapRow("Clinical Exam: Respiration");
        assertTrue(loadedUrl(), loadedUrl().endsWith("/qb-test/result#id=9521"));
        app.back().waitFor(500);
        openQbankTab();
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList(
                "Choose the curriculum of your question bank.", "Preclinical Exam", "Clinical Exam")));

        tapRow("Clinical Exam");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Clinical Exam", "Custom tests", "Sample test")));
        // her tests of this qbank, newest first, and the page of all of them
        scrollTo("Show all tests");
        int newest = app.texts().indexOf("Clinical Exam: Respiration");
        assertTrue(app.texts().toString(), app.texts().contains("Previous tests") && newest >= 0
                && newest < app.texts().indexOf("Clinical Exam: Pneumonia"));
        app.tap("Show all tests").waitFor(1000);
        assertTrue(loadedUrl(), loadedUrl().endsWith("/qbank/previous-tests#/qbank/42"));
        app.back().waitFor(500);

        // the sample test: the server makes a test of the qbank's questions, its page opens
        app.tap("Start sample test").waitFor(1500);
        assertTrue(loadedUrl(), loadedUrl().matches(".*/qbank/configurator-test/\\d+/create-attempt$"));
        app.back().waitFor(500);

        // the question of the day on the home tab opens its page
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(0);
        app.settle().waitFor(1000);
        tapRow("Answer");
        assertTrue(loadedUrl(), loadedUrl().endsWith("/qotd/" + questionOfTheDay().get("slug").getAsString()));
    }

    @Test
    public void examPreparationListsItsCatalogsACategoryAndItsItems() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        for (int i = 0; i < 60 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(500);
        // a tapped link to the learning path reaches Home, which opens exam preparation
        app.openLink("https://example.org/learning-path").waitFor(1500);
        assertEquals(ExamPreparationActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Exam preparation",
                "Preclinical Exam Preparation", "Cardiology", "Respiration", "Clinical Exam Preparation", "Infectious Diseases")));

        tapRow("Cardiology");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Cardiology", "Heart Anatomy", "Heart Physiology")));
        tapRow("Heart Anatomy");
        // an instruction, a course and (below them) a test of the course's questions, with her progress
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("How to work through this section",
                "Anatomy of the Heart", "0/3 videos watched")));
        ((RecyclerView) app.find("items_recycler")).scrollToPosition(2);
        app.settle();
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Heart Anatomy Test", "Tutor mode", "0 of 3 answered")));

        // Start on the category, then on its first course, starts it (a sub-category's row does not):
        // back on the catalogs it is active, no longer available
        app.back().tap("Start").waitFor(1500);
        app.tap("Start").waitFor(1500);
        app.back().back().back().waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Active", "Continue", "Available", "Respiration")));
        assertEquals(app.texts().toString(), 1, Collections.frequency(app.texts(), "Cardiology"));
        // the Assignments tab lists it, and it opens on its categories
        app.back().tap("Assignments");
        awaitText("Exam preparation");
        app.tap("Cardiology").waitFor(1500);
        assertEquals(ExamPreparationCategoriesActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Cardiology", "Heart Anatomy", "Heart Physiology")));

        // deactivated, it is available again and off the Assignments tab
        app.back().openLink("https://example.org/learning-path").waitFor(1500);
        app.tap("menu_image").tap("Deactivate").waitFor(1500);
        assertFalse(app.texts().toString(), app.texts().contains("Active"));
        assertTrue(app.texts().toString(), app.texts().contains("Cardiology"));
        app.back().tap("Assignments");
        awaitText("You have no assignments yet.");
    }

    @Test
    public void aTestItemWithoutProgressShowsNoneAnswered() {
        app.start();
        CategoryItem test = new Gson().fromJson("{\"id\": 7, \"type\": 2, \"content\": {\"id\": 7,"
                + " \"title\": \"Heart Anatomy Test\", \"mode\": \"tutor\", \"slug\": \"heart-anatomy-test\"}}", CategoryItem.class);
        ExamItemListAdapter adapter = new ExamItemListAdapter(app.current(), Collections.singletonList(test));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(app.current()), ExamItemListAdapter.VIEW_TYPE_TEST);
        adapter.bindViewHolder((ExamItemViewHolder) row, 0);
        assertEquals("0 of 0 answered", ((TextView) row.itemView.findViewById(R.id.progress_info)).getText().toString());
    }

    @Test
    public void aCategoryRowWithoutProgressDetailsShowsItsOwnProgress() {
        app.start();
        Category[] categories = new Gson().fromJson("[{\"id\": 1, \"title\": \"Cardiology\", \"progress\": {\"percent\": 40,"
                + " \"details\": [{\"content_type\": 2, \"all\": 50, \"correct\": 12, \"wrong\": 3}]}},"
                + " {\"id\": 2, \"title\": \"Respiration\", \"progress\": {\"percent\": 0}}]", Category[].class);
        ExamCategoryListAdapter adapter = new ExamCategoryListAdapter(app.current(), Arrays.asList(categories));
        adapter.setHasProgress(true);
        ExamCategoryViewHolder row = adapter.createViewHolder(new FrameLayout(app.current()), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("0%", ((TextView) row.itemView.findViewById(R.id.percent)).getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.sub_title).getVisibility());
    }

    /** The page that the current screen, a web page of the server's (QOTDWebviewActivity), loaded last. */
    private String loadedUrl() {
        assertEquals(QOTDWebviewActivity.class, app.current().getClass());
        return Shadows.shadowOf(webView(app.current().getWindow().getDecorView())).getLastLoadedUrl();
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
