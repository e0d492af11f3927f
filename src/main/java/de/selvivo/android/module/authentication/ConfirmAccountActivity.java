/*
 * Activity that shows ConfirmAccountFragment in its container, passes it the launching intent's
 * extras as arguments, and ignores the back button.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

public class ConfirmAccountActivity extends RequestedOrientationActivity {

    @Inject
    ConfirmAccountFragment confirmAccountFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        SelvivoApplication app = (SelvivoApplication) getApplicationContext();
        app.component().inject(this);

        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            confirmAccountFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, confirmAccountFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

}
