/*
 * Shows the injected free-trial fragment in a plain container with the action bar hidden.
 */
package de.selvivo.android.module.freetrial;

import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Hosts the {@link FreeTrialOnDemandFragment}: the screen shown when a user without access
 * reaches locked content. The intent extras pass "free_trial_on_demand_view_state" on to it.
 */
public class FreeTrialOnDemandActivity extends RequestedOrientationActivity {

    /**
     * Supplied by the component; the inject call in onCreate must run before the fragment is used.
     */
    @Inject
    FreeTrialOnDemandFragment freeTrialOnDemandFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        setContentView(R.layout.activity_container);
        // getSupportActionBar returns null when the theme has no action bar, so the hide is
        // guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // After recreation the restored fragment is shown, and the freshly injected instance is
        // never attached.
        if (savedInstanceState == null) {
            // Extras fall back to an empty Bundle, so the fragment always gets non-null arguments.
            freeTrialOnDemandFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, freeTrialOnDemandFragment, "fragment_free_trial_on_demand")
                    .commit();
        }
    }
}
