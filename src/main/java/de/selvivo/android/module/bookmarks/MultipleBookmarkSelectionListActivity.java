/*
 * Hosts the list selection fragment under a toolbar titled for adding to a list, whose up control
 * shows a close icon. The fragment is added only on first creation, and up closes the screen like
 * back.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Lets the user put one course or lecture into several bookmark lists. The intent extras
 * ("bookmarkedItemId", "scope") go on unchanged as the fragment's arguments.
 */
public class MultipleBookmarkSelectionListActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_bookmark_selection);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        getSupportActionBar().setTitle(R.string.title_add_to_bookmark_list);

        // On recreation the fragment manager restores the fragment together with its arguments, so
        // it is not added again.
        if (savedInstanceState == null) {
            MultipleBookmarkSelectionFragment fragment = new MultipleBookmarkSelectionFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns to the opening screen; no result is set here, so the caller learns of no
            // change through this path.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
