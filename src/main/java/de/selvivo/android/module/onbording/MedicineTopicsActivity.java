package de.selvivo.android.module.onbording;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * One step of the medicine onboarding: hosts MedicineOnbordingFragment in R.id.container with
 * the intent's extras ("load_user_flow", "reg_flow", "user_type_id") as its arguments. Each next
 * step opens a new MedicineTopicsActivity; the registration it leads to reports back with
 * request code 10005, and once the user registered this step closes.
 */
public class MedicineTopicsActivity extends RequestedOrientationActivity {

    static final int REQUEST_REGISTRATION = 10005;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Whether there is an action bar depends on the theme, so without it up navigation is
        // simply not offered.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState == null) {
            MedicineOnbordingFragment fragment = new MedicineOnbordingFragment();
            // With no extras the fragment gets null arguments and has to handle that itself.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful registration closes this step. A cancelled registration leaves the
        // user here, so they can move on to the next step again.
        if (requestCode == REQUEST_REGISTRATION && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up behaves like back, which returns to the previous onboarding step.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
