/*
 * Runs a spaced-repetition quiz screen that shows one question at a time, lets the learner pick
 * answers and then rate themselves as right, wrong or not sure, and sends that rating with the
 * chosen answer ids to the server. Questions come from the fragment arguments, from the lecture
 * stored in Realm when offline, or in batches requested through ApiService and delivered back on
 * the EventBus while the fragment is resumed. The shared position counter is advanced by
 * loadQuestion, so after each load it points one past the question on screen; answerQuestion, the
 * save callback and showNextQuestion compare it with the list size to decide whether to continue,
 * fetch another batch or close. Each server result feeds a snackbar message and the header
 * counters held in quizOverview.
 */
package de.selvivo.android.module.spaced_repetition;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.Realm;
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

public class SpacedRepetitionQuestionFragment extends BaseAppFragment {

    /**
     * Confidence levels reported by the three rating buttons; the value is stored on the saved
     * UserQuestion, and the first two also mark the outcome in the posted SingleAnswerQuizEvent.
     */
    public static final int ANSWERED_NEGATIVE = 0;
    public static final int ANSWERED_POSITIVE = 1;
    public static final int ANSWERED_NOT_SURE = 2;
    private final String LOG_TAG = SpacedRepetitionQuestionFragment.class.getSimpleName();
    /**
     * Correctness and confidence of the last answer, kept so that a result received before a new
     * batch arrives can be shown once onQuizQuestionsListReceived gets the batch.
     */
    boolean answerIsCorrect;
    int answerConfidenceLevel;
    @BindView(R.id.wrong_button)
    Button answerWrongButton;
    @BindView(R.id.right_button)
    Button answerRightButton;
    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;
    @Inject
    FirebaseAnalyticsTracker tracker;
    @BindView(R.id.not_sure_button)
    Button answerNotSureButton;
    @BindView(R.id.checkboxes_container)
    ViewGroup optionsContainer;
    @BindView(R.id.radio_group_view)
    LinearLayout radioGroupView;
    @BindView(R.id.action_cta)
    Button answerConfirmationButton;
    @Inject
    AppSharedPreferences preferences;
    @Inject
    AppRatingHelper ratingHelper;
    @BindView(de.selvivo.android.ul.R.id.scroll_view)
    ScrollView mainContainerScrollView;
    @BindView(R.id.quiz_question_content)
    TextView questionTextView;
    @BindView(R.id.quiz_image)
    ImageView image;
    @BindView(R.id.image_fullscreen)
    ImageView fullScreenImageView;
    @BindView(R.id.image_fullscreen_container)
    View fullScreenImageContainer;
    @BindView(R.id.progressbar)
    View progressBar;
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;
    @BindView(R.id.flash_right_answer)
    View flashRightAnswerView;
    @BindView(R.id.flash_wrong_answer)
    View flashWrongAnswerView;
    @BindView(R.id.unanswered_count_textview)
    TextView unansweredCountTextView;
    @BindView(R.id.memorized_count_textview)
    TextView memorizedCountTextView;
    @BindView(R.id.due_today_count_textview)
    TextView dueTodayCountTextView;
    @BindView(R.id.content_spaced_repetition_buttons)
    View spacedRepetitionButtonsContainer;
    @BindView(R.id.spaced_repetition_header)
    View header;
    @BindView(R.id.spaced_repetition_header_offline)
    View headerOffline;
    @BindView(R.id.snackbar_placeholder)
    View buttonsContainer;
    private View rootView;
    private String lectureUId;
    private QuizQuestion question;
    private String scope;
    private long scopeId;
    private String searchTerm;
    private List<QuizQuestion> questions;
    /**
     * Index of the next question to load, not of the one shown: loadQuestion increments it, so
     * with 3 questions and the last one on screen it equals 3, which the code treats as the end of
     * the list.
     */
    private int position = 0;
    private QuizOverview quizOverview;
    /**
     * Question count from the arguments; zero or less closes the screen at once and asks the
     * mediator to unlock content.
     */
    private int count;
    private String questionsStatus;
    /**
     * When true no further batch is requested, even after the last question of the list has been
     * loaded.
     */
    private boolean isPopUp;
    private boolean isOverviewAvailable;
    /**
     * Set once a rating is given; afterwards checkButtonStatus no longer records a radio selection
     * and the checkbox listener enables the confirmation button.
     */
    private boolean isAnswered;
    //for single choice
    private int checkedRadioButtonId;
    View.OnClickListener explanationListener; //attach the same click listener to radioButton as well
    /**
     * Explanation panels of the shown answers, hidden while answering and all made visible by
     * answerQuestion.
     */
    private List<View> explanationViews = new ArrayList<>();
    protected User user;
    private Lecture lecture;
    /**
     * Ids of the selected answers, filled by isAnswerCorrect and sent by saveAnswers; init
     * replaces it with an empty list for each question.
     */
    private List<Integer> userAnswersIds = new ArrayList<>();
    /**
     * Option buttons of the current question; their view ids equal the answer ids, which is how a
     * selection maps back to an Answer.
     */
    private List<CompoundButton> answerOptionsButtons;
    private AnswerItem answerResultData; // to show the answer result for spaced repetition when the offline to online change

