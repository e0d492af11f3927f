/*
 * Shows a lecture's quiz dashboard: counts of memorized, due and unanswered questions, plus one
 * main button whose label and action depend on those counts. onCreateView reads the scope id from
 * the arguments, opens a Realm kept until onDestroyView and calls loadQuestions. loadQuestions
 * looks up the lecture and passes its questions to updateQuestionStatesUI, which stores a
 * QuizOverview and rebuilds three question lists sorted by answer state. The click handlers later
 * read both the overview and the lists to start QuizActivity through startQuizActivity. While the
 * fragment is resumed, a broadcast receiver reruns loadQuestions whenever questions change.
 */
package de.selvivo.android.module.lecture.cards;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SRQuizQuestionsFragment extends BaseAppFragment {

    private final String LOG_TAG = TopicReviewsCardFragment.class.getSimpleName();

    @BindView(R.id.memorized_questions_cta)
    Button rightQuestionsTextView;
    @BindView(R.id.due_questions_cta)
    Button wrongQuestionsTextView;
    @BindView(R.id.unanswered_questions_cta)
    Button openQuestionsTextView;
    @BindView(R.id.review_due_questions_cta)
    Button quizButton;
    /**
     * Opened in onCreateView and closed in onDestroyView; loadQuestions reads through it, so it
     * must stay open as long as the receiver can fire.
     */
    private Realm realm;
    private Lecture lecture;
    private int scopeId;
    /**
     * Starts with empty counts and is replaced on each reload; the click handlers use its counts
     * both to choose a list and as the count passed to the quiz.
     */
    private QuizOverview quizOverview = new QuizOverview();
    private QuizQuestionsList quizQuestionsDueList = new QuizQuestionsList();
    private QuizQuestionsList quizQuestionsUnansweredList = new QuizQuestionsList();
    private QuizQuestionsList quizQuestionsMemorizedList = new QuizQuestionsList();

    @Inject
    SelvivoApplication application;

    /**
     * Reloads the counts, labels and lists on the action_questions_changed broadcast; it is
     * registered only between onResume and onPause.
     */
    private final BroadcastReceiver cardChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadQuestions();
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_space_repetition_quiz_dashboard, container, false);

        // Binding comes first because loadQuestions below writes into the bound buttons.
        ButterKnife.bind(this, view);

        SelvivoApplication app = (SelvivoApplication) getActivity().getApplication();
        // Injection fills the application field that startQuizActivity checks for connectivity.
        app.component().inject(this);

        // A missing argument gives 0, which loadQuestions treats as no lecture and skips.
        scopeId = getArguments().getInt(SpacedRepetitionCardFragment.ARG_UID, 0);
        realm   = Realm.getDefaultInstance();

        loadQuestions();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the receiver only reloads while the fragment
        // is in the foreground.
        getActivity().registerReceiver(cardChangedReceiver, new IntentFilter("action_questions_changed"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(cardChangedReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (realm != null) {
            // Closes the instance opened in onCreateView; onPause has already unregistered the
            // receiver by this point in the lifecycle.
            realm.close();
        }
    }


    private void loadQuestions() {
        if (scopeId != 0) {
            String luid = Lecture.getLuid(scopeId);
            this.lecture = Lecture.getLecture(realm, luid);
            if (lecture != null) {
               // When no lecture is found, quizOverview keeps its empty counts and a click on any
               // button starts no quiz.
               updateQuestionStatesUI(lecture.getQuestions());
            }
        }
    }

    private QuizOverview getOverviewFromQuestions(List<Question> questions) {
        QuizOverview overview = new QuizOverview();
        overview.update(questions);
        return overview;
    }

    /**
     * Picks the main button's label with the same branch order as onClickReviewDue, so the label
     * matches what a click does. Example: all 10, correct 4, wrong 0, answered 4 gives the
     * unanswered label; correct 10 of 10 gives the repeat label; any wrong answer gives the due
     * label.
     */
    private void initCtaButton(QuizOverview quizOverview) {
        if (quizOverview.getAnswered() == 0) {
            // all open
            quizButton.setText(R.string.label_button_start_quiz);
        } else if (quizOverview.getWrong() == 0 && quizOverview.getCorrect() == quizOverview.getAll()) {
            // all memorized
            quizButton.setText(R.string.action_quiz_repeat);
        } else if (quizOverview.getWrong() == 0) {
            // some open
            quizButton.setText(R.string.label_button_do_unanswered_questions);
        } else {
            // some due
            quizButton.setText(R.string.label_button_review_due_questions);
        }
    }

    private void updateQuestionStatesUI(List<Question> questions) {

        // The counts come from QuizOverview, while the lists below are sorted by
        // getUserAnswerState directly.
        quizOverview = getOverviewFromQuestions(questions);
        initCtaButton(quizOverview);
        rightQuestionsTextView.setText(String.format(getString(R.string.label_button_memorized), quizOverview.getCorrect()));
        wrongQuestionsTextView.setText(String.format(getString(R.string.label_button_due_today), quizOverview.getWrong()));
        openQuestionsTextView.setText(String.format(getString(R.string.label_button_unanswered), quizOverview.getOpen()));
        // Only the unanswered button is hidden at zero; the other two stay visible even when their
        // count is 0.
        if (quizOverview.getOpen() == 0)
            openQuestionsTextView.setVisibility(View.GONE);
        else
            openQuestionsTextView.setVisibility(View.VISIBLE);

        // init question lists
        quizQuestionsDueList = new QuizQuestionsList();
        quizQuestionsUnansweredList = new QuizQuestionsList();
        quizQuestionsMemorizedList = new QuizQuestionsList();
        // sort questions by answer state: 0 wrong, 1 right, anything else unanswered
        for (Question question : questions) {
            // Each question lands in exactly one of the three lists. The lists were replaced just
            // above, so a reload from the receiver never appends to earlier results.
            switch (question.getUserAnswerState()) {
                case 0:
                    quizQuestionsDueList.getItems().add(new QuizQuestion(question));
                    break;
                case 1:
                    quizQuestionsMemorizedList.getItems().add(new QuizQuestion(question));
                    break;
                default:
                    quizQuestionsUnansweredList.getItems().add(new QuizQuestion(question));
            }
        }
    }


    @OnClick(R.id.due_questions_cta)
    public void onClickDue() {
        startQuizActivity(quizQuestionsDueList, quizOverview.getWrong(), "due");
    }

    @OnClick(R.id.memorized_questions_cta)
    public void onClickMemorized() {
      // Memorized questions start only after confirmation; the negative button just closes the
      // dialog.
      new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.memorized_dialog_title))
                .setMessage(R.string.memorized_dialog_content)
                .setPositiveButton(R.string.memorized_dialog_positive_button, (di, i) -> {
                    // The fields are read when the button is pressed, so a reload while the dialog
                    // is open uses the newer list and count.
                    startQuizActivity(quizQuestionsMemorizedList, quizOverview.getCorrect(), "memorized");
                })
                .setNegativeButton(R.string.memorized_dialog_negative_button, (di, i) -> { /* do nothing */ })
                .show();
    }
    @OnClick(R.id.unanswered_questions_cta)
    public void onClickUnanswered() {
        startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
    }

    @OnClick(R.id.review_due_questions_cta)
    public void onClickReviewDue() {
        // Mirrors initCtaButton's branches: "all open" and "some open" both start the unanswered
        // list, "all memorized" asks first, and otherwise the due list starts.
        if (quizOverview.getAnswered() == 0) {
            // all open
            startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
        } else if (quizOverview.getWrong() == 0 && quizOverview.getCorrect() == quizOverview.getAll()) {
            // all memorized
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.memorized_dialog_title))
                    .setMessage(R.string.memorized_dialog_content)
                    .setPositiveButton(R.string.memorized_dialog_positive_button, (di, i) -> {
                        startQuizActivity(quizQuestionsMemorizedList, quizOverview.getCorrect(), "memorized");
                    })
                    .setNegativeButton(R.string.memorized_dialog_negative_button, (di, i) -> { /* do nothing */ })
                    .show();
        } else if (quizOverview.getWrong() == 0) {
            // some open
            startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
        } else {
            // some due
            startQuizActivity(quizQuestionsDueList, quizOverview.getWrong(), "due");
        }
    }

    private void startQuizActivity(QuizQuestionsList questionsList, int count, String questionsStatus) {
        // A zero count from the overview means there is nothing to quiz, so no activity starts and
        // no video-pause broadcast is sent.
        if (count == 0) {
            return;
        }
        getActivity().sendBroadcast(new Intent("action_video_paused"));

        // Only the ids are always sent; the full question items are added only when the
        // application reports no connection.
        List<Integer> questionIds = new ArrayList<>();
        for (QuizQuestion item : questionsList.getItems()) {
            questionIds.add(item.getId());
        }

        Intent questionsIntent = new Intent(getContext(), QuizActivity.class);
        questionsIntent.putExtra("quiz_overview", quizOverview);
        questionsIntent.putExtra("param_quiz_questions_count", count);
        if (!application.isConnected()) {
            questionsIntent.putExtra("lecture_question", (Serializable) questionsList.getItems());
        }

        // The lecture uid is built as "l_" plus the scope id, e.g. scope 42 gives l_42, and the
        // same id is also sent as a long.
        questionsIntent.putExtra("arg_lecture_uid", "l_" + scopeId);
        questionsIntent.putExtra("scope_id", (long) scopeId);
        questionsIntent.putExtra("question_ids_lis", (Serializable) questionIds);
        questionsIntent.putExtra("questions_status", questionsStatus);
        questionsIntent.putExtra("scope", "lecture");
        startActivity(questionsIntent);
    }
}
