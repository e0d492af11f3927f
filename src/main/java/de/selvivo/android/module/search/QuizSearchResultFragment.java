/*
 * Hosts a QuizQuestionsListSearchFragment in its quiz_fragment_tab_search container. onCreateView
 * inflates the layout, binds views, injects fields, sets an empty question list and calls init.
 * init posts the child transaction to the current thread's message queue instead of committing it
 * inside onCreateView.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Question;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuizSearchResultFragment extends BaseAppFragment
{
	private final String LOG_TAG = QuizSearchResultFragment.class.getSimpleName();

	@Inject
	Bundle bundle;
	@Inject
	AppSharedPreferences appSharedPreferences;

	private List<Question> questions;
	/**
	 * This class never changes the value, so the child always receives an empty string. The
	 * child's initView treats it as a present search term because it is not null, and adds the
	 * overview.
	 */
	private String searchCriteria = "";
	private View rootView;

	@Override public View onCreateView(
			final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_search_quiz, container, false);

		ButterKnife.bind(this, rootView);
		((SelvivoApplication) getActivity().getApplication()).component().inject(this);

		questions=new ArrayList<Question>();
		init();
		return rootView;
	}


    private void init() {
        try {
            // These checks run before posting. The callback checks getActivity again because the
            // fragment may have lost its activity by the time the message runs.
            if (getActivity() != null && isAdded() && !isDetached() && questions != null)
            {
                new Handler().post(() ->
                {
                    if (getActivity() != null)
                    {
                        getChildFragmentManager()
                                .beginTransaction()
                                .replace(
                                        R.id.quiz_fragment_tab_search,
                                        QuizQuestionsListSearchFragment.createInstance(questions, searchCriteria),
                                        "fragment_course")
                                .commitAllowingStateLoss();
                    }
                });
            }

        } catch (IllegalStateException ise){
            // Only an IllegalStateException thrown while checking or posting is caught here. One
            // thrown later inside the posted callback is outside this try.
            Log.e(LOG_TAG, "Could not load quiz search overview", ise);
        }
    }
}
