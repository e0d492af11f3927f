/*
 * Binds MedicalSearchResultFragment's view fields to views found in an inflated layout, and clears
 * them again. The constructor looks up each view by id in source and assigns it. unbind nulls the
 * same fields and refuses to run twice. Ids come from the platform tab host id, the app's R and
 * de.selvivo.android.ul.R.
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

public class MedicalSearchResultFragment_ViewBinding implements Unbinder {
  private MedicalSearchResultFragment target;

  public MedicalSearchResultFragment_ViewBinding(MedicalSearchResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted text names the field in that error.
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tabs_search, "field 'pager'", ViewPager.class);
    target.noResultsView = Utils.findRequiredView(source, R.id.no_search_results_view, "field 'noResultsView'");
    target.searchInAppTextView = Utils.findRequiredViewAsType(source, R.id.search_in_app_text_view, "field 'searchInAppTextView'", TextView.class);
    // The toolbar, no-connection view and progress view use ids from de.selvivo.android.ul.R, so
    // the layout must include views carrying those ids.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.ul.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.progress = Utils.findRequiredView(source, de.selvivo.android.ul.R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    MedicalSearchResultFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of nulling the
    // fields of a released fragment again.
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
