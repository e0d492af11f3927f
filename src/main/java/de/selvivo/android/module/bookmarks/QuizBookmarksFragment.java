/*
 * Shows a bookmarked-quiz screen that stacks two child fragments in one inflated layout: a quiz
 * overview in quiz_dashboard and a list of quiz content in phase_container. The scope and scopeId
 * read from the arguments that createInstance writes are passed to both children. Course-list
 * events handed in from outside go straight to the list child. While resumed, the fragment listens
 * on the default EventBus so that a network change rebuilds the overview child.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizBookmarksFragment extends BaseAppFragment {

    private final String LOG_TAG = QuizBookmarksFragment.class.getSimpleName();

    @Inject
    @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    Bundle bundle;

    @Inject
    AppSharedPreferences appSharedPreferences;

    private View rootView;

    private VideoResultFragment contentFragment;

    /**
     * Argument keys shared by createInstance, which writes them, and onCreateView, which reads
     * them back.
     */
    private final static String EXTRA_SCOPE = "scope";

    private final static String EXTRA_SCOPE_ID = "scopeId";

    private Fragment quizOverviewFragment;

    private int scopeId;

    private String scope;

    public QuizBookmarksFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, because only it fills the arguments that
     * onCreateView reads scope and scopeId from.
     */
    public static QuizBookmarksFragment createInstance(String scope, int scopeId) {
        QuizBookmarksFragment instance = new QuizBookmarksFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putInt(EXTRA_SCOPE_ID, scopeId);
        instance.setArguments(args);

        return instance;

    }

    /**
     * Called when the fragment first creates its user interface. We return the
     * root view here which we have defined in our resource folder.
     *
     * @param inflater
     *            LayoutInflater object to inflate views
     * @param container
     *            A parent view that can be used to generate the LayoutParams of
     *            the view.
     * @param savedInstanceState
     *            A Bundle that provides data about the previous state of the
     *            fragment
     * @return The view for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_phase_quiz,
                container, false);

        ButterKnife.bind(this, rootView);

        // Injection runs after inflation and binding but before the children are built; this local
        // variable shadows the injected field of the same name.
        SelvivoApplication application = (SelvivoApplication) getActivity()
                .getApplication();
        application.component().inject(this);

        // Without arguments, scope stays null and scopeId 0, and both children are still created
        // with those values; a missing scopeId key also reads as 0.
        if (getArguments() != null) {
            scopeId = getArguments().getInt(EXTRA_SCOPE_ID, 0);
            scope = getArguments().getString(EXTRA_SCOPE);
        }
        createListFragment();
        createQuizOverviewFragment();

        return rootView;
    }

    private void createQuizOverviewFragment() {
        quizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance(scope, scopeId, true);

        // replace removes whatever is already in the container, so onRefresh can call this again
        // without stacking overviews; commitAllowingStateLoss lets the commit run even after state
        // has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.quiz_dashboard, quizOverviewFragment,
                        "fragment_course").commitAllowingStateLoss();
    }

    private void createListFragment() {
        // The list child gets the fixed string contentTypeQuiz and a false flag along with the
        // same scope and scopeId.
        contentFragment = VideoResultFragment.createInstance("contentTypeQuiz", false, scope, scopeId);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.phase_container, contentFragment,
                        "fragment_course").commitAllowingStateLoss();
    }

    /**
     * Passes received courses on to the list fragment.
     *
     * @param searchResultEvent
     *            the event containing courses
     */
    public void onCoursesReceiveEvent(final CourseListResponseEvent searchResultEvent) {
        // Only valid after onCreateView, since contentFragment is first assigned there.
        contentFragment.onCoursesReceiveEvent(searchResultEvent);
    }

    @Override
    public void onRefresh() {
        // A refresh rebuilds only the overview child; the list child keeps its current state.
        createQuizOverviewFragment();

    }

    @Subscribe
    public void onNetworkConnectionChanged(
            ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits the subscription to the resumed
        // period, so network changes while paused do not rebuild the overview.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

}
