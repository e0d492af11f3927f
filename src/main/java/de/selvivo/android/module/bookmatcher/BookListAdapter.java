/*
 * Binds BookModel titles into rows and handles the pick. The chosen book is saved in preferences
 * as the default, the mediator opens the book page, and the hosting activity is finished if the
 * context is one. Dependencies are injected from the application component in the constructor, so
 * the context's application context must be a SelvivoApplication.
 */
package de.selvivo.android.module.bookmatcher;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * One row per book. Tapping a book makes it the default book and opens its page entry; the list
 * screen closes, so back leads to where the book matcher was opened.
 */
public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> {

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    private final Context context;
    private final List<BookModel> books;

    public BookListAdapter(Context context, List<BookModel> books) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.books = books;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        // The listener captures this row's book; a recycled holder gets a new listener on each
        // bind.
        BookModel book = books.get(position);
        holder.titleTextView.setText(book.getTitle());
        holder.itemView.setOnClickListener(view -> {
            preferences.setDefaultBook(book);
            moduleMediator.showBookmatcherBookPage();
            // Finishes only when the context is an activity; with any other context the list
            // screen stays open.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the recycler shows no rows rather than throwing.
        return books != null ? books.size() : 0;
    }

    /**
     * Holds the title view, so findViewById runs once per created row rather than on every bind.
     */
    static class BookViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;

        BookViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.book_title_text_view);
        }
    }
}
