/*
 * Shows the screen for a scan with no results. Tapping the book image asks the mediator to show
 * the book page search, then finishes the host activity. onCreateView injects dependencies before
 * binding the click, so mediator is set before onBookClick can run.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment shown when a scan returns no results; offers to search by book page instead.
 */
public class NoScanResultsFragment extends BaseAppFragment {

    @Inject SelvivoApplication application;
    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;

    private View rootView;

    @OnClick(R.id.open_book_page_search_image_view)
    public void onBookClick() {
        mediator.showBookmatcherBookPage();
        // Finishing after the mediator call takes this no-results screen out of the way back.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_no_scan_results, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