    /**
     * The bundle carries the keys read in onActivityCreated, such as the position, lecture uid,
     * overview, count, question list and scope.
     */
    public static SpacedRepetitionQuestionFragment createInstance(Bundle bundle) {
        SpacedRepetitionQuestionFragment fragment = new SpacedRepetitionQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_quiz_question_spaced_repetition, container, false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);


        // Injection runs before view binding, and both finish before onActivityCreated, which
        // reads the injected application and the bound header views.
        ButterKnife.bind(this, rootView);


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While unregistered, list, question and connectivity events posted on the bus are not
        // delivered to this fragment.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        position = getArguments().getInt("question_position");
        lectureUId = getArguments().getString("arg_lecture_uid");
        quizOverview = (QuizOverview) getArguments().getSerializable("quiz_overview");
        count = getArguments().getInt("param_quiz_questions_count");
        // The list may be null; init then either requests a batch or, offline, builds a list from
        // the lecture.
        questions = (List<QuizQuestion>) getArguments().getSerializable("lecture_question");
        isPopUp = getArguments().getBoolean("question_pop_up");
        // A missing overview becomes an empty one so that updateOverview below has counts to read.
        if (quizOverview == null) {
            quizOverview = new QuizOverview();
        }
        // The lecture is needed offline, both for its stored questions and to check in onClick
        // whether it has been downloaded.
        lecture = Realm.getDefaultInstance().where(Lecture.class).equalTo("uId", lectureUId).findFirst();
        questionsStatus = getArguments().getString("questions_status");
        scope = getArguments().getString("scope");
        scopeId = getArguments().getLong("scope_id", -1);
        searchTerm = getArguments().getString("search_term");
        updateHeader(application.haveNetworkConnection());

