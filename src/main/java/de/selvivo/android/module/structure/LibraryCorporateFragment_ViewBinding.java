/*
 * Looks up five views of LibraryCorporateFragment in its inflated layout and wires clicks on the
 * no-connection view and the catalog picker to onRetryClicked and onCatalogPickerClick. The two
 * clickable views are kept in fields so that unbind can detach their listeners as well as clear
 * the fragment's references. unbind works only once.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LibraryCorporateFragment_ViewBinding implements Unbinder {
  private LibraryCorporateFragment target;

  /**
   * Held only so that unbind can remove this view's listener after the fragment field is cleared.
   */
  private View retryView;

  private View catalogPickerView;

  public LibraryCorporateFragment_ViewBinding(final LibraryCorporateFragment target, View source) {
    this.target = target;

    View view;
    // One view serves as both the noConnectionView field and the retry button.
    view = Utils.findRequiredView(source, R.id.trinity_no_internet_connection, "field 'noConnectionView' and method 'onRetryClicked'");
    target.noConnectionView = view;
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleCategoryTextView = Utils.findRequiredViewAsType(source, R.id.title_category, "field 'titleCategoryTextView'", TextView.class);
    target.subtitleCategoryTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_category, "field 'subtitleCategoryTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.catalog_picker, "field 'catalogPicker' and method 'onCatalogPickerClick'");
    // castView throws if the view is not a Button; the uncast view is kept for the listener.
    target.catalogPicker = Utils.castView(view, R.id.catalog_picker, "field 'catalogPicker'", Button.class);
    catalogPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCatalogPickerClick();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryCorporateFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noConnectionView = null;
    target.toolbar = null;
    target.titleCategoryTextView = null;
    target.subtitleCategoryTextView = null;
    target.catalogPicker = null;

    // Removing the listeners drops their references to the fragment, which the anonymous classes
    // capture.
    retryView.setOnClickListener(null);
    retryView = null;
    catalogPickerView.setOnClickListener(null);
    catalogPickerView = null;
  }
}
