/*
 * Asks a user who signed up through a social login whether to opt in, then logs them in and moves
 * to the next screen. Tapping the call-to-action records an Adjust event chosen by the
 * registration source and starts the opt-in request. The resulting OptInEvent starts a login with
 * the credentials from the arguments, and an active LoginEvent calls goToNextScreen. Tapping skip
 * goes straight to the next screen without opting in or logging in.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.LoginEvent;
import de.selvivo.android.service.api.events.OptInEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedicalSocialLoginConfirmAccountFragment extends BaseAppFragment
{
    /**
     * Adjust event tokens for Facebook and Google opt-ins; trackAdjust picks one based on
     * regSource.
     */
    public static final String ADJUST_FB_OPT_IN_EVENT_TOKEN = "<adjust-fb-opt-in-event-token>";
    public static final String ADJUST_GOOGLE_OPT_IN_EVENT_TOKEN = "<adjust-google-opt-in-event-token>";

    public static String EXTRA_EMAIL = "EXTRA_EMAIL";
    public static String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    public static String EXTRA_SOURCE = "EXTRA_SOURCE";

    @BindView(R.id.progress_view)
    View progressView;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private String username;
    private String password;
    /**
     * Registration source read from the arguments; trackAdjust compares it against the names of
     * the two connect endpoints.
     */
    private String regSource;

    @Inject
    public MedicalSocialLoginConfirmAccountFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_medical_social_login_confirm_account, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs before the EventBus registration below, so the injected fields are set
        // before any event can arrive.
        SelvivoApplication app = (SelvivoApplication) getActivity().getApplicationContext();
        app.component().inject(this);

        if (getArguments() != null)
        {
            username = getArguments().getString(EXTRA_EMAIL);
            password = getArguments().getString(EXTRA_PASSWORD);
            regSource = getArguments().getString(EXTRA_SOURCE);
        }

        // Registration spans the whole fragment lifetime so OptInEvent and LoginEvent arriving
        // while paused still continue the flow.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        // Unregisters before super.onDestroy, matching the registration in onCreate; without this
        // call the bus would keep delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.action_cta)
    public void onClickYesPlease(View view)
    {
        // The tapped view is disabled so that the opt-in request is sent only once from this
        // screen.
        view.setEnabled(false);
        trackAdjust();
        // Progress stays visible through both the opt-in and the login; only onAuthReceived hides
        // it.
        progressView.setVisibility(View.VISIBLE);
        ApiService.startActionUserOptIn(getContext());
    }

    @OnClick(R.id.action_skip)
    public void onClickLater(View view)
    {
        view.setEnabled(false);
        // Progress is shown while navigating, and no event follows on this path to hide it.
        progressView.setVisibility(View.VISIBLE);
        goToNextScreen();
    }

    @Subscribe
    public void onAuthReceived(LoginEvent event)
    {
        progressView.setVisibility(View.GONE);

        // An inactive account leaves the user on this screen with progress hidden and the
        // call-to-action already disabled.
        if (event.isActive())
        {
            goToNextScreen();
        }
    }

    private void goToNextScreen()
    {
        // Either opens the payment wall with a flag asking to show home once it closes, or shows
        // the main screen; the choice is made by comparing two package-name strings.
        if (TextUtils.equals("de.selvivo.android.ul", "de.selvivo.android.nursing"))
        {
            Bundle extras = new Bundle();
            extras.putBoolean("show_home_after_closing", true);
            moduleMediator.openPaymentWall(extras);
        }
        else
        {
            moduleMediator.showMainScreen();
        }
    }

    @Subscribe
    public void onOptInReceived(OptInEvent event)
    {
        // The event's content is not checked, so any OptInEvent starts the login with the stored
        // username and password.
        ApiService.startActionLogin(getContext(), username, password);
    }

    private void trackAdjust()
    {
        // Stays null when regSource matches neither connect endpoint.
        AdjustEvent adjustEvent = null;

        // Registration source names the social login endpoint that was used
        switch (regSource)
        {
            // For example, a regSource of fb-connect.json selects the Facebook opt-in token.
            case "fb-connect.json":
                adjustEvent = new AdjustEvent(ADJUST_FB_OPT_IN_EVENT_TOKEN);
            break;

            case "google-connect.json":
                adjustEvent = new AdjustEvent(ADJUST_GOOGLE_OPT_IN_EVENT_TOKEN);
            break;
        }

        Adjust.trackEvent(adjustEvent);
    }
}
