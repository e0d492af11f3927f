/*
 * Loads the password-reset page from WSConfig.getForgotPasswordUrl() into a JavaScript-enabled
 * WebView, under a toolbar whose close icon ends the screen. The back button first walks back
 * through the pages visited inside the WebView and leaves the activity only when there is no
 * earlier page.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Shows the web page where the user asks for a new password.
 */
public class ForgotPasswordActivity extends RequestedOrientationActivity {

    @BindView(R.id.forgot_password_webview)
    WebView forgotPasswordWebview;
    @BindView(de.selvivo.android.ul.R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout; until then both fields are null.
        ButterKnife.bind(this);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        toolbar.setTitle(R.string.title_forgot_password);
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener(view -> finish());

        forgotPasswordWebview.getSettings().setJavaScriptEnabled(true);
        // Links of the reset form stay inside this screen.
        forgotPasswordWebview.setWebViewClient(new WebViewClient());
        forgotPasswordWebview.loadUrl(WSConfig.getForgotPasswordUrl());
    }

    @Override
    public void onBackPressed() {
        // For example, after one link in the form the first back returns to the reset page and the
        // second closes the screen.
        if (forgotPasswordWebview.canGoBack()) {
            forgotPasswordWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
