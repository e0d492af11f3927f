/*
 * Uses the form and submission of AuthenticationActivity against "login.json"; on success it
 * records a manual login and hands over to the main screen.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.R;

/**
 * Logs the user in with e-mail and password and opens the main screen.
 */
public class LoginActivity extends AuthenticationActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_activity_login);

        // The forgot-password screen opens on top of this one, so closing it returns here.
        findViewById(R.id.action_forgot_password).setOnClickListener(view ->
                startActivity(new Intent(this, ForgotPasswordActivity.class)));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getAuthenticationSource() {
        return "login.json";
    }

    @Override
    protected void onAuthenticationSucceeded(final String email, final String password) {
        tracker.trackLoginEvent("email", appSharedPreferences.getString("user_uid", ""));
        // Stores the same false value that LogoutActivity writes when a session ends.
        appSharedPreferences.writePreference("is_user_autologged_in", false);
        moduleMediator.showMainScreen();
        // Finishing takes the login off the back stack, so back on the main screen does not return
        // here.
        finish();
    }
}
