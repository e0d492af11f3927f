/*
 * Shows a list of account actions and forwards each tap to the injected ModuleMediator. onCreate
 * sets the layout, injects the fields through the application's component before any listener can
 * run, and wires four buttons. Feedback and bug report pass the kind strings that FeedbackFragment
 * and SettingsContainerActivity understand.
 */
package de.selvivo.android.module.settings;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A menu of the account options: settings, feedback, reporting a bug and logging out, each
 * routed through the mediator.
 */
public class MenuOptionsActivity extends RequestedOrientationActivity {

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_options);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        findViewById(R.id.action_settings).setOnClickListener(view -> moduleMediator.openSettings());
        findViewById(R.id.action_feedback).setOnClickListener(view ->
                moduleMediator.showFeedbackView(this, "feedback_b2b"));
        findViewById(R.id.action_report_bug).setOnClickListener(view ->
                moduleMediator.showFeedbackView(this, "report_bug_view"));
        // The logout button is disabled on its first tap, so further taps on it do not call logout
        // again.
        findViewById(R.id.action_logout).setOnClickListener(view -> {
            view.setEnabled(false);
            moduleMediator.logout(false);
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled in onCreate behaves like the back button instead of opening a
        // parent activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
