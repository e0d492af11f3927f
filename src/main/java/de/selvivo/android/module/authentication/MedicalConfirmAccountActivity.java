package de.selvivo.android.module.authentication;

import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts MedicalConfirmAccountFragment in R.id.container with the intent's extras (EXTRA_EMAIL,
 * EXTRA_PASSWORD) as its arguments, and ignores the back button.
 */
public class MedicalConfirmAccountActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // On recreation the fragment manager restores the fragment it already holds.
        if (savedInstanceState == null) {
            MedicalConfirmAccountFragment fragment = new MedicalConfirmAccountFragment();
            // The fragment reads EXTRA_EMAIL and EXTRA_PASSWORD from these. An intent without
            // extras leaves its arguments null.
            fragment.setArguments(getIntent().getExtras());
            // replace, not add, so the container holds only this fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * The account is created already; there is no way back to the registration form.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
