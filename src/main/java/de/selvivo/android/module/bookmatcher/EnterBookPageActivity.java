/*
 * Lets the user type a book page on the app's numeric keyboard and opens the lecture search for
 * that book and page. onCreate takes the book from the intent or, failing that, from the user's
 * default book. If neither exists, it sends the user to the book list. NumericKeyboard reports
 * each number through onTextChanged, which keeps bookPage, the field and the continue button in
 * step. Whether the form or the no-connection view shows is decided on each resume and on refresh.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The page of the chosen book ("book" extra) is typed on the numeric keyboard; continue searches
 * the lectures for that page. The book can be dropped as default, which leads back to the book
 * list.
 */
public class EnterBookPageActivity extends RequestedOrientationActivity
        implements NumericKeyboard.OnTextChangedListener {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;

    @BindView(R.id.book_page_edit_text)
    EditText bookPageEditText;

    @BindView(R.id.selected_book_title_text_view)
    TextView bookTitleTextView;

    @BindView(R.id.selected_book_year_text_view)
    TextView bookYearTextView;

    @BindView(R.id.selected_book_edition_text_view)
    TextView bookEditionTextView;

    @BindView(R.id.base_container)
    RelativeLayout baseContainer;

    @BindView(R.id.continue_button)
    Button continueButton;

    @BindView(R.id.numeric_keyboard)
    NumericKeyboard numericKeyboard;

    @BindView(R.id.enter_book_page_toolbar)
    Toolbar toolbar;

    @BindView(R.id.no_internet_connection_enter_page)
    LinearLayout noConnectionView;

    private BookModel book;
    private int bookPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        setContentView(R.layout.activity_enter_book_page);
        // Binding must come before any view field is touched, starting with the toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_enter_book_page);

        book = (BookModel) getIntent().getSerializableExtra("book");
        if (book == null) {
            // The default book is looked up by the logged-in user's id.
            book = preferences.getDefaultBook(application.getLoggedInUser().getUId());
        }
        if (book == null) {
            // Without a book there is no page to enter: the user picks one first.
            startActivity(new Intent(this, BookListActivity.class));
            finish();
            return;
        }

        bookTitleTextView.setText(book.getTitle());
        bookYearTextView.setText(getString(R.string.label_book_year, book.getYear()));
        bookEditionTextView.setText(getString(R.string.label_book_edition, book.getEdition()));

        // The page is typed on the app's keyboard only.
        bookPageEditText.setShowSoftInputOnFocus(false);
        // From here on, every key press arrives as a whole number in onTextChanged.
        numericKeyboard.setListener(this);
        // The screen starts from the empty state: page 0, a blank field and continue disabled.
        onTextChanged(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connection is checked on every resume, so returning from elsewhere shows the current
        // state.
        showConnectionState();
    }

    private void showConnectionState() {
        boolean connected = application.isConnected();
        // Exactly one of the two views is visible: the no-connection message or the form.
        noConnectionView.setVisibility(connected ? View.GONE : View.VISIBLE);
        baseContainer.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    /**
     * Page 0 means nothing entered yet; continue needs a page.
     */
    @Override
    public void onTextChanged(int number) {
        bookPage = number;
        // Example: 42 shows "42" and enables continue; 0 shows a blank field and disables it.
        bookPageEditText.setText(number > 0 ? String.valueOf(number) : "");
        continueButton.setEnabled(number > 0);
    }

    void onContinue() {
        // This guards against a call while no page is entered, whatever the button state is.
        if (bookPage <= 0) {
            return;
        }
        Intent intent = new Intent(this, BookPageSearchResultsActivity.class);
        // The same book object and page go on under the keys the results screen reads.
        intent.putExtra("book", book);
        intent.putExtra(BookPageSearchResultsActivity.EXTRA_BOOK_PAGE, bookPage);
        startActivity(intent);
    }

    void onRefresh() {
        // This only re-checks the connection; the entered page is kept.
        showConnectionState();
    }

    /**
     * Drops the default book of the logged-in user; without one, the book page module opens the
     * book list to pick another.
     */
    void onClearDefaultBook() {
        // The default is cleared before the mediator opens the next screen, and finishing removes
        // this screen from the back stack.
        preferences.resetDefaultBook(application.getLoggedInUser().getUId());
        mediator.showBookmatcherBookPage();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
