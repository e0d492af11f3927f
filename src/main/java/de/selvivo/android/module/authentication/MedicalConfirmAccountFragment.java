/*
 * Shows a confirm-account screen that logs the user in as soon as its view is built and moves on
 * once the login reports an active account. Credentials are read from the fragment arguments in
 * onCreate. onCreateView binds the views and starts the login through onRefresh. The result comes
 * back as a LoginEvent on the EventBus, and the fragment receives it only between onResume and
 * onPause. Both the call-to-action button and an active LoginEvent lead to goToNextScreen, and the
 * refresh icon repeats the login.
 */
package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class MedicalConfirmAccountFragment extends BaseAppFragment
{
    public static String EXTRA_EMAIL = "EXTRA_EMAIL";
    public static String EXTRA_PASSWORD = "EXTRA_PASSWORD";

    @BindView(R.id.action_cta)
    Button ctaButton;
    @BindView(R.id.textview_email)
    TextView emailTextView;
    @BindView(R.id.progress_view)
    View progressView;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * Read once from the arguments in onCreate and passed as they are to every login request; they
     * stay null when the fragment has no arguments.
     */
    private String username;
    private String password;

    @Inject
    public MedicalConfirmAccountFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_medical_confirm_account, container, false);
        ButterKnife.bind(this, root);
        // Runs after bind so that progressView is set, and after onCreate so that username and
        // password have already been read from the arguments.
        onRefresh();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens before any view exists, so the application field is already set when
        // onActivityCreated reads the logged-in user.
        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        app.component().inject(this);

        if (getArguments() != null)
        {
            username = getArguments().getString(EXTRA_EMAIL);
            password = getArguments().getString(EXTRA_PASSWORD);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        User user = application.getLoggedInUser();
        // Shows the username of the logged-in user held by the application, not the username taken
        // from the arguments.
        emailTextView.setText(String.format(getString(R.string.label_email_sent_to), user.getUsername()));
    }

    @OnClick(R.id.action_cta)
    void onClickCta()
    {
        // Disabled before navigating so that a second tap cannot start another navigation; nothing
        // shown here enables it again.
        ctaButton.setEnabled(false);

        goToNextScreen();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with unregister in onPause, so a LoginEvent posted while the fragment is paused
        // is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh()
    {
        super.onRefresh();
        progressView.setVisibility(View.VISIBLE);
        // The login request runs asynchronously, and its outcome reaches this fragment only
        // through onLoginEvent.
        ApiService.startActionLogin(getContext(), username, password);
    }

    @OnClick({R.id.action_refresh_imageview, R.id.action_check_registration_flow})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.action_refresh_imageview:
                onRefresh();
            break;

            case R.id.action_check_registration_flow:
                // Starts VerifyEmailOptionsActivity from the hosting activity without finishing
                // it.
                startActivity(new Intent(getActivity(), VerifyEmailOptionsActivity.class));
            break;
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event)
    {
        // Progress is hidden for every result. An inactive account leaves the user on this screen,
        // where they can tap refresh or the call-to-action.
        progressView.setVisibility(View.GONE);

        if (event.isActive())
        {
            goToNextScreen();
        }
    }

    /**
     * Either opens the payment wall with a flag asking to show home once it closes, or shows the
     * main screen; the choice is made by comparing two package-name strings.
     */
    private void goToNextScreen()
    {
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
}
