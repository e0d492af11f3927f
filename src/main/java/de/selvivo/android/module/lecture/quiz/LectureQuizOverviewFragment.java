/*
 * Shows a lecture's quiz progress. It reads the lecture's questions from the default Realm and
 * counts them by answer state: -1 is open, 0 is wrong and 1 is right. The counts fill the text
 * views, a pie chart, a start/continue/repeat button and a numbered list of rows. initView draws
 * at once from local data and also starts a LectureQuestionsService, whose callback reloads from
 * Realm and draws again. The questions field and the three counters are shared state, so
 * updateQuestionsStates must run before the chart and button code. Tapping a row or the button
 * opens QuizActivity with chosen question ids; when every question is right, the button first
 * resets all answers to open and sends that through SaveAnswersService.
 */
package de.selvivo.android.module.lecture.quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.adapter.QuizQuestionsListAdapter;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.ChartManager;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LectureQuizOverviewFragment extends BaseAppFragment {
    public final String LOG_TAG = LectureQuizOverviewFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;
    @Inject
    ChartManager chartManager;
    @BindView(R.id.quiz_right_questions)
    TextView rightQuestionsTextView;
    @BindView(R.id.quiz_wrong_questions)
    TextView wrongQuestionsTextView;
    @BindView(R.id.quiz_open_questions)
    TextView openQuestionsTextView;
    @BindView(R.id.answered_questions)
    TextView answeredQuestionsTextView;
    @BindView(R.id.common_questions)
    TextView commonQuestionsTextView;
    @BindView(R.id.listview_questions)
    LinearLayout quizQuestionsListView;
    @BindView(R.id.piegraph)
    PieChart pieChart;
    @BindView(R.id.action_cta)
    Button quizButton;
    @BindView(R.id.all_questions_view)
    View allQuestionsView;
    @BindView(R.id.no_quiz)
    TextView noQuizAvailableTextView;
    private View rootView;
    /**
     * Tallies from the last updateQuestionsStates run; generatePieChart and updateQuizButtonState
     * read them, so they hold old values until that method runs again.
     */
    private int rightQuestions;
    private int wrongQuestions;
    /**
     * Null until initView loads it; after that it is an empty list when no matching lecture is
     * stored locally, otherwise the lecture's own question list.
     */
    private List<Question> questions;
    private int openQuestions;

    @Inject
    public LectureQuizOverviewFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_quiz_overview, container, false);
        // Assigns every @BindView field from rootView; until this runs those fields are null.
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The spinner started here is stopped by the LectureQuestionsService callback in initView.
        startSwipeRefreshing(rootView);
        setupActionBar();
        initView();
    }

    @Override
    public void onRefresh() {
        startSwipeRefreshing(rootView);
        initView();
    }

    private void initView() {
        // The same key is copied into the extras for QuizActivity.
        final String lectureUid = getArguments().getString("arg_lecture_uid");

        String lectureNormalizedTitle = null;
        if (getArguments() != null) {
            // Local data is read first so the screen shows stored questions while the download
            // runs.
            questions = getLocalLectureQuizData(lectureUid);
            lectureNormalizedTitle = getArguments().getString("normalized_title");
        }

        if (getActivity() != null) {
            // When the service answers, the callback reads the questions back from Realm rather
            // than from the response, then generateQuizData stores their ids and redraws.
            new LectureQuestionsService(response -> {
                stopSwipeRefreshing(rootView);
                questions = getLocalLectureQuizData(lectureUid);
                generateQuizData();
            }, getActivity(), lectureUid, "questions/%s.json", false).execute(lectureNormalizedTitle);
        }

        if(questions != null) {
            updateQuestionsStates(questions);
        }

        // Draws with whatever questions holds now, before the service has answered.
        init();
    }

    /**
     * Builds the rows from scratch; removeAllViews first keeps repeated calls from initView and
     * the download callback from stacking duplicate rows.
     */
    private void addListItems(final List<Question> lectureQuizItems) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        quizQuestionsListView.removeAllViews();
        for (int i = 0; i < lectureQuizItems.size(); i++) {
            View view = inflater.inflate(R.layout.listitem_question, quizQuestionsListView, false);
            QuizQuestionsListAdapter.QuestionViewHolder QuestionViewHolder = new QuizQuestionsListAdapter.QuestionViewHolder(view);
            QuestionViewHolder.getHeadline().setText(lectureQuizItems.get(i).getTitle());
            // State 0 gets the wrong icon and 1 the correct icon; -1 or any other value keeps the
            // layout's default image.
            switch (lectureQuizItems.get(i).getUserAnswerState()) {
                case 0:
                    QuestionViewHolder.getImageView().setImageResource(R.drawable.ic_quiz_wrong_24px);
                    break;
                case 1:
                    QuestionViewHolder.getImageView().setImageResource(R.drawable.ic_quiz_correct_24px);
                    break;
            }

            // The row id is its list index, which the click listener reads back: the third row
            // gets id 2 and opens lectureQuizItems.get(2).
            view.setId(i);
            view.setOnClickListener(v -> {
                selectItem(lectureQuizItems.get(v.getId()));
            });
            // The first row hides the connector line above it and the last row the one below; a
            // single row hides both.
            if (i == 0) {
                QuestionViewHolder.getStartLineView().setVisibility(View.INVISIBLE);
            }
            if (i == lectureQuizItems.size() - 1) {
                QuestionViewHolder.getEndLineView().setVisibility(View.INVISIBLE);
            }

            // Shows a one-based label, so i = 0 becomes "1.".
            QuestionViewHolder.getIndex().setText(String.format(Locale.US, "%d.", (i + 1)));

            quizQuestionsListView.addView(view);
        }

        // An empty list hides the question section and shows the no-quiz message instead.
        if (lectureQuizItems.isEmpty()) {
            allQuestionsView.setVisibility(View.GONE);
            noQuizAvailableTextView.setVisibility(View.VISIBLE);
        } else {
            allQuestionsView.setVisibility(View.VISIBLE);
            noQuizAvailableTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens QuizActivity for the tapped question only, with the same extras as
     * openQuizQuestionView plus the single-question flag and without a question count.
     */
    private void selectItem(Question question) {
        Intent intent = new Intent(getActivity(), QuizActivity.class);

        Bundle bundle = new Bundle();
        List<Integer> questionId = new ArrayList<>();
        questionId.add(question.getQuestionId());
        bundle.putSerializable("question_ids_lis", (Serializable) questionId);
        bundle.putSerializable("use_old_quiz", true);
        bundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
        bundle.putBoolean("param_quiz_overview_available", true);
        bundle.putBoolean("param_quiz_single_question", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reloads once questions is set, so answers given in QuizActivity appear on return;
     * onActivityCreated has already set it, so this also runs at the first start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (questions != null) {
            initView();
        }
    }

    /**
     * The close icon and title are set only when the fragment is not shown as a tab; missing
     * arguments count as not a tab.
     */
    private void setupActionBar() {
        boolean isScreenLikeTab;
        if (getArguments() != null) {
            isScreenLikeTab = getArguments().getBoolean("is_tab", false);
        } else {
            isScreenLikeTab = false;
        }
        if (!isScreenLikeTab) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
            getActionBar().setTitle(getResources().getString(R.string.title_activity_quiz_overview));
        }
    }

    /**
     * Saves the ids of all questions into the fragment's own arguments under "question_ids_lis",
     * then redraws; a null list does nothing.
     */
    private void generateQuizData() {
        if (questions != null) {
            List<Integer> questionsId = new ArrayList<>();
            for (Question question : questions) {

                questionsId.add(question.getQuestionId());
            }
            getArguments().putSerializable("question_ids_lis", (Serializable) questionsId);
            init();
        }
    }

    /**
     * Counts come first because generatePieChart and updateQuizButtonState read the counters that
     * updateQuestionsStates sets.
     */
    private void init() {
        updateQuestionsStates(questions);
        generatePieChart();
        updateQuizButtonState();
        addListeners();
        addListItems(questions);
    }

    private void updateQuestionsStates(List<Question> questions) {
        if (questions != null) {
            openQuestions = 0;
            rightQuestions = 0;
            wrongQuestions = 0;
            // Values other than -1, 0 and 1 fall into no bucket, so open plus wrong plus right can
            // be less than questions.size().
            for (Question question : questions) {
                switch (question.getUserAnswerState()) {
                    case -1:
                        openQuestions++;
                        break;
                    case 0:
                        wrongQuestions++;
                        break;
                    case 1:
                        rightQuestions++;
                        break;
                }
            }
            rightQuestionsTextView.setText(String.format(Locale.US, "%d %s", rightQuestions, getString(R.string.label_right_question)));
            wrongQuestionsTextView.setText(String.format(Locale.US, "%d %s", wrongQuestions, getString(R.string.label_wrong_question)));
            openQuestionsTextView.setText(String.format(Locale.US, "%d %s", openQuestions, getString(R.string.label_open_question)));
            // Answered is wrong plus right; the common total is the full list size, open questions
            // included.
            answeredQuestionsTextView.setText(String.valueOf(wrongQuestions + rightQuestions));
            commonQuestionsTextView.setText(String.valueOf(questions.size()));
        }
    }

    private void generatePieChart() {
        int openQuestionsWeight = openQuestions;
        int rightQuestionsWeight = rightQuestions;
        int wrongQuestionsWeight = wrongQuestions;

        // With no counted questions, open gets weight 100 so totalValue is not zero and the chart
        // shows a full open slice.
        if (rightQuestionsWeight + wrongQuestionsWeight + openQuestionsWeight == 0) {
            openQuestionsWeight = 100;
        }
        int totalValue = rightQuestionsWeight + wrongQuestionsWeight + openQuestionsWeight;
        // Each percentage is cut by integer division before becoming a float: 1 right, 2 wrong and
        // 0 open give total 3 and values 33, 66, 0, which sum to 99.
        float[] values = {
                rightQuestionsWeight * 100 / totalValue,
                wrongQuestionsWeight * 100 / totalValue,
                openQuestionsWeight * 100 / totalValue
        };
        chartManager.populatePieChart(pieChart, values, null, true);
    }

    private void updateQuizButtonState() {
        Resources resources = getResources();
        String quizButtonText;
        // Nothing answered gives "start"; all right gives "repeat"; otherwise "continue", e.g. 1
        // right, 1 wrong and 1 open out of 3.
        if (rightQuestions + wrongQuestions == 0) {
            quizButtonText = resources.getString(R.string.action_quiz_start);
        } else if (rightQuestions == questions.size()) {
            quizButtonText = resources.getString(R.string.action_quiz_repeat);
        } else {
            quizButtonText = resources.getString(R.string.action_quiz_continue);
        }

        quizButton.setText(quizButtonText);
        quizButton.setVisibility(questions != null && !questions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The quiz starts over only when every question has been answered correctly.
    private boolean isQuizRestarted(List<Question> questions) {
        // A null list gives false, while an empty non-null list gives true because the loop never
        // clears the flag.
        boolean isQuizRestarted = false;
        if (questions != null) {
            isQuizRestarted = true;
            for (Question question : questions) {
                if (question.getUserAnswerState() != 1) {
                    isQuizRestarted = false;
                    break;
                }
            }
        }
        return isQuizRestarted;
    }

    private void addListeners() {
        // The list is chosen before any reset: when all are right, getQuestions returns the whole
        // list, restartQuiz then sets each to -1, and all are opened.
        quizButton.setOnClickListener(v -> {
            List<Question> questionsList = getQuestions();
            if (isQuizRestarted(questions)) {
                restartQuiz();
            }
            openQuizQuestionView(questionsList);
        });
    }

    private void restartQuiz() {
        UserQuestionsData userQuestionsData = new UserQuestionsData();
        userQuestionsData.setQuestions(getUserQuestions(questions));
        SaveAnswersService saveAnswersService =
                new SaveAnswersService(response -> {
                    stopSwipeRefreshing(rootView);
                }, getActivity(),
                        "questions/save-answers.json",
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                                .toJson(userQuestionsData));
        saveAnswersService.execute();
    }

    private void openQuizQuestionView(List<Question> questionsList) {
        if (questionsList != null && !questionsList.isEmpty()) {
            Intent intent = new Intent(getActivity(), QuizActivity.class);
            Bundle bundle = new Bundle();
            List<Integer> questionId = new ArrayList<>();
            for (Question question : questionsList) {
                questionId.add(question.getQuestionId());
            }
            bundle.putSerializable("question_ids_lis", (Serializable) questionId);
            bundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
            bundle.putSerializable("use_old_quiz", true);
            bundle.putBoolean("param_quiz_overview_available", true);
            // The count is the whole quiz size even when only some ids are passed: 10 questions
            // with 3 open send 3 ids and a count of 10.
            bundle.putInt("param_quiz_questions_count", questions != null ? questions.size() : 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Picks by priority: open questions, else wrong ones, else all. States [1, 0, -1] give the
     * third; [1, 0, 0] give the second and third; [1, 1] give both.
     */
    private List<Question> getQuestions() {

        List<Question> questionsToSolve = new ArrayList<>();

        if (questions != null) {
            for (Question question : questions) {
                if (question.getUserAnswerState() == -1) {
                    questionsToSolve.add(question);
                }
            }

            if (!questionsToSolve.isEmpty()) {
                return questionsToSolve;
            } else {
                for (Question question : questions) {
                    if (question.getUserAnswerState() == 0) {
                        questionsToSolve.add(question);
                    }
                }
            }

            if (!questionsToSolve.isEmpty()) {
                return questionsToSolve;
            } else {
                questionsToSolve.addAll(questions);
            }
        }

        return questionsToSolve;
    }

    private RealmList<UserQuestion> getUserQuestions(List<Question> questions) {
        RealmList<UserQuestion> list = new RealmList<>();
        // The default Realm is closed by try-with-resources; each question gets its own
        // transaction.
        try (Realm realm = Realm.getDefaultInstance()) {
            for (Question question : questions) {
                realm.executeTransaction(innerRealm -> {
                    // Saving the question with state -1 inside the transaction is what makes the
                    // next getLocalLectureQuizData report it as open.
                    question.setUserAnswerState(-1);
                    innerRealm.copyToRealmOrUpdate(question);
                    UserQuestionsData userQuestionsData = new UserQuestionsData();

                    Date date = new Date();
                    long time = date.getTime();

                    UserQuestion userQuestionItem = new UserQuestion();
                    userQuestionItem.setQuestionId(question.getQuestionId());
                    // Seconds since the epoch, narrowed to int.
                    userQuestionItem.setTime((int) (time / 1000));
                    userQuestionItem.setAnswers(new RealmList<>());

                    list.add(userQuestionItem);

                    // Saves a new UserQuestionsData with no questions set; the returned list is
                    // built separately.
                    innerRealm.copyToRealmOrUpdate(userQuestionsData);
                });
            }
        }

        return list;
    }

    /**
     * Finds the first Lecture whose "uId" field equals uID and returns its question list, or an
     * empty list when none matches.
     */
    private List<Question> getLocalLectureQuizData(final String uID) {

        List<Question> questions;
        Lecture lecture = Realm.getDefaultInstance()
                .where(Lecture.class)
                .equalTo("uId", uID)
                .findFirst();

        questions = new ArrayList<>();

        if (lecture != null) {
            questions = lecture.getQuestions();
        }
        return questions;
    }
}
