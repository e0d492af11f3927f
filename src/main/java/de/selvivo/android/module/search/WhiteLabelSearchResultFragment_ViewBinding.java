/*
 * Finds the fragment's views in the given root view and stores them in its fields; unbind clears
 * those fields again. Each lookup throws if the id is absent or, for the typed lookups, if the
 * view has another type, and the quoted field name goes into that error. Ids come from three
 * resource classes: the framework's android.R, the app's own R and de.selvivo.android.ul.R.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class WhiteLabelSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which marks whether the bindings are still
   * active.
   */
  private WhiteLabelSearchResultFragment target;

  public WhiteLabelSearchResultFragment_ViewBinding(WhiteLabelSearchResultFragment target,
      View source) {
    this.target = target;

    // The tab host uses the framework id android.R.id.tabhost, not an app id.
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tabs_search, "field 'pager'", ViewPager.class);
    target.noResultsView = Utils.findRequiredView(source, R.id.no_search_results_view, "field 'noResultsView'");
    target.searchInAppTextView = Utils.findRequiredViewAsType(source, R.id.search_in_app_text_view, "field 'searchInAppTextView'", TextView.class);
    // Toolbar, offline view and progress view use ids from the de.selvivo.android.ul resource
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    WhiteLabelSearchResultFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHostView = null;
    target.pager = null;
    target.noResultsView = null;
    target.searchInAppTextView = null;
    target.toolbar = null;
    target.noInternetConnectionView = null;
    target.progress = null;
  }
}
