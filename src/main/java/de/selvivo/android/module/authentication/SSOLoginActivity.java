package de.selvivo.android.module.authentication;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.EndrissLoginErrorEvent;
import de.selvivo.android.service.api.events.SSOLoginEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SSOLoginActivity extends RequestedOrientationActivity {

    /**
     * Qualified with "medicalwl", so Dagger supplies the ModuleMediator bound under that name;
     * showMainScreen is called on it after a successful login.
     */
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    /**
     * Filled by ButterKnife.bind in onCreate, which runs after setContentView so these ids exist
     * in the view tree.
     */
    @BindView(R.id.webview_login)
    WebView loginWebView;
    @BindView(R.id.progress_login)
    LinearLayout progressLogin;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;

    @Inject
    protected UIMessagesHandler uiMessagesHandler;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endriss_login);
        // Binds views of the layout just set; calling it before setContentView would fail because
        // the ids could not be found.
        ButterKnife.bind(this);

        ((SelvivoApplication)getApplication()).component().inject(this);
        // Requires a theme that provides a support action bar, since the result is used without a
        // null check.
        getSupportActionBar().hide();

        // Passing true also clears the on-disk cache, so the login page is fetched fresh instead
        // of served from a cached copy.
        loginWebView.clearCache(true);
        // JavaScript is off by default in a WebView; enabling it lets the login page's scripts
        // run.
        loginWebView.getSettings().setJavaScriptEnabled(true);
        // Built once and captured by the client below, which compares HTTP auth hosts against this
        // URL's host.
        String loginUrl = String.format(getString(R.string.ws_sso_login), "https://sso-host.example/", "ul");
        loginWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(url!=null && url.contains("token://")){
                    // drop the leading "token://" to get the SSO token
                    String token = url.substring(8);
                    // Stored before the login call, so the token is kept whether or not the
                    // request succeeds.
                    appSharedPreferences.setSSOLoginToken(token);
                    // The page is hidden and the spinner shown while ApiService works; both
                    // subscribers below hide the spinner again.
                    loginWebView.setVisibility(View.INVISIBLE);
                    progressLogin.setVisibility(View.VISIBLE);
                    // The subscribers below handle SSOLoginEvent and the login error event that
                    // follow this request.
                    ApiService.startActionSSOLogin(SSOLoginActivity.this, token);
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler,
                                                  final String host, final String realm) {
                // Basic-auth credentials go only to the host of the login URL; a challenge from
                // any other host, or with a null host, is cancelled.
                if (host != null && host.equals(Uri.parse(loginUrl).getHost())) {
                    handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
                } else {
                    handler.cancel();
                }
            }
        });
        loginWebView.loadUrl(loginUrl);
        // Registering in onCreate and unregistering in onDestroy means result events are
        // delivered even while the screen is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy(){
        // Unregistered before the superclass teardown so no event reaches this activity once it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onLoginCompleted(SSOLoginEvent event) {
            progressLogin.setVisibility(View.GONE);
            appSharedPreferences.writePreference("user_uid", event.getUser().getUId());
            appSharedPreferences.writePreference("is_user_autologged_in", true);
            // Must run before Realm.getDefaultInstance below, which opens whatever default
            // configuration is set at that moment.
            RealmConfig.setDefaultRealmForUser(event.getUser().getUId());
            // try-with-resources closes the Realm instance after the transaction, whether it
            // commits or throws.
            try(Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    // insertOrUpdate overwrites an existing user with the same primary key instead
                    // of failing on a duplicate.
                    realm.insertOrUpdate(event.getUser());
                });
            }
            // finish only schedules closing, so showMainScreen still runs afterwards from this
            // activity.
            finish();
            moduleMediator.showMainScreen();
    }

    @Subscribe
    public void onLoginFailed(EndrissLoginErrorEvent endrissLoginErrorEvent) {
        progressLogin.setVisibility(View.GONE);
        // Written as false, replacing any true stored by an earlier successful login.
        appSharedPreferences.writePreference("is_user_autologged_in", false);
        // Only a 404 status gets a toast; any other status closes the screen without a message.
        if (endrissLoginErrorEvent.getStatusCode() == 404) {
            uiMessagesHandler.showToastMessage(this, getString(R.string.endriss_404_message));
        }
        finish();
    }
}
