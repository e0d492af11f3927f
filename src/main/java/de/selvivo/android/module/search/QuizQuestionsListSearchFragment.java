/*
 * Shows the questions that match a search as a paged list, and embeds a spaced-repetition overview
 * for the same search term. onCreateView binds views and injects fields. initView, run from
 * onActivityCreated, reads the search term from the arguments. initQuestions sets the no-results
 * text and builds the adapter. A SelectedQuizEvent on the default EventBus replaces the question
 * list, and a SingleAnswerQuizEvent updates the stored answer state of one question. The adapter
 * starts empty and receives slices of questions, BATCH_SIZE at a time, through onMoreDataRequired.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.quiz.OnMoreDataRequired;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.spaced_repetition.SingleAnswerQuizEvent;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizQuestionsListSearchFragment extends BaseAppFragment implements OnMoreDataRequired
{
	public final static String LOG_TAG = "QuizQuestionsListSearchFragment";
	/**
	 * Number of questions appended to the adapter for each page requested in onMoreDataRequired.
	 */
	public static final int BATCH_SIZE = 50;

	@Inject
	SelvivoApplication application;
	@Inject
	@Named("medicalwl")
	ModuleMediator moduleMediator;
	@Inject
	Bundle bundle;

	@BindView(R.id.questions_recycler)
	RecyclerView questionsRecycler;

	@BindView(R.id.questions_list_container)
	LinearLayout questionsListContainer;

	@BindView(R.id.progress_view)
	FrameLayout progressView;

	SearchQuestionsAdapter adapter;

	List<Question> questions;

	private View rootView;
	private String searchTerm;
	TextView noResultsFound;

	/**
	 * Stores searchCriteria under "search_entry_list", the key initView reads back as the search
	 * term. The questions argument is not put into the Bundle.
	 */
	public static QuizQuestionsListSearchFragment createInstance(List<Question> questions, String searchCriteria)
	{
		QuizQuestionsListSearchFragment f = new QuizQuestionsListSearchFragment();
		Bundle b = new Bundle();
		b.putString("search_entry_list",searchCriteria);
		f.setArguments(b);
		return f;
	}

	@Override public View onCreateView(
			final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState)
	{
		rootView = inflater.inflate(
				R.layout.fragment_search_quiz_questions_list, container, false);

		// Binding here fills questionsRecycler, questionsListContainer and progressView before
		// initView uses them in onActivityCreated.
		ButterKnife.bind(this, rootView);
		((SelvivoApplication) getActivity().getApplication()).component().inject(this);
		noResultsFound=rootView.findViewById(R.id.no_results);

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init event listeners
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregister from observing incoming messages
		EventBus.getDefault().unregister(this);
	}

	@Override public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	private void initView() {
		Log.d(LOG_TAG, "size of arguments:"+getArguments().size());

		if (getArguments() != null) {
			// A missing or null "lecture_question" entry becomes an empty list, so initQuestions
			// can call isEmpty without a null check.
			questions = (List<Question>) getArguments().getSerializable("lecture_question");
			if (questions == null) {
				questions = new ArrayList<>();
			}
			searchTerm = getArguments().getString("search_entry_list");
		}

		if(getActivity() != null) {
			// The progress view stays visible until setSelectedQuizEvent hides it. No other code
			// here sets it to GONE.
			progressView.setVisibility(View.VISIBLE);
			initQuestions();
			// The overview is added only when a search term exists. replace swaps out any earlier
			// overview in content_spaced_repetition, and commitAllowingStateLoss lets the commit
			// go through even after the state has been saved.
			if(searchTerm !=null) {
				getChildFragmentManager()
						.beginTransaction()
						.replace(
								R.id.content_spaced_repetition,
								SpacedRepetitionQuizOverviewFragment.createInstance(
										"search",
										0L,
										searchTerm,
										true),
								"fragment_course")
						.commitAllowingStateLoss();
			}
		}

	}

	/**
	 * Shows the no-results message and the question list for the current search.
	 */
	private void initQuestions()
	{
		if(searchTerm ==null)
		{
			noResultsFound.setVisibility(View.GONE);
		}else {
			// The message shows only when a search term exists and the list is empty. The term is
			// formatted into the string resource with Locale.US.
			noResultsFound.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
			noResultsFound.setText(String.format(Locale.US,
					getResources().getString(R.string.message_no_topic_review_results),
					searchTerm==null? "alalalla" : searchTerm)
			);
		}
		if(questions.isEmpty()) {
			questionsListContainer.setVisibility(View.GONE);
		} else {
			questionsListContainer.setVisibility(View.VISIBLE);

			final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
			// The adapter starts with an empty list. The fragment is passed as its
			// OnMoreDataRequired callback, and onMoreDataRequired is what appends slices of
			// questions.
			adapter = new SearchQuestionsAdapter(
					getContext(),
					new ArrayList<>(),
					linearLayoutManager, this);
			questionsRecycler.setAdapter(adapter);
			questionsRecycler.setLayoutManager(linearLayoutManager);
		}
	}

	@Subscribe
	public void updateQuestionState(SingleAnswerQuizEvent event) {
		Question question = null;
		for (Question q : questions) {
			// Compares the event's position with question ids, not list indexes. The first
			// matching question wins.
			if (event.getPosition() == q.getQuestionId()) {
				question = q;
				break;
			}
		}

		// The adapter is notified only when the state actually changes, so repeated events with
		// the same state cause no redraw.
		if (question != null && question.getUserAnswerState() != event.getAnswerState()) {
			question.setUserAnswerState(event.getAnswerState());
			adapter.notifyDataSetChanged();
		}
	}
	@Subscribe
	public void setSelectedQuizEvent(SelectedQuizEvent selectedQuizEvent)
	{
		// A null question list leaves the current list and term unchanged, but the progress view
		// is hidden in either case.
		if(selectedQuizEvent.getQuestions()!=null) {
			questions = selectedQuizEvent.getQuestions();
			searchTerm = selectedQuizEvent.getSearchCriteria();
			if (getActivity() != null) {
				initQuestions();
				if (searchTerm != null) {
					getChildFragmentManager()
							.beginTransaction()
							.replace(
									R.id.content_spaced_repetition,
									SpacedRepetitionQuizOverviewFragment.createInstance(
											"search",
											0L,
											searchTerm,
											true),
									"fragment_course")
							.commitAllowingStateLoss();
				}
			}
		}
		progressView.setVisibility(View.GONE);
	}

	/**
	 * end is a count, not an index. For example, with 120 questions, page 0 gives start 0 with end
	 * capped at 50; page 2 gives start 100, end 20 and appends questions 100 to 119; page 3 gives
	 * end -30 and appends an empty list.
	 */
	@Override public synchronized void onMoreDataRequired(final int currentPage) {
		final int start = currentPage * BATCH_SIZE;
		int end = questions.size() - start;
		if(end > BATCH_SIZE) {
			end = BATCH_SIZE;
		}
		if (end < 0)
			adapter.appendData(new ArrayList<Question>());
		else
			adapter.appendData(questions.subList(start, start + end));
	}
}
