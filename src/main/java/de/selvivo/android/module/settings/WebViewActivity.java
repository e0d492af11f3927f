/*
 * Shows one web page inside the app in a WebView and routes the links that page follows.
 * createIntent packs the URL, title and optional back icon into extras. onCreate reads them,
 * configures and loads the WebView, and starts the pull-to-refresh spinner, which the inner
 * WebViewClient stops when a page finishes. Followed links pass through shouldOverrideUrlLoading,
 * which can end the activity with an OAuth verifier as its result, open the payment wall through
 * the injected ModuleMediator, hand mail links to an email app, or load the link in place.
 */
package de.selvivo.android.module.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.IntentsHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class WebViewActivity extends RequestedOrientationActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra keys read back in onCreate. The icon is read with getIntExtra, so a missing icon falls
     * back to 0.
     */
    public static final String PARAM_REQUESTED_URL = "requested_url";

    public static final String PARAM_TITLE = "webview_title";

    public static final String PARAM_BACK_NAVIGATION_ICON = "back_navigation_icon";

    private static final String LOG_TAG = WebViewActivity.class.getSimpleName();

    private WebView webView;

    private SwipeRefreshLayout swipeRefreshLayout;

    private String requestedURL;

    private int backButtonIcon;

    private String title;

    /**
     * Static, so it is shared by every instance. Only its keys are consulted, each matched as a
     * substring of the URL, and the static block below puts its single entry.
     */
    private static HashMap<String, Boolean> whiteListUrlMap = new HashMap<>();

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    /**
     * Helper method to construct intent for {@link WebViewActivity}.
     *
     * @param context         context
     * @param url             url to open in web view
     * @param title           web view title
     * @param backButtonIcon  back navigation icon
     * @return                intent
     */
    public static Intent createIntent(Context context, String url, String title, int backButtonIcon) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_REQUESTED_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_BACK_NAVIGATION_ICON, backButtonIcon);

        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);

        requestedURL = getIntent().getStringExtra(PARAM_REQUESTED_URL);
        title = getIntent().getStringExtra(PARAM_TITLE);
        backButtonIcon = getIntent().getIntExtra(PARAM_BACK_NAVIGATION_ICON, 0);

        Log.d(LOG_TAG, "Requested URL" + requestedURL);

        // A resource id of 0 means no icon was given, so the default up arrow stays.
        if (backButtonIcon != 0) {
            bar.setHomeAsUpIndicator(backButtonIcon);
        }
        bar.setTitle(title);
        // The host line appears only when a non-empty title was passed; without a title the action
        // bar shows no subtitle.
        setSubTitle(this.requestedURL, title);

        setContentView(R.layout.fragment_webview);
        this.webView = findViewById(R.id.webview);

        // clearCache(true) also removes cached files on disk, so each opening starts without
        // resources cached by earlier visits.
        this.webView.clearCache(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setAppCacheEnabled(false);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);

        if (null != requestedURL) {
            this.webView.loadUrl(requestedURL);
        }

        this.webView.setWebViewClient(new WebViewURLTrackingBrowser());

        swipeRefreshLayout = findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this,
                R.color.application));
        swipeRefreshLayout.setOnRefreshListener(this);
        // Show the refresh indicator once the layout is ready
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
    }

    private void setSubTitle(String requestedURL, String title) {
        if ((null != title && !title.isEmpty())) {
            String subtitle = getHostFromURL(requestedURL);
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks that the field was ever assigned. Clearing the cache and history then drops what
        // this visit stored.
        if (null != this.webView) {
            this.webView.clearCache(true);
            this.webView.clearHistory();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the URL from the intent rather than the page currently shown, so a pull always
        // returns to the start page.
        if (null != requestedURL) {
            this.webView.loadUrl(requestedURL);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection of back button in top menu bar
        switch (item.getItemId()) {
            // Navigate to the previous view if back button is pressed
            case android.R.id.home:
                // Goes through onBackPressed so the up arrow also sets RESULT_CANCELED before
                // finishing.
                onBackPressed();
                break;
            // Otherwise handle it to operating system
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back steps through the WebView's own history first. Only when there is no
                    // page left does the activity finish, and it calls finish() directly, skipping
                    // onBackPressed, so setResult is not called on this path.
                    if (this.webView.canGoBack()) {
                        this.webView.goBack();
                    } else {
                        finish();
                    }

                    return true;
                default:
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives a cancel
        // rather than any earlier result.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Reads the outer activity's title, requestedURL and swipeRefreshLayout while handling
     * navigation and page events.
     */
    private class WebViewURLTrackingBrowser extends WebViewClient {
        private final int PAGE_STARTED = 1;

        /**
         * Starts at 0 and becomes PAGE_STARTED on the first page start. It is never reset, so
         * after one start every later onPageFinished also stops the spinner.
         */
        private int webViewPreviousState;

        /**
         * Returns true on every path, so the WebView never loads a followed link on its own. The
         * checks run in order (OAuth, then pricing, then web and mail links) and the first match
         * wins. For example, a link containing both oauth_verifier and pricing is treated as the
         * OAuth callback.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            setSubTitle(url, title);
            Log.d(LOG_TAG, "Load URL: " + url);

            // Handle OAuth callback
            if (url.contains("oauth_verifier")) {
                Intent intent = new Intent();
                intent.putExtra("oauth_verifier", Uri.parse(url).getQueryParameter("oauth_verifier"));
                setResult(Activity.RESULT_OK, intent);
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // getCurrentFocus() can be null here if no view holds focus, so the keyboard is
                // hidden only when a focused view exists.
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                finish();
            } else if (url.contains("pricing")) {
                // Any URL containing pricing opens the payment wall through the mediator with a
                // null argument, and the current page stays.
                moduleMediator.openPaymentWall(null);
                return true;
            } else if (url != null && !url.contains("xing")
                    && (url.startsWith("http://") || url.startsWith("https://") || MailTo.isMailTo(url))) {
                if (MailTo.isMailTo(url)) {
                    // Opens the email app with the organization address from resources, not the
                    // address in the mailto link.
                    IntentsHelper.openExternalEmailApplication(getApplicationContext(), getResources().getString(R.string.label_organization_mail_address));
                } else {
                    // The static block puts a single entry, so the loop runs once. Both branches
                    // call loadUrl, so the link loads once whether or not it contains resend/ack.
                    for (Map.Entry<String, Boolean> entry : whiteListUrlMap.entrySet()) {
                        if (url != null && url.contains(entry.getKey())) {
                            view.loadUrl(url);
                        } else {
                            try {
                                view.loadUrl(url);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(getApplicationContext(), getString(R.string.error_application_not_installed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else {
                // Remaining links, including those containing xing or using other schemes, load in
                // the same WebView.
                view.loadUrl(url);
            }

            return true;
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            webViewPreviousState = PAGE_STARTED;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            if (webViewPreviousState == PAGE_STARTED) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Credentials are offered only when the challenging host equals the host of the URL
            // the activity was opened with, ignoring case. Any other host, or a null requestedURL,
            // falls back to WebViewClient's default handling.
            String requestedHost = null != requestedURL ? Uri.parse(requestedURL).getHost() : null;
            if (null != requestedHost && requestedHost.equalsIgnoreCase(host)) {
                handler.proceed("HTTP_AUTH_USERNAME","HTTP_AUTH_PASSWORD");
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    public String getHostFromURL(String url) {
        String subtitle = "";
        try {
            URL aURL = new URL(url);
            subtitle = aURL.getProtocol() + "://" + aURL.getHost();
        } catch (MalformedURLException ex) {

        }

        return subtitle;
    }

    static {
        // URL fragments that are whitelisted for loading in the web view
        whiteListUrlMap.put("resend/ack", false);
    }

    /**
     * method is used for checking valid email id format.
     *
     * @param target text to check
     * @return boolean true for valid false for invalid
     */
    public boolean isValidEmail(CharSequence target) {
        // A null target returns false before Patterns is reached. Otherwise matches() requires the
        // whole text to be one address, so surrounding spaces or extra words fail.
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
