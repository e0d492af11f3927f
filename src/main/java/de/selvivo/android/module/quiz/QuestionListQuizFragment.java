/*
 * Shows one lecture's quiz questions in a card that holds a RecyclerView, or hides the card when
 * there is nothing to show. Each time the fragment resumes, it does one of two things. When
 * connected, it starts an ApiService request whose answer comes back later as a
 * SpacedRepQuizQuestionsAllResponseEvent on the default EventBus. When offline, it reads the
 * lecture's questions from Realm. Both paths end in loadList, which builds a new QuestionsAdapter.
 * The bus subscription lasts from onViewCreated to onDestroy.
 */
package de.selvivo.android.module.quiz;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionsAllResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionListQuizFragment extends BaseAppFragment {

    private final String LOG_TAG = QuestionListQuizFragment.class.getSimpleName();
    private View rootView;
    private int lectureId;

    @BindView(R.id.questions_list_recycler)
    RecyclerView questionsListRecycler;
    @BindView(R.id.card_view_list_container)
    CardView cardViewListContainer;

    /**
     * The fragment's own injected application, used to check connectivity in onResume.
     */
    @Inject
    SelvivoApplication application;

    public static QuestionListQuizFragment createInstance(int lectureId){
        QuestionListQuizFragment fragment = new QuestionListQuizFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putInt("lecture_id", lectureId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without any arguments lectureId stays 0, not -1, so onResume still treats it as a
        // lecture.
        if (getArguments() != null) {
            lectureId = getArguments().getInt("lecture_id", -1);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz_questions_list, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
         return rootView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a recreated view from registering twice, because EventBus throws on a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(LOG_TAG, "Lecture id " + lectureId);
        // Online, the list appears only once the response event arrives; offline, it is loaded
        // right here.
        if(lectureId != -1){
            if(application.isConnected()) {
                ApiService.startActionGetSpacedRepQuestionsForLecture(getContext(), lectureId);
            } else {
                // Looks up the lecture's questions by the getLuid string, then swaps each one for
                // its stored Question record where one exists.
                loadList(getLocalQuestionsDataFrom(getLocalLectureQuizData(Lecture.getLuid(lectureId))));
            }
        }
        else{
            cardViewListContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the question list of the first Lecture whose uId matches, or null when no such
     * lecture is stored.
     */
    private List<Question> getLocalLectureQuizData(String uID){
        List<Question> questionList = null;
        Realm realm = Realm.getDefaultInstance();
        Lecture lecture = realm.where(Lecture.class).equalTo("uId", uID).findFirst();
        if(lecture != null){
            return lecture.getQuestions();
        }
        return  questionList;
    }

    /**
     * Looks up each question by questionId in its own Realm instance and keeps the matches in
     * order. If none match, the input is returned unchanged. For example, 5 given and 3 found
     * returns 3, while 0 found returns all 5. A null input gives an empty list.
     */
    private List<Question> getLocalQuestionsDataFrom(List<Question> paramQuestions){
        List<Question> questionList = new ArrayList<>();
        if(paramQuestions != null){
            for(Question question : paramQuestions){
                try(Realm realm = Realm.getDefaultInstance()) {
                    Question localQuestion = realm.where(Question.class).equalTo("questionId", question.getQuestionId()).findFirst();
                    if(localQuestion != null){
                        questionList.add(localQuestion);
                    }
                }
            }

            if(questionList.isEmpty()){
                questionList.addAll(paramQuestions);
            }
        }
        return questionList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onQuestionListReceived(SpacedRepQuizQuestionsAllResponseEvent responseEvent){
        Log.d(LOG_TAG, "Question list received.");
        loadList(responseEvent.getResponse());
    }

    private void loadList(List<Question> questionList){
        // A null or empty list hides the card. Each call sets a new layout manager and adapter,
        // replacing any earlier list, and turns off nested scrolling for the RecyclerView.
        if(questionList != null && questionList.size() > 0) {
            cardViewListContainer.setVisibility(View.VISIBLE);
            questionsListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // The int lecture id becomes the adapter's long lectureUid.
            questionsListRecycler.setAdapter(new QuestionsAdapter(getContext(), questionList, lectureId));
            ViewCompat.setNestedScrollingEnabled(questionsListRecycler, false);
        }else {
            cardViewListContainer.setVisibility(View.GONE);
        }
    }
}
