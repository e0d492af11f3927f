/*
 * Runs a quiz one question at a time from a list of question ids passed in the fragment arguments.
 * onActivityCreated reads the arguments and calls showNextQuestion, which either calls init (reset
 * state, request the question) or finishes the activity, and then always advances position. The
 * requested question arrives as a QuizQuestionResponseEvent in onQuestionReceived, which builds
 * shuffled radio buttons or checkboxes for it. The action button works in two phases driven by
 * isAnswered: the first click grades, marks and saves the answer; the next click moves on.
 * position, isAnswered, userAnswersIds and answerOptionsButtons are shared by all these steps and
 * reset per question.
 */
package de.selvivo.android.module.quiz;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import butterknife.OnClick;

import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegularQuestionFragment extends BaseAppFragment {

    private final String LOG_TAG = RegularQuestionFragment.class.getSimpleName();
    /**
     * Argument keys read in onActivityCreated and init; callers pass them through the Bundle given
     * to createInstance.
     */
    public static final String PARAM_QUESTIONS_LIST_ID = "question_ids_lis";
    public static final String PARAM_QUESTION_POSITION = "question_position";
    public static final String PARAM_LECTURE_ID = "lecture_id";
    public static final String PARAM_QUIZ_OVERVIEW_AVAILABLE = "param_quiz_overview_available";

    /**
     * Question currently on screen; null until the first QuizQuestionResponseEvent arrives.
     */
    private QuizQuestion question;
    private View rootView;
    private List<Integer> questionsList;
    /**
     * Id of the selected radio button, which equals an answer id because each button's id is set
     * from its answer; init resets it to -1.
     */
    private int checkedRadioButtonId;

    @BindView(R.id.quiz_question_content) TextView questionTextView;
    @BindView(R.id.checkboxes_container) ViewGroup optionsContainer;
    @BindView(R.id.radio_group_view) LinearLayout radioGroupView;
    @BindView(R.id.action_cta) Button answerConfirmationButton;
    @BindView(R.id.quiz_image) ImageView image;
    @BindView(R.id.image_fullscreen) ImageView fullScreenImageView;
    @BindView(R.id.image_fullscreen_container) View fullScreenImageContainer;
    @BindView(de.selvivo.android.ul.R.id.scroll_view) ScrollView mainContainerScrollView;
    @BindView(R.id.flash_right_answer) View flashRightAnswerView;
    @BindView(R.id.flash_wrong_answer) View flashWrongAnswerView;

    /**
     * Index of the next question to load. After showNextQuestion it is one past the question on
     * screen, so position 3 means the third question is shown.
     */
    private int position = 0;
    /**
     * Switches onClick between grading (false) and advancing (true); init resets it for each
     * question.
     */
    private boolean isAnswered;
    private List<CompoundButton> answerOptionsButtons;
    /**
     * Explanation rows built by getExplanationView; onClick makes every entry visible after
     * grading.
     */
    private List<View> explanationViews = new ArrayList<>();
    View.OnClickListener explanationListener;
    /**
     * Answer ids chosen by the user, filled by isAnswerCorrect and sent by saveAnswers.
     */
    private List<Integer> userAnswersIds = new ArrayList<>();
    /**
     * True when the user is not subscribed; at the end of the list it decides whether
     * mediator.unlockContent runs.
     */
    private boolean showSubscribePage = true;
    /**
     * Lecture id used to build the directory where a downloaded question image may be stored.
     */
    private String lectureUId;

    @Inject FirebaseAnalyticsTracker tracker;
    @Inject AppSharedPreferences preferences;
    @Inject @Named("medicalwl") ModuleMediator mediator;
    @Inject @Named("glide") ImageWrapper imageWrapper;
    @Inject SelvivoApplication application;

    protected User user;
    private boolean isOverviewAvailable;

    /**
     * Creates the fragment with the argument Bundle that onActivityCreated and init read back.
     */
    public static RegularQuestionFragment createInstance(Bundle args) {
        RegularQuestionFragment fragment = new RegularQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Injection and view binding come before EventBus registration because onQuestionReceived
        // writes into the bound views; registration pairs with the unregister in onDestroy.
        rootView = inflater.inflate(
                R.layout.fragment_new_quiz_question, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An absent position argument yields 0, so the quiz starts at the first id.
        questionsList = (ArrayList) getArguments().getSerializable(PARAM_QUESTIONS_LIST_ID);
        position = getArguments().getInt(PARAM_QUESTION_POSITION);
        lectureUId = getArguments().getString(PARAM_LECTURE_ID);
        showSubscribePage = !preferences.isUserSubscribed(preferences.getUserUid());
        // Starts the first question: init loads questionsList.get(position), then position moves
        // one ahead.
        showNextQuestion();
    }

    /**
     * Resets per-question state and starts loading the question; it is called only while position
     * is in range, so questionsList.get(position) is valid.
     */
    private void init() {
        checkedRadioButtonId = -1;
        isAnswered = false;
        answerOptionsButtons = new ArrayList<>();
        userAnswersIds = new ArrayList<>();

        // With position 2 and five ids the title reads the label followed by "3/5".
        getActionBar().setTitle(String.format(Locale.US, "%s %d/%d",
                getResources().getString(R.string.label_question), position + 1, questionsList.size()));
        answerConfirmationButton.setTextColor(ContextCompat.getColor(getContext(),android.R.color.white));
        answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));
        // Stays disabled until an option is checked; enableRadioButton or checkBoxesState
        // re-enable it.
        answerConfirmationButton.setEnabled(false);
        // Tapping the thumbnail hides the action bar and shows the full-screen image; tapping the
        // full-screen image reverses both.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getActionBar().hide();
                fullScreenImageContainer.setVisibility(View.VISIBLE);
            }
        });

        fullScreenImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                getActionBar().show();
                fullScreenImageContainer.setVisibility(View.GONE);
            }
        });

        // Asynchronous fetch; the result comes back as a QuizQuestionResponseEvent handled by
        // onQuestionReceived.
        ApiService.startActionGetQuizQuestion(getContext(), questionsList.get(position));

        isOverviewAvailable = getArguments().getBoolean(PARAM_QUIZ_OVERVIEW_AVAILABLE, false);

        // With an overview available the question counter set above is blanked and the default up
        // indicator is used; otherwise a close icon replaces it.
        if (isOverviewAvailable) {
            getActionBar().setTitle("");
            getActionBar().setHomeAsUpIndicator(null);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }

        // initializeImageLoader needs the user's uid to build the local image path.
        user = application.getLoggedInUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Two-phase handler: the first click grades the current answer, the second advances, but only
     * while connected.
     */
    @OnClick(R.id.action_cta)
    public void onClick() {
        if (isAnswered) {
            boolean isConnected = application.isConnected();
            if (isConnected) {
                showNextQuestion();
            } else {
                // Offline the answer stays graded and isAnswered stays true, so a later click
                // retries the advance.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.title_question_no_internet))
                        .setMessage(getString(R.string.content_question_no_internet));

                builder.setPositiveButton(getString(R.string.response_ok),
                        (dialog, which) -> dialog.dismiss()).show();
            }
        } else {
            tracker.trackQuizAnswerSubmitEvent();
            // Disabled while answers are saved; the SaveAnswersService callback in
            // triggerUserQuizAnswers enables it again.
            answerConfirmationButton.setEnabled(false);
            // Must run before markCorrectAndAnswers because it fills userAnswersIds, which
            // multiple-choice marking reads.
            boolean isAnswerCorrect = isAnswerCorrect();
            markCorrectAndAnswers(isAnswerCorrect);
            for (View explanationView : explanationViews) {
                explanationView.setVisibility(View.VISIBLE);
            }
            flashForm(isAnswerCorrect);
            // position is already one past the shown question, so with five ids the last question
            // gives position 5 == size, and unsubscribed users still see the continue label.
            answerConfirmationButton.setText(
                    position == questionsList.size() && !showSubscribePage
                            ? getResources().getString(R.string.action_back_to_quiz_overview)
                            : getResources().getString(R.string.action_continue)
            );
            saveAnswers(userAnswersIds);
            isAnswered = true;
        }
    }

    /**
     * Single choice is correct only when the chosen answer exists and is correct. Multiple choice
     * needs every checked answer correct and as many checked as there are correct answers: with
     * correct {A, C}, checking {A} fails on count (1 vs 2) and {A, B, C} fails on B. It also
     * appends the chosen ids to userAnswersIds.
     */
    private boolean isAnswerCorrect() {
        if (question.isSingleChoice()) {
            userAnswersIds.add(checkedRadioButtonId);
            Answer answerById = question.getAnswerById(checkedRadioButtonId);

            return answerById != null && answerById.isCorrect();
        } else {
            for (CompoundButton answerOptionsButton : answerOptionsButtons) {
                if (answerOptionsButton.isChecked()) {
                    userAnswersIds.add(answerOptionsButton.getId());
                }
            }

            // Works because each checkbox id was set to its answer id when the options were built.
            List<Answer> answersById = question.getAnswersById(userAnswersIds);
            boolean allCorrect = true;
            for (Answer answer : answersById) {
                if (!answer.isCorrect()) {
                    allCorrect = false;
                    break;
                }
            }

            return allCorrect && answersById.size() == question.getCorrectAnswers().size();
        }
    }

    /**
     * Each button is reset to the unselected drawable, then the chosen one gets the right or wrong
     * drawable for the overall result, then every correct answer is overwritten with the right
     * drawable. The last call wins, so a correct option always shows as right, even if it was
     * picked as part of a wrong multi-answer.
     */
    public void markCorrectAndAnswers(boolean isAnswerCorrect) {
        if (question.isSingleChoice()) {
            for (CompoundButton answerOptionsButton : answerOptionsButtons) {
                answerOptionsButton.setButtonDrawable(R.drawable.radiobutton_unselected);

                if (answerOptionsButton.getId() == checkedRadioButtonId) {

                    answerOptionsButton.setButtonDrawable(isAnswerCorrect
                            ? R.drawable.radiobutton_right
                            : R.drawable.radiobutton_wrong
                    );
                }

                if (question.getAnswerById(answerOptionsButton.getId()).isCorrect()) {
                    answerOptionsButton.setButtonDrawable(R.drawable.radiobutton_right);
                }
            }
        } else {
            for (CompoundButton answerOptionsButton : answerOptionsButtons) {

                answerOptionsButton.setButtonDrawable(R.drawable.checkbox_unselected);

                if (userAnswersIds.contains(answerOptionsButton.getId())) {
                    answerOptionsButton.setButtonDrawable(isAnswerCorrect
                            ? R.drawable.checkbox_right
                            : R.drawable.checkbox_wrong
                    );
                }

                if (question.getAnswerById(answerOptionsButton.getId()).isCorrect()) {
                    answerOptionsButton.setButtonDrawable(R.drawable.checkbox_right);
                }
            }
        }
    }

    /**
     * Shows the matching overlay, then hides both overlays 1000 ms later through a Handler on the
     * calling thread's looper.
     */
    private void flashForm(final boolean correctAnswer) {
        if (correctAnswer) {
            flashRightAnswerView.setVisibility(View.VISIBLE);
        } else {
            flashWrongAnswerView.setVisibility(View.VISIBLE);
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flashWrongAnswerView.setVisibility(View.GONE);
                flashRightAnswerView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * In range it loads the next question. At the end, unsubscribed users get the activity
     * finished and content unlocked through the mediator; others only get the finish. position is
     * advanced in every case.
     */
    private void showNextQuestion() {
        if (position < questionsList.size()) {
            init();
        } else if (position == questionsList.size() && showSubscribePage) {
            getActivity().finish();
            mediator.unlockContent();
        } else {
            getActivity().finish();
        }

        position++;
    }

    /**
     * Replaces the current question and clears both option containers before rebuilding, so
     * options from the previous question don't remain.
     */
    @Subscribe
    public void onQuestionReceived(QuizQuestionResponseEvent event) {
        question = event.getQuizQuestion();
        questionTextView.setText(question.getTitle());
        optionsContainer.removeAllViews();
        radioGroupView.removeAllViews();
        showImageIfNeeded(question);
        showAnswers(question);
    }

    private void showImageIfNeeded(QuizQuestion question) {
        if (question.getImage() != null) {
            image.setVisibility(View.VISIBLE);
            initializeImageLoader(question.getImage());
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Looks for a local copy under the app's file path in the folder "selvivo-final-downloads",
     * then the user uid, then the lecture id, using a name derived from the question id and URL.
     * If building the path throws, file stays null and the remote URL is loaded instead.
     */
    private void initializeImageLoader(final String url) {
        File file = null;
        try {
            String downloadDirPath = String.format(Locale.US, "%s%s%s%s%s",
                    "selvivo-final-downloads",
                    File.separator,
                    user.getUId(),
                    File.separator,
                    Lecture.getLuid(lectureUId));

            String imageFileName =
                    FileUtils.getImageFileName(String.valueOf(question.getId()), url);

            String localImageUrl = FileUtils.getFilePath(getActivity(), downloadDirPath)
                    .concat(imageFileName);

            file = new File(localImageUrl);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Can not Locate the file:" + e.getMessage());
        }

        if (file != null && file.exists()) {
            String path = "file:///".concat(file.getAbsolutePath());
            // The same source goes to the thumbnail and the full-screen view so both show the same
            // picture.
            imageWrapper.load(image, path);
            imageWrapper.load(fullScreenImageView, path);

        } else {
            imageWrapper.load(image, url);
            imageWrapper.load(fullScreenImageView, url);
        }
    }

    /**
     * Shuffles the question's answer list in place, so the order changes on each display; buttons
     * are tied to answers through their ids, not their positions.
     */
    public void showAnswers(QuizQuestion question) {
        answerOptionsButtons = new ArrayList<>();
        Collections.shuffle(question.getAnswers());
        if (question.isSingleChoice()) {
            showAnswersForSingle(question.getAnswers());
        } else {
            showAnswersForMultipleChoice(question.getAnswers());
        }
    }

    /**
     * Radio rows go into a plain LinearLayout rather than a RadioGroup, so checkButtonStatus
     * handles mutual exclusion.
     */
    private void showAnswersForSingle(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            LinearLayout radioButton = (LinearLayout) getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.template_radio_button, radioGroupView, false);

            RadioButton radio = radioButton.findViewById(R.id.radiobutton);
            Answer answer = answers.get(i);
            radio.setText(answer.getTitle());
            radio.setId(answer.getId());

            // Options with an explanation get their clicks through the explanation listener; the
            // others call checkButtonStatus directly.
            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                View explanationView = radioButton.findViewById(R.id.explanationView);
                getExplanationView(answer, explanationView, radio);
            } else {
                radio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        checkButtonStatus(v);
                    }
                });
            }

            answerOptionsButtons.add(radio);
            radioGroupView.addView(radioButton);

            // The last row hides its divider.
            if (i == answers.size() - 1) {
                radioButton.findViewById(R.id.line_divider).setVisibility(View.GONE);
            }
        }
        enableRadioButton();
    }

    /**
     * Enables the action button as soon as any radio becomes checked; the unchecks made by
     * checkButtonStatus report false and are ignored.
     */
    private void enableRadioButton() {
        for (CompoundButton answerOptionsButton : answerOptionsButtons) {
            answerOptionsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
     * The listener is attached to both the option and its explanation row. Before grading the row
     * is GONE, so a radio click only selects the option. After onClick makes the row visible,
     * clicks toggle the explanation text and arrow, and the current state is read from the action
     * label's text.
     */
    private void getExplanationView(Answer answer, final View explanationView, CompoundButton radio) {
        final TextView explanationTextView = explanationView.findViewById(R.id.answer_explanation_view);
        final ImageView expandableImageView = explanationView.findViewById(R.id.expandable_arrow);
        explanationTextView.setText(answer.getExplanation());
        final TextView explanationActionButton = explanationView.findViewById(R.id.action_explanation);
        explanationListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (v instanceof RadioButton
                        && explanationView.getVisibility() != View.VISIBLE) {
                    checkButtonStatus(v);
                } else if (explanationView.getVisibility() == View.VISIBLE) {
                    if (explanationActionButton.getText().equals(getString(R.string.action_show_explanation))) {
                        explanationTextView.setVisibility(View.VISIBLE);
                        explanationActionButton.setText(getString(R.string.action_hide_explanation));
                        expandableImageView.setImageResource(R.drawable.ic_expand_less_24px);
                    } else {
                        explanationTextView.setVisibility(View.GONE);
                        explanationActionButton.setText(getString(R.string.action_show_explanation));
                        expandableImageView.setImageResource(R.drawable.ic_expand_more_24px);
                    }
                }
            }
        };
        explanationView.setOnClickListener(explanationListener);

        radio.setOnClickListener(explanationListener);
        // Stays hidden until onClick reveals every entry in explanationViews after grading.
        explanationView.setVisibility(View.GONE);
        explanationViews.add(explanationView);
    }

    /**
     * Checkboxes toggle themselves natively; only options with an explanation get the extra
     * listener.
     */
    private void showAnswersForMultipleChoice(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            LinearLayout checkbox = (LinearLayout) getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.template_checkbox, optionsContainer, false);

            CheckBox dynamicCheckBox = checkbox.findViewById(R.id.checkbox);
            Answer answer = answers.get(i);
            dynamicCheckBox.setText(answer.getTitle());
            dynamicCheckBox.setId(answer.getId());

            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                View explanationView = checkbox.findViewById(R.id.explanationView);
                getExplanationView(answer, explanationView, dynamicCheckBox);
            }

            answerOptionsButtons.add(dynamicCheckBox);
            optionsContainer.addView(checkbox);

            if (i == answers.size() - 1) {
                checkbox.findViewById(R.id.line_divider).setVisibility(View.GONE);
            }
        }

        checkBoxesState();
    }

    /**
     * Clears every option, then checks the clicked radio and records its id; once isAnswered is
     * true it only clears.
     */
    private void checkButtonStatus(View v) {
        for (CompoundButton answerOptionsButton : answerOptionsButtons) {
            answerOptionsButton.setChecked(false);
        }

        if (v instanceof RadioButton && !isAnswered) {
            ((RadioButton) v).setChecked(true);
            checkedRadioButtonId = v.getId();
        }
    }

    /**
     * Before grading the button is enabled only while at least one box is checked, so unchecking
     * the last box disables it again. Once isAnswered is true, any change leaves it enabled.
     */
    private void checkBoxesState() {
        for (CompoundButton answerOptionsButton : answerOptionsButtons) {
            answerOptionsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    boolean canSendAnswers = isAnswered;

                    if (!canSendAnswers) {
                        for (CompoundButton answerOptionsButton : answerOptionsButtons) {
                            if (answerOptionsButton.isChecked()) {
                                canSendAnswers = true;
                            }
                        }
                    }

                    answerConfirmationButton.setEnabled(canSendAnswers);
                }
            });
        }
    }

    /**
     * Wraps the chosen ids in one UserQuestion stamped with the time in whole seconds (1,234,567
     * ms becomes 1,234) and sends it as a single-entry UserQuestionsData.
     */
    private void saveAnswers(final List<Integer> userAnswersIds) {
        UserQuestionsData answersData = new UserQuestionsData();
        RealmList<Integer> answersIds = new RealmList<>();
        for (int i = 0; i < userAnswersIds.size(); i++) {
            answersIds.add(userAnswersIds.get(i));
        }
        long unixTime = new Date().getTime();
        UserQuestion userQuestion = new UserQuestion();
        userQuestion.setTime((int) (unixTime / 1000));
        userQuestion.setAnswers(answersIds);
        RealmList<UserQuestion> userQuestions = new RealmList<>();
        userQuestions.add(userQuestion);
        answersData.setQuestions(userQuestions);
        triggerUserQuizAnswers(answersData);
    }

    private void triggerUserQuizAnswers(final UserQuestionsData userQuestionsData) {
        Log.d(LOG_TAG, "trigger save quiz answers");
        new SaveAnswersService(response -> {
            if (response != null) {
                Log.d(LOG_TAG, String.format(Locale.US,
                        "Sent user answers for normalized title: %s",
                        userQuestionsData.getCourseNormalizedTitle()));
            }
            answerConfirmationButton.setEnabled(true);
        }, getContext(), "questions/save-answers.json", new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().create().toJson(userQuestionsData))
                .execute();
    }
}
