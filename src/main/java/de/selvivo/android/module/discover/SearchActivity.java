package de.selvivo.android.module.discover;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * The search screen: hosts the search result tabs. A new ACTION_SEARCH intent from elsewhere is
 * handed to the fragment; an intent without an action opens the empty search.
 */
public class SearchActivity extends RequestedOrientationActivity {

    /**
     * The fragment is looked up under this tag again after the activity is recreated.
     */
    private static final String TAG_SEARCH = "fragment_search";

    private MedicalSearchResultFragment searchResultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // another replace would swap in a fresh one without its state.
        if (savedInstanceState == null) {
            searchResultFragment = new MedicalSearchResultFragment();
            // The launching intent's extras become the fragment's arguments and may be null.
            searchResultFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, searchResultFragment, TAG_SEARCH)
                    .commit();
        } else {
            // This can be null if no fragment was restored under the tag; onNewIntent checks for
            // that.
            searchResultFragment = (MedicalSearchResultFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_SEARCH);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent rather than the one that created the
        // activity.
        setIntent(intent);

        // The search field runs its own search on submit and then sends the same query here as
        // ACTION_SEARCH (with the typed text as USER_QUERY); that one is not run a second time.
        if (Intent.ACTION_SEARCH.equals(intent.getAction()) && intent.hasExtra(SearchManager.USER_QUERY)) {
            return;
        }

        // An intent that arrives while the fragment is missing or detached is dropped.
        if (searchResultFragment != null && searchResultFragment.isAdded()) {
            searchResultFragment.handleIntent(
                    intent.getAction() != null ? intent.getAction() : "empty_search",
                    intent.getStringExtra(SearchManager.QUERY));
        }
    }
}
