/*
 * Shows the intro slider: a ViewPager filled by PlaceSlidesFragmentAdapter, with a circle
 * indicator tied to it. Three public handlers send the user to onboarding, login or registration
 * through the "medicalwl" mediator. When the starting intent carries the forced-logout flag, a
 * one-button dialog is shown and the flag is reset.
 */
package de.selvivo.android.module.authentication;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.authentication.adapter.PlaceSlidesFragmentAdapter;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ul.R;

import javax.inject.Inject;
import javax.inject.Named;

public class SliderActivity extends RequestedOrientationActivity {

    @Inject
    public SliderActivity() {
    }

    private static final String LOG_TAG = "SliderActivity";

    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the de.selvivo.android R class, while the bound ids come from the
        // imported R class of the other package.
        setContentView(de.selvivo.android.R.layout.activity_master_slider);
        ButterKnife.bind(this);
        ((SelvivoApplication) getApplication()).component().inject(this);
        showSlider();
    }

    private void showSlider() {
        final PlaceSlidesFragmentAdapter adapter = new PlaceSlidesFragmentAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive instead of the default of
        // one.
        viewPager.setOffscreenPageLimit(5);
        // Set after setAdapter, because the indicator needs the pager to already have an adapter
        // to read its page count.
        circlePageIndicator.setViewPager(viewPager);

        if (getIntent().getBooleanExtra(LogoutActivity.IS_FORCED_LOGOUT, false)) {
            // Resetting the extra on this intent means any later read of it in this activity
            // returns false.
            getIntent().putExtra(LogoutActivity.IS_FORCED_LOGOUT, false);
            showForceLogout();
        }
    }

    /**
     * The View parameter matches the signature Android requires for handlers named in a layout's
     * onClick attribute; the view itself is ignored.
     */
    public void navigateToOnbording(final View view) {
        // Onboarding is opened with an empty Bundle.
        Bundle bundle = new Bundle();

        moduleMediator.showOnbording(bundle);
    }

    public void navigateToLogin(final View view) {
        moduleMediator.showLogin();
    }

    public void navigateToRegister(final View view) {
        moduleMediator.showRegistration();
    }

    /**
     * The only button just dismisses the dialog; nothing else happens on confirm.
     */
    public void showForceLogout(){
        new AlertDialog.Builder(this)
                .setTitle(getString(de.selvivo.android.R.string.headline_forced_logout_when_offline))
                .setMessage(getString(de.selvivo.android.R.string.message_forced_logout_when_offline))
                .setPositiveButton(getString(de.selvivo.android.R.string.response_got_it), (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }
}
