/*
 * Changes the app's settings through their screen and checks what the screen and the stored
 * preferences show afterwards. Each test logs in, opens the settings from the More tab, and
 * reaches a preference by key through the SettingsFragment in the container. A value is set in one
 * of three ways: by calling the preference's change listener (choose), by tapping its row
 * (tapRow), or by calling its click listener. Stored values are read back from the application's
 * AppSharedPreferences through reflection. Reopening the settings after a change makes the
 * assertions read a newly built screen.
 */
package de.selvivo.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.Preference;
import android.preference.SwitchPreference;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import org.junit.Test;

/**
 * Job 19: the settings from the More tab (language, e-mail reminders, crash reports, the question of
 * the day, the web pages) and feedback.
 */
public class SettingsJobTest extends AppJobTest {

    /** Scrolls the settings list until the row with this title shows, then taps it. */
    private void tapRow(String title) {
        // Scrolls the view with id list at most five times while no view with this title is found,
        // then taps even if the row never appeared.
        for (int i = 0; i < 5 && app.find(title) == null; i++) app.scroll("list");
        app.tap(title);
    }

    private void openSettings() {
        // Taps the More tab, then its settings icon, and waits for the settings screen.
        app.tap("More").tap("settings_imageview").waitFor(500);
    }

    private Preference preference(String key) {
        // This works only while the settings container activity is current, and findPreference
        // gives null for a key the fragment does not hold.
        SettingsFragment settings = (SettingsFragment) ((FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentById(de.selvivo.android.R.id.container);
        return settings.findPreference(key);
    }

    /** Chooses a value as the preference's dialog or switch would. */
    private void choose(String key, Object value) {
        // Mirrors the framework: the change listener decides whether the value is accepted, and
        // only an accepted value on a switch also sets its checked state. Other preferences, such
        // as the language list, rely on the listener alone.
        Preference preference = preference(key);
        if (preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value)
                && preference instanceof SwitchPreference) {
            ((SwitchPreference) preference).setChecked((Boolean) value);
        }
        // The wait lets work started by the listener, such as a screen change, take place before
        // the caller asserts.
        app.waitFor(500);
    }

    private static AppSharedPreferences preferences() {
        try {
            // The field name is looked up at run time, so renaming it in the application class
            // breaks this only when a test runs.
            java.lang.reflect.Field field = SelvivoApplication.class.getDeclaredField("appSharedPreferences");
            field.setAccessible(true);
            return (AppSharedPreferences) field.get(ApplicationProvider.getApplicationContext());
        } catch (ReflectiveOperationException e) {
            // Reflection failures are wrapped so that the test fails with the cause attached.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void choosingGermanStoresItAndShowsTheMainScreenAgain() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        openSettings();
        assertEquals(SettingsContainerActivity.class, app.current().getClass());
        // English is the language shown before the change.
        assertTrue(app.texts().contains("English"));

        // Calls the language list's listener with de, as picking German in its dialog would.
        choose("switch_language", "de");

        // Choosing a language returns to the home screen, and the choice is stored for the device.
        assertEquals(HomeMedActivity.class, app.current().getClass());
        assertEquals("de", preferences().getDeviceLanguage());
    }

    @Test
    public void eMailRemindersTurnedOffStayOffOnTheServer() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        openSettings();
        // E-mail reminders start switched on for this account.
        assertTrue(((SwitchPreference) preference("enabled_srr_email_notifications")).isChecked());

        // Switches them off through the listener and then leaves the settings.
        choose("enabled_srr_email_notifications", false);
        app.back();
        // the stored switch is set on again, so only the server's answer can turn it off
        SelvivoApplication application = ApplicationProvider.getApplicationContext();
        // Stores the switch as on under the logged-in user's id.
        preferences().setSrrEmailNotificationsEnabled(true, application.getLoggedInUser().getUId());
        openSettings();

        // After reopening, the switch shows off.
        assertFalse(((SwitchPreference) preference("enabled_srr_email_notifications")).isChecked());
    }

    @Test
    public void crashReportsAndQuestionOfTheDayTurnedOnTheScreenStayTurned() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        openSettings();
        // The three starting states are read first, so the test holds whatever the defaults are.
        boolean crashReports = ((SwitchPreference) preference("enabled_crash_reporting_user_id")).isChecked();
        boolean questionOfTheDay = ((SwitchPreference) preference("enabled_qotd_notifications")).isChecked();
        boolean repetitionReminders = ((SwitchPreference) preference("enabled_srr_push_notifications")).isChecked();

        // Firebase started with the app: the switches reach Messaging and Crashlytics
        tapRow("Question of the day");
        tapRow("Send crash reports with my user id");
        app.back();
        // Reopening makes the checks below read a newly built settings screen.
        openSettings();

        // Each tapped switch must now show the opposite of its starting state.
        assertEquals(!crashReports, ((SwitchPreference) preference("enabled_crash_reporting_user_id")).isChecked());
        assertEquals(!questionOfTheDay, ((SwitchPreference) preference("enabled_qotd_notifications")).isChecked());
        // each switch keeps its own setting
        assertEquals(repetitionReminders, ((SwitchPreference) preference("enabled_srr_push_notifications")).isChecked());
    }

    @Test
    public void theTermsOpenInTheAppsOwnWebViewAndBackLeadsToTheSettings() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        openSettings();
        // The row's title is read from the preference, so the row is found in whatever language
        // the resources give.
        String terms = preference("button_terms_and_conditions").getTitle().toString();
        tapRow(terms);

        assertEquals(WebViewActivity.class, app.current().getClass());
        // Robolectric's WebView shadow records the last URL passed to load.
        String page = org.robolectric.Shadows.shadowOf((WebView) app.find("webview")).getLastLoadedUrl();
        // The loaded page must end with the terms path kept in the string resources.
        assertTrue(page, page.endsWith(app.current().getString(de.selvivo.android.R.string.company_term_of_use)));
        app.back();
        // Back leads from the web page to the settings, not to the home screen.
        assertEquals(SettingsContainerActivity.class, app.current().getClass());
    }

    @Test
    public void aMailLinkOnTheTermsPageOpensTheMailApp() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        openSettings();
        tapRow(preference("button_terms_and_conditions").getTitle().toString());
        WebView page = (WebView) app.find("webview");
        // The page loaded before the link is kept to check that the link does not replace it.
        String loaded = org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl();

        // Calls the page's WebViewClient as a tapped mail link would.
        org.robolectric.Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:support@company.example");

        // The next started activity is read from the application's shadow; null means no app was
        // asked for.
        android.content.Intent mail = org.robolectric.Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertNotNull(mail);
        // The intent must be a send-to action, which targets mail apps.
        assertEquals(android.content.Intent.ACTION_SENDTO, mail.getAction());
        // The web view has not navigated away from the page.
        assertEquals(loaded, org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void feedbackNeedsAMessageBeforeItGoesToTheMailApp() {
        logIn("anna.schmidt@example.org", "Heart-2024");
        openSettings();
        // Runs the feedback row's click listener directly instead of scrolling to the row and
        // tapping it.
        preference("button_feedback").getOnPreferenceClickListener().onPreferenceClick(preference("button_feedback"));
        app.settle();
        EditText message = (EditText) app.find("feedback_message");

        // Sending with an empty message must set an error on the field.
        app.tap("action_send");
        assertNotNull(message.getError());

        app.type("feedback_message", "The player stops after two minutes.").tap("action_send");
        // A sent message clears the field.
        assertEquals("", message.getText().toString());
    }
}
