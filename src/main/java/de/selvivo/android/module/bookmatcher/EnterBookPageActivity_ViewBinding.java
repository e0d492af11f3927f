/*
 * Connects an EnterBookPageActivity to the views in its layout. The constructor finds each
 * required view by id and stores it in the activity's fields. It also attaches debounced click
 * listeners that call onContinue, onRefresh and onClearDefaultBook. The three clicked views are
 * kept here so that unbind can clear the activity's view fields and then detach their listeners.
 * unbind works once; a second call finds target null and throws.
 */
package de.selvivo.android.module.bookmatcher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;

public class EnterBookPageActivity_ViewBinding implements Unbinder {
  private EnterBookPageActivity target;

  /**
   * Holds the continue button so unbind can remove its listener; the two fields below do the same
   * for the no-connection view and the close image.
   */
  private View view7f09017a;

  private View view7f090340;

  private View view7f090153;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window; the activity's content must already be set, or the required lookups fail.
   */
  public EnterBookPageActivity_ViewBinding(EnterBookPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterBookPageActivity_ViewBinding(final EnterBookPageActivity target, View source) {
    this.target = target;

    target.bookPageEditText = Utils.findRequiredViewAsType(source, R.id.book_page_edit_text, "field 'bookPageEditText'", EditText.class);
    target.bookTitleTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_title_text_view, "field 'bookTitleTextView'", TextView.class);
    target.bookYearTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_year_text_view, "field 'bookYearTextView'", TextView.class);
    target.bookEditionTextView = Utils.findRequiredViewAsType(source, R.id.selected_book_edition_text_view, "field 'bookEditionTextView'", TextView.class);
    target.baseContainer = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'baseContainer'", RelativeLayout.class);
    // The continue button is both stored and clicked, so it is found once and then cast; the
    // description string names both uses in the error raised if the id is absent.
    View view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinue'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", Button.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    target.numericKeyboard = Utils.findRequiredViewAsType(source, R.id.numeric_keyboard, "field 'numericKeyboard'", NumericKeyboard.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.enter_book_page_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.no_internet_connection_enter_page, "field 'noConnectionView' and method 'onRefresh'");
    target.noConnectionView = Utils.castView(view, R.id.no_internet_connection_enter_page, "field 'noConnectionView'", LinearLayout.class);
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefresh();
      }
    });
    // The close image is not stored on the activity; it is looked up only to attach the handler
    // that calls onClearDefaultBook.
    view = Utils.findRequiredView(source, R.id.close_image_view, "method 'onClearDefaultBook'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearDefaultBook();
      }
    });
  }

  @Override
  public void unbind() {
    EnterBookPageActivity target = this.target;
    // Nulling target right after this check makes a second unbind fail here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookPageEditText = null;
    target.bookTitleTextView = null;
    target.bookYearTextView = null;
    target.bookEditionTextView = null;
    target.baseContainer = null;
    target.continueButton = null;
    target.numericKeyboard = null;
    target.toolbar = null;
    target.noConnectionView = null;

    // Listeners are detached so the views stop calling back into the activity after unbinding.
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
