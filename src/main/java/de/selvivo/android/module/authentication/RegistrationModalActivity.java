/*
 * Hosts RegistrationPreviewFragment, with the intent extras as its arguments. The fragment calls
 * openRegistration, which starts RegisterActivity for a result. Only RESULT_OK under
 * REQUEST_REGISTER closes this modal with RESULT_OK; the close icon in the action bar ends it with
 * RESULT_CANCELED.
 */
package de.selvivo.android.module.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * A modal over the onboarding that shows the chosen courses ("courses", a list of course uIds)
 * in RegistrationPreviewFragment and leads to registration. When the registration went through it
 * reports RESULT_OK to the onboarding screen.
 */
public class RegistrationModalActivity extends RequestedOrientationActivity {

    /**
     * Request code that links the RegisterActivity result back to this screen in onActivityResult.
     */
    static final int REQUEST_REGISTER = 10005;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // The theme may provide no action bar, so all three calls are guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_activity_register);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }

        // Runs only on first creation; after recreation the fragment manager already holds the
        // fragment, and a new one would replace it and lose its state.
        if (savedInstanceState == null) {
            RegistrationPreviewFragment fragment = new RegistrationPreviewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * Opens the registration form for the chosen courses.
     */
    void openRegistration() {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Only "courses" is forwarded; no other extra of this intent reaches RegisterActivity.
        intent.putStringArrayListExtra("courses", getIntent().getStringArrayListExtra("courses"));
        startActivityForResult(intent, REQUEST_REGISTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled registration, or one left with back, keeps the modal open on the preview.
        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up, shown as the close icon, cancels the modal.
        if (item.getItemId() == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
