/*
 * Hosts a small subclass of the app's PreferenceFragment that loads R.xml.preferences inside a
 * real FragmentActivity. It checks that the preferences the settings screen looks up by key are
 * present. show adds the fragment with commitNow and runs the main looper, so the view and its
 * list exist before any assertion.
 */
package de.selvivo.android.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.SwitchPreference;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.module.settings.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreferenceFragmentTest {

    /**
     * Public and static, as the fragment framework needs in order to recreate it by reflection.
     */
    public static class SettingsScreen extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Loads the app's preferences XML into this fragment's screen.
            addPreferencesFromResource(R.xml.preferences);
        }
    }

    private SettingsScreen show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsScreen fragment = new SettingsScreen();
        // commitNow attaches the fragment synchronously; idling the main looper then runs any work
        // posted during creation.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void settingsXmlGivesThePreferencesSettingsFragmentLooksUp() {
        SettingsScreen fragment = show();

        // Each key must be present in the XML with the expected preference type; the app-version
        // key comes from Constants.
        assertNotNull(fragment.findPreference(Constants.APP_VERSION));
        assertNotNull(fragment.getPreferenceManager().findPreference("user_logged_in_as"));
        assertTrue(fragment.findPreference("switch_language") instanceof ListPreference);
        assertTrue(fragment.findPreference("enabled_download_only_on_wifi") instanceof SwitchPreference);
        assertTrue(fragment.findPreference("support") instanceof PreferenceCategory);
        // The root view is a ListView showing at least one row.
        assertTrue(((ListView) fragment.getView()).getAdapter().getCount() > 0);
    }

    @Test
    public void removedPreferenceIsNoLongerFound() {
        SettingsScreen fragment = show();
        // The about category holds firebase_token.
        PreferenceCategory about = (PreferenceCategory) fragment.findPreference("about");

        about.removePreference(fragment.findPreference("firebase_token"));

        // After removal the key lookup gives null, and the about category still sits directly
        // under the preference screen.
        assertNull(fragment.findPreference("firebase_token"));
        assertEquals(fragment.getPreferenceScreen(), about.getParent());
    }
}
