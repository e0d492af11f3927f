/*
 * Hosts two child fragments for one lecture: a SpacedRepetitionQuizOverviewFragment created for
 * "lecture" goes into one container, and a QuestionListQuizFragment goes into the other.
 * createInstance stores the lecture id in the arguments. onCreateView inflates the layout, injects
 * dependencies and binds the two containers, then adds the children through the child fragment
 * manager. When the id argument is missing it reads as -1, no children are added and both
 * containers stay empty.
 */
package de.selvivo.android.module.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;

/*
 * Class is responsible for host the different sections of quiz like quiz overview and question list.
 *
 */
public class LectureQuizFragment extends BaseAppFragment {

    private final String LOG_TAG = LectureQuizFragment.class.getSimpleName();

    @BindView(R.id.quiz_overview_container)
    FrameLayout quizOverViewContainer;
    @BindView(R.id.quiz_question_list_container)
    FrameLayout quizQuestionListContainer;


    private View rootView;

    SpacedRepetitionQuizOverviewFragment quizOverviewFragment;
    QuestionListQuizFragment questionListFragment;

    private int lectureId;

    public static LectureQuizFragment createInstance(int lectureId) {
        LectureQuizFragment fragment = new LectureQuizFragment();
        Bundle arg = new Bundle();
        // This key must match the one read back in onCreateView.
        arg.putInt("arg_lecture_id", lectureId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
       rootView = inflater.inflate(R.layout.fragment_lecture_quiz, container, false);
       ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
       ButterKnife.bind(this, rootView);

       // -1 is the default that marks a missing id and skips loading the children.
       lectureId = getArguments().getInt("arg_lecture_id", -1);
       if(lectureId != -1){
           loadFragments();
       }
       return rootView;
    }

    /**
     * Each call puts fresh instances into both containers, replacing any earlier ones. The two
     * transactions are committed separately and run asynchronously.
     */
    public void loadFragments(){
        quizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance("lecture", lectureId, true);
        getChildFragmentManager().beginTransaction().replace(R.id.quiz_overview_container, quizOverviewFragment).commit();
        questionListFragment = QuestionListQuizFragment.createInstance(lectureId);
        getChildFragmentManager().beginTransaction().replace(R.id.quiz_question_list_container, questionListFragment).commit();
    }
}
