/*
 * Fills a BookmarkViewHolder's view fields from a row view, and clears them again on unbind.
 */
package de.selvivo.android.module.bookmarks.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class BookmarkViewHolder_ViewBinding implements Unbinder {
  private BookmarkViewHolder target;

  public BookmarkViewHolder_ViewBinding(BookmarkViewHolder target, View source) {
    this.target = target;

    // This is an optional lookup, so a missing title view leaves the field null instead of
    // failing.
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.selected = source.findViewById(R.id.selected);
  }

  @Override
  public void unbind() {
    BookmarkViewHolder target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.selected = null;
  }
}
