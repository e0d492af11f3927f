/*
 * Shows a question-bank web page in a WebView and turns navigation inside it into native actions.
 * onCreateView reads the fragment arguments and sets the title. init then configures the WebView,
 * installs both clients and loads a start URL chosen from the arguments, recording its host in
 * startHost for the HTTP auth callback. Each time a page starts, its URL is matched against the
 * static whiteListUrlMap to show or hide the action bar, and several URL patterns close the screen
 * and set the reload-assignments preference. EventBus delivers resend-email and connectivity
 * events only between onResume and onPause.
 */
package de.selvivo.android.module.qbank;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ul.R;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QbankWebViewFragment extends BaseAppFragment {

    public static final String LOG_TAG = QbankWebViewFragment.class.getSimpleName();
    public static final String EXTRA_QBANK = "extra_qbank";
    public static final String EXTRA_QBANK_URL_TYPE = "extra_qbank_type_url";
    /**
     * Keys are substrings tested with contains against each starting page URL; a true value hides
     * the action bar and false shows it. One URL can contain several keys: a previous-tests URL,
     * for example, matches both "qbank/previous-tests#/qbank/" and "qbank/previous-tests".
     */
    private static HashMap<String, Boolean> whiteListUrlMap = new HashMap<>();

    private QbankItem qbank;
    private QbankUrlType qbankUrlType;
    private String qotdUrl;
    private String qbankUrlAssignments;
    private String startHost;
    /**
     * Last state passed to setFullScreen, kept so onResume can apply it again after the fragment
     * comes back.
     */
    private boolean isFullScreen = false;

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences preferences;
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @BindView(de.selvivo.android.R.id.qbank_webview)
    WebView qbankWebview;
    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    @Inject
    public QbankWebViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_qbank_webview, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // getArguments() must be non-null here; any of the four values may be absent, and init
        // uses whichever URL source is present.
        qbank = (QbankItem) getArguments().getSerializable(EXTRA_QBANK);
        qbankUrlType = (QbankUrlType) getArguments().getSerializable(EXTRA_QBANK_URL_TYPE);
        qotdUrl = getArguments().getString("extra_qotd_url");
        qbankUrlAssignments = getArguments().getString("extra_qbank_assignments_url");
        noInternetConnectionView.setOnClickListener(view -> {
            onRefresh();
        });

        // With no URL type the action bar title is not changed.
        if (qbankUrlType != null) {
            switch (qbankUrlType) {
                case SHOW_PREVIOUS_TESTS:
                    getActionBar().setTitle(de.selvivo.android.R.string.title_previous_tests);
                    break;
                default:
                    getActionBar().setTitle(de.selvivo.android.R.string.title_create_test);
                    break;
            }
        }
        getActionBar().setDisplayHomeAsUpEnabled(true);

        init();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the stored full-screen state again 100 ms after resuming, so the action bar
        // matches the page that was showing before the pause.
        new Handler().postDelayed(() ->
                setFullScreen(isFullScreen), 100);
        // Paired with the unregister call in onPause; EventBus rejects registering the same
        // subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);

        if (preferences.getBoolean("has_successful_payment", false))
            preferences.writePreference("has_successful_payment", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

        // Cache and back history are dropped on every pause, so a later reload fetches pages again
        // and in-page back navigation starts empty.
        if (qbankWebview != null) {
            qbankWebview.clearCache(true);
            qbankWebview.clearHistory();
        }
    }

    @Subscribe
    public void onResendEmail(ResendEmailEvent event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String msg = getString(de.selvivo.android.R.string.message_resent_email_successfully);
        builder.setMessage(String.format(msg, application.getLoggedInUser().getUsername()));
        builder.setPositiveButton(de.selvivo.android.R.string.response_got_it, (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads whatever URL the WebView currently shows; it is called from the offline view's
        // click and when connectivity returns.
        Log.d("http", "reload:" + qbankWebview.getUrl());
        qbankWebview.reload();
    }

    private void init() {
        if (application.isConnected())
            noInternetConnectionView.setVisibility(View.GONE);
        else
            noInternetConnectionView.setVisibility(View.VISIBLE);

        qbankWebview.getSettings().setJavaScriptEnabled(true);
        // With multiple windows enabled, links that ask for a new window go to onCreateWindow
        // below instead of replacing the current page.
        qbankWebview.getSettings().setSupportMultipleWindows(true);
        qbankWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        qbankWebview.getSettings().setAppCacheEnabled(false);


        // Remote debugging of web content is switched on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        qbankWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {

                // For a tapped link the hit-test extra holds its URL, which is passed to
                // shouldOverride. No WebView is handed back through resultMsg, so a new-window
                // request only has an effect through that call.
                WebView.HitTestResult result = view.getHitTestResult();
                if (null != result) {
                    String data = result.getExtra();
                    if (null != data) {
                        shouldOverride(data);
                    }
                }
                return true;
            }
        });

        qbankWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself, because pricing
                // and resend-mail links are handled natively.
                if (shouldOverride(url))
                    return true;

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(LOG_TAG, "Page started:" + url);
                // The loop does not stop at the first match; when several keys match,
                // setFullScreen runs once per match and the last entry iterated decides the action
                // bar state.
                for (Map.Entry<String, Boolean> iterator : whiteListUrlMap.entrySet()) {
                    if (url != null && url.contains(iterator.getKey())) {
                        setFullScreen(iterator.getValue());
                        super.onPageStarted(view, url, favicon);
                    }
                }

                // Runs after the whitelist loop, so for question-of-the-day or assignments
                // launches the action bar is hidden on every page start, even when a matching key
                // showed it.
                if ((!TextUtils.isEmpty(qotdUrl) || !TextUtils.isEmpty(qbankUrlAssignments))
                        && getActivity() != null) {
                    getActionBar().hide();
                }

                // This check and the two after it each finish the host activity and record that
                // assignments should be reloaded; they are independent ifs, so one URL can trigger
                // more than one of them.
                if (url != null && !TextUtils.isEmpty(qbankUrlAssignments) && url.contains("mobile/qbank/previous-tests#/qbank/")
                        && getActivity() != null) {
                    getActivity().finish();
                    preferences.setShouldReloadAssignments(true);
                }

                if (url != null && url.contains("qbank/previous-tests#/qbank/null") && getActivity() != null) {
                    getActivity().finish();
                    preferences.setShouldReloadAssignments(true);
                }

                if (url != null && !TextUtils.isEmpty(url) && url.contains("/assignments") && getActivity() != null) {
                    getActivity().finish();
                    preferences.setShouldReloadAssignments(true);
                }

                // Outside the previous-tests view, a null type included, reaching a test's
                // previous-tests page goes back instead of finishing, with the reload flag written
                // before navigating.
                if (url != null && getActivity() != null && url.contains("qbank/previous-tests#/qbank/")
                        && (qbankUrlType == null || !qbankUrlType.equals(QbankUrlType.SHOW_PREVIOUS_TESTS))) {
                    preferences.setShouldReloadAssignments(true);
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reaching the empty page closes the screen only when QOTDWebviewActivity hosts
                // the fragment.
                if (getActivity() != null && getActivity() instanceof QOTDWebviewActivity
                        && url.contains("mobile/empty-page")) {
                    getActivity().finish();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.d(LOG_TAG, "onReceivedHttpError:" + errorResponse.getStatusCode());
                // A 401 on any loaded resource, not only the main page, logs the user out through
                // the mediator.
                if (errorResponse.getStatusCode() == 401) {
                    moduleMediator.logout(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Credentials are sent only when the requesting host equals startHost, ignoring
                // case. Any other host, or no recorded start host, falls back to the default
                // handling, which cancels the request.
                if (host == null || startHost == null || !startHost.equalsIgnoreCase(host)) {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                    return;
                }
                String user = "<HTTP_AUTH_USER>";
                String pr = "<HTTP_AUTH_PASSWORD>";
                handler.proceed(user, pr);
            }

        });

        // Sources are tried in a fixed order: the QbankItem first, then the assignments path
        // appended to a fixed base, then the question-of-the-day URL; when none is present nothing
        // is loaded. startHost is set from the same URL before loading so the auth callback can
        // compare against it.
        String url = null;
        if (qbank != null) {
            url = WSConfig.getQbankUrl(qbank, qbankUrlType);
            startHost = hostOf(url);
            qbankWebview.loadUrl(url);
            Log.d(LOG_TAG, url);
        } else if (qbankUrlAssignments != null) {
            url = "https://qbank.example/mobile" + qbankUrlAssignments;
            startHost = hostOf(url);
            Log.d(LOG_TAG, url);

            qbankWebview.loadUrl(url);
        } else if (qotdUrl != null) {
            startHost = hostOf(qotdUrl);
            qbankWebview.loadUrl(qotdUrl);
            Log.d(LOG_TAG, qotdUrl + "");
        } else {
            Log.d(LOG_TAG, "All urls empty, error occured.");
        }
    }

    /**
     * Returns null for a null URL or when Uri.parse finds no host, as with a relative path.
     */
    private static String hostOf(String url) {
        if (url == null) return null;
        return Uri.parse(url).getHost();
    }

    /**
     * Plain substring checks with pricing tested first, so a URL containing both patterns opens
     * the payment wall. url must be non-null. Returns true only when the link was handled here.
     */
    private boolean shouldOverride(String url) {
        if (url.contains("pricing")) {
            moduleMediator.openPaymentWall(null);
            return true;
        } else if (url.contains("resend/ack/mail")) {
            ApiService.startActionResendEmail(getActivity(), application.getLoggedInUser().getUsername());
            return true;
        }
        return false;
    }

    static {
        // Filled once when the class loads, so every instance shares the same entries.
        whiteListUrlMap.put("qbank/configurator#/qbank/", false);
        whiteListUrlMap.put("qbank/configurator-test/", true);

        whiteListUrlMap.put("qbank/previous-tests#qbank/", false);
        whiteListUrlMap.put("qbank/previous-tests#/qbank/", false);
        whiteListUrlMap.put("qbank/previous-tests", false);
        whiteListUrlMap.put("qbank/configurator", false);

        whiteListUrlMap.put("qb-test#test/", true);
        whiteListUrlMap.put("qb-test/shared#test/", true);
        whiteListUrlMap.put("/qb-test/result#", true);
        whiteListUrlMap.put("qb-test/null#test/", true);
        whiteListUrlMap.put("qb-test/review#test/", true);
        whiteListUrlMap.put("qb-test#test", true);
        whiteListUrlMap.put("qb-reset/", true);
    }

    /**
     * The state is stored even without an attached activity, so onResume can still apply it later.
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (getActivity() == null) return;
        if (isFullScreen) {
            getActionBar().hide();
        } else {
            getActionBar().show();

        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Regaining connectivity hides the offline view and reloads the page; losing it only shows
        // the view.
        if (event.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);
            onRefresh();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }
}
