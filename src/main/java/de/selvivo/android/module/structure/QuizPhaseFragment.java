/*
 * Shows the quiz tab as two child fragments: a course list in phase_container and a
 * spaced-repetition quiz overview in quiz_dashboard. The overview is built from scope and scopeId.
 * These come from the arguments written by createInstance, or, when no scope is given, from the
 * mission id stored in preferences. Dependencies are injected in onCreateView before the
 * preference fallback reads them. A CurriculumRefreshEvent, received only between onResume and
 * onPause, rewrites scope and scopeId. updateView passes course responses on to the list fragment.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizPhaseFragment extends BaseAppFragment {

    private final String LOG_TAG=QuizPhaseFragment.class.getSimpleName();

    private View rootView;
    /**
     * Select what the quiz overview shows; set in onCreateView and later overwritten by
     * onQuizOverviewRefreshEvent.
     */
    protected String scope;
    protected long scopeId;
    private Fragment quizOverviewFragment;
    private CourseFragment courseListFragment;
    /**
     * Argument keys shared by createInstance and onCreateView; both sides must use the same
     * constants.
     */
    protected static final String EXTRA_SCOPE ="scope";
    protected static final String EXTRA_SCOPE_ID ="scopeId";

    @Inject
    Bundle bundle;

    @Inject
    SelvivoApplication application;

    @Inject @Named("medicalwl")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences appSharedPreferences;



    /**
     * Passes scope and id through the fragment arguments rather than fields, so onCreateView can
     * read them back.
     */
    public static QuizPhaseFragment createInstance(String scope, long phasesId){
        QuizPhaseFragment fragment = new QuizPhaseFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, phasesId);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_phase_quiz, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        if(getArguments() != null){
            // A missing id reads as 0; the stored long is narrowed to int before it is widened
            // back into scopeId.
            scopeId=(int) getArguments().getLong(EXTRA_SCOPE_ID, 0);
            scope=getArguments().getString(EXTRA_SCOPE);
        }
        // The fallback depends only on the scope being absent. With no arguments, scope "phase"
        // and the stored param_selected_mission id (default 0) are used. An explicit scope keeps
        // the argument id even when it is 0.
        if(scope == null) {
            scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
            scope="phase";
        }

        createListFragment();
        createQuizOverviewFragment();

        return rootView;
    }

    private void createQuizOverviewFragment() {


        // Takes scope and scopeId as they are now; later changes to these fields do not reach this
        // instance.
        quizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance(scope,scopeId,true);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.quiz_dashboard, quizOverviewFragment, "fragment_course")
                .commitAllowingStateLoss();

    }

    public void createListFragment() {

        courseListFragment=CourseFragment.createInstanceQuiz(false);
        getChildFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.phase_container,
                        courseListFragment,
                        "fragment_course")
                .commitAllowingStateLoss();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so events reach this fragment only while it is
        // resumed and it is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(CurriculumRefreshEvent event){
        this.scope=event.getScope();
        this.scopeId=event.getScopeId();
    }

    /**
     * Safe to call before onCreateView because of the null check; in that case the response is
     * dropped.
     */
    public void updateView(CoursesResponse event) {
        this.scope=scope;
        this.scopeId=scopeId;
        if(courseListFragment != null) {
            courseListFragment.updateView(event);
        }
    }


}
