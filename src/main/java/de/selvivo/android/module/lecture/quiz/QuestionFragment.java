/*
 * Shows a run of quiz questions one at a time, builds radio buttons or checkboxes for each
 * question's answers, grades the user's choice and records the result. onActivityCreated reads the
 * arguments and copies the listed questions out of Realm; onActivityCreatedTask then sets up the
 * confirm listener through initListeners and draws the first question through init. The confirm
 * button has two roles: its first click grades and stores the answer, then replaces its own
 * listener with one that moves to the next question or finishes the activity. Answers go to a
 * remote service for online questions, into Realm plus a sync request outside exams, or into
 * userAnswersExam to be saved together when an exam ends.
 */
package de.selvivo.android.module.lecture.quiz;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.model.Answer;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.module.spaced_repetition.SingleAnswerQuizEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Per-question state lives in fields that init, the click listeners and saveAnswers read and
 * overwrite as questionIndex advances, so the listeners always act on whatever question is
 * current.
 */
public class QuestionFragment extends BaseAppFragment {

    private final String LOG_TAG = QuestionFragment.class.getSimpleName();
    @BindView(R.id.action_cta) Button answerConfirmationButton;
    @BindView(R.id.quiz_image) ImageView image;
    @BindView(R.id.quiz_question_content) TextView questionTextView;
    @BindView(R.id.radio_group_view) LinearLayout radioGroupView;
    @BindView(R.id.checkboxes_container) ViewGroup optionsContainer;
    @BindView(R.id.flash_wrong_answer) View flashWrongAnswerView;
    @BindView(R.id.flash_right_answer) View flashRightAnswerView;
    @BindView(de.selvivo.android.ul.R.id.scroll_view) ScrollView mainContainerScrollView;
    @BindView(R.id.image_fullscreen) ImageView fullScreenImageView;
    @BindView(R.id.image_fullscreen_container) View fullScreenImageContainer;

    @Inject SelvivoApplication application;
    @Inject @Named ("glide") ImageWrapper imageWrapper;
    @Inject FirebaseAnalyticsTracker tracker;

