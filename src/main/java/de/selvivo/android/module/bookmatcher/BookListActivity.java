/*
 * Fetches the book list from the server and shows it; BookListAdapter handles a tap on a row. The
 * activity registers on the event bus in onCreate and unregisters in onDestroy, so it also
 * receives answers while it is in the background. loadBooks runs once at creation and again on
 * each tap of the no-connection view. A response event fills the recycler, and an error event
 * shows the error view.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.BookListErrorEvent;
import de.selvivo.android.service.api.events.BookListResponseEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The books whose pages can be matched; the one picked becomes the user's default book.
 */
public class BookListActivity extends RequestedOrientationActivity {

    @Inject
    SelvivoApplication application;

    private RecyclerView bookListRecycler;
    private View progress;
    private View noConnectionView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        // application was injected just above, and loadBooks below depends on it.
        setContentView(R.layout.activity_book_list);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_choose_book);

        bookListRecycler = findViewById(R.id.book_list_recycler);
        bookListRecycler.setLayoutManager(new LinearLayoutManager(this));
        progress = findViewById(R.id.progress);
        errorView = findViewById(R.id.book_list_error_view);
        noConnectionView = findViewById(R.id.no_internet_connection);
        // Tapping the no-connection view retries the load.
        noConnectionView.setOnClickListener(view -> loadBooks());

        // Registered before the first request goes out, so the answer cannot arrive unheard.
        EventBus.getDefault().register(this);
        loadBooks();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadBooks() {
        // Each attempt hides an earlier error. When offline, no request is started and progress is
        // left as it was.
        errorView.setVisibility(View.GONE);
        if (application.isConnected()) {
            noConnectionView.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            ApiService.startActionGetBookList(this);
        } else {
            noConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookList(BookListResponseEvent event) {
        progress.setVisibility(View.GONE);
        // A new adapter per response replaces all rows; a null list gives zero rows through
        // getItemCount.
        bookListRecycler.setAdapter(new BookListAdapter(this, event.getResponse()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookListError(BookListErrorEvent event) {
        progress.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like back, leaving the book matcher where it was opened.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
