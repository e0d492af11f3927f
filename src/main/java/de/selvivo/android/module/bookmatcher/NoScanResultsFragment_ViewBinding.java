/*
 * Attaches a debounced click listener to the book-search image in a NoScanResultsFragment's view,
 * so taps call onBookClick. unbind removes the listener and throws if the bindings were already
 * cleared.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class NoScanResultsFragment_ViewBinding implements Unbinder {
  private NoScanResultsFragment target;

  private View view7f090361;

  public NoScanResultsFragment_ViewBinding(final NoScanResultsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.open_book_page_search_image_view, "method 'onBookClick'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Without this, the view would keep calling onBookClick on a fragment whose bindings were
    // released.
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
  }
}
