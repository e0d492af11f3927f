package de.selvivo.android.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.home.events.OnBackPressed;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home tab: a toolbar over a container that holds the home cards for a logged-in user and the
 * empty home screen otherwise. The assignments list can be laid over the cards; back removes it
 * again.
 */
public class HomeFragment extends BaseAppFragment implements OnBackPressed {
    /**
     * Also serves as the tag of the content fragment in the container.
     */
    public static final String LOG_TAG = "HomeFragment";
    /**
     * Used both as the fragment tag and as the back-stack entry name.
     */
    private static final String TAG_ASSIGNMENTS = "fragment_assignments";

    @Inject
    SettingsFragment settingsFragment;
    @Inject
    EmptyHomeFragment emptyHomeFragment;
    @Inject
    AssignmentsFragment assignmentsFragment;
    @Inject
    SpacedRepetitionQuizOverviewFragment spacedRepetitionHomeQuizOverviewFragment;
    @Inject
    HomeContentFragment homeContentFragment;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences prefrences;
    @Inject
    FirebaseAnalyticsTracker tracker;

    @BindView(R.id.progress_bar_assignments)
    ProgressBar progressBar;
    @BindView(de.selvivo.android.ul.R.id.toolbar)
    Toolbar toolbar;

    @Inject
    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.action_home);

        // Without a logged-in user there are no cards to load, so the empty home screen is shown.
        Fragment content = application.getLoggedInUser() != null ? homeContentFragment : emptyHomeFragment;
        progressBar.setVisibility(View.VISIBLE);
        // Runs right away, so the content is in place when this method returns; allowed after
        // state is saved, at the cost of losing the change.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.home_fragment_container, content, LOG_TAG)
                .commitNowAllowingStateLoss();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so events while stopped are missed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lays the assignments list over the cards, or takes it away again when the event says so.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAssignmentsEvent(ShowAssignmentsEvent event) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Found by tag, so repeated show events do not stack a second copy.
        boolean shown = fragmentManager.findFragmentByTag(TAG_ASSIGNMENTS) != null;
        if (event.isShow() && !shown) {
            // Added over the cards rather than replacing them, and put on the back stack so a pop
            // or back press removes it.
            fragmentManager
                    .beginTransaction()
                    .add(R.id.home_fragment_container, assignmentsFragment, TAG_ASSIGNMENTS)
                    .addToBackStack(TAG_ASSIGNMENTS)
                    .commitAllowingStateLoss();
        } else if (!event.isShow() && shown) {
            // The only back-stack entries this fragment adds are the assignments, so popping the
            // top removes them. The pop runs later, not within this call.
            fragmentManager.popBackStack();
        }
    }

    /**
     * Returns true when a screen laid over the cards was taken away, so the press is used up.
     */
    @Override
    public boolean onBackPressed() {
        // A detached fragment has no child fragment manager to use.
        if (!isAdded()) {
            return false;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        // Any entry on the back stack is taken away first, before the press can reach the
        // activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
