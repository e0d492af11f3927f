/*
 * Starts the app by deciding whether a stored user can skip the login. onCreate injects
 * dependencies, points the default Realm at the last stored uid and sets the UI language.
 * autologinUser then either opens the main screen offline or runs ActiveUserService, whose result
 * comes back through onRequestCompleted and opens either the main screen or the slider. While
 * resumed, the activity also listens on EventBus for single sign-on success or failure, and each
 * of these finishes it and opens the next screen.
 */
package de.selvivo.android.module.autologin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.security.ProviderInstaller;
import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * First activity of the app which logs in the user
 * automatically if one is stored on the device.
 */
public class AutoLoginActivity extends RequestedOrientationActivity
        implements CommunicationService<ResponseStatusCode>,
        ProviderInstaller.ProviderInstallListener {

    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    FirebaseAnalyticsTracker tracker;
    @Inject
    UserRepository userRepository;
    @Inject
    UIMessagesHandler uiMessagesHandler;

    /**
     * Set from the repository at start and replaced after a successful server check;
     * showMainScreen does nothing while it is null, leaving the activity open.
     */
    private User loggedInUser;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_autologin);

        SelvivoApplication application = (SelvivoApplication) getApplication();
        // Injection has to happen here, before any injected field is read below; the local
        // variable shadows the injected application field.
        application.component().inject(this);

        // Asks Google Play services to update the security provider in the background; both
        // listener callbacks below ignore the outcome, so start-up does not wait on it.
        ProviderInstaller.installIfNeededAsync(this, this);

        // setupDatabase runs before autologinUser, so the default Realm already points at the
        // stored uid when the user is looked up.
        setupDatabase();

        Lingver.getInstance().setLocale(this, appSharedPreferences.getDeviceLanguage());

        autologinUser();
    }

    private void setupDatabase() {
        final String defaultUserId = appSharedPreferences
                .getString("user_uid", "");
        appSharedPreferences.updateSession();

        RealmConfig.setDefaultRealmForUser(defaultUserId);
    }

    private void autologinUser() {
        loggedInUser = userRepository.getUser();

        if (loggedInUser == null) {
            // With no stored user the server is still asked whether a session exists; execute
            // returns at once, so the flag below is cleared before that result arrives.
            new ActiveUserService(this, this).execute();
            appSharedPreferences.writePreference("is_user_autologged_in", false);
        } else if (!application.isConnected()) {
            // No connection: continue to the app with the stored user
            showMainScreen();
        } else {
            // Online with a stored user, the session is checked on the server first; the stored
            // user is used directly only when there is no connection.
            new ActiveUserService(this, this).execute();
        }
    }

    private void showMainScreen() {
        // Track the login with the user's id
        if (loggedInUser != null) {

            // The login is tracked with the method "auto" before the main screen opens; deeplink
            // extras are then turned into preference flags.
            tracker.trackLoginEvent("auto", loggedInUser.getUId());
            appSharedPreferences.writePreference("is_user_autologged_in", true);
            moduleMediator.showMainScreen();
            handleDeeplinking();
        }
    }

    @Override
    public void onRequestCompleted(ResponseStatusCode reqestCodeStatus) {
        switch (reqestCodeStatus) {
            case AUTO_LOGIN_SUCCESS:
                // Reloaded because a success status is only sent after ActiveUserService has
                // passed the server's copy of the user to User.update.
                loggedInUser = userRepository.requireUserOrForceLogout();
                showMainScreen();
                break;
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                uiMessagesHandler.showToastMessageFor(this, getString(R.string.message_app_server_blocker), 7000);
            case USER_NOT_SUBSCRIBED:
                uiMessagesHandler.showToastMessageFor(this, getString(R.string.title_error_user_not_subscribed), 7000);
            default:
                // Every status other than AUTO_LOGIN_SUCCESS ends here, clearing the auto-login
                // flag and opening the slider with empty arguments.
                appSharedPreferences.writePreference("is_user_autologged_in", false);
                moduleMediator.showSlider(new Bundle());
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so the two @Subscribe handlers only receive
        // events while this activity is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onProviderInstalled() {

    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent intent) {

    }

    @Subscribe
    public void onEndrissLogin(SSOLoginEvent event) {
        // The uid preference and the default Realm are both switched to the event's user before
        // the Realm is opened, so the user is written into that user's database;
        // try-with-resources closes the instance afterwards.
        appSharedPreferences.writePreference("user_uid", event.getUser().getUId());
        appSharedPreferences.writePreference("is_user_autologged_in", true);
        RealmConfig.setDefaultRealmForUser(event.getUser().getUId());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 ->
                    realm.insertOrUpdate(event.getUser()));
        }
        finish();
        moduleMediator.showMainScreen();
    }

    @Subscribe
    public void onLoginFailed(EndrissLoginErrorEvent event) {
        // A failed single sign-on ends the same way as a failed auto-login: flag cleared, activity
        // finished, slider shown.
        appSharedPreferences.writePreference("is_user_autologged_in", false);
        finish();
        moduleMediator.showSlider(new Bundle());
    }

    /**
     * Invoked when we have came here by deeplinking.
     */
    private void handleDeeplinking() {
        // For each extras key, "deeplink.entity" sets the QOTD flag when its value is "qotd" and
        // then, by falling through, always sets the SRR flag; a "link" key sets only the SRR flag.
        // Example: extras {deeplink.entity=qotd} set both flags, {link=x} sets only SRR, and other
        // keys change nothing.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // check if intent has extras
            if (extras != null) {
                // loop over all keys
                for (String key : extras.keySet()) {
                    Log.d("http", "Bundle Contains: key=" + key);
                    switch (key) {
                        case "deeplink.entity":
                            String type = extras.getString(key);
                            switch (type) {
                                case "qotd":
                                    appSharedPreferences.setOpenQotdDeeplink(true);
                                    break;
                            }
                            // falls through: an entity deeplink also sets the SRR deeplink
                        case "link":
                            appSharedPreferences.setOpenSrrDeeplink(true);
                            break;
                    }
                }
            }
        }
    }
}
