/*
 * Binds a qbank home card's header title, subtitle, icon, action button, items recycler and
 * dropdown onto the holder's fields, and nulls them all again in unbind. Each lookup is optional,
 * so a card layout without one of these ids leaves that field null instead of throwing. The items
 * recycler id comes from the ul resource class; the others come from the app's own R.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class QbankHomeCardViewHolder_ViewBinding implements Unbinder {
  private QbankHomeCardViewHolder target;

  public QbankHomeCardViewHolder_ViewBinding(QbankHomeCardViewHolder target, View source) {
    this.target = target;

    target.headerTextView = Utils.findOptionalViewAsType(source, R.id.header_title, "field 'headerTextView'", TextView.class);
    target.headerSubtitleView = Utils.findOptionalViewAsType(source, R.id.header_subtitle, "field 'headerSubtitleView'", TextView.class);
    target.actionButton = Utils.findOptionalViewAsType(source, R.id.action_button, "field 'actionButton'", Button.class);
    target.itemsRecycler = Utils.findOptionalViewAsType(source, de.selvivo.android.ul.R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.headerIconView = Utils.findOptionalViewAsType(source, R.id.header_icon, "field 'headerIconView'", ImageView.class);
    target.dropDownMenu = Utils.findOptionalViewAsType(source, R.id.filled_exposed_dropdown, "field 'dropDownMenu'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind hit the null
    // check and throw, so each binding can be unbound only once.
    QbankHomeCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTextView = null;
    target.headerSubtitleView = null;
    target.actionButton = null;
    target.itemsRecycler = null;
    target.headerIconView = null;
    target.dropDownMenu = null;
  }
}
