package de.selvivo.android.module.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts the screen named by the extra Constants.ARG_FRAGMENT_INSTANCE: "settings" shows
 * SettingsFragment; "feedback_b2b", "report_bug_view" and "feedback_forum" show FeedbackFragment
 * for that kind of message.
 */
public class SettingsContainerActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        final String screen = getIntent().getStringExtra(Constants.ARG_FRAGMENT_INSTANCE);
        // No extra or "settings" shows settings; every other string, known or not, goes to
        // FeedbackFragment.
        final boolean isSettings = screen == null || "settings".equals(screen);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Set on every creation, so the title survives recreation; unknown kinds get the
            // general feedback title.
            getSupportActionBar().setTitle(isSettings ? R.string.title_settings : FeedbackFragment.titleFor(screen));
        }

        // After recreation the fragment manager restores the fragment and its arguments.
        if (savedInstanceState == null) {
            final Fragment fragment = isSettings ? new SettingsFragment() : FeedbackFragment.newInstance(screen);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
