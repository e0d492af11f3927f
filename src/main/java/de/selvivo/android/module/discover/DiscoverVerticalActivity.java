/*
 * Hosts a DiscoverVerticalFragment under a toolbar whose up button behaves like back.
 */
package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Shows the courses of one subportal. The intent extras ("normalized_title", "title",
 * "arg_course_uid") go on unchanged as the fragment's arguments.
 */
public class DiscoverVerticalActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_vertical);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only on first creation; after recreation the fragment manager restores the fragment with
        // its arguments, and replacing it here would discard its restored state.
        if (savedInstanceState == null) {
            DiscoverVerticalFragment fragment = new DiscoverVerticalFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow takes the same path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
