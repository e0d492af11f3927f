package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.webkit.CookieManager;

import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.authentication.service.LogoutService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Logs the user out on the server, forgets the stored user and opens the slider. With
 * IS_FORCED_LOGOUT the slider tells the user that the session ended.
 */
public class LogoutActivity extends RequestedOrientationActivity implements CommunicationService<Boolean> {

    /**
     * Intent extra: true when the app ends the session itself (e.g. the stored user is gone),
     * false when the user asked to log out.
     */
    public static final String IS_FORCED_LOGOUT = "is_forced_logout";

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    private boolean isForcedLogout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);

        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // Without the extra, this counts as a logout the user asked for.
        isForcedLogout = getIntent().getBooleanExtra(IS_FORCED_LOGOUT, false);

        // Offline the server cannot be told; the local session is closed all the same.
        if (application.isConnected()) {
            new LogoutService(this, this, appSharedPreferences).execute();
        } else {
            appSharedPreferences.writePreference("user_uid", "");
            // Called directly, so both paths run the same local cleanup.
            onRequestCompleted(Boolean.FALSE);
        }
    }

    @Override
    public void onRequestCompleted(final Boolean result) {
        // LogoutService keeps the stored id when its request throws, so it is cleared here too.
        appSharedPreferences.writePreference("user_uid", "");
        appSharedPreferences.writePreference("is_user_autologged_in", false);
        // With a null callback the cookies are removed without reporting when that is done.
        CookieManager.getInstance().removeAllCookies(null);
        RealmConfig.setDefaultRealmForUser("");

        Bundle extras = new Bundle();
        // Passed on so that the slider can tell a forced end of the session from a normal logout.
        extras.putBoolean(IS_FORCED_LOGOUT, isForcedLogout);
        moduleMediator.showSlider(extras);
        // Finished so that back from the slider does not return here.
        finish();
    }

    /**
     * Back is ignored while the logout runs, so the user cannot return to a closed session.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
