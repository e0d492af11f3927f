package de.selvivo.android.module.freetrial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown when a user without access reaches locked content. The view state argument
 * ("free_trial_on_demand_view_state") names what was locked; the user's access level decides
 * what the call to action does: confirm the e-mail address first, start the free trial, or,
 * when no trial can be granted, open the payment wall.
 */
public class FreeTrialOnDemandFragment extends BaseAppFragment {

    /** Bookmarks list. */
    static final int VIEW_STATE_BOOKMARKS = 0;
    /** Bookmarking a course item. */
    static final int VIEW_STATE_BOOKMARK_ITEM = 1;
    /** Watching a lecture. */
    static final int VIEW_STATE_LECTURE = 3;
    /** Questions: spaced repetition and question search. */
    static final int VIEW_STATE_QUESTIONS = 6;
    /** Downloading lectures. */
    static final int VIEW_STATE_DOWNLOAD = 7;

    @BindView(R.id.icon)
    ImageView imageView;

    @BindView(R.id.headline)
    TextView headline;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.action_cta)
    Button ctaButton;

    @BindView(R.id.action_skip)
    Button skipButton;

    @BindView(R.id.root_view)
    View mainView;

    @BindView(de.selvivo.android.ul.R.id.progress)
    View progress;

    @BindView(R.id.back_button)
    View backButton;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    private FreeTrialState freeTrialState;

    /** True while a trial request is on its way, so its answer can close the screen. */
    private boolean trialRequested;

    @Inject
    public FreeTrialOnDemandFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are injected again here, replacing any the factory set. A fragment recreated by
        // the system through its no-argument constructor has no other source for them.
        View rootView = inflater.inflate(R.layout.fragment_free_trial_on_demand, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // With no arguments, or no view state key in them, the bookmarks screen is shown.
        int viewState = getArguments() != null
                ? getArguments().getInt("free_trial_on_demand_view_state", VIEW_STATE_BOOKMARKS)
                : VIEW_STATE_BOOKMARKS;
        // Read once here. An empty or missing access level counts as confirmed and trial not
        // disabled, so the button offers the trial.
        freeTrialState = buildState(viewState, preferences.getString("access_level", ""));

        ctaButton.setOnClickListener(v -> onCtaClick());
        skipButton.setOnClickListener(v -> getActivity().finish());
        showState();
        return rootView;
    }

    /**
     * The texts of the screen for what was locked; the access level stays with them.
     */
    FreeTrialState buildState(int viewState, String accessLevel) {
        // Calls getString, so the fragment must be attached.
        FreeTrialState state = new FreeTrialState(accessLevel);
        state.setImage(R.drawable.ic_free_trial_on_demand);
        // Values without a case of their own (2, 4, 5 and any other) get the bookmarks headline.
        switch (viewState) {
            case VIEW_STATE_BOOKMARK_ITEM:
                state.setHeadline(getString(R.string.free_trial_on_demand_headline_bookmark_item));
                break;
            case VIEW_STATE_LECTURE:
                state.setHeadline(getString(R.string.free_trial_on_demand_headline_lecture));
                break;
            case VIEW_STATE_QUESTIONS:
                state.setHeadline(getString(R.string.free_trial_on_demand_headline_questions));
                break;
            case VIEW_STATE_DOWNLOAD:
                state.setHeadline(getString(R.string.free_trial_on_demand_headline_download));
                break;
            default:
                state.setHeadline(getString(R.string.free_trial_on_demand_headline_bookmarks));
                break;
        }
        state.setTextDoiConfirmed(getString(R.string.free_trial_on_demand_text_doi_confirmed));
        state.setTextNoDoi(getString(R.string.free_trial_on_demand_text_no_doi));
        return state;
    }

    private void showState() {
        imageView.setImageResource(freeTrialState.getImage());
        headline.setText(freeTrialState.getHeadline());
        // Order matters: "not_verified_trial_disabled" matches both checks and must ask for e-mail
        // confirmation first.
        if (!isEmailConfirmed()) {
            text.setText(freeTrialState.getTextNoDoi());
            ctaButton.setText(R.string.free_trial_on_demand_action_confirm_email);
        } else if (isTrialDisabled()) {
            text.setText(freeTrialState.getTextDoiConfirmed());
            ctaButton.setText(R.string.free_trial_on_demand_action_subscribe);
        } else {
            text.setText(freeTrialState.getTextDoiConfirmed());
            ctaButton.setText(R.string.free_trial_on_demand_action_start_trial);
        }
    }

    /**
     * Access levels of users who have not confirmed their e-mail address start with
     * "not_verified" (for example "not_verified_trial_disabled").
     */
    private boolean isEmailConfirmed() {
        return !freeTrialState.getUserAccessLevel().startsWith("not_verified");
    }

    /**
     * "trial_disabled" and "not_verified_trial_disabled": the user has had the trial already.
     */
    private boolean isTrialDisabled() {
        // Example: "trial_disabled" and "not_verified_trial_disabled" match, "not_verified" does
        // not.
        return freeTrialState.getUserAccessLevel().endsWith("trial_disabled");
    }

    private void onCtaClick() {
        if (!isEmailConfirmed()) {
            // The screen stays open under the confirmation screen.
            moduleMediator.showConfirmationScreen(new Bundle());
        } else if (isTrialDisabled()) {
            moduleMediator.openPaymentWall(new Bundle());
            getActivity().finish();
        } else if (!application.isConnected()) {
            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
        } else {
            // Set before the request so the answering event closes the screen.
            trialRequested = true;
            showProgress(true);
            ApiService.startActionGrantUserFreeTrial(getContext());
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            getActivity().finish();
        } else if (view.getId() == R.id.action_refresh_imageview) {
            onRefresh();
        }
    }

    /**
     * Asks the server for the user's trial state again; the answer comes as a
     * UserActiveMedicineSubscriptionEvent.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        // When offline nothing happens, not even a message.
        if (application.isConnected()) {
            showProgress(true);
            ApiService.startActionUserTrial(getContext());
        }
    }

    /**
     * The trial state was stored: with access now granted the locked content is open and the
     * screen closes; otherwise it shows what the new access level allows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        showProgress(false);
        if (preferences.hasUserAccess()) {
            hasUserSubscription = true;
            // Only a trial requested from this screen closes it; a refresh that finds access
            // already granted leaves it open. getActivity() is null once the fragment is detached.
            if (trialRequested && getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // The request has been answered without access, so a later event must not close the
        // screen.
        trialRequested = false;
        freeTrialState.setUserAccessLevel(preferences.getString("access_level", ""));
        showState();
    }

    private void showProgress(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the content's space in the layout while the progress is shown.
        mainView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so events posted while the screen is paused are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
