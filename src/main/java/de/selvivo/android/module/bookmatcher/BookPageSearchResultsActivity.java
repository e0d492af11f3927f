/*
 * Shows the lectures found for one page of a book, fetched through the API service one results
 * page at a time. onCreate registers on the EventBus and asks for page 0. Each SearchResultsEvent,
 * delivered on the main thread, either fills the screen or is appended to the list already shown,
 * and resultsPage, set before each request, tells the handler which case applies. A
 * ShowMoreLecturesEvent asks for the following page, and an error replaces the screen only while
 * no list is shown.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.ShowMoreLecturesEvent;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lectures that match one page ("book_page") of a book ("book"), ten per results page; more
 * are asked for when the list wants them. No match shows the offer to scan the page instead.
 */
public class BookPageSearchResultsActivity extends RequestedOrientationActivity {

    public static final String EXTRA_BOOK_PAGE = "book_page";

    @Inject
    SelvivoApplication application;

    private BookModel book;
    private int bookPage;
    // The results page asked for last; -1 before the first answer.
    private int resultsPage = -1;
    private View progress;
    private LectureListSearchResultFragment resultsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        setContentView(R.layout.activity_bookmatcher_results);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The "book" extra must be present, because its title is read two lines below.
        book = (BookModel) getIntent().getSerializableExtra("book");
        // A missing page extra gives page 0.
        bookPage = getIntent().getIntExtra(EXTRA_BOOK_PAGE, 0);
        getSupportActionBar().setTitle(book.getTitle());
        progress = findViewById(R.id.progress);

        // Registering before the first request means an early answer is not posted while no
        // subscriber is there.
        EventBus.getDefault().register(this);
        requestPage(0);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops later events from reaching a destroyed activity, which the bus
        // would otherwise keep referenced.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void requestPage(int page) {
        resultsPage = page;
        progress.setVisibility(View.VISIBLE);
        ApiService.startActionGetLecturesFromBookPage(this, book.getId(), bookPage, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResults(SearchResultsEvent event) {
        progress.setVisibility(View.GONE);
        SearchResult result = event.getResponse();
        // A null response, a null list and an empty list all count as no results.
        boolean empty = result == null || result.getSearchEntryList() == null
                || result.getSearchEntryList().isEmpty();

        // Example: page 0 is shown, then a show-more asks for page 1, so resultsPage is 1 and the
        // answer is appended. If the first answer was empty, resultsFragment stays null and a
        // later answer falls through to replace the screen.
        if (resultsFragment != null && resultsPage > 0) {
            // A further page goes below the ones shown; an empty one ends the list.
            if (!empty) {
                resultsFragment.addListItemsLectures(result);
            }
            return;
        }

        if (empty) {
            showFragment(new NoBookPageSearchResultsFragment());
        } else {
            resultsFragment = LectureListSearchResultFragment.newInstance(result,
                    getString(R.string.title_book_page_results, bookPage), null, result.getTotal(), true);
            showFragment(resultsFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchError(PhrasesFromScannedPhotoErrorEvent event) {
        progress.setVisibility(View.GONE);
        if (resultsFragment == null) {
            showFragment(new NoBookPageSearchResultsFragment());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMoreLectures(ShowMoreLecturesEvent event) {
        requestPage(resultsPage + 1);
    }

    /**
     * Replacing keeps one fragment in the container. Allowing state loss lets an answer that
     * arrives after the state was saved still swap the screen.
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
