package de.selvivo.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.selvivo.android.R;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.home.HomeMedActivity;

/** Job 15: the bookmark lists, making one, renaming and deleting it. */
@Config(shadows = {AndroidTabHost.class, AndroidTabHost.AndroidTabSpec.class})
public class BookmarksJobTest extends AppJobTest {

    private void openBookmarks(String email, String password) {
        logIn(email, password);
        for (int i = 0; i < 60 && !(app.current() instanceof HomeMedActivity); i++) app.waitFor(500);
        Activity home = app.current();
        home.startActivity(new Intent(home, BookmarksActivity.class));
        app.settle().waitFor(1000);
    }

    /** The open dialog of the current screen, as a person sees it above the screen. */
    private static AlertDialog latestDialog() {
        return (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewListNeedsATitleAndIsThenShown() {
        openBookmarks("anna.schmidt@example.org", "Heart-2024");
        assertTrue(app.texts().toString(), app.texts().contains("You have no bookmark lists yet"));
        // a list needs a title: without one nothing is made
        app.tap("action_add_bookmark_list");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle().waitFor(1000);
        assertTrue(app.texts().toString(), app.texts().contains("You have no bookmark lists yet"));
        makeList("Exam week");
        app.settle().waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Exam week"));
    }

    /** The list's own screen: its menu's rename and delete, each through its dialog, as a person taps them. */
    @Test
    public void aListIsRenamedAndThenDeleted() {
        openBookmarks("anna.schmidt@example.org", "Heart-2024");
        makeList("Exam week");
        for (int i = 0; i < 150 && app.find("Exam week") == null; i++) app.waitFor(200);
        app.tap("Exam week");
        for (int i = 0; i < 150 && !(app.current() instanceof BookmarkListActivity); i++) app.waitFor(200);
        app.waitFor(1000);

        menu(R.id.rename);
        android.app.AlertDialog rename = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        findEditText(rename.getWindow().getDecorView()).setText("Finals");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 150 && app.find("Finals") == null; i++) app.waitFor(200);
        assertTrue(app.texts().toString(), app.texts().contains("Finals"));

        menu(R.id.delete);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 150 && app.find("You have no bookmark lists yet") == null; i++) app.waitFor(200);
        assertTrue(String.valueOf(app.current()), app.current() instanceof BookmarksActivity);
        assertTrue(app.texts().toString(), app.texts().contains("You have no bookmark lists yet"));
        assertFalse(app.texts().toString(), app.texts().contains("Finals"));
    }

    /** A lecture bookmarked from its course's row is in the list, and the list's quiz counts only its questions. */
    @Test
    public void aLectureBookmarkedFromItsCourseIsInTheListWithItsQuestions() {
        openBookmarks("anna.schmidt@example.org", "Heart-2024");
        makeList("Exam week");
        for (int i = 0; i < 150 && app.find("Exam week") == null; i++) app.waitFor(200);
        app.back();
        for (int i = 0; i < 50 && app.find("Anatomy of the Heart") == null; i++) app.waitFor(100);
        app.tap("Anatomy of the Heart").waitFor(1500);
        android.view.View row = app.find("The Chambers of the Heart");
        while (row.findViewById(R.id.bookmark_icon_view) == null) row = (android.view.View) row.getParent();
        row.findViewById(R.id.bookmark_icon_view).performClick();
        app.settle().waitFor(1000);
        app.tap("Exam week").waitFor(1000);
        assertFalse(app.texts().toString(), app.texts().contains("The bookmarks could not be loaded or changed"));
        app.back().back();

        Activity home = app.current();
        home.startActivity(new Intent(home, BookmarksActivity.class));
        app.settle().waitFor(1000);
        app.tap("Exam week");
        for (int i = 0; i < 150 && !(app.current() instanceof BookmarkListActivity); i++) app.waitFor(200);
        app.waitFor(1000).tap("Questions").waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("The Chambers of the Heart"));
        // the lecture's two questions, not the four of Anna's curriculum
        assertTrue(app.texts().toString(), app.texts().contains("0 of 2 questions answered"));
    }

    /** Makes a list with this title through the add item's dialog. */
    private void makeList(String title) {
        app.tap("action_add_bookmark_list");
        AlertDialog dialog = latestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Chooses an entry of the current screen's toolbar menu. */
    private void menu(int itemId) {
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) app.find("toolbar");
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        app.settle();
    }

    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
