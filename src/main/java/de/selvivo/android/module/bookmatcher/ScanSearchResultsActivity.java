/*
 * Drives the scan-to-lectures flow by reacting to events on the default EventBus. onCreate puts
 * the photo into ScanResultsFragment, registers, and starts the upload through ApiService when
 * online. A phrases event stores the phrases used later for paging. Search result events build the
 * LectureListSearchResultFragment for the first page and append items for later pages, and
 * ShowMoreLecturesEvent requests the next page with the stored phrases. Empty phrases, an empty
 * first page, an error before any list exists, or no connection replace the lower container with
 * NoScanResultsFragment.
 */
package de.selvivo.android.module.bookmatcher;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.ShowMoreLecturesEvent;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uploads the photo of a page ("photo_uri"); the server reads its text, picks the phrases and
 * searches the lectures for them (the first results page comes by itself). The page is shown
 * with the text marked, and below it the lectures, ten per page. No text, no phrases or no
 * lectures show the offer to enter the book page instead.
 */
public class ScanSearchResultsActivity extends RequestedOrientationActivity {

    public static final String EXTRA_PHOTO_URI = "photo_uri";

    @Inject
    SelvivoApplication application;

    /**
     * Set by the phrases event so onShowMoreLectures can ask for further pages; while it is null
     * no paging request is made.
     */
    private PhrasesResponse phrasesResponse;
    /**
     * Zero-based: 0 is the page that arrives after the upload, and each ShowMoreLecturesEvent
     * raises it by one.
     */
    private int resultsPage = 0;
    private View progress;
    private LectureListSearchResultFragment resultsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        setContentView(R.layout.activity_scan_search_results);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_scan_results);
        progress = findViewById(R.id.progress);

        Uri photoUri = getIntent().getParcelableExtra(EXTRA_PHOTO_URI);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.scan_container, ScanResultsFragment.newInstance(photoUri))
                .commit();

        // Registration comes before the upload starts, so events the upload posts find a
        // subscriber.
        EventBus.getDefault().register(this);

        if (application.isConnected()) {
            progress.setVisibility(View.VISIBLE);
            ApiService.startActionUploadScannedPhotoAndGetPhrases(this, photoUri);
        } else {
            new UIMessagesHandler().showToastMessage(this, getString(R.string.message_no_internet_connection));
            showNoResults();
        }
    }

    @Override
    protected void onDestroy() {
        // Listening lasts until onDestroy, so events arriving while the activity is in the
        // background still change its fragments; showFragment uses commitAllowingStateLoss, which
        // does not throw when such a commit comes after the state is saved.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Null when no text was found on the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhrases(PhrasesFromScannedPhotoResponseEvent event) {
        // Stored even when null or empty; a null response then makes onShowMoreLectures do
        // nothing. With entities present, the progress view stays visible until the search results
        // event arrives.
        phrasesResponse = event.getPhrasesResponse();
        if (phrasesResponse == null || phrasesResponse.getEntities() == null
                || phrasesResponse.getEntities().isEmpty()) {
            progress.setVisibility(View.GONE);
            showNoResults();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResults(SearchResultsEvent event) {
        progress.setVisibility(View.GONE);
        SearchResult result = event.getResponse();
        boolean empty = result == null || result.getSearchEntryList() == null
                || result.getSearchEntryList().isEmpty();

        // Example: after one ShowMoreLecturesEvent, resultsPage is 1. A non-empty result is
        // appended to the existing list, and an empty one is ignored, so the list stays rather
        // than being replaced by the no-results screen.
        if (resultsFragment != null && resultsPage > 0) {
            if (!empty) {
                resultsFragment.addListItemsLectures(result);
            }
            return;
        }

        if (empty) {
            showNoResults();
        } else {
            // Reached for page 0, or for a later page when no list fragment exists yet; the
            // fragment is kept so later pages append to it.
            resultsFragment = LectureListSearchResultFragment.newInstance(result,
                    getString(R.string.title_scan_results), null, result.getTotal(), false);
            showFragment(resultsFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanError(PhrasesFromScannedPhotoErrorEvent event) {
        progress.setVisibility(View.GONE);
        new UIMessagesHandler().showToastMessage(this, getString(R.string.message_scan_failed));
        // Once a list is shown, an error only shows the toast and leaves the list in place.
        if (resultsFragment == null) {
            showNoResults();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMoreLectures(ShowMoreLecturesEvent event) {
        if (phrasesResponse != null) {
            // Raised before the request; the new value is the page number that is sent.
            resultsPage++;
            progress.setVisibility(View.VISIBLE);
            ApiService.startActionGetLecturesFromPhrases(this, phrasesResponse, resultsPage);
        }
    }

    private void showNoResults() {
        showFragment(new NoScanResultsFragment());
    }

    /**
     * Uses R.id.container, not scan_container, so the photo stays while the results list and the
     * no-results screen replace each other.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