    protected User user;
    private Question currentQuestion;
    private List<Question> questions;
    /**
     * Filled only by isAnswerCorrect, which appends on each call and is never cleared here, so ids
     * from earlier questions stay in the list.
     */
    private List<Integer> userAnswersIds = new ArrayList<>(); // contain user selected answers for each question
    /**
     * Rebuilt by init for every question in the same order as the question's answers; each
     * button's view id is the id of its answer.
     */
    private List<CompoundButton> answerOptionsButtons; //contain all options of the current question
    private View rootView;
    private List<View> explanationViews = new ArrayList<>();
    private String lectureUId;
    /**
     * Index into the filtered questions list, starting at 0 and raised by the advance listener.
     */
    private int questionIndex;
    private boolean isSingleChoice;
    private boolean isAnswered;
    /**
     * Answer id of the selected radio button, set in checkButtonStatus; it is not reset between
     * questions.
     */
    private int checkedRadioButtonId;
    private boolean isOverviewAvailable;
    private boolean isQuestionPopUp;
    private boolean isSingleQuestion;
    private boolean isExam;
    /**
     * Created lazily in saveAnswers in exam mode and written to Realm once, after the last exam
     * question.
     */
    private RealmList<UserQuestion> userAnswersExam;
    private boolean isOnlineQuestion;
    private SaveAnswersService saveAnswersService;
    private Realm realm;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_quiz_question, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ButterKnife.bind(this, rootView);
        answerConfirmationButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));

        // Swallows the back key on the root view by returning true for KEYCODE_BACK; every other
        // key returns false and is handled normally.
        rootView.setOnKeyListener((view, keyCode, event) -> {
            Log.d(LOG_TAG, "On Back pressed");
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
        return rootView;
    }

    /**
     * Back is allowed only while the full-screen image is hidden and the quiz is not an exam.
     */
    public boolean isBackPressedAllowed() {
        return fullScreenImageContainer.getVisibility() != View.VISIBLE && !isExam;
    }

    public void performBack() {
        // In an exam the user must confirm leaving; "yes" finishes the activity and "no" only
        // closes the dialog.
        if (isExam) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getResources().getString(R.string.message_leave_exam_mode))
                    .setMessage(getResources().getString(R.string.message_leave_exam_mode_explanation))
                    .setPositiveButton(R.string.answer_yes, (dialog, which) -> getActivity().finish())
                    .setNegativeButton(R.string.answer_no, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();
        }

        // Runs the full-screen image's click listener, which shows the action bar again and hides
        // the full-screen container; that listener exists only if onActivityCreatedTask found
        // questions.
        fullScreenImageView.performClick();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The ids must arrive as a Serializable List of Integer under this exact key;
        // getArguments() returning null would throw here.
        @SuppressWarnings("unchecked")
        List<Integer> questionIds = (List<Integer>) getArguments().getSerializable("question_ids_lis");

        lectureUId = getArguments().getString("arg_lecture_uid");
        isOverviewAvailable = getArguments().getBoolean("param_quiz_overview_available", false);
        isQuestionPopUp = getArguments().getBoolean("question_pop_up", false);
        isSingleQuestion = getArguments().getBoolean("param_quiz_single_question");
        isExam = getArguments().getBoolean("param_is_course_exam");
        isOnlineQuestion = getArguments().getBoolean("answered_online");

        // With an overview available the title is cleared and the default up arrow is used;
        // otherwise a close icon replaces it.
        if (isOverviewAvailable) {
            getActionBar().setTitle("");
            getActionBar().setHomeAsUpIndicator(null);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }

        user = application.getLoggedInUser();
        questions = new ArrayList<>();
        // This instance stays open for the fragment's whole life and is closed in onDestroy;
        // saveAnswers writes through it.
        realm = Realm.getDefaultInstance();

        // Ids with no stored question are skipped, so questions can be shorter than questionIds
        // and questionIndex counts only the questions that were found.
        for (Integer questionId : questionIds) {
            Question question = realm.where(Question.class).equalTo("questionId", questionId).findFirst();

            if (question != null) {
                // copyFromRealm gives detached copies, so the questions can be read without a live
                // transaction and after other Realm instances close.
                questions.add(realm.copyFromRealm(question));
            }
        }

        onActivityCreatedTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (realm != null) {
            realm.close();
        }
    }

    private void onActivityCreatedTask() {
        // With no questions nothing is drawn and the confirm button gets no click listener.
        if (questions != null && !questions.isEmpty()) {
            currentQuestion = questions.get(questionIndex); //set current question
            initListeners();
            init(currentQuestion);

            // Tapping the question image hides the action bar and shows the full-screen copy;
            // tapping the full-screen copy reverses both.
            image.setOnClickListener(view -> {
                getActionBar().hide();
                fullScreenImageContainer.setVisibility(View.VISIBLE);
            });

            fullScreenImageView.setOnClickListener(view -> {
                getActionBar().show();
                fullScreenImageContainer.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Callers showing a second question must call resetView first, because init only adds option
     * rows and never removes the old ones.
     */
    public void init(final Question question) {
        isAnswered = false;
        // The argument is read again here rather than through isSingleQuestion. For order number 3
        // and a count of 10 the title reads "3 <label> 10".
        if (!getArguments().getBoolean("param_quiz_single_question")) {
            getActionBar().setTitle(String.format(Locale.US, "%d %s %d",
                    question.getOrderNumber(),
                    getResources().getString(R.string.label_questions_out_of),
                    getArguments().getInt("param_quiz_questions_count")));
        }
        questionTextView.setText(question.getTitle());

        if (question.getImage() != null) {
            image.setVisibility(View.VISIBLE);
            initializeImageLoader(question.getImage());
        } else {
            image.setVisibility(View.GONE);
        }
        // Stays disabled until an option is checked; the listeners added by enableRadioButton or
        // checkBoxesState enable it.
        answerConfirmationButton.setEnabled(false);

        if (isExam) {
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz_next_question));
        } else {
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));
        }

        // A missing type means single choice; any value other than "singleChoice" gives
        // checkboxes.
        if (question.getType() != null) {
            isSingleChoice = question.getType().equals("singleChoice");
        } else {
            isSingleChoice = true;
        }
        answerOptionsButtons = new ArrayList<>();

        List<Answer> answers = question.getAnswers();

        // Each radio button sits in its own inflated row rather than in a RadioGroup, so
        // checkButtonStatus keeps only one of them checked.
        if (isSingleChoice) {
            for (int i = 0; i < answers.size(); i++) {
                LinearLayout radioButtonLayout = (LinearLayout) getActivity()
                        .getLayoutInflater()
                        .inflate(R.layout.template_radio_button, radioGroupView, false);

                RadioButton radio = radioButtonLayout.findViewById(R.id.radiobutton);
                Answer answer = answers.get(i);

                radio.setText(answer.getTitle());
                // Setting the view id to the answer id lets getAnswerById map a button back to its
                // answer; this depends on answer ids being distinct within a question.
                radio.setId(answer.getId());
                // Answers with an explanation get the shared listener from getExplanationView; all
                // others select through checkButtonStatus alone.
                if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                    View explanationView = radioButtonLayout.findViewById(R.id.explanationView);
                    getExplanationView(answer, explanationView, radio);
                } else {
                    radio.setOnClickListener(this::checkButtonStatus);
                }
                answerOptionsButtons.add(radio);
                radioGroupView.addView(radioButtonLayout);

                // The divider is hidden under the last row only.
                if (i == answers.size() - 1) {
                    radioButtonLayout.findViewById(R.id.line_divider).setVisibility(View.GONE);
                }
            }
            // Called after the loop because it attaches listeners to every button already in
            // answerOptionsButtons.
            enableRadioButton();
        } else {
            for (int i = 0; i < answers.size(); i++) {
                LinearLayout checkboxLayout = (LinearLayout) getActivity()
                        .getLayoutInflater()
                        .inflate(R.layout.template_checkbox, optionsContainer, false);
                CheckBox checkBox = checkboxLayout.findViewById(R.id.checkbox);
                Answer answer = answers.get(i);
                checkBox.setText(answer.getTitle());
                checkBox.setId(answer.getId());
                // Checkboxes without an explanation get no click listener; they toggle through the
                // widget's own click handling.
                if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                    View explanationView = checkboxLayout.findViewById(R.id.explanationView);
                    getExplanationView(answer, explanationView, checkBox);
                }
                answerOptionsButtons.add(checkBox);
                optionsContainer.addView(checkboxLayout);

                if (i == answers.size() - 1) {
                    checkboxLayout.findViewById(R.id.line_divider).setVisibility(View.GONE);
                }
            }
            checkBoxesState();
        }
    }

    /**
     * Overwritten for each answer that has an explanation; every button keeps its own lambda, so
     * the field only ever holds the latest one.
     */
    View.OnClickListener explanationListener;

    /**
     * Fills the row's explanation text and gives the row and its button one shared listener; the
     * row stays hidden until the answer has been graded.
     */
    private void getExplanationView(Answer answer, final View explanationView, CompoundButton radio) {
        TextView explanationText = explanationView.findViewById(R.id.answer_explanation_view);
        ImageView expandableArrow = explanationView.findViewById(R.id.expandable_arrow);

        explanationText.setText(answer.getExplanation());

        TextView actionView = explanationView.findViewById(R.id.action_explanation);

        explanationListener = clickedView -> {
            // Before explanations are shown, a radio click only selects the answer; once they are
            // visible, clicks on the row or its radio button open or close the explanation
            // instead.
            if (clickedView instanceof RadioButton && explanationView.getVisibility() != View.VISIBLE) {
                checkButtonStatus(clickedView);
            } else {
                if (explanationView.getVisibility() == View.VISIBLE) {
                    // The current label of the action text decides the direction: "show" expands
                    // the text and flips the label and arrow, anything else collapses them.
                    if (actionView.getText().equals(getString(R.string.action_show_explanation))) {
                        explanationText.setVisibility(View.VISIBLE);
                        actionView.setText(getString(R.string.action_hide_explanation));
                        expandableArrow.setImageResource(R.drawable.ic_expand_less_24px);
                    } else {
                        explanationText.setVisibility(View.GONE);
                        actionView.setText(getString(R.string.action_show_explanation));
                        expandableArrow.setImageResource(R.drawable.ic_expand_more_24px);
                    }
                }
            }
        };

        explanationView.setOnClickListener(explanationListener);
        radio.setOnClickListener(explanationListener);

        explanationView.setVisibility(View.GONE);
        // An entry is added for every explained answer of every question shown, and initListeners
        // reveals all entries after grading.
        explanationViews.add(explanationView);
    }

    /**
     * Unchecks every option, then re-checks the clicked radio only if the question is not yet
     * graded; after grading a click clears all marks but leaves checkedRadioButtonId as it was.
     */
    private void checkButtonStatus(View v) {
        for (CompoundButton button : answerOptionsButtons) {
            button.setChecked(false);
        }

        if (v instanceof RadioButton && !isAnswered) {
            ((RadioButton) v).setChecked(true);
            checkedRadioButtonId = v.getId();
        }
    }

    /**
     * On any change all boxes are checked again: the button is enabled when at least one is
     * ticked, or always once graded so the next-question click still works. Ticking and then
     * unticking a single box disables it again before grading.
     */
    private void checkBoxesState() {
        for (CompoundButton button : answerOptionsButtons) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {

                    boolean isCheckBoxChecked = false;
                    for (CompoundButton button : answerOptionsButtons) {
                        if (button.isChecked()) {
                            isCheckBoxChecked = true;
                        }
                    }

                    answerConfirmationButton.setEnabled(isAnswered || isCheckBoxChecked);
                }
            });
        }
    }

    /**
     * The button is only ever enabled here, never disabled, since unchecking a radio does not turn
     * it off.
     */
    private void enableRadioButton() {
        for (CompoundButton button : answerOptionsButtons) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    if (isChecked) {
                        answerConfirmationButton.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Clears the option rows from both containers and the loaded images so init can draw the next
     * question; answerOptionsButtons and isAnswered are reset by init instead.
     */
    public void resetView() {
        optionsContainer.removeAllViews();
        radioGroupView.removeAllViews();

        answerConfirmationButton.setEnabled(false);

        if (isExam) {
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz_next_question));
        } else {
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));
        }

        imageWrapper.load(image, null);
        imageWrapper.load(fullScreenImageView, null);
    }

    /**
     * Installs the grading listener; after grading it is swapped for the advance listener, and
     * calling this again for each new question restores grading.
     */
    public void initListeners() {
        answerConfirmationButton.setOnClickListener(view -> {
            tracker.trackQuizAnswerSubmitEvent();

            List<Integer> currentSelectedAnswerId = new ArrayList<>();
            boolean isAnswerCorrect = false;

            if (!isSingleChoice) {
                for (CompoundButton checkBoxButton : answerOptionsButtons) {
                    if (checkBoxButton.isChecked()) {
                        currentSelectedAnswerId.add(checkBoxButton.getId()); //get list of all user selected answers
                    }
                }

                //the answer is correct only if every selected answer is correct
                // and the number of selected answers equals the number of correct answers
                List<Answer> answers = currentQuestion.getAnswersById(currentSelectedAnswerId);
                // With correct answers {1,3}: selecting {1,3} gives all correct and 2 == 2, so it
                // is right; selecting {1} fails on 1 != 2; selecting {1,2,3} with 2 wrong fails on
                // isAllCorrect.
                boolean isAllCorrect = true;

                for (Answer answer : answers) {
                    if (!answer.isCorrect()) {
                        isAllCorrect = false;
                        break;
                    }
                }

                if (isAllCorrect && answers.size() == currentQuestion.getCorrectAnswers().size()) {
                    isAnswerCorrect = true;
                }

                //set buttons style
                if (!isExam) {
                    for (CompoundButton button : answerOptionsButtons) {
                        Answer a = currentQuestion.getAnswerById(button.getId());
                        button.setButtonDrawable(R.drawable.checkbox_unselected);

                        if (currentSelectedAnswerId.contains(button.getId())) {
                            final int buttonDrawable = a.isCorrect()
                                    ? R.drawable.checkbox_right
                                    : R.drawable.checkbox_wrong;

                            button.setButtonDrawable(buttonDrawable);
                        }

                        if (a.isCorrect()) {
                            button.setButtonDrawable(R.drawable.checkbox_right);
                        }
                    }
                }
            } else {
                // Single choice submits exactly one id, the last radio selected.
                currentSelectedAnswerId.add(checkedRadioButtonId);

                Answer answer = currentQuestion.getAnswerById(checkedRadioButtonId);

                //set buttons style
                if (!isExam) {
                    for (CompoundButton button : answerOptionsButtons) {
                        // Each button id is expected to map to an answer of the current question,
                        // as set in init.
                        Answer a = currentQuestion.getAnswerById(button.getId());
                        button.setButtonDrawable(R.drawable.radiobutton_unselected);

                        if (button.getId() == checkedRadioButtonId) {
                            final int buttonDrawable = a.isCorrect()
                                    ? R.drawable.radiobutton_right
                                    : R.drawable.radiobutton_wrong;

                            button.setButtonDrawable(buttonDrawable);
                        }

                        if (a.isCorrect()) {
                            button.setButtonDrawable(R.drawable.radiobutton_right);
                        }
                    }
                }

                // An id with no matching answer counts as wrong.
                isAnswerCorrect = answer != null && answer.isCorrect();
                Log.d(LOG_TAG, "correct answer:" + isAnswerCorrect);
            }

            // Explanations are revealed only outside exams.
            if (!isExam) {
                for (View explanationView : explanationViews) {
                    explanationView.setVisibility(View.VISIBLE);
                }
            }

            // Stores 1 or 0 as the question's answer state in a short-lived Realm that
            // try-with-resources closes. The copy is needed because the anonymous transaction
            // class can only capture effectively final locals.
            try (Realm realm = Realm.getDefaultInstance()) {
                Question question = realm
                        .where(Question.class)
                        .equalTo("questionId", currentQuestion.getQuestionId())
                        .findFirst();

                boolean finalIsAnswerCorrect = isAnswerCorrect;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(final Realm realm) {
                        question.setUserAnswerState(finalIsAnswerCorrect ? 1 : 0);
                        realm.copyToRealmOrUpdate(question);
                    }
                });
            }

            // Set before the button changes role so checkBoxesState keeps it enabled and
            // checkButtonStatus stops re-checking radios.
            isAnswered = true;

            answerConfirmationButton.setOnClickListener((nextView) -> {
                // Not at the last index: the order matters, since resetView must remove the old
                // rows before init adds new ones, and initListeners restores the grading listener
                // for the new question.
                if (questions.size() - 1 != questionIndex) {
                    questionIndex++;
                    resetView();
                    initListeners();
                    currentQuestion = questions.get(questionIndex);
                    init(currentQuestion);
                    // Scrolls back to the top so the next question starts at its title.
                    mainContainerScrollView.fullScroll(ScrollView.FOCUS_UP);
                } else {
                    if (getActivity() != null) {
                        // At the end of an exam every answer collected in userAnswersExam is saved
                        // as one record flagged as an exam, then a sync is requested.
                        if (isExam) {
                            UserQuestionsData userQuestionsData = new UserQuestionsData();

                            userQuestionsData.setExam(true);
                            userQuestionsData.setCourseNormalizedTitle(getArguments().getString("normalized_title"));
                            userQuestionsData.setQuestions(userAnswersExam);

                            try (Realm realm = Realm.getDefaultInstance()) {
                                realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(userQuestionsData));
                            }

                            // Notifying the sync content URI and triggering a refresh asks the
                            // sync adapter to upload the stored answers.
                            getActivity().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
                            SyncUtils.TriggerRefresh();
                        }
                        getActivity().finish();
                    }
                }
            });

            // Runs before the automatic exam click below, so the current exam answer is already in
            // userAnswersExam when the last question saves it.
            saveAnswers(currentSelectedAnswerId);

            if (isExam) {
                // In an exam this click at once runs the advance listener set above, so exams move
                // on without showing feedback.
                answerConfirmationButton.performClick();
            } else {
                flashForm(isAnswerCorrect);
                // Compares the current question id with that of the last question, falling back to
                // 0 when the last entry is null; on the last question, and outside a pop-up, the
                // label offers the way back to the overview.
                if ((((long) currentQuestion.getQuestionId()) == (questions.get(questions.size() - 1) != null
                        ? questions.get(questions.size() - 1).getQuestionId()
                        : 0)) && !isQuestionPopUp) {
                    answerConfirmationButton.setText(getResources().getString(R.string.action_back_to_quiz_overview));
                } else {
                    answerConfirmationButton.setText(getResources().getString(R.string.action_quiz_next_question));
                }
            }
        });
    }

    private void flashForm(final boolean isAnswerCorrect) {
        if (isAnswerCorrect) {
            flashRightAnswerView.setVisibility(View.VISIBLE);
        } else {
            flashWrongAnswerView.setVisibility(View.VISIBLE);
        }

        // A no-argument Handler uses the current thread's looper, here the UI thread, and clears
        // both overlays after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                flashWrongAnswerView.setVisibility(View.GONE);
                flashRightAnswerView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Wraps the submitted ids in one timestamped UserQuestion and sends it down one of three
     * routes, chosen by the online and exam flags.
     */
    private void saveAnswers(final List<Integer> currentSelectedAnswerId) {
        UserQuestionsData userQuestionsData = new UserQuestionsData();
        Question q = questions.get(questionIndex);

        RealmList<Integer> answerIds = new RealmList<>();
        for (int i = 0; i < currentSelectedAnswerId.size(); i++) {
            answerIds.add(currentSelectedAnswerId.get(i));
        }

        long unixTime = new Date().getTime();
        UserQuestion u = new UserQuestion();
        u.setQuestionId(q.getQuestionId());
        // Milliseconds are cut to whole seconds, so 5,999 ms becomes 5.
        u.setTime((int) (unixTime / 1000)); //set in second
        u.setAnswers(answerIds);

        RealmList<UserQuestion> userQuestions = new RealmList<>();
        userQuestions.add(u);

        userQuestionsData.setQuestions(userQuestions);

        // Online questions go straight to the service; other non-exam answers are stored and
        // synced; exam answers are only collected until the exam ends.
        if (isOnlineQuestion) {
           triggerUserQuizAnswers(userQuestionsData);
        } else if (!isExam) {
            // Uses the fragment's long-lived Realm opened in onActivityCreated.
            realm.executeTransaction(realm -> realm.copyToRealmOrUpdate(userQuestionsData));

            getActivity().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);
            SyncUtils.TriggerRefresh();
        } else {
            if (userAnswersExam == null) {
                userAnswersExam = new RealmList<>();
            }

            userAnswersExam.add(u);
        }
    }

    /**
     * Prefers a downloaded local copy stored under a directory built from the user id and lecture
     * uid, named after the question id and image URL; otherwise it loads the remote imgUrl.
     */
    private void initializeImageLoader(final String imgUrl) {
        File file = null;

        try {
            String questionImageUrl = currentQuestion.getImage();
            String dirPath = String.format(
                    Locale.US, "%s%s%s%s%s",
                    "selvivo-final-downloads",
                    File.separator,
                    user.getUId(),
                    File.separator,
                    lectureUId
            );

            String imageFileName = FileUtils.getImageFileName(String.valueOf(currentQuestion.getQuestionId()), questionImageUrl);
            String path = FileUtils.getFilePath(getActivity(), dirPath);
            String filePath = path.concat(imageFileName);
            file = new File(filePath);
        } catch (Exception ex) {
            Log.d(LOG_TAG, "Can not Locate the file:" + ex.getMessage());
        }

        // The same source is loaded into both the inline and the full-screen image so they always
        // match.
        if (file != null && file.exists()) {
            String uri = "file:///".concat(file.getAbsolutePath());
            imageWrapper.load(image, uri);
            imageWrapper.load(fullScreenImageView, uri);
        } else {
            imageWrapper.load(image, imgUrl);
            imageWrapper.load(fullScreenImageView, imgUrl);
        }
    }

    private void triggerUserQuizAnswers(final UserQuestionsData userQuestionsData) {
        Log.d(LOG_TAG, "trigger sync for search");
        // The event is posted only when the service returns a non-null result, using the
        // question and isAnswerCorrect taken when the request is sent.
        final Question answeredQuestion = currentQuestion;
        // Evaluated at send time and, as a side effect, appends the selected ids to
        // userAnswersIds.
        final boolean answeredCorrect = isAnswerCorrect();
        saveAnswersService = new SaveAnswersService((object) -> {
            if (object != null) {
                EventBus.getDefault().post(new SingleAnswerQuizEvent(answeredQuestion.getQuestionId(), answeredCorrect ? 1 : 0));
                Log.d(LOG_TAG, String.format(Locale.US, "Sent search user answers for user: %s ID: %s", userQuestionsData.getId(), userQuestionsData.getCourseNormalizedTitle()));
            }
        }, getContext(), "questions/save-answers.json", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(userQuestionsData));
        saveAnswersService.execute();
    }

    /**
     * Single choice is decided by the model's isSingleChoice rather than the field. For multiple
     * choice it returns false at the first ticked wrong answer or unticked correct answer: with
     * correct {1,3}, ticking only 1 fails at the unticked 3.
     */
    private boolean isAnswerCorrect() {
        if (currentQuestion.isSingleChoice()) {
            // An id of -1 is not recorded, but the answer lookup still runs and gives false when
            // no answer matches.
            if (checkedRadioButtonId != -1) userAnswersIds.add(checkedRadioButtonId);
            Answer answer = currentQuestion.getAnswerById(checkedRadioButtonId);
            return (answer != null && answer.isCorrect());
        } else {
            for (CompoundButton button : answerOptionsButtons) {
                if (button.isChecked()) {
                    userAnswersIds.add(button.getId());

                    if (!currentQuestion.getAnswerById(button.getId()).isCorrect()) {
                        return false;
                    }
                } else {
                    if (currentQuestion.getAnswerById(button.getId()).isCorrect()) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
