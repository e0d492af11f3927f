/*
 * Shows a free-trial banner on the home screen that either counts down the remaining trial time or
 * says the trial has expired, and opens the payment wall from its subscribe button. onCreateView
 * inflates the layout, injects dependencies and binds views. onResume registers for EventBus
 * events and calls setupView, which runs init, and each UserActiveMedicineSubscriptionEvent reruns
 * it. init reads the trial end, the subscription flag and the access level from shared
 * preferences, sets the banner's visibility, starts a CountDownTimer while the trial runs, and
 * posts a SubscriptionCardEvent. onPause cancels the timer and unregisters from EventBus, pairing
 * with onResume.
 */
package de.selvivo.android.module.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.User;
import de.selvivo.android.module.freetrial.FreeTrialState;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SubscriptionCardEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFreeTrialFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    private final String TAG = UserFreeTrialFragment.class.getSimpleName();

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subscribe_button)
    View subscribeButton;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    View rootView;

    private User user;

    /**
     * Parses the stored trial end, which must match yyyy-MM-dd'T'HH:mm:ssZ with a numeric zone
     * offset such as +0100; any other text makes init throw ParseException.
     */
    private SimpleDateFormat trialDateFormatter;

    private boolean hasSubscription;

    @Inject
    AppSharedPreferences prefrences;

    private String trial;

    private String accessLevel;

    CountDownTimer countDownTimer;

    @Inject
    public UserFreeTrialFragment() {
        trialDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.banner_free_trial, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Binding runs after injection; until this call, title and subscribeButton are null.
        ButterKnife.bind(this, rootView);

        // The user is captured once per view creation; if it is null, init does nothing and the
        // banner keeps its layout visibility.
        user = application.getLoggedInUser();

        subscribeButton.setOnClickListener(v -> moduleMediator.openPaymentWall(new Bundle()));

        getSwipeRefreshLayout(rootView);

        return rootView;
    }

    /**
     * Must run after onCreateView has bound views, since it touches subscribeButton, title and
     * getView(). Visibility starts as GONE and becomes VISIBLE in only two cases. A trial end in
     * the future with the subscription flag set starts the countdown. A trial end in the past
     * without the flag shows the expired title. Any other combination, or no stored trial, hides
     * the banner, and the access-level check afterwards can hide it again.
     */
    public void init() throws ParseException {
        if (user != null) {
            // Per-user flag, reset here and set again only while the trial is running
            String key = String.format("%s_%s", user.getUId(), "has_free_trial");
            prefrences.writePreference(key, false);

            // Trial and access level come from global keys, while has_subscription is keyed by
            // user id, like has_free_trial.
            trial = prefrences.getString("trial", null);
            hasSubscription = prefrences.getBoolean(String.format("%s_%s",
                    user.getUId(), "has_subscription"), false);
            accessLevel = prefrences.getString("access_level", "");

            int visibility = View.GONE;

            if (trial != null) {
                Date trialEnd = trialDateFormatter.parse(trial);
                Date now = new Date();

                if (hasSubscription && trialEnd.after(now)) {
                    subscribeButton.setVisibility(View.VISIBLE);

                    // Remaining milliseconds until the trial end, always positive here because
                    // trialEnd is after now.
                    long diff = trialEnd.getTime() - now.getTime();
                    setupTimer(diff);

                    visibility = View.VISIBLE;

                    // Shows the dialog at most once per user id, even though init runs on every
                    // resume.
                    showFreeTrialDialogIfNeeded();
                    Log.d("http", "HAS USER FREE TRIAL");
                    prefrences.writePreference(key, true);
                } else if (!hasSubscription && trialEnd.before(now)) {
                    Log.d("http", "Your one-day free trial has ex");

                    subscribeButton.setVisibility(View.VISIBLE);

                    title.setText(getString(R.string.title_free_trial_expired));

                    visibility = View.VISIBLE;
                }
            }
            FreeTrialState freeTrialState = new FreeTrialState(accessLevel);

            // These two access levels hide the banner even after a branch above made it visible
            // and started the timer, which keeps running.
            switch (freeTrialState.getUserAccessLevel()) {
                case "not_verified_trial_disabled":
                case "trial_disabled":
                    visibility = View.GONE;
                    break;
            }

            // Posted on every init run that has a user, whatever visibility was chosen.
            EventBus.getDefault().post(new SubscriptionCardEvent());

            // getView() returns the root view; visibility is applied last so that the access-level
            // override wins.
            getView().setVisibility(visibility);
        }
    }

    /**
     * Cancels any earlier timer so that repeated init calls, from resume and from subscription
     * events, leave only one countdown writing to the title; it ticks once a minute.
     */
    private void setupTimer(long diff) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(diff, 60000) {
            @Override
            public void onTick(long millis) {
                // With 5,400,000 ms left, hours = 1 and minutes = 90 % 60 = 30, so the title shows
                // 01:30; hours is not wrapped, so 26 hours shows as 26:xx.
                long minutes = (millis / 60000) % 60;
                long hours = millis / 3600000;

                title.setText(String.format(getString(R.string.title_free_trial),
                        String.format("%02d:%02d", hours, minutes)));
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "Count down timer finish");
                // Hands off to ApiService.startActionUserTrial with the fragment's context once
                // the countdown reaches zero; onPause cancels the timer, so this does not fire
                // while the fragment is paused.
                ApiService.startActionUserTrial(getContext());
            }
        }.start();
    }

    /**
     * A ParseException from malformed stored trial text is logged and swallowed, leaving
     * visibility unchanged; by then the has_free_trial flag has already been reset to false.
     */
    private void setupView() {
        try {
            init();
        } catch (ParseException e) {
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        setupView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause tie event delivery to the resumed state;
        // registering twice without unregistering would make EventBus throw.
        EventBus.getDefault().register(this);
        setupView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    private void showFreeTrialDialogIfNeeded() {
        // The per-user shown flag is written right after show, so later init runs skip the dialog
        // for that user.
        if (user != null && !prefrences.hasShownFreeTrialGranted(user.getUId())) {
            View titleView = getLayoutInflater().inflate(R.layout.alert_free_trial_title, null);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setCustomTitle(titleView)
                    .setMessage(getString(R.string.free_trial_content))
                    .setPositiveButton(getString(R.string.free_trial_button), (dialog, which) -> dialog.dismiss())
                    .create();

            dialogBuilder.show();

            prefrences.setShownFreeTrialGranted(true, user.getUId());
        }
    }
}
