package de.selvivo.android.module.bookmatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The book matcher tab: find the lectures for a page of a textbook, either by scanning the page
 * or by entering its number in a chosen book. Scanning counts toward a daily limit of five pages
 * for users without a subscription.
 */
public class BookmatcherFragment extends BaseAppFragment {

    /**
     * Compared with the counter after the current tap has been added to it.
     */
    static final int FREE_SCANS_PER_DAY = 5;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    /**
     * The component can create the fragment itself through this constructor.
     */
    @Inject
    public BookmatcherFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bookmatcher, container, false);

        // A fragment the system recreated did not come from the component, so it is filled here.
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Scanning depends on the limit check; entering a page goes straight to the book page
        // module.
        rootView.findViewById(R.id.scan_page_view).setOnClickListener(view -> onScanClick());
        rootView.findViewById(R.id.enter_book_page_view).setOnClickListener(
                view -> moduleMediator.showBookmatcherBookPage());

        return rootView;
    }

    /**
     * As on the no-results screen, the tap counts before the limit is checked.
     */
    void onScanClick() {
        // The counter is kept per user id, so a logged-in user is required here.
        String userId = application.getLoggedInUser().getUId();
        preferences.increaseScanCounter(userId);

        if (preferences.getScanCounter(userId) >= FREE_SCANS_PER_DAY && !hasUserSubscription) {
            startActivity(new Intent(getActivity(), ScanLimitReachedTransparentActivity.class));
        } else {
            startActivity(new Intent(getActivity(), ScanPageActivity.class));
        }
    }
}
