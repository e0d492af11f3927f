/*
 * Hosts VerifyEmailOptionsFragment under a titled action bar that uses a close icon as the up
 * button. The extras of the launching intent are passed to the fragment as its arguments.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

public class VerifyEmailOptionsActivity extends RequestedOrientationActivity {

    @Inject
    VerifyEmailOptionsFragment verifyEmailOptionsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        getSupportActionBar().setTitle(R.string.label_not_received_email);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);

        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and replacing it again would discard that one for a newly injected instance.
        if(savedInstanceState == null) {

            // Arguments are set before the commit, while the fragment is not yet attached.
            verifyEmailOptionsFragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction().replace(R.id.container, verifyEmailOptionsFragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
