/*
 * Shows a quiz summary card for a lecture, with the count of right, wrong and unanswered questions
 * and a button that opens QuizOverviewActivity. Each onStart reloads the lecture's questions from
 * the default Realm by the "arg_lecture_uid" argument, and the whole root view is hidden when
 * there are none. Between onResume and onPause a receiver for "action_quiz_overview_open" reloads
 * the questions and opens the overview, so other components can open it by broadcast.
 * showQuizOverview first broadcasts "action_video_paused" and then starts the activity with the
 * question ids and lecture arguments.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CardQuizFragment extends BaseAppFragment {

    private final String LOG_TAG = CardQuizFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_quiz, container, false);
        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        init();
    }

    private void init() {

        // Runs on every onStart, so the counts and the button reflect the current Realm data
        // whenever the fragment returns to the foreground.
        List<Question> localLectureQuizData = getLocalLectureQuizData(getArguments().getString("arg_lecture_uid"));

        // A missing lecture (null) and a lecture without questions both hide the entire card.
        if (localLectureQuizData == null || localLectureQuizData.isEmpty()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            updateQuestionsStates(localLectureQuizData);
            updateQuizActionButton(localLectureQuizData);
        }
    }

    private void updateQuizActionButton(List<Question> localLectureQuizData) {
        // The listener captures the list loaded by this init call and is replaced on the next
        // onStart.
        rootView.findViewById(R.id.action_button)
                .setOnClickListener(v -> showQuizOverview(localLectureQuizData));
    }

    /**
     * Tallies answer states into three counters. For example, states [1, 1, 0, -1] give "2 …", "1
     * …" and "1 …". A state other than 1, 0 or -1 is counted nowhere.
     */
    private void updateQuestionsStates(List<Question> localLectureQuizData) {
        TextView quizRightQuestions = rootView.findViewById(R.id.quiz_right_questions);
        TextView quizWrongQuestions = rootView.findViewById(R.id.quiz_wrong_questions);
        TextView quizOpenQuestions = rootView.findViewById(R.id.quiz_open_questions);

        int correctQuestionCounter = 0;
        int wrongQuestionCounter = 0;
        int openQuestionCounter = 0;

        if (localLectureQuizData != null) {
            for (Question question : localLectureQuizData) {
                // 1 = answered correctly, 0 = answered wrong, -1 = not answered yet
                switch (question.getUserAnswerState()) {
                    case 1:
                        correctQuestionCounter++;
                        break;
                    case 0:
                        wrongQuestionCounter++;
                        break;
                    case -1:
                        openQuestionCounter++;
                        break;
                }
            }

            // Locale.US keeps the digits in ASCII whatever the device locale is; the label text
            // still comes from localized resources.
            quizRightQuestions.setText(String.format(Locale.US, "%d %s", correctQuestionCounter, getResources().getString(R.string.label_right_question)));
            quizWrongQuestions.setText(String.format(Locale.US, "%d %s", wrongQuestionCounter, getResources().getString(R.string.label_wrong_question)));
            quizOpenQuestions.setText(String.format(Locale.US, "%d %s", openQuestionCounter, getResources().getString(R.string.label_open_question)));
        }

    }

    private void showQuizOverview(List<Question> questions) {

        // Sent before the activity starts, so receivers of "action_video_paused" can react first.
        getActivity().sendBroadcast(new Intent("action_video_paused"));

        Intent intent = new Intent(getActivity(), QuizOverviewActivity.class);
        Bundle bundle = new Bundle();
        // Only question ids go into the bundle, not the Question objects.
        List<Object> arrayList = new ArrayList<>();
        for (Question question : questions) {
            arrayList.add(question.getQuestionId());
        }
        // The cast holds because ArrayList implements Serializable; the key is spelled
        // "question_ids_lis".
        bundle.putSerializable("question_ids_lis", (Serializable) arrayList);

        bundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
        bundle.putString("normalized_title", getArguments().getString("normalized_title"));
        // Tells the launched activity which entry point opened it.
        bundle.putString("arg_fragment_intance", "old_quiz_view");

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns lecture.getQuestions() directly, without copying it out of Realm; returns null when
     * no lecture matches the id.
     */
    private List<Question> getLocalLectureQuizData(String lectureUID) {
        Realm realm = Realm.getDefaultInstance();
        Lecture lecture = Lecture.getLecture(realm, lectureUID);
        List<Question> localLectureQuizData = null;

        if (lecture != null) {
            localLectureQuizData = lecture.getQuestions();
        }
        return localLectureQuizData;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause; the two calls must stay balanced.
        getActivity().registerReceiver(openQuizReceiver, new IntentFilter("action_quiz_overview_open"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(openQuizReceiver);
    }

    private final BroadcastReceiver openQuizReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The questions are read again here instead of reusing those from init, so they
            // reflect the data at broadcast time. Only null is skipped, so an empty list still
            // opens the overview.
            List<Question> questions = getLocalLectureQuizData(getArguments().getString("arg_lecture_uid"));
            if (questions != null) {
                showQuizOverview(questions);
            }
        }
    };
}