        // With no questions the screen closes and the mediator is asked to show its unlock view,
        // the same path used when a learner without access reaches the end.
        if (count > 0) {
            init();
        } else {
            getActivity().finish();
            Bundle b = new Bundle();
            b.putInt("free_trial_on_demand_view_state", 6);
            mediator.unlockContent(b);
        }
        // Fills the three counters from the overview passed in the arguments.
        updateOverview(null);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Resets the per-question state and picks the source of the next question: online without
     * scope or search term it uses the given list at position, online with a scope or search term
     * it goes through prepareNextBatch, and offline it uses the given list or, if that is empty,
     * the questions stored on the lecture.
     */
    private void init() {
        user = application.getLoggedInUser();
        // -1 marks that no radio button is selected yet.
        checkedRadioButtonId = -1;
        isAnswered = false;
        answerOptionsButtons = new ArrayList<>();
        userAnswersIds = new ArrayList<>();
        getActionBar().setTitle("");
        answerConfirmationButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));
        // The confirmation button stays hidden and disabled until answerQuestion shows it after a
        // rating.
        answerConfirmationButton.setEnabled(false);
        answerConfirmationButton.setVisibility(View.GONE);

        // Tapping the image hides the action bar and shows the full-screen copy; tapping that copy
        // reverses both.
        image.setOnClickListener(view -> {
            getActionBar().hide();
            fullScreenImageContainer.setVisibility(View.VISIBLE);
        });

        fullScreenImageView.setOnClickListener(view -> {
            getActionBar().show();
            fullScreenImageContainer.setVisibility(View.GONE);
        });

        if (application.isConnected()) {
            if (scope == null && searchTerm == null) {
                if (questions != null && !questions.isEmpty()) {
                    question = questions.get(position);
                    loadQuestion();
                }
            } else {
                prepareNextBatch();
            }
        } else {

            if (questions != null && !questions.isEmpty()) {

                question = questions.get(position);
                loadQuestion();

            } else {
                // Offline with no list: every stored question of the lecture is wrapped, then the
                // one at position is looked up again by id and shown through onQuestionReceived,
                // which replaces the list with just that question.
                List<Question> l = lecture.getQuestions();
                questions = new ArrayList<>();
                for (Question o : l) {
                    questions.add(new QuizQuestion(o));
                }
                try (Realm realm = Realm.getDefaultInstance()) {
                    Question resultQuestion = realm.where(Question.class).equalTo("questionId", questions.get(position).getId()).findFirst();
                    QuizQuestion quizQuestion = new QuizQuestion(resultQuestion);
                    onQuestionReceived(new QuizQuestionResponseEvent(quizQuestion));
                }

            }

        }

        //toolbar setup
        isOverviewAvailable = getArguments().getBoolean("param_quiz_overview_available", false);

        // With an overview screen available the default up arrow is used; otherwise a close icon
        // replaces it.
        if (isOverviewAvailable) {
            getActionBar().setTitle("");
            getActionBar().setHomeAsUpIndicator(null);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }

    }

    /**
     * Requests a new batch only when there is no list, or every question of it has been loaded,
     * and the screen is not a pop-up; the answer arrives later in onQuizQuestionsListReceived.
     * Otherwise the question at position is loaded directly.
     */
    private void prepareNextBatch() {
        if ((questions == null || position == questions.size()) && !isPopUp) {
            progressBar.setVisibility(View.VISIBLE);
            // A search term takes priority over scope and scope id when both are present.
            if (searchTerm != null) {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), searchTerm, questionsStatus);
            } else {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), scope, scopeId, questionsStatus);
            }
        } else {
            question = questions.get(position);
            loadQuestion();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirmation button handler. Offline, moving on is refused with a dialog unless the lecture
     * is stored and downloaded.
     */
    @OnClick(R.id.action_cta)
    public void onClick() {
        if (!application.isConnected()) {
            if (lecture == null || !lecture.isDownloaded()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.title_question_no_internet))
                        .setMessage(getString(R.string.content_question_no_internet));
                builder.setPositiveButton(getString(R.string.response_ok), (dialog, which) -> dialog.dismiss())
                        .show();
                return;
            }
        }
        showNextQuestion();
    }

    /**
     * Collects the selected answer ids into userAnswersIds and checks them against the question.
     * Single choice is right when the checked id maps to a correct answer. Multiple choice needs
     * every selected answer correct and as many selected as there are correct answers: with
     * correct answers A and C, selecting A and C passes, A alone fails on the count, and A, B, C
     * fails because B is wrong.
     */
    private boolean isAnswerCorrect() {
        boolean answerIsCorrect = false;

        if (question.isSingleChoice()) {
            if (checkedRadioButtonId != -1) {
                userAnswersIds.add(checkedRadioButtonId);
            }

            Answer answer = question.getAnswerById(checkedRadioButtonId);
            if (answer != null) {
                return answer.isCorrect();

            } else {
                return false;
            }
        } else {
            //every selected answer must be correct and all correct answers must be selected
            for (CompoundButton checkBox : answerOptionsButtons) {
                if (checkBox.isChecked()) {
                    userAnswersIds.add(checkBox.getId());
                }
            }

            List<Answer> answers = question.getAnswersById(userAnswersIds);
            // Starts true, so an empty selection passes this loop and is decided only by the count
            // check.
            answerIsCorrect = true;
            for (Answer answer : answers) {
                answerIsCorrect &= answer.isCorrect();
            }
            return answerIsCorrect && answers.size() == question.getCorrectAnswers().size();
        }
    }

    /**
     * Repaints each option: first as unselected, then the learner's choice as right or wrong by
     * the overall result, and last every correct option as right, so a correct option always ends
     * up marked right whether or not it was picked.
     */
    public void markCorrectAndAnswers(boolean answerIsCorrect) {
        if (question.isSingleChoice()) {
            for (CompoundButton radioButton : answerOptionsButtons) {
                radioButton.setButtonDrawable(R.drawable.radiobutton_unselected);

                if (radioButton.getId() == checkedRadioButtonId) {
                    radioButton.setButtonDrawable(answerIsCorrect ? R.drawable.radiobutton_right : R.drawable.radiobutton_wrong);
                }

                Answer answer = question.getAnswerById(radioButton.getId());
                // Runs after the selection mark so it overrides it; a picked wrong option keeps
                // its wrong mark.
                if (answer.isCorrect()) {
                    radioButton.setButtonDrawable(R.drawable.radiobutton_right);
                }
            }
        } else {
            for (CompoundButton checkBox : answerOptionsButtons) {

                checkBox.setButtonDrawable(R.drawable.checkbox_unselected);
                if (userAnswersIds.contains(checkBox.getId())) {
                    checkBox.setButtonDrawable(answerIsCorrect ? R.drawable.checkbox_right : R.drawable.checkbox_wrong);
                }
                Answer answer = question.getAnswerById(checkBox.getId());

                if (answer.isCorrect()) {
                    checkBox.setButtonDrawable(R.drawable.checkbox_right);

                }
            }
        }

    }

    /**
     * Shows the right or wrong overlay and hides both after 1000 ms through a Handler on the
     * calling thread's looper.
     */
    private void flashForm(final boolean rightAnswer) {
        if (rightAnswer) {
            flashRightAnswerView.setVisibility(View.VISIBLE);
        } else {
            flashWrongAnswerView.setVisibility(View.VISIBLE);
        }
        Handler h = new Handler();
        h.postDelayed(() -> {
            flashWrongAnswerView.setVisibility(View.GONE);
            flashRightAnswerView.setVisibility(View.GONE);
        }, 1000);
    }

    /**
     * Called from the confirmation button after an answer. If questions remain, init loads the
     * next one; otherwise the screen closes, and a learner without access is sent to the unlock
     * view first.
     */
    private void showNextQuestion() {
        ratingHelper.updateQuestionsFlag(getActivity());
        boolean isLoggedIn = preferences.hasUserAccess();
        if (position < questions.size()) {
            init();
        } else if (position == questions.size() && !isLoggedIn) {
            getActivity().finish();
            Bundle b = new Bundle();
            b.putInt("free_trial_on_demand_view_state", 6);
            mediator.unlockContent(b);

        } else {
            getActivity().finish();
        }
        // These resets run even when the activity is finishing: the rating buttons come back
        // disabled until a new option is chosen, and any snackbar is removed.
        spacedRepetitionButtonsContainer.setVisibility(View.VISIBLE);
        answerConfirmationButton.setVisibility(View.GONE);
        answerRightButton.setEnabled(false);
        answerWrongButton.setEnabled(false);
        answerNotSureButton.setEnabled(false);
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        updateOverview(null);
    }

    /**
     * Applies a server result to the overview when one is given, then shows its correct, wrong and
     * open counts in the memorized, due-today and unanswered fields.
     */
    private void updateOverview(AnswerItem answerItem) {
        if (answerItem != null) { // spaced_repetition overview comes from the updated call
            quizOverview.update(answerItem);

        }
        memorizedCountTextView.setText(String.valueOf(quizOverview.getCorrect()));
        dueTodayCountTextView.setText(String.valueOf(quizOverview.getWrong()));
        unansweredCountTextView.setText(String.valueOf(quizOverview.getOpen()));
    }


    /**
     * Handles a single question, posted on the bus or passed in directly by the offline path of
     * init. The list is replaced by this one question, so after loadQuestion the position is
     * compared with a size of one.
     */
    @Subscribe
    public void onQuestionReceived(QuizQuestionResponseEvent event) {
        questions = new ArrayList<>();
        questions.add(event.getQuizQuestion());
        question = event.getQuizQuestion();
        loadQuestion();
    }


    /**
     * Handles a batch response; events for another scope or scope id are ignored.
     */
    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsByStatusResponseEvent event) {
        if (TextUtils.equals(event.getScope(), scope) && event.getScopeId() == scopeId) {
            progressBar.setVisibility(View.GONE);
            Log.d(LOG_TAG, "Position:" + position + " Received size:" + event.getQuizQuestionsList().getItems().size());
            boolean isLoggedIn = preferences.hasUserAccess();
            // A non-empty batch replaces the list and restarts at index 0; an empty one closes the
            // screen, routing a learner without access to the unlock view.
            if (!event.getQuizQuestionsList().getItems().isEmpty()) {
                questions = event.getQuizQuestionsList().getItems();
                position = 0;
                question = questions.get(0);

            } else if (!isLoggedIn) {
                getActivity().finish();
                Bundle b = new Bundle();
                b.putInt("free_trial_on_demand_view_state", 6);
                mediator.unlockContent(b);
            } else {
                getActivity().finish();
            }
            if (answerResultData != null) {  // if user changes from offline to online mode right answer before the update on new spaced repetition questions
                // list has happened show the next batch questions
                showUserAnswerResult(answerResultData, answerIsCorrect, answerConfidenceLevel);
                prepareButtonForNextQuestion();
            } else if (questions != null && position < questions.size()) {
                question = questions.get(position);
                loadQuestion();
            }
        }
    }

    /**
     * Sets the confirmation label after a deferred result: close only when the last question has
     * been loaded and the learner has access, otherwise continue; after a new batch position is 0,
     * so it reads continue.
     */
    private void prepareButtonForNextQuestion() {
        boolean isLoggedIn = preferences.hasUserAccess();

        answerConfirmationButton.setText(position == questions.size() && isLoggedIn ?
                getResources().getString(R.string.action_close_quiz) : getResources().getString(R.string.action_continue));


    }

    /**
     * Shows the current question and advances position past it; both option containers are cleared
     * because single and multiple choice use different ones.
     */
    private void loadQuestion() {
        position++;
        questionTextView.setText(question.getTitle());
        optionsContainer.removeAllViews();
        radioGroupView.removeAllViews();
        showImageIfNeeded(question);
        showAnswers(question);

    }

    /**
     * A question without an image hides the view, so the previous question's image is not left
     * visible.
     */
    private void showImageIfNeeded(QuizQuestion quizQuestion) {

        if (quizQuestion.getImage() != null) {
            image.setVisibility(View.VISIBLE);
            initializeImageLoader(quizQuestion.getImage());
        } else {
            image.setVisibility(View.GONE);
        }
    }


    /**
     * Prefers an image already downloaded with the lecture, under selvivo-final-downloads/<user
     * uid>/<lecture luid>/. If building the path throws, file stays null and the remote URL is
     * loaded instead. Both the inline view and the full-screen view get the same source.
     */
    private void initializeImageLoader(final String imageUrl) {
        File file = null;
        try {
            // A missing user or any failure in these path helpers is caught below and leaves file
            // null.
            String directoryPath = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads", File.separator, user.getUId(), File.separator, Lecture.getLuid(lectureUId));
            String fileName = FileUtils.getImageFileName(String.valueOf(question.getId()), imageUrl);
            String filePath = FileUtils.getFilePath(getActivity(), directoryPath).concat(fileName);
            file = new File(filePath);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Can not Locate the file:" + e.getMessage());
        }
        if (file != null && file.exists()) {
            String uri = "file:///".concat(file.getAbsolutePath());
            imageWrapper.load(image, uri);
            imageWrapper.load(fullScreenImageView, uri);

        } else {
            imageWrapper.load(image, imageUrl);
            imageWrapper.load(fullScreenImageView, imageUrl);
        }

    }

    /**
     * Shuffles the question's own answer list in place, so the order changes each time it is
     * shown, then builds radio buttons or checkboxes.
     */
    public void showAnswers(QuizQuestion quizQuestion) {
        answerOptionsButtons = new ArrayList<>();
        Collections.shuffle(quizQuestion.getAnswers());
        if (quizQuestion.isSingleChoice()) {
            showAnswersForSingle(quizQuestion.getAnswers());
        } else {
            showAnswersForMultipleChoice(quizQuestion.getAnswers());
        }
    }

    /**
     * Each option is a radio button inside its own inflated row rather than a RadioGroup, so
     * exclusive selection is done by hand in checkButtonStatus. The button id is set to the answer
     * id, which getAnswerById and checkedRadioButtonId rely on.
     */
    private void showAnswersForSingle(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.template_radio_button, radioGroupView, false);
            RadioButton button = linearLayout.findViewById(R.id.radiobutton);
            final Answer answer = answers.get(i);
            button.setText(answer.getTitle());
            button.setId(answer.getId());

            // With an explanation, the shared explanation listener handles clicks; otherwise a
            // click only selects.
            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                getExplanationView(answer, linearLayout.findViewById(R.id.explanationView), button);
            } else {
                button.setOnClickListener(v -> checkButtonStatus(v));
            }
            answerOptionsButtons.add(button);
            radioGroupView.addView(linearLayout);
            // The divider under the last row is hidden.
            if (i == answers.size() - 1) {
                linearLayout.findViewById(R.id.line_divider).setVisibility(View.GONE);
            }
        }
        // Listeners are attached after all buttons exist.
        enableRadioButton();
    }

    /**
     * Once any radio button becomes checked, all three rating buttons are enabled and the prompt
     * snackbar is shown; unchecking does not disable them again.
     */
    private void enableRadioButton() {
        for (CompoundButton button : answerOptionsButtons) {
            button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    answerRightButton.setEnabled(true);
                    answerNotSureButton.setEnabled(true);
                    answerWrongButton.setEnabled(true);
                    showSnackBarOnChoosingAnswer();
                }
            });
        }
    }

    /**
     * Fills one answer's explanation panel and gives the panel and its option button one listener.
     * While the panel is hidden, before a rating, a click on a radio button selects it; once
     * answerQuestion has shown the panel, clicks toggle the explanation text, using the current
     * label to tell which state it is in. The panel starts hidden and is recorded for
     * answerQuestion.
     */
    private void getExplanationView(Answer answer, final View explanationView, CompoundButton radioItem) {
        TextView answerExplanation = explanationView.findViewById(R.id.answer_explanation_view);
        ImageView arrowIcon = explanationView.findViewById(R.id.expandable_arrow);
        answerExplanation.setText(answer.getExplanation());
        TextView showExplanationText = explanationView.findViewById(R.id.action_explanation);
        explanationListener = v -> {
            if (v instanceof RadioButton && explanationView.getVisibility() != View.VISIBLE) {
                checkButtonStatus(v);
            } else if (explanationView.getVisibility() == View.VISIBLE) {
                if (showExplanationText.getText().equals(getString(R.string.action_show_explanation))) {
                    answerExplanation.setVisibility(View.VISIBLE);
                    showExplanationText.setText(getString(R.string.action_hide_explanation));
                    arrowIcon.setImageResource(R.drawable.ic_expand_less_24px);

                } else {
                    answerExplanation.setVisibility(View.GONE);
                    showExplanationText.setText(getString(R.string.action_show_explanation));
                    arrowIcon.setImageResource(R.drawable.ic_expand_more_24px);

                }
            }
        };
        explanationView.setOnClickListener(explanationListener);

        radioItem.setOnClickListener(explanationListener);

        explanationView.setVisibility(View.GONE);
        explanationViews.add(explanationView);
    }

    /**
     * Checkboxes toggle themselves, so no selection listener is set; the explanation listener on a
     * checkbox only acts after its panel has been shown.
     */
    private void showAnswersForMultipleChoice(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.template_checkbox, optionsContainer, false);
            CheckBox box = linearLayout.findViewById(R.id.checkbox);
            Answer answer = answers.get(i);
            box.setText(answer.getTitle());
            box.setId(answer.getId());
            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                getExplanationView(answer, linearLayout.findViewById(R.id.explanationView), box);
            }
            answerOptionsButtons.add(box);
            optionsContainer.addView(linearLayout);

            if (i == answers.size() - 1) {
                linearLayout.findViewById(R.id.line_divider).setVisibility(View.GONE);
            }
        }
        // Ties the enabled state of the rating buttons to the checked boxes.
        checkBoxesState();
    }

    /**
     * Unchecks every option, then, only before the rating, checks the clicked radio button and
     * records its id.
     */
    private void checkButtonStatus(View v) {
        for (CompoundButton o : answerOptionsButtons) {
            o.setChecked(false);
        }
        if (v instanceof RadioButton && !isAnswered) {
            ((RadioButton) v).setChecked(true);
            checkedRadioButtonId = v.getId();
        }
    }

    /**
     * Each change recounts the checked boxes, so the rating buttons are enabled while at least one
     * box is checked and disabled when none are.
     */
    private void checkBoxesState() {
        for (CompoundButton button : answerOptionsButtons) {
            button.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                boolean isOneButtonSelected = false;
                for (CompoundButton b : answerOptionsButtons) {
                    if (b.isChecked()) {
                        isOneButtonSelected = true;
                    }
                }
                // Before the rating isAnswered is false, which keeps the confirmation button
                // disabled.
                answerConfirmationButton.setEnabled(isAnswered);
                answerRightButton.setEnabled(isOneButtonSelected);
                answerNotSureButton.setEnabled(isOneButtonSelected);
                answerWrongButton.setEnabled(isOneButtonSelected);
            });
        }

    }

    /**
     * Packages one UserQuestion with the chosen ids, the confidence level and the time in whole
     * seconds; for example 5,999 ms becomes 5 s before the int cast.
     */
    private void saveAnswers(final List<Integer> answers, boolean answerIsCorrect, int level) {
        final UserQuestionsData userQuestionsData = new UserQuestionsData();

        RealmList<Integer> l = new RealmList<>();
        for (int i = 0; i < answers.size(); i++) {
            l.add(answers.get(i));
        }
        long timestamp = new Date().getTime();

        UserQuestion userQuestion = new UserQuestion();
        userQuestion.setQuestionId(question.getId());
        userQuestion.setConfidenceLevel(level);
        userQuestion.setTime((int) (timestamp / 1000L));
        userQuestion.setAnswers(l);

        RealmList<UserQuestion> questions = new RealmList<>();
        questions.add(userQuestion);
        userQuestionsData.setQuestions(questions);
        triggerUserQuizAnswers(userQuestionsData, answerIsCorrect, level);
    }

    /**
     * Posts the data as JSON, limited to fields marked with Expose, to the save-answers endpoint
     * through SaveAnswersService. On a non-null result the callback announces the outcome on the
     * bus and, if the fragment is still attached, shows the result at once when there is no scope
     * or search term. With a scope it stores the result and, after the last question of a batch
     * outside a pop-up, first requests the next batch so onQuizQuestionsListReceived shows the
     * stored result.
     */
    private void triggerUserQuizAnswers(final UserQuestionsData userQuestionsData, final boolean answerIsCorrect, final int level) {
        Log.d(LOG_TAG, "trigger save quiz answers");
        SaveAnswersService saveAnswersService = new SaveAnswersService(answerRes -> {
            if (answerRes != null) {
                EventBus.getDefault().post(new SingleAnswerQuizEvent(question.getId(), isAnswerCorrect() ? ANSWERED_POSITIVE : ANSWERED_NEGATIVE));
                Log.d(LOG_TAG, String.format(Locale.US, "Sent user answers for user: %s ID: %s", userQuestionsData.getCourseNormalizedTitle(), userQuestionsData.getCourseNormalizedTitle()));
                // The event above is posted even when the fragment is detached; only the view
                // updates are skipped.
                if (!isAdded()) {
                    return;
                }
                if (scope == null && searchTerm == null) {
                    showUserAnswerResult(answerRes, answerIsCorrect, level);

                } else {
                    answerConfidenceLevel = level;
                    this.answerIsCorrect = answerIsCorrect;
                    answerResultData = answerRes;
                    if (position == questions.size() && !isPopUp) {
                        prepareNextBatch();
                    } else {
                        showUserAnswerResult(answerRes, answerIsCorrect, level);

                    }
                }
            }
        },
                getContext(), "questions/save-answers.json", new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation().create().
                        toJson(userQuestionsData));


        // Offline, the confirmation button is enabled before the save starts instead of waiting
        // for showUserAnswerResult in the callback.
        if (!application.isConnected()) {
            answerConfirmationButton.setEnabled(true);
        }
        saveAnswersService.execute();
    }

    /**
     * Enables moving on and picks the message: a correct answer rated as wrong gets the tough-one
     * message, any other correct answer shows the repetition interval from the first question in
     * the result, and a wrong answer gets the wrong message. The result then updates the counters.
     */
    private void showUserAnswerResult(AnswerItem answerRes, boolean answerIsCorrect, int level) {
        answerConfirmationButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);


        if (answerIsCorrect) {
            if (level == ANSWERED_NEGATIVE) {
                showSnackBarAnswerToughOne();
            } else {
                showSnackBarAnswerRight(((de.selvivo.android.dao.model.spaced_repetition.Question) answerRes.getData()
                        .getQuestions().get(0)).getRepetitionInterval());
            }

        } else if (!answerIsCorrect) {
            showSnackBarAnswerWrong();
        }
        updateOverview(answerRes);
    }

    /**
     * One snackbar at a time; answerQuestion and showNextQuestion dismiss and clear it.
     */
    private Snackbar snackbar;

    /**
     * Created only while none is held, so repeated selections do not stack prompts; being
     * indefinite it stays until dismissed.
     */
    public void showSnackBarOnChoosingAnswer() {
        if (snackbar == null) {
            snackbar = Snackbar.make(buttonsContainer, R.string.message_spaced_repetition_before_answering, Snackbar.LENGTH_INDEFINITE);
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.raccoon_0));
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            snackbar.show();
        }
    }

    public void showSnackBarAnswerWrong() {
        snackbar = Snackbar.make(buttonsContainer, R.string.message_spaced_repetition_wrong_answer, Snackbar.LENGTH_INDEFINITE);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_close_black_24dp), null, null, null);
        tv.setTextColor(getResources().getColor(R.color.raccoon_0));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);

        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bolt_24px, 0, 0, 0);
        // Drawable.setTint exists only from Lollipop on, so older devices show the icon untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //for coloring the snackbar icon
            tv.getCompoundDrawables()[0].setTint(ResourcesCompat.getColor(getResources(), R.color.cosmopolitan_600, null));
        }
        tv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space_extra_small));
        snackbar.show();
    }

    /**
     * The interval from the server result is inserted into the message with Locale.US formatting.
     */
    public void showSnackBarAnswerRight(Integer repetitionInterval) {
        snackbar = Snackbar.make(buttonsContainer, String.format(Locale.US,getString(R.string.message_spaced_repetition_right_answer), repetitionInterval), Snackbar.LENGTH_INDEFINITE);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.raccoon_0));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_black_24dp, 0, 0, 0);
        tv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space_extra_small));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //for coloring the snackbar icon
            tv.getCompoundDrawables()[0].setTint(ResourcesCompat.getColor(getResources(), R.color.le_frog_600, null));
        }

        snackbar.show();
    }

    public void showSnackBarAnswerToughOne() {
        snackbar = Snackbar.make(buttonsContainer, R.string.message_spaced_repetition_tough_one, Snackbar.LENGTH_INDEFINITE);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.raccoon_0));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);

        snackbar.show();
    }


    @OnClick(R.id.wrong_button)
    public void onWrongClicked() {
        answerQuestion(ANSWERED_NEGATIVE);
    }

    @OnClick(R.id.right_button)
    public void onRightClicked() {
        answerQuestion(ANSWERED_POSITIVE);
    }

    @OnClick(R.id.not_sure_button)
    public void onNotSureClicked() {
        answerQuestion(ANSWERED_NOT_SURE);
    }

    /**
     * Shared handler of the three rating buttons. The order matters: isAnswerCorrect fills
     * userAnswersIds before markCorrectAndAnswers and saveAnswers read it, and isAnswered is set
     * only at the end. The progress bar is shown only online, and the label reads close quiz only
     * for the last loaded question when the learner has access.
     */
    public void answerQuestion(int confidenceLevel) {
        tracker.trackQuizAnswerSubmitEvent();
        if (application.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = null;
        spacedRepetitionButtonsContainer.setVisibility(View.GONE);
        answerConfirmationButton.setVisibility(View.VISIBLE);
        boolean isAnswerCorrect = isAnswerCorrect();
        markCorrectAndAnswers(isAnswerCorrect);
        // Making the panels visible switches their click listener from selecting to toggling the
        // explanation.
        for (View explanationView : explanationViews) {
            explanationView.setVisibility(View.VISIBLE);
        }
        flashForm(isAnswerCorrect);
        boolean isLoggedIn = preferences.hasUserAccess();

        answerConfirmationButton.setText(position == questions.size() && isLoggedIn ? getResources().getString(R.string.action_close_quiz) :
                getResources().getString(R.string.action_continue));
        saveAnswers(userAnswersIds, isAnswerCorrect, confidenceLevel);
        isAnswered = true;
    }

    /**
     * Keeps the online or offline header in step with connectivity events received while resumed.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        updateHeader(event.hasNetworkConnectivity());
    }


    private void updateHeader(boolean hasInternet) {
        if (hasInternet) {
            headerOffline.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        } else {
            headerOffline.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        }
    }
}
