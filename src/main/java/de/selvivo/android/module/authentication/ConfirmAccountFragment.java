/*
 * Fragment that waits for a new account to become active. On each resume it logs in again with the
 * email and password from its arguments. When the resulting LoginEvent reports an active account,
 * it moves on to the main screen. The progress view shows while a login is running, the refresh
 * icon repeats the attempt, and the call-to-action button goes straight to the main screen.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfirmAccountFragment extends BaseAppFragment {

    /**
     * Argument keys. ConfirmAccountActivity forwards its intent extras as the arguments, so the
     * launching intent must use these keys.
     */
    public static String EXTRA_EMAIL = "EXTRA_EMAIL";
    public static String EXTRA_PASSWORD = "EXTRA_PASSWORD";

    @BindView(R.id.action_cta)
    Button ctaButton;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @BindView(R.id.email_view)
    TextView userWelcomeMessageTextView;

    @BindView(R.id.progress_view)
    View progressView;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    private String username;
    private String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_account, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);

        // onCreate runs before onCreateView and onResume, so the credentials are in place before
        // the first login; without arguments both stay null.
        if (getArguments() != null) {
            username = getArguments().getString(EXTRA_EMAIL);
            password = getArguments().getString(EXTRA_PASSWORD);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        User user = application.getLoggedInUser();
        // Fills the format string with the logged-in user's username, so a user must already be
        // stored when this runs.
        userWelcomeMessageTextView.setText(String.format(getString(R.string.message_confirm_account_description), user.getUsername()));

        init();
    }

    private void init() {
        ctaButton.setOnClickListener(view -> {
            // Disabling the button first stops a second tap from calling showMainScreen again.
            ctaButton.setEnabled(false);
            moduleMediator.showMainScreen();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers before starting the login so the LoginEvent that answers it is not missed;
        // events posted while paused are not received.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        progressView.setVisibility(View.VISIBLE);

        ApiService.startActionLogin(getContext(), username, password);
    }

    @OnClick(R.id.action_refresh_imageview)
    public void onClick() {
        onRefresh();
    }

    /**
     * No thread mode is given, so EventBus calls this on whichever thread posts the event. Every
     * event hides the progress view, but only an active account navigates; otherwise the user
     * stays here and can refresh.
     */
    @Subscribe
    public void onAuthReceived(LoginEvent loginEvent) {
        progressView.setVisibility(View.GONE);
        if (loginEvent.isActive()) {
            moduleMediator.showMainScreen();
        }
    }
}
