/*
 * Base activity that, once created, gets its dependencies injected, locks phones (but not tablets)
 * to portrait, and reapplies the stored app language on every resume and configuration change. It
 * also handles sticky EventBus events: offline-status checks, content-deletion and please-login
 * warnings, and maintenance mode. Each event is removed from the sticky cache once handled, so it
 * is not delivered again. Warning events are acted on only when the current activity is neither
 * the auto-login nor the slider screen; otherwise they stay sticky for a later activity. Each kind
 * of warning dialog is kept in a field, so a repeated event does not stack a second copy while one
 * is showing.
 */
package de.selvivo.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.service.api.events.CheckOfflineStatus;
import de.selvivo.android.service.api.events.ShowContentDeletedWarning;
import de.selvivo.android.service.api.events.ShowPleaseLoginWarning;
import de.selvivo.android.service.api.events.ShowPreliminaryDeletionWarning;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class RequestedOrientationActivity extends AppCompatActivity {
    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    ApplicationDownloadManager applicationDownloadManager;

    /**
     * Most recent dialog of each warning kind; null until the first one is built, then checked
     * with isShowing() before another is built.
     */
    AlertDialog showContentDeletedWarningAlertBuilder, showPreliminaryDeletionWarningAlertBuilder,
            showPleaseLoginWarningAlertBuilder;

    /**
     * Tag for the log line written when the rotation setting cannot be read.
     */
    private final String LOG_TAG = RequestedOrientationActivity.class.getSimpleName();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // Both steps run after the component has filled the injected fields, so subclasses
        // overriding either one can use them.
        setDeviceRequestedOrientation();
        handleDeepLink(getIntent());
    }

    /**
     * by default set the activity with the screen orientation of portrait if the device
     * is not a tablet
     *
     * if the device is a tablet, the requested orientation is left unchanged
     */
    protected void setDeviceRequestedOrientation() {
        // Installs the default handler for uncaught exceptions on threads that have no handler of
        // their own; since this runs on each activity creation, the previous default is replaced
        // by one bound to this activity.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this));
        // The is_tablet resource flag decides the lock: phones get portrait, and tablets keep
        // whatever orientation was requested before.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // run a pending offline status check once and clear the flag
        if (preferences.getBoolean("check_offline", false)) {
            // The flag is cleared before the check runs, so each time it is set it yields exactly
            // one check on the next resume.
            preferences.writePreference("check_offline", false);
            checkOfflineStatus();
        }

        // Language is applied on every resume, so a change made in another screen takes effect
        // when the user returns here.
        application.setupLanguage();

        Lingver.getInstance().setLocale(this, preferences.getDeviceLanguage());
    }

    @Subscribe(sticky = true)
    public void onCheckOfflineStatus(CheckOfflineStatus checkOfflineStatus) {
        if (isUserLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(checkOfflineStatus);
            checkOfflineStatus();
        }
    }

    /**
     * Returns true for every activity except AutoLoginActivity and SliderActivity; the handlers
     * below use it to hold events back on those two screens.
     */
    public boolean isUserLoggedIn() {
        return !(RequestedOrientationActivity.this instanceof AutoLoginActivity) &&
                !(RequestedOrientationActivity.this instanceof SliderActivity);
    }

    /**
     * Delegates to the download manager. It is called from onResume when the stored flag is set
     * and from the sticky event handler above.
     */
    private void checkOfflineStatus() {
        applicationDownloadManager.checkOfflinePeriod();
    }


    /**
     * Unlike the preliminary warning below, this one is shown whether or not the user has already
     * dismissed a deletion warning; the dismissal flag is only written by the negative button.
     */
    @Subscribe(sticky = true)
    public void onShowContentDeletedWarning(ShowContentDeletedWarning showContentDeletedWarning) {
        if (isUserLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(showContentDeletedWarning);

            // A new dialog is built when none exists yet or the previous one has closed; while one
            // is still showing, the event is consumed without showing another.
            if (showContentDeletedWarningAlertBuilder == null || !showContentDeletedWarningAlertBuilder.isShowing()) {
                showContentDeletedWarningAlertBuilder = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.headline_mark_download_content_for_deletion))
                        .setMessage(getString(R.string.message_download_content_for_deleted))

                        // Set up the buttons
                        .setPositiveButton(getString(R.string.subscribe_now_button), (dialog, which) -> {
                            dialog.dismiss();

                            moduleMediator.openPaymentWall(null);
                        })
                        .setNegativeButton(getString(R.string.response_got_it), (dialog, which) -> {
                            // Records per user id that the deletion warning was acknowledged; the
                            // preliminary warning below reads this flag and stays hidden for that
                            // user afterwards.
                            preferences.offlineContentDeletionWarningDismissed(
                                    application.getLoggedInUser().getUId(), true);
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create();
                showContentDeletedWarningAlertBuilder.show();
            }
        }
    }

    @Subscribe(sticky = true)
    public void onShowPreliminaryDeletionWarning(ShowPreliminaryDeletionWarning showPreliminaryDeletionWarning) {
        if (isUserLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(showPreliminaryDeletionWarning);

            // Skipped when no user is logged in or when this user already acknowledged a deletion
            // warning through either dialog's got-it button; the event has already been removed,
            // so it will not come back.
            if (application.getLoggedInUser() != null &&
                    !preferences.isOfflineContentDeletionWarningDismissed(
                            application.getLoggedInUser().getUId())) {
                if (showPreliminaryDeletionWarningAlertBuilder == null ||
                        !showPreliminaryDeletionWarningAlertBuilder.isShowing()) {
                    showPreliminaryDeletionWarningAlertBuilder = new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.headline_mark_download_content_for_deletion))
                            .setMessage(getString(R.string.message_mark_download_content_for_deletion))

                            // Set up the buttons
                            .setPositiveButton(getString(R.string.subscribe_now_button), (dialog, which) -> {
                                dialog.dismiss();

                                moduleMediator.openPaymentWall(null);
                            })
                            .setNegativeButton(getString(R.string.response_got_it), (dialog, which) -> {
                                preferences.offlineContentDeletionWarningDismissed(
                                        application.getLoggedInUser().getUId(), true);
                                dialog.dismiss();
                            })
                            .setCancelable(false)
                            .create();
                    showPreliminaryDeletionWarningAlertBuilder.show();
                }
            }
        }
    }

    @Subscribe(sticky = true)
    public void onShowPleaseLoginWarning(ShowPleaseLoginWarning showPleaseLoginWarning) {
        if (isUserLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(showPleaseLoginWarning);

            if (application.getLoggedInUser() != null &&
                    !preferences.isPleaseLoginWarningDismissed(
                            application.getLoggedInUser().getUId())) {

                if (showPleaseLoginWarningAlertBuilder == null ||
                        !showPleaseLoginWarningAlertBuilder.isShowing()) {
                    // The title format receives the event's day count with US number formatting;
                    // for example, a count of 7 is inserted as the digit 7 whatever the app
                    // language.
                    showPleaseLoginWarningAlertBuilder = new AlertDialog.Builder(this)
                            .setTitle(String.format(Locale.US, getString(R.string.headline_please_login_warning),
                                    showPleaseLoginWarning.getDays()))
                            .setMessage(getString(R.string.message_please_login_warning))

                            // Set up the buttons
                            .setPositiveButton(getString(R.string.response_got_it), (dialog, which) -> {
                                // This is the only button. It stores the per-user dismissal that
                                // the check above reads, so later events for the same user show
                                // nothing.
                                preferences.pleaseLoginWarningDismissed(
                                        application.getLoggedInUser().getUId(), true);
                                dialog.dismiss();
                            })
                            .setCancelable(false)
                            .create();
                    showPleaseLoginWarningAlertBuilder.show();
                }
            }
        }
    }

    /**
     * Reads the system auto-rotate setting, where 1 means rotation follows the sensor, so any
     * other value reports locked; if the setting is absent, it logs and reports unlocked.
     */
    protected boolean isOrientationLocked() {
        try {
            return Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) != 1;
        } catch (Settings.SettingNotFoundException e) {
            Log.e(LOG_TAG, "Can not read the screen orientation");
            return false;
        }
    }

    /**
     * if loadingScreen is not null, toggle the view depending on isShown
     */
    protected void showLoadingScreen(final View loadingScreen, final boolean isShown) {
        // A null view is accepted, so callers without a loading screen can make the same call.
        if (loadingScreen != null) {
            loadingScreen.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }

    protected void handleDeepLink(Intent intent) {
        if (intent.getDataString() == null) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the stored language after every configuration change, such as a rotation,
        // matching what onResume does.
        Lingver.getInstance().setLocale(this, preferences.getDeviceLanguage());
    }

    /**
     * sticky event to open the maintenance screen if maintenance mode is on
     */
    @Subscribe(sticky = true)
    public void onMaintenanceModeOn(MaintenanceModeActivity.MaintenanceModeEvent maintenanceModeEvent) {
        // The maintenance screen is not started from itself, so it never opens on top of its own
        // copy.
        if (!(this instanceof MaintenanceModeActivity))
            startActivity(new Intent(this, MaintenanceModeActivity.class));

        // it remove the event from sticky - it means that the event will not be
        // kept in the sticky cache as the last sticky event of that type.
        EventBus.getDefault().removeStickyEvent(maintenanceModeEvent);
    }
}
