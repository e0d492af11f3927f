package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Shows one bookmark list with its courses, lectures and questions. The intent extras (the list
 * id under "bookmark") go on unchanged as the fragment's arguments; the fragment brings its own
 * toolbar.
 */
public class BookmarkListActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_list);

        // Only on first creation. After recreation the restored fragment is kept together with its
        // arguments.
        if (savedInstanceState == null) {
            BookmarkListFragment fragment = new BookmarkListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back and returns to the previous screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
