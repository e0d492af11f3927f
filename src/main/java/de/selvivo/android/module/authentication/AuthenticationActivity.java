/*
 * Base activity for an e-mail and password form: submit checks the fields, remembers what was
 * entered and starts one AuthenticationService request, and onRequestCompleted gets its
 * ResponseStatusCode and either hands the credentials to the subclass or shows a message. The
 * authenticationService field marks a pending request: it is set just before execute and cleared
 * first in onRequestCompleted, so submit starts no second request while one is pending.
 * showProgress and showStatus keep the screen in step with each stage, and the EventBus
 * registration lasts only from onResume to onPause.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.Constants;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * The e-mail and password form shared by log in and registration. It checks the input, posts it
 * through AuthenticationService to the source the subclass names and shows the outcome; the
 * subclass decides where a successful authentication leads.
 */
public abstract class AuthenticationActivity extends RequestedOrientationActivity
        implements CommunicationService<ResponseStatusCode> {

    /**
     * The shortest password the form sends to the server.
     */
    static final int MIN_PASSWORD_LENGTH = 6;

    @BindView(R.id.email)
    EditText emailEditTextView;
    /**
     * The checkbox and the views after it are null-checked before each use in this class, while
     * the email field is used directly.
     */
    @BindView(R.id.accept_agreement_checkbox)
    CheckBox acceptAgreementCheckbox;
    @BindView(R.id.password)
    EditText passwordEditTextView;
    @BindView(R.id.authentication_status)
    TextView authenticationStatusView;
    @BindView(de.selvivo.android.ul.R.id.progress)
    View loadingProgressBar;
    @BindView(R.id.authentication_form)
    View authenticationFormView;
    @BindView(R.id.authentication_button)
    Button authenticationButton;

    @Inject
    UIMessagesHandler userInterfaceMessagesHandler;
    @Inject
    FirebaseAnalyticsTracker tracker;
    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * The request in flight, null when none runs.
     */
    private AuthenticationService authenticationService;
    /**
     * Kept from the last submit, so onRequestCompleted passes what was sent rather than the
     * fields' current text.
     */
    private String lastEmail;
    private String lastPassword;

    /**
     * The layout of the form; it holds at least R.id.email.
     */
    protected abstract int getLayoutResourceId();

    /**
     * The API path the form is posted to, e.g. "login.json".
     */
    protected abstract String getAuthenticationSource();

    /**
     * Called once the server accepted the credentials and the user is stored.
     */
    protected abstract void onAuthenticationSucceeded(String email, String password);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
        // setContentView has to run first so the bound views exist; injection then fills the
        // fields that submit and showStatus use.
        ButterKnife.bind(this);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (authenticationButton != null) {
            // Replaces the listener ButterKnife set from @OnClick with one that also calls submit.
            authenticationButton.setOnClickListener(this::submit);
        }
        // Starts with the spinner hidden and the form and button enabled.
        showProgress(false);
    }

    /**
     * Registered while on show, so that a maintenance answer of the server opens the maintenance
     * screen (onMaintenanceModeOn).
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register call in onResume; EventBus refuses to register the same
        // subscriber twice, so each register needs its matching unregister.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled in onCreate acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the form and, when it is complete, sends it. A request still running is not sent
     * twice.
     */
    @OnClick(R.id.authentication_button)
    void submit(final View view) {
        // A non-null service means a request is still pending, so the click is ignored until
        // onRequestCompleted clears it.
        if (authenticationService != null) {
            return;
        }
        // Old errors are cleared first, so only the problems of this attempt show.
        emailEditTextView.setError(null);
        if (passwordEditTextView != null) {
            passwordEditTextView.setError(null);
        }

        // The e-mail is trimmed but the password is sent exactly as typed; without a password
        // field it is empty and its check is skipped.
        final String email = emailEditTextView.getText().toString().trim();
        final String password = passwordEditTextView != null ? passwordEditTextView.getText().toString() : "";

        View invalidView = null;
        // The password is checked before the e-mail, so when both fail the focus ends on the
        // e-mail, which is assigned later. Example: an empty e-mail with the password "abc" marks
        // the password invalid (3 < 6), the e-mail as required, and focuses the e-mail. An empty
        // password gets the required message instead.
        if (passwordEditTextView != null && password.length() < MIN_PASSWORD_LENGTH) {
            passwordEditTextView.setError(getString(TextUtils.isEmpty(password)
                    ? R.string.error_field_required : R.string.error_invalid_password));
            invalidView = passwordEditTextView;
        }
        if (TextUtils.isEmpty(email)) {
            emailEditTextView.setError(getString(R.string.error_field_required));
            invalidView = emailEditTextView;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailEditTextView.setError(getString(R.string.error_invalid_email));
            invalidView = emailEditTextView;
        }
        if (invalidView != null) {
            invalidView.requestFocus();
            return;
        }
        // The agreement and the connection are checked only once both fields pass, and they fail
        // with a status message rather than a field error.
        if (acceptAgreementCheckbox != null && !acceptAgreementCheckbox.isChecked()) {
            showStatus(getString(R.string.error_accept_agreement));
            return;
        }
        if (!application.isConnected()) {
            showStatus(getString(R.string.message_no_internet_connection));
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put(Constants.PARAM_EMAIL, email);
        params.put(Constants.PARAM_PASSWORD, password);
        // Runs last, so a subclass can add entries or overwrite the e-mail and password.
        addAuthenticationParameters(params);

        showStatus(null);
        showProgress(true);
        lastEmail = email;
        lastPassword = password;
        // Assigned before execute, so the guard in submit holds while the request runs.
        authenticationService = new AuthenticationService(this, this, getAuthenticationSource(), appSharedPreferences);
        authenticationService.execute(params);
    }

    /**
     * Lets a subclass post more than the e-mail and the password.
     */
    protected void addAuthenticationParameters(final Map<String, Object> params) {
        // A subclass that overrides this without calling super drops the device entry.
        params.put("device", "android");
    }

    @Override
    public void onRequestCompleted(final ResponseStatusCode result) {
        // Cleared first, so the form can be sent again once any result arrives, even null.
        authenticationService = null;
        showProgress(false);

        if (result == null) {
            // Maintenance mode and unknown rejections come without a status.
            showStatus(getString(R.string.message_login_failed));
            return;
        }
        switch (result) {
            // Only this case calls the subclass; every other status keeps the user on this screen.
            case SUCCESSFUL_AUTHENTICATION:
                onAuthenticationSucceeded(lastEmail, lastPassword);
                break;
            case USER_NOT_SUBSCRIBED:
                showStatus(getString(R.string.title_error_user_not_subscribed));
                break;
            case AUTHENTICATION_EMAIL_INVALID:
                // Marks the field as well, as the local check does for a malformed address.
                emailEditTextView.setError(getString(R.string.error_invalid_email));
                showStatus(getString(R.string.error_invalid_email));
                break;
            case AUTHENTICATION_FAILED_EMAIL_IN_USE:
                showStatus(getString(R.string.message_email_in_use));
                break;
            case AUTHENTICATION_FAILED_FB_EMAIL_CHANGED:
                showStatus(getString(R.string.message_fb_email_changed));
                break;
            case AUTHENTICATION_RECAPTCHA_FAILED:
                showStatus(getString(R.string.message_recaptcha_failed));
                break;
            case LOGIN_FAILED_TOO_MANY_ATTEMPTS:
                showStatus(getString(R.string.message_too_many_login_attempts));
                break;
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                showStatus(getString(R.string.message_app_server_blocker));
                break;
            // Covers every status not listed above.
            default:
                showStatus(getString(R.string.message_login_failed));
                break;
        }
    }

    /**
     * Shows the message above the form and as a toast; null hides it.
     */
    protected void showStatus(final String message) {
        if (authenticationStatusView != null) {
            authenticationStatusView.setText(message);
            authenticationStatusView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
        // A null message sets empty text and hides the view, with no toast.
        if (message != null) {
            userInterfaceMessagesHandler.showToastMessage(this, message);
        }
    }

    protected void showProgress(final boolean show) {
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (authenticationFormView != null) {
            // true disables the form and button and shows the spinner; false undoes both.
            authenticationFormView.setEnabled(!show);
        }
        if (authenticationButton != null) {
            authenticationButton.setEnabled(!show);
        }
    }
}
