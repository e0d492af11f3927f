/*
 * Robolectric tests of courses and the library: opening a course from home, its counts and tabs,
 * the curriculum picker with a successful and a refused switch, the catalog picker, a recycled
 * category row, and leaving save-offline mode with up. Most tests log a user in through the
 * inherited helper, wait for texts to show, and read the screen with app.texts() and app.find().
 * press and openCurriculumPicker hold the waiting that taps need when content arrives from the
 * server late.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;

import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter;
import de.selvivo.android.module.structure.adapter.TextViewViewHolder;
import de.selvivo.android.utils.AppSharedPreferences;

/** Job 7: courses and the library. */
public class CoursesTest extends AppJobTest {

    /** Taps a text as a finger would: the touch reaches the nearest clickable view around it. */
    private void press(String text) {
        // Polls up to 50 times with waitFor(100) for the text; if it never shows, the exception
        // lists every text on screen so the failure can be read.
        for (int i = 0; i < 50 && app.find(text) == null; i++) app.waitFor(100);
        if (app.find(text) == null) throw new IllegalArgumentException("nothing shows " + text + ": " + app.texts());
        app.tap(text);
    }

    @Test
    public void aCurriculumCourseOpensWithItsLecturesFromTheServer() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        press("Anatomy of the Heart");
        // The wait gives the course's lectures time to arrive before the screen is checked.
        app.waitFor(1500);

