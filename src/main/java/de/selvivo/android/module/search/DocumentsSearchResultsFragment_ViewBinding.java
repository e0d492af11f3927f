/*
 * Connects a DocumentsSearchResultsFragment's views to its fields and routes show-more taps to its
 * onClick. The constructor looks up each view by id in the given root and throws, naming the
 * field, if a view is missing or of the wrong type. unbind reverses every binding.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class DocumentsSearchResultsFragment_ViewBinding implements Unbinder {
  private DocumentsSearchResultsFragment target;

  private View showMoreButtonView;

  public DocumentsSearchResultsFragment_ViewBinding(final DocumentsSearchResultsFragment target,
      View source) {
    this.target = target;

    View view;
    target.documentsRecycler = Utils.findRequiredViewAsType(source, R.id.documents_search_results_recycler, "field 'documentsRecycler'", RecyclerView.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.result_container, "field 'resultContainer'", CardView.class);
    target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.no_results_view, "field 'noResultsTextView'", TextView.class);
    target.numberOfResultsTextView = Utils.findRequiredViewAsType(source, R.id.number_of_results, "field 'numberOfResultsTextView'", TextView.class);
    // The button is also kept in showMoreButtonView, so unbind can remove its listener after the
    // fragment's field is cleared.
    view = Utils.findRequiredView(source, R.id.show_more_button, "field 'showMoreButton' and method 'onClick'");
    target.showMoreButton = Utils.castView(view, R.id.show_more_button, "field 'showMoreButton'", Button.class);
    showMoreButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one already handled,
    // which limits repeated load-more posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentsSearchResultsFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentsRecycler = null;
    target.resultContainer = null;
    target.noResultsTextView = null;
    target.numberOfResultsTextView = null;
    target.showMoreButton = null;

    showMoreButtonView.setOnClickListener(null);
    showMoreButtonView = null;
  }
}
