package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Tells a user without access that the content is locked and offers the subscription. A user who
 * has access by now has nothing to unlock, so the screen closes at once.
 */
public class UnlockContentActivity extends RequestedOrientationActivity {

    @Inject
    UnlockContentFragment unlockContentFragment;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // A user with access never gets the layout or the fragment; finish alone does not stop
        // onCreate, so the return is needed.
        if (appSharedPreferences.hasUserAccess()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_unlock_content);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // On recreation the fragment manager restores the fragment it had; replacing it with the
        // injected instance would drop that restored state.
        if (savedInstanceState == null) {
            // The extras ("free_trial_on_demand_view_state") go on unchanged as the arguments.
            unlockContentFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, unlockContentFragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow acts as back and returns to the calling screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
