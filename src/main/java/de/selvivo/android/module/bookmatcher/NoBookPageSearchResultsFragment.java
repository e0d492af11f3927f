/*
 * Shows the screen for a page search with no results. A tap on the scan icon counts a scan for the
 * logged-in user. Once that per-user count reaches five and hasUserSubscription is false, a dialog
 * offers the payment wall; otherwise ScanPageActivity opens. onCreateView injects dependencies
 * before binding the click, so preferences and moduleMediator are set before any tap.
 */
package de.selvivo.android.module.bookmatcher;

import android.app.AlertDialog;
import android.content.Intent;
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
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment shown when a book page search returns no results; offers to scan the page instead.
 */
public class NoBookPageSearchResultsFragment extends BaseAppFragment {

    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences preferences;
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    private View rootView;

    @OnClick(R.id.open_scan_search_image_view)
    public void onScanClick() {
        preferences.increaseScanCounter(application.getLoggedInUser().getUId());
        // The count is raised before it is read, so the tap that brings it to 5 already gets the
        // dialog; if the increase adds one, a stored 4 becomes 5 and the check passes. Taps that
        // show the dialog still raise the count.
        if(preferences.getScanCounter(application.getLoggedInUser().getUId()) >= 5 && !hasUserSubscription) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.scan_limit_title_temp))
                    .setMessage(getString(R.string.scan_limit_content_temp));
            builder.setNegativeButton(getString(R.string.response_ok), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton(getString(R.string.subscribe_now_button).toLowerCase(), (dialog, which) -> {
                        moduleMediator.openPaymentWall(new Bundle());
                    })
                    .show();
        } else {
            startActivity(new Intent(getActivity(), ScanPageActivity.class));
            // Finishing the host activity after launching the scanner means going back from the
            // scan screen does not return here.
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_no_book_page_results, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
