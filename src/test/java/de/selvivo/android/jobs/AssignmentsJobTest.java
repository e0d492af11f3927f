package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;


import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import de.selvivo.android.R;
import de.selvivo.android.app.presentation.studyplanerfilter.StudyPlannerFilterActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;

/** Job 6: the assignments tab with its study planner, a task set from a course, the filter, a teacher's test's lobby. */
public class AssignmentsJobTest extends AppJobTest {

    @Test
    public void aTestGivenByATeacherOpensItsLobby() {
        logIn("ben.keller@example.org", "Lungs-2024");
        awaitText("Respiratory Midterm");
        assertTrue(app.texts().toString(), app.texts().contains("Assigned by Petra Brandt"));
        app.tap("Respiratory Midterm").waitFor(1500);
        assertEquals(de.selvivo.android.app.presentation.lobby.LobbyActivity.class, app.current().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Start test"));
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(text -> text.contains("30")));
        // its due day, as the teacher set it
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(text -> text.matches("Due \\w+ \\d+, \\d{4}")));
    }

    @Test
    public void aCourseWithADueDayIsPlannedAndTheFilterNarrowsTheList() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        app.tap("Anatomy of the Heart").waitFor(1000);
        assertEquals(CourseActivity.class, app.current().getClass());
        // she gives herself the course to finish in ten days
        awaitText("Set a due date");
        app.tap("Set a due date").waitFor(1000);
        AlertDialog dueDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dueDialog.findViewById(R.id.due_date).performClick();
        app.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is relative to today, so the due day is always ten days ahead, whenever the
        // test runs.
        LocalDate due = LocalDate.now().plusDays(10);
        // DatePickerDialog counts months from 0 and LocalDate from 1, hence the -1.
        picker.updateDate(due.getYear(), due.getMonthValue() - 1, due.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        // The due dialog is confirmed only after the picker has closed and set the date.
        dueDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle().waitFor(1000);
        assertFalse(dueDialog.isShowing());

        app.back().waitFor(1000);
        ((BottomNavigationView) app.find("bottom_navigation")).setSelectedItemId(HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS);
        app.settle();
        awaitText("Anatomy of the Heart");
        assertTrue(app.texts().toString(), app.texts().contains("1 personal task"));
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(text -> text.startsWith("Due ")));
        // the study planner has days to show, so it does not say that nothing is planned
        assertFalse(app.texts().contains("No study time is planned for these days."));
        // The chart's x axis counts days from today, so a due day 10 days ahead gives an x maximum
        // of 10.
        assertEquals(10f, ((LineChart) app.find("chart1")).getData().getXMax(), 0f);
        // an end date in four days: the balanced line spreads the course's 1630 s over days 0 to 4
        ((com.google.android.material.textfield.TextInputLayout) app.find("btnDate")).getEditText().performClick();
        app.settle();
        DatePickerDialog endPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate end = LocalDate.now().plusDays(4);
        endPicker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        endPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle().waitFor(1000);
        LineChart chart = (LineChart) app.find("chart1");
        // The end date four days ahead now sets the x maximum, replacing the due day's 10.
        assertEquals(4f, chart.getData().getXMax(), 0f);
        // Days 0 to 4 are 5 days, so 1630 s / 5 = 326 s per day. The first point of data set 1 is
        // checked within 1 s.
        assertEquals(1630f / 5, chart.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 1f);

        // only the overdue tasks: hers is not overdue
        Activity home = app.current();
        // The filter is opened from the home screen's menu item.
        shadowOf(home).clickMenuItem(R.id.action_filter);
        app.settle();
        Activity filter = app.current();
        assertEquals(StudyPlannerFilterActivity.class, filter.getClass());
        app.tap("status_overdue").tap("action_apply");
        // Applying closes the filter and returns to the same home activity instance.
        assertEquals(home, app.current());
        awaitText("No assignments match this filter.");
        assertTrue(app.texts().toString(), app.texts().contains("Overdue"));
        assertFalse(app.texts().contains("Anatomy of the Heart"));
        // closing the filter's chip shows all her tasks again (the app keeps the filter otherwise)
        app.tap("Overdue");
        awaitText("Anatomy of the Heart");
        assertFalse(app.texts().contains("Overdue"));
    }
}
