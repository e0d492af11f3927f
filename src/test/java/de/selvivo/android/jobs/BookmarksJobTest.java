package de.selvivo.android.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.home.HomeMedActivity;

/** Job 15: the bookmark lists and making one. */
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
        app.tap("action_add_bookmark_list");
        AlertDialog dialog = latestDialog();
        EditText title = findEditText(dialog.getWindow().getDecorView());
        title.setText("Exam week");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle().waitFor(1500);
        assertTrue(app.texts().toString(), app.texts().contains("Exam week"));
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