        assertEquals(CourseActivity.class, app.current().getClass());
        assertTrue(app.texts().containsAll(Arrays.asList("Anatomy of the Heart", "The Chambers of the Heart", "The Heart Valves")));
    }

    @Test
    public void theCourseShowsItsProgressLecturesQuestionsArticlesAndAuthors() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        press("Anatomy of the Heart");
        app.waitFor(1500);
        java.util.List<String> texts = app.texts();
        // the header counts the course's three lectures; each row its length
        assertTrue(texts.toString(), texts.contains("0/3 videos watched") && texts.contains("0/3 topics learned"));
        // Each row shows its length as minutes and seconds followed by "min".
        assertTrue(texts.toString(), texts.contains("09:00 min") && texts.contains("10:10 min"));

        // Both the plural and the singular count form must appear on the questions tab.
        app.tap("Questions").waitFor(1000);
        assertTrue(app.texts().toString(), app.texts().contains("2 questions") && app.texts().contains("1 question"));
        app.tap("Articles").waitFor(1000);
        assertTrue(app.texts().toString(), app.texts().contains("Heart Chambers and Valves"));

        // The menu item is clicked through the Robolectric activity shadow rather than by tapping
        // a view.
        shadowOf(app.current()).clickMenuItem(R.id.action_course_information);
        app.settle().waitFor(1000);
        assertTrue(app.texts().toString(), app.texts().contains("Prof. Karin Weber"));
    }

    /** The curriculum card's picker offers the server's curricula; choosing one brings its courses. */
    @Test
    public void theCurriculumPickerSwitchesToAnotherCurriculum() {
        android.app.Dialog picker = openCurriculumPicker();
        android.widget.ExpandableListView curricula = (android.widget.ExpandableListView) picker.findViewById(R.id.list_view);
        java.util.List<String> offered = new java.util.ArrayList<>();
        // Collects each group title of the picker's expandable list, in order; each group is a
        // Phase.
        for (int i = 0; i < curricula.getExpandableListAdapter().getGroupCount(); i++) {
            offered.add(((de.selvivo.android.model.Phase) curricula.getExpandableListAdapter().getGroup(i)).getTitle());
        }
        assertEquals("[Preclinical Studies, Clinical Studies]", offered.toString());

        // Clicks flat position 1, the second row, passing the child view at that index and its
        // item id.
        curricula.performItemClick(curricula.getChildAt(1), 1, curricula.getItemIdAtPosition(1));
        app.settle().waitFor(2000);
        // A successful choice closes the picker.
        assertFalse(picker.isShowing());
        press("Pneumonia");
        app.waitFor(1500);
        assertEquals(CourseActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Diagnosing Pneumonia"));
    }

    /** A curriculum switch the server refuses keeps the curriculum the user follows. */
    @Test
    public void aRefusedCurriculumSwitchKeepsTheCurrentCurriculum() {
        android.app.Dialog picker = openCurriculumPicker();
        android.widget.ExpandableListView curricula = (android.widget.ExpandableListView) picker.findViewById(R.id.list_view);
        // With maintenance on, the switch request fails. Maintenance is switched off again before
        // the refresh, so home reloads from a server that answers.
        SERVER.setMaintenance(true);
        curricula.performItemClick(curricula.getChildAt(1), 1, curricula.getItemIdAtPosition(1));
        app.settle().waitFor(2000);
        SERVER.setMaintenance(false);
        app.tap("action_refresh").waitFor(1500);
        // home still shows the curriculum the server follows
        assertTrue(app.texts().toString(), app.texts().contains("Anatomy of the Heart"));
        assertFalse(app.texts().toString(), app.texts().contains("Pneumonia"));
    }

    /** Logs Anna in and opens the curriculum card's picker once her curriculum's courses show. */
    private android.app.Dialog openCurriculumPicker() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Waits up to 50 times with waitFor(100) for the current curriculum's course, so the card
        // with the settings icon exists before it is tapped.
        for (int i = 0; i < 50 && app.find("Anatomy of the Heart") == null; i++) app.waitFor(100);
        app.tap("settings_icon").waitFor(1000);
        // The settings icon opens the picker as a Dialog, so the latest dialog shown is the
        // picker.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The library's catalog picker lists the institution's catalogs, and a catalog its categories. */
    @Test
    public void theCatalogPickerListsTheCatalogsAndTheirCategories() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        // Waits up to 60 times with waitFor(500) for home, because the picker is started from that
        // activity.
        for (int i = 0; i < 60 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(500);
        android.app.Activity home = app.current();
        // The picker activity is started directly from home rather than by a tap.
        home.startActivity(new android.content.Intent(home, de.selvivo.android.module.structure.PickerActivity.class));
        app.settle().waitFor(1000);
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("Preclinical Studies", "Clinical Studies")));
        press("Clinical Studies");
        app.waitFor(1000);
        // Choosing a catalog must list only that catalog's categories.
        assertTrue(app.texts().toString(), app.texts().contains("Pulmonology"));
        assertFalse(app.texts().toString(), app.texts().contains("Cardiology"));
    }

    /** A category row that showed the chosen category's check shows none for the next one. */
    @Test
    public void aRecycledCategoryRowDropsTheChosenCategorysCheck() {
        app.start();
        android.app.Activity screen = app.current();
        // Marks category 12 as the chosen one in the default preferences before the adapter reads
        // them.
        new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(screen)).writePreference("param_selected_category", 12);
        Catalog catalog = new Catalog();
        catalog.setTitle("Clinical Studies");
        for (int uid : new int[]{12, 13}) {
            Category category = new Category();
            category.setUid(uid);
            category.setTitle("Category " + uid);
            catalog.getCategories().add(category);
        }
        CategoryListAdapter adapter = new CategoryListAdapter(screen);
        adapter.setCategory(catalog, null);
        // One holder is created and then bound twice, as a RecyclerView does when it reuses a row.
        TextViewViewHolder row = adapter.createViewHolder(new FrameLayout(screen), Constants.VIEW_TYPE_CHILD_CATEGORY);
        // Binding position 2 and then position 3 into the same holder moves the row from one
        // category to the next; after the second bind, the check image must be gone.
        adapter.bindViewHolder(row, 2);
        adapter.bindViewHolder(row, 3);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.image_up).getVisibility());
    }

    @Test
    public void upLeavesTheSaveOfflineModeBeforeItLeavesTheCourse() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        press("Anatomy of the Heart");
        app.waitFor(1500);
        // Save-offline mode shows its "Save offline" text; the first up must leave only that mode,
        // and the second up must leave the course.
        shadowOf(app.current()).clickMenuItem(R.id.action_save_offline);
        app.settle();
        assertTrue(app.texts().contains("Save offline"));

        shadowOf(app.current()).clickMenuItem(android.R.id.home);
        app.settle();
        assertFalse(app.texts().contains("Save offline"));
        assertEquals(CourseActivity.class, app.current().getClass());

        shadowOf(app.current()).clickMenuItem(android.R.id.home);
        app.settle();
        assertEquals(HomeMedActivity.class, app.current().getClass());
    }
}
