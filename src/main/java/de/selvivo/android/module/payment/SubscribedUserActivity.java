/*
 * Shows a toolbar screen with an up arrow, injects itself through the application component and,
 * only on first creation, places the injected SubscribedUserFragment in the container with the
 * intent extras as its arguments.
 */
package de.selvivo.android.module.payment;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Hosts the {@link SubscribedUserFragment}, which shows the user an error message
 * about her subscription.
 */
public class SubscribedUserActivity extends RequestedOrientationActivity {
    @Inject
    SubscribedUserFragment subscribedUserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        setContentView(R.layout.activity_subscription);
        setSupportActionBar((Toolbar)findViewById(de.selvivo.android.ul.R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //display the SubscribedUserFragment
        if (savedInstanceState == null) {
            // The extras are passed on unchanged, so the fragment's next_payment_date and error
            // keys have to come from the intent that started this activity. The fragment field is
            // only filled after the component inject call above.
            subscribedUserFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, subscribedUserFragment, "fragment_course")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home arrow behaves like back, and the event is still passed on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
