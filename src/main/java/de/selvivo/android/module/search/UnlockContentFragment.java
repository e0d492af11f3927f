/*
 * Inflates a layout, binds a call-to-action button and hides it, then sets the action bar's up
 * indicator, title and elevation. Dagger builds the fragment through the injectable constructor
 * and fills moduleMediator with the "medicalwl" binding. openPurchaseDialog passes an empty Bundle
 * to that mediator's openPaymentWall and then stops the swipe refresh on the root view.
 * onCreateView must run before onActivityCreated, because the latter touches the bound button and
 * the host's action bar.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class UnlockContentFragment extends BaseAppFragment {

    private static final String LOG_TAG = "UnlockContentFragment";

    /**
     * The qualifier must match a ModuleMediator binding named "medicalwl" in the component, or
     * injection cannot supply this field.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    private View rootView;

    @BindView(R.id.action_cta)
    Button ctaButton;

    @Inject
    public UnlockContentFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_unlock_my_content, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        getActionBar().setTitle(getResources().getString(R.string.label_unlock_content));
        getActionBar().setElevation(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initializeCtaButton();
        setupActionBar();
    }

    private void initializeCtaButton() {
        ctaButton.setVisibility(View.GONE);
    }

    private void onCtaButtonClick(View v) {
        openPurchaseDialog();
    }

    void openPurchaseDialog() {
        Bundle params = new Bundle();
        moduleMediator.openPaymentWall(params);
        stopSwipeRefreshing(rootView);
    }
}
