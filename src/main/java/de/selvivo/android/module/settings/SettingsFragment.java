/*
 * Settings screen built from the R.xml.preferences hierarchy. onCreate loads the entries and
 * injects the fragment's services from the application component. onResume then calls init, which
 * looks up each entry by key, shows its current value and attaches its click or change listener.
 * Stored values come from AppSharedPreferences, several of them per logged-in user id, and
 * listeners write changes back there and on to the tracker, the notification data source,
 * Crashlytics or the module mediator. init also reruns when the restore-purchases dialog closes,
 * and several entries are removed from their category after setup, which hides them.
 */
package de.selvivo.android.module.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.SwitchPreference;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;
import de.selvivo.android.config.Constants;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsFragment extends PreferenceFragment {

    /**
     * All injected fields stay null until the component inject in onCreate runs; init reads them
     * only from onResume onward.
     */
    @Inject SelvivoApplication application;
    @Inject OfflineContentManager offlineContentManager;
    @Inject AppSharedPreferences sharedPreferences;
    @Inject FirebaseAnalyticsTracker tracker;
    @Inject @Named("medicalwl") ModuleMediator moduleMediator;
    @Inject AppRatingHelper ratingHelper;
    @Inject BillingDataSource billingDataSource;
    @Inject NotificationsDataSource notificationsDataSource;

    @Inject public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Preferences are loaded before injection, and both are done before onResume, because init
        // both looks up entries and uses the injected services.
        addPreferencesFromResource(R.xml.preferences);
        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("http", "onResume PREF");
        init();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_save_offline).setVisible(false);
        menu.findItem(R.id.bookmark_icon_view).setVisible(false);
        menu.findItem(R.id.action_course_information).setVisible(false);
        menu.findItem(R.id.action_download_pdf).setVisible(false);
    }

    private void init() {

        // No null check: the version entry must exist in the XML. Its summary is a literal string,
        // not read at runtime.
        Preference version = findPreference(Constants.APP_VERSION);
        version.setSummary("20.5.0");

        // The token entry is filled in and given a copy listener, then removed from the "about"
        // category, so it stays off screen whenever that category is found.
        Preference firebase_token_pref = findPreference("firebase_token");
        if (firebase_token_pref != null) {
            firebase_token_pref.setSummary(sharedPreferences.getFirebaseToken());
            PreferenceCategory about_category = (PreferenceCategory)findPreference("about");
            if (about_category != null)
                about_category.removePreference(firebase_token_pref);

            // Copies the summary text as both the label and the content of a plain-text clip.
            // Returning false leaves the click unhandled, so the framework's default handling
            // still runs.
            firebase_token_pref.setOnPreferenceClickListener(preference -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(preference.getSummary(), preference.getSummary());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), R.string.firebase_token_copied, Toast.LENGTH_LONG).show();
                return false;
            });
        }

        // Assumes a logged-in user: getLoggedInUser() must return non-null here and in the
        // notification listeners below.
        Preference user_logged_in_as = findPreference("user_logged_in_as");
        user_logged_in_as.setSummary(application.getLoggedInUser().getUsername());

        Preference termAndConditions = (Preference) getPreferenceManager().findPreference("button_terms_and_conditions");
        if (termAndConditions != null) {
            termAndConditions.setOnPreferenceClickListener(preference -> {
                openWebViewFor("https://ul.company.example/".concat(getString(R.string.company_term_of_use)));
                return true;
            });
        }
        Preference dataPrivacyPolicy = (Preference) getPreferenceManager().findPreference("button_data_privacy_policy");
        if (dataPrivacyPolicy != null ) {
            dataPrivacyPolicy.setOnPreferenceClickListener(preference -> {
                openWebViewFor("https://ul.company.example/".concat(getString(R.string.company_data_privacy)));
                return true;
            });
        }

        Preference imprint = (Preference) getPreferenceManager().findPreference("button_data_imprint");
        if (imprint != null ) {
            imprint.setOnPreferenceClickListener(preference -> {
                openWebViewFor("https://ul.company.example/".concat(getString(R.string.company_imprint)));
                return true;
            });
        }
        // Unlike the three entries above, this one hands the URL to whatever app handles
        // ACTION_VIEW instead of the in-app web view.
        Preference legal = (Preference) getPreferenceManager().findPreference("button_legal_terms_and_conditions");
        if (legal != null ) {
            legal.setOnPreferenceClickListener(preference -> {
                String url = "https://ul.company.example/".concat(getString(R.string.company_data_privacy));
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            });
        }

        // No null check: this switch must exist in the XML. Returning true lets the framework save
        // the new value; the listener itself only passes the activity and the switch to
        // offlineContentManager.hasActiveDownloads.
        SwitchPreference switch_download_only_on_wifi = (SwitchPreference) findPreference("enabled_download_only_on_wifi");
        switch_download_only_on_wifi.setOnPreferenceChangeListener((preference, newValue) -> {
            offlineContentManager.hasActiveDownloads(getActivity(), switch_download_only_on_wifi);
            return true;
        });
        // Runs after the listener is attached, but setChecked does not call change listeners. So
        // this only syncs the display, defaulting to on when nothing is stored.
        switch_download_only_on_wifi.setChecked(sharedPreferences.getBoolean("enabled_download_only_on_wifi", true));

        SwitchPreference enabled_video_auto_play = (SwitchPreference) findPreference("enabled_video_auto_play");
        // No listener is attached here; this only syncs the display, defaulting to on.
        enabled_video_auto_play.setChecked(sharedPreferences.getBoolean("enabled_video_auto_play", true));

        final ListPreference switch_video_download_quality = (ListPreference) findPreference("switch_video_download_quality");
        String videoDownloadQuality = sharedPreferences.getVideoDownloadQuality();
        if (switch_video_download_quality != null) {
            switch_video_download_quality.setValue(videoDownloadQuality);
            switch_video_download_quality.setSummary(switch_video_download_quality.getEntry());
            // Returning false stops the framework from applying the value itself. So the listener
            // stores it, sets it on the list and refreshes the summary to the chosen entry's
            // label.
            switch_video_download_quality.setOnPreferenceChangeListener((preference, newValue) -> {
                sharedPreferences.setVideoDownloadQuality((String) newValue);
                switch_video_download_quality.setValue((String) newValue);

                switch_video_download_quality.setSummary(switch_video_download_quality.getEntry());

                return false;
            });
        }

        final ListPreference switch_language = (ListPreference) findPreference("switch_language");
        // The stored language code selects the matching entry, and getEntry then gives that
        // entry's label for the summary.
        String deviceLanguage = sharedPreferences.getDeviceLanguage();
        if (switch_language != null) {
            switch_language.setValue(deviceLanguage);
            switch_language.setSummary(switch_language.getEntry());
            // Applies the value by hand, as the quality list does. It then switches the app locale
            // through Lingver to the stored value and has the module mediator show the main
            // screen.
            switch_language.setOnPreferenceChangeListener((preference, newValue) -> {
                String newLanguage = (String) newValue;
                switch_language.setValue(newLanguage);
                switch_language.setSummary(switch_language.getEntry());
                sharedPreferences.setDeviceLanguage(newLanguage);

                Lingver.getInstance().setLocale(getContext(), sharedPreferences.getDeviceLanguage());
                moduleMediator.showMainScreen();
                return false;
            });

            // With zero or one language there is nothing to choose, so the entry is removed from
            // the "user" category; its listener stays attached but cannot be reached.
            String[] languages = getResources().getStringArray(R.array.languages);
            if (languages.length <= 1) {
                PreferenceCategory user_category = (PreferenceCategory)findPreference("user");
                if (user_category != null) {
                    user_category.removePreference(switch_language);
                }
            }
        }

        // All three feedback entries open the same feedback view, told apart only by the key
        // string passed.
        Preference buttonFeedback = (Preference) getPreferenceManager().findPreference("button_feedback");
        if (buttonFeedback != null) {
            buttonFeedback.setOnPreferenceClickListener((preference) -> {
                moduleMediator.showFeedbackView(getContext(), "feedback_b2b");
                return true;
            });
        }

        Preference buttonReportBug = (Preference) getPreferenceManager().findPreference("button_report_bug");
        if (buttonReportBug != null) {
            buttonReportBug.setOnPreferenceClickListener((preference) -> {
                moduleMediator.showFeedbackView(getContext(), "report_bug_view");
                return true;
            });
        }

        Preference buttonFeedbackForum = (Preference) getPreferenceManager().findPreference("button_feedback_forum");
        if (buttonFeedbackForum != null) {
            buttonFeedbackForum.setOnPreferenceClickListener((preference) -> {
                moduleMediator.showFeedbackView(getContext(), "feedback_forum");
                return true;
            });
        }

        Preference buttonRate = (Preference) getPreferenceManager().findPreference("button_rate");
        if (buttonRate != null) {
            buttonRate.setOnPreferenceClickListener((preference) -> {
                ratingHelper.openAppInPlayStore(getContext());
                return true;
            });
        }

        // Removed after its listener was set, so the forum entry is hidden whenever the "support"
        // category is found.
        PreferenceCategory support_category = (PreferenceCategory)findPreference("support");
        if (support_category != null && buttonFeedbackForum != null) {
            support_category.removePreference(buttonFeedbackForum);
        }

        Preference user_logout = (Preference) getPreferenceManager().findPreference("user_logout");
        if (user_logout != null) {
            // Calls logout(false), then disables the entry so a second tap on this screen cannot
            // start another logout.
            user_logout.setOnPreferenceClickListener((preference) -> {
                moduleMediator.logout(false);
                user_logout.setEnabled(false);
                return true;
            });
        }

        getPreferenceManager().findPreference("button_deep_link_google_play");

        // With user access the entry is removed from "subscriptions". Without it, the entry is
        // added there and a click opens RestorePurchasesFragment as a dialog.
        Preference button_restore_purchases = (Preference) getPreferenceManager().findPreference("button_restore_purchases");
        if (button_restore_purchases != null) {
            PreferenceCategory subscription_category = (PreferenceCategory)findPreference("subscriptions");
            if (sharedPreferences.hasUserAccess()) {
                if (subscription_category != null)
                    subscription_category.removePreference(button_restore_purchases);
            } else {
                if (subscription_category != null) {
                    subscription_category.addPreference(button_restore_purchases);
                    button_restore_purchases.setOnPreferenceClickListener((preference) -> {
                        FragmentManager manager = getActivity().getSupportFragmentManager();
                        RestorePurchasesFragment fragment = new RestorePurchasesFragment();

                        // When the dialog closes, init runs again, so this entry and the other
                        // values follow any access restored in the dialog.
                        fragment.setOnDismissListener(dialogInterface -> init());

                        fragment.show(manager, "tag_fp");

                        return true;
                    });
                }
            }
        }

        SwitchPreference enabled_qotd_notifications = (SwitchPreference) findPreference("enabled_qotd_notifications");
        if (enabled_qotd_notifications != null) {
            enabled_qotd_notifications.setOnPreferenceChangeListener((preference, newValue) -> {
                // A SwitchPreference passes a Boolean, so toString() yields "true" or "false". The
                // choice is stored under the logged-in user's id and mirrored to the tracker's
                // subscription; returning true lets the framework save it too.
                if (newValue.toString().equals("true")) {
                    sharedPreferences.setQotdNotificationsEnabled(true, application.getLoggedInUser().getUId());
                    tracker.subscribeToQotD();
                } else {
                    sharedPreferences.setQotdNotificationsEnabled(false, application.getLoggedInUser().getUId());
                    tracker.unSubscribeToQotD();
                }

                return true;
            });

            // The initial state is per user, read under the same id the listener writes to.
            enabled_qotd_notifications.setChecked(sharedPreferences.getQotdNotificationsEnabled(application.getLoggedInUser().getUId()));
        }

        SwitchPreference enabled_srr_push_notifications = (SwitchPreference) findPreference("enabled_srr_push_notifications");
        if (enabled_srr_push_notifications != null) {
            // Same pattern as above: the per-user flag is stored and the notification data source
            // is switched on or off to match.
            enabled_srr_push_notifications.setOnPreferenceChangeListener((preference, newValue) -> {
                if (newValue.toString().equals("true")) {
                    sharedPreferences.setSrrPushNotificationsEnabled(true, application.getLoggedInUser().getUId());
                    notificationsDataSource.enableSpacedRepetitionNotificationSettings();
                } else {
                    sharedPreferences.setSrrPushNotificationsEnabled(false, application.getLoggedInUser().getUId());
                    notificationsDataSource.disableSpacedRepetitionNotificationSettings(getContext());
                }

                return true;
            });

            enabled_srr_push_notifications.setChecked(sharedPreferences.getSrrPushNotificationsEnabled(application.getLoggedInUser().getUId()));
        }

        SwitchPreference enabled_srr_email_notifications = (SwitchPreference) findPreference("enabled_srr_email_notifications");
        if (enabled_srr_email_notifications != null) {
            enabled_srr_email_notifications.setOnPreferenceChangeListener((preference, newValue) -> {
                if (newValue.toString().equals("true")) {
                    sharedPreferences.setSrrEmailNotificationsEnabled(true, application.getLoggedInUser().getUId());
                    notificationsDataSource.setEmailNotificationSettings(true);
                } else {
                    sharedPreferences.setSrrEmailNotificationsEnabled(false, application.getLoggedInUser().getUId());
                    notificationsDataSource.setEmailNotificationSettings(false);
                }

                return true;
            });

            enabled_srr_email_notifications.setChecked(sharedPreferences.getSrrEmailNotificationsEnabled(application.getLoggedInUser().getUId()));

            // The locally stored value is shown first and then replaced by the value the data
            // source reports. setChecked does not trigger the listener, so nothing is written
            // back; the callback returns null because its type needs a result.
            notificationsDataSource.getEmailNotificationSettings(isEnabled -> {
                enabled_srr_email_notifications.setChecked(isEnabled);
                return null;
            });
        }

        SwitchPreference enabled_tracking = (SwitchPreference) findPreference("enabled_tracking");
        if (enabled_tracking != null) {
            enabled_tracking.setOnPreferenceChangeListener((preference, newValue) -> {
                // The qotd switch is enabled or disabled along with tracking; its stored value is
                // left as it is.
                if (newValue.toString().equals("true")) {
                    tracker.enableTracking();
                    sharedPreferences.optInTracking();

                    if (enabled_qotd_notifications != null) {
                        enabled_qotd_notifications.setEnabled(true);
                    }
                } else {
                    tracker.disableTracking();
                    sharedPreferences.optOutTracking();

                    if (enabled_qotd_notifications != null)
                        enabled_qotd_notifications.setEnabled(false);
                }

                return true;
            });

            boolean trackingEnabled = sharedPreferences.isTrackingEnabled();
            enabled_tracking.setChecked(trackingEnabled);

            // On load only the off case is applied; when tracking is on, the qotd switch keeps
            // whatever enabled state it already has.
            if (!trackingEnabled) {
                if (enabled_qotd_notifications != null)
                    enabled_qotd_notifications.setEnabled(false);
            }
        }

        SwitchPreference enabled_crash_reporting_user_id = (SwitchPreference) findPreference("enabled_crash_reporting_user_id");
        if (enabled_crash_reporting_user_id != null) {
            enabled_crash_reporting_user_id.setOnPreferenceChangeListener((preference, newValue) -> {
                // Enabling turns Crashlytics collection on and sets the stored user uid as the
                // user id, while disabling only turns collection off. Either way the choice is
                // saved in AppSharedPreferences.
                if (newValue.toString().equals("true")) {
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                    FirebaseCrashlytics.getInstance().setUserId(sharedPreferences.getUserUid());
                    sharedPreferences.enableFirebaseCrashlyticsCollection();
                } else {
                    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
                    sharedPreferences.disableFirebaseCrashlyticsCollection();
                }

                return true;
            });

            boolean isCrashReportsUserIdEnabled = sharedPreferences.isFirebaseCrashlyticsCollectionEnabled();
            Log.d("http", "isCrashReportsUserIdEnabled:" + isCrashReportsUserIdEnabled);
            enabled_crash_reporting_user_id.setChecked(isCrashReportsUserIdEnabled);
        }
    }


    private boolean openSubscriptionsPage(Preference preference) {
        String url;
        String productId = billingDataSource.getPurchasedProductId();

        if (productId != null && sharedPreferences.hasUserRealSubscription(sharedPreferences.getUserUid()))
            url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", productId, "de.selvivo.android.ul");
        else
            url = "https://play.google.com/store/account/subscriptions";

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }


    /**
     * Builds a WebViewActivity intent with the app name as title and a close icon, then starts it
     * from this fragment.
     */
    private void openWebViewFor(final String httpLink) {
        Intent webViewIntent = WebViewActivity.createIntent(
                getActivity(),
                httpLink,
                getString(R.string.app_name),
                R.drawable.ic_close_black_24dp);

        startActivity(webViewIntent);
    }
}
