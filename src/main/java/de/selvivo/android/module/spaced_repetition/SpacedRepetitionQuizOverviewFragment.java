/*
 * Shows a spaced-repetition quiz summary for one scope (phase, course, lecture, search or the
 * whole deck). It draws a pie chart of memorized, due and open shares, fills count labels, and
 * sets a main button whose label and action depend on progress. Arguments from one of the
 * createInstance factories are read in onCreate, and onViewCreated draws whatever overview is held
 * at that point. onRefresh either asks ApiService for fresh numbers or, offline, rebuilds them
 * from lecture questions stored in Realm. Results arrive as EventBus events, delivered only
 * between onResume and onPause and accepted only when their scope and scope id match this
 * fragment's; the per-status question lists they fill supply the question ids handed to
 * QuizActivity.
 */
package de.selvivo.android.module.spaced_repetition;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.module.home.SpacedRepetitionResetDeskActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.structure.CurriculumRefreshEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpacedRepetitionQuizOverviewFragment extends BaseAppFragment {

    public static final String TAG = "SpacedRepetitionQuizOverviewFragment";

    /**
     * Argument keys; EXTRA_SCOPE, EXTRA_SCOPE_ID and EXTRA_SEARCH_TERM are also reused as intent
     * extra keys when QuizActivity is started.
     */
    public static final String EXTRA_SCOPE = "scope";
    public static final String EXTRA_SCOPE_ID = "scope_id";
    public static final String EXTRA_SPACED_QUIZ_OVERVIEW = "spacedQuizOverview";
    public static final String EXTRA_SEARCH_TERM = "search_term";

    /**
     * Only SCOPE_LECTURE is compared in this class, for the offline rebuild and the offline quiz
     * gate; onRefresh also handles the literal scopes "search" and "spaced-repetition".
     */
    public static final String SCOPE_PHASE = "phase";
    public static final String SCOPE_COURSE = "course";
    public static final String SCOPE_LECTURE = "lecture";

    public static final String HAS_SETTINGS_MENU = "HAS_SETTINGS_MENU";
    private static final String SHOULD_SHOW_EMPTY_SCREEN = "SHOULD_SHOW_EMPTY_SCREEN";
    private static final String SHOULD_SHOW_TOOLBAR = "SHOULD_SHOW_TOOLBAR";
    private static final String HAS_BACK_BUTTON = "HAS_BACK_BUTTON";

    /**
     * Bound by ButterKnife in onCreateView. The field names do not match the views:
     * openQuestionsTextView is the unanswered button, rightQuestionsTextView the memorized button,
     * wrongQuestionsTextView the due button and quizButton the main call to action.
     */
    @BindView(R.id.answered_count_textview)
    TextView answeredCountTextView;
    @BindView(R.id.unanswered_questions_cta)
    Button openQuestionsTextView;
    @BindView(R.id.memorized_questions_cta)
    Button rightQuestionsTextView;
    @BindView(R.id.due_questions_cta)
    Button wrongQuestionsTextView;
    @BindView(R.id.review_due_questions_cta)
    Button quizButton;
    @BindView(R.id.answered_questions)
    TextView answeredQuestionsTextView;
    @BindView(de.selvivo.android.ul.R.id.toolbar)
    Toolbar toolbar;

    /**
     * These three state views and overviewCard are switched on and off by initQuizOverview and
     * generatePieGraph.
     */
    @BindView(de.selvivo.android.ul.R.id.no_internet_connection)
    RelativeLayout noConnectionView;
    @BindView(de.selvivo.android.ul.R.id.progress)
    View progress;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(de.selvivo.android.ul.R.id.no_content_button)
    Button noContentBtn;

    @BindView(R.id.card_view_overview)
    CardView overviewCard;
    @BindView(R.id.piegraph)
    PieChart pieChart;

    /**
     * Injected in onCreateView, so these are null until the view has been created.
     */
    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;
    @Inject
    ChartManager chartManager;
    @Inject
    ResetSpacedRepetitionDeckFragment resetSpacedRepetitionDeckFragment;
    @Inject
    AppSharedPreferences preferences;

    /**
     * Identify which overview is shown; every event handler compares against them, and a
     * CurriculumRefreshEvent can overwrite them.
     */
    private String scope;
    private long scopeId;
    private String searchTerm;

    private boolean hasSettingsMenu = false;
    private boolean shouldShowEmptyScreen = false;
    private boolean shouldShowToolbar;
    private boolean hasBackButton;

    /**
     * Starts as an empty overview so onViewCreated can draw before any data exists. It is replaced
     * by the argument overview, a matching response or an offline rebuild.
     */
    private QuizOverview quizOverview = new QuizOverview();
    /**
     * Each list is replaced as a whole by a status event or by the offline rebuild, never merged.
     */
    private QuizQuestionsList quizQuestionsDueList = new QuizQuestionsList();
    private QuizQuestionsList quizQuestionsUnansweredList = new QuizQuestionsList();
    private QuizQuestionsList quizQuestionsMemorizedList = new QuizQuestionsList();

    private View rootView;

    /**
     * Set once a matching response arrives; from then on every onResume refreshes again.
     */
    private boolean quizOverviewReceived;


    @Inject
    public SpacedRepetitionQuizOverviewFragment() {
        // Required empty public constructor
    }

    /**
     * Empty-screen variant. The toolbar keys are not stored, so onCreate reads shouldShowToolbar
     * as false and hasBackButton as true.
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(
            String scope,
            long scopeId,
            boolean shouldShowEmptyScreen) {

        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        args.putBoolean(SHOULD_SHOW_EMPTY_SCREEN, shouldShowEmptyScreen);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Toolbar variant. SHOULD_SHOW_EMPTY_SCREEN is not stored, so it reads as false.
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(
            String scope,
            long scopeId,
            boolean shouldShowToolbar,
            boolean hasSettingsMenu,
            boolean hasBackButton) {

        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        args.putBoolean(HAS_SETTINGS_MENU, hasSettingsMenu);
        args.putBoolean(SHOULD_SHOW_TOOLBAR, shouldShowToolbar);
        args.putBoolean(HAS_BACK_BUTTON, hasBackButton);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Preloaded variant. The serialized overview is drawn in onViewCreated without waiting for a
     * network response.
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(
            String scope,
            long scopeId,
            QuizOverview repQuizOverviewResponse,
            boolean hasSettingsMenu) {

        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        args.putSerializable(EXTRA_SPACED_QUIZ_OVERVIEW, repQuizOverviewResponse);
        args.putBoolean(HAS_SETTINGS_MENU, hasSettingsMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Search variant; the term is only sent by onRefresh when the scope is "search".
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(
            String scope,
            long scopeId,
            String searchTerm,
            boolean shouldShowEmptyScreen) {

        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        args.putString(EXTRA_SEARCH_TERM, searchTerm);
        args.putBoolean(SHOULD_SHOW_EMPTY_SCREEN, shouldShowEmptyScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            scope = getArguments().getString(EXTRA_SCOPE);
            // A missing scope id becomes -1.
            scopeId = getArguments().getLong(EXTRA_SCOPE_ID, -1);
            searchTerm = getArguments().getString(EXTRA_SEARCH_TERM);
            hasSettingsMenu = getArguments().getBoolean(HAS_SETTINGS_MENU);
            shouldShowToolbar = getArguments().getBoolean(SHOULD_SHOW_TOOLBAR);
            hasBackButton = getArguments().getBoolean(HAS_BACK_BUTTON, true);
            shouldShowEmptyScreen = getArguments().getBoolean(SHOULD_SHOW_EMPTY_SCREEN, false);

            // The default empty overview is replaced only when one was passed, so quizOverview is
            // not set to null here.
            if (getArguments().getSerializable(EXTRA_SPACED_QUIZ_OVERVIEW) != null) {
                quizOverview = (QuizOverview) getArguments().getSerializable(EXTRA_SPACED_QUIZ_OVERVIEW);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz_overview_spaced_repetition, container, false);
        // Binding and injection happen here, before onViewCreated, which needs chartManager for
        // the pie chart.
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        // use the toolbar as action bar, optionally with an up button
        if (shouldShowToolbar) {
            toolbar.setVisibility(View.VISIBLE);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackButton);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.context_spaced_repetition, menu);
    }

    /**
     * The reset-deck entry follows hasSettingsMenu; the generic settings entry is hidden whenever
     * the menu contains it.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem itemSettings = menu.findItem(R.id.action_settings_sp);
        itemSettings.setVisible(hasSettingsMenu);

        MenuItem item = menu.findItem(R.id.action_settings);
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_settings_sp) {
            showSettings();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the deck reset screen.
     */
    private void showSettings() {
        Intent intent = new Intent(getActivity(), SpacedRepetitionResetDeskActivity.class);
        startActivity(intent);
    }

    /**
     * Draws the held overview at once; with the default empty overview the chart shows 100 percent
     * open.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generatePieGraph(quizOverview);
        initCtaButton(quizOverview);
        updateQuestionStatesUI(quizOverview);
    }

    /**
     * Retargets the fragment to the refreshed scope and fetches again. EventBus tells the two
     * same-named handlers apart by their parameter type.
     */
    @Subscribe
    public void onQuizOverviewRefreshEvent(CurriculumRefreshEvent curriculumRefreshEvent) {
        scope = curriculumRefreshEvent.getScope();
        scopeId = curriculumRefreshEvent.getScopeId();

        onRefresh();
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(QuizOverviewRefreshEvent refreshEvent) {
        onRefresh();
    }

    /**
     * Online, this only starts a request; the screen changes later in onQuizOverviewReceived. A
     * search with a null or empty term sends nothing, and the whole deck is requested with scope
     * id 0.
     */
    @Override
    public void onRefresh() {
        if (application.isConnected()) {

            if (scope.equals("search")) {
                if (searchTerm != null && !searchTerm.isEmpty()) {
                    ApiService.startActionGetQuizOverview(getContext(), searchTerm);
                }
            } else if (scope.equals("spaced-repetition")) {
                ApiService.startActionGetQuizOverview(getContext(), "spaced-repetition", 0);
            } else {
                ApiService.startActionGetQuizOverview(getContext(), scope, scopeId);
            }

        } else {
            // offline, only lecture questions are available from the local database
            if (TextUtils.equals(scope, SCOPE_LECTURE)) {
                // The lecture uId is built from the scope id, for example scopeId 42 gives "l_42".
                List<Question> questions =
                        getLocalQuestionsDataFrom(getLocalLectureQuizData("l_" + scopeId));

                quizOverview = getOverviewFromQuestions(questions);

                // The lists are recreated before refilling so repeated offline refreshes do not
                // pile up duplicates.
                quizQuestionsDueList = new QuizQuestionsList();
                quizQuestionsUnansweredList = new QuizQuestionsList();
                quizQuestionsMemorizedList = new QuizQuestionsList();

                for (Question question : questions) {
                    int state = question.getUserAnswerState();
                    // 0 = due, 1 = memorized, anything else = unanswered
                    switch (state) {
                        case 0:
                            quizQuestionsDueList.getItems().add(new QuizQuestion(question));
                            break;
                        case 1:
                            Log.d("Spaced", "ID:" + question.getQuestionId());
                            quizQuestionsMemorizedList.getItems().add(new QuizQuestion(question));
                            break;
                        default:
                            quizQuestionsUnansweredList.getItems().add(new QuizQuestion(question));
                            break;
                    }
                }
            }

            // Runs for every offline scope. Scopes other than lecture redraw the overview already
            // held, which for an empty overview shows the no-connection view unless
            // shouldShowEmptyScreen is set.
            initQuizOverview(quizOverview);
        }
    }

    /**
     * Counting is left to QuizOverview.update on a fresh instance.
     */
    private QuizOverview getOverviewFromQuestions(List<Question> questions) {
        QuizOverview quizOverview = new QuizOverview();
        quizOverview.update(questions);
        return quizOverview;
    }

    /**
     * Returns the question list of the stored lecture with this uId, or null when no such lecture
     * is stored.
     */
    private List<Question> getLocalLectureQuizData(String lectureUid) {
        Realm realm = Realm.getDefaultInstance();
        Lecture lectureLocal = realm.where(Lecture.class)
                .equalTo("uId", lectureUid).findFirst();
        if (lectureLocal != null) {
            return lectureLocal.getQuestions();
        }
        return null;
    }

    /**
     * Looks up each stored Question by questionId, each lookup in its own Realm instance closed by
     * try-with-resources. A null input gives an empty list.
     */
    private List<Question> getLocalQuestionsDataFrom(List<Question> questions) {
        List<Question> localQuestions = new ArrayList<>();
        if (questions != null) {
            for (Question q : questions) {
                try (Realm realm = Realm.getDefaultInstance()) {
                    Question localQ = realm.where(Question.class)
                            .equalTo("questionId", q.getQuestionId())
                            .findFirst();
                    if (localQ != null) {
                        localQuestions.add(localQ);
                    }
                }
            }

            // The originals are used only when no lookup matched: with 5 input questions and 0
            // matches all 5 are returned, but with 3 matches only those 3 are returned.
            if (localQuestions.isEmpty()) {
                localQuestions.addAll(questions);
            }
        }

        return localQuestions;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before refreshing lets a response posted afterwards reach this fragment.
        EventBus.getDefault().register(this);
        // Refreshes only for search, the whole deck, or once a response was received; otherwise
        // the held overview stays until another event arrives.
        if ((scope != null && scope.equals("search")) || quizOverviewReceived || TextUtils.equals(scope, "spaced-repetition")) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, events are not delivered to this fragment, so responses posted meanwhile
        // are not applied.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onQuizOverviewReceived(QuizOverviewResponseEvent event) {
        // && binds tighter than ||, so a response is taken when both scopes are null (scope id not
        // compared), or when scope id and scope both match; lecture/42 accepts lecture/42 and
        // ignores lecture/43.
        if (scope == null && event.getScope() == null ||
                (event.getScopeId() == scopeId && TextUtils.equals(event.getScope(), scope))) {

            quizOverviewReceived = true;
            Log.d(TAG, event.getQuizOverview().toString());

            quizOverview = event.getQuizOverview();

            initQuizOverview(quizOverview);
        }
    }

    /**
     * Errors are ignored, so the current views stay as they are.
     */
    @Subscribe
    public void onQuizOverviewFailed(QuizOverviewErrorEvent event) {
        // noop
    }

    /**
     * All three state views are hidden first, so at most one of them is visible afterwards.
     */
    private void initQuizOverview(QuizOverview quizOverview_) {
        emptyView.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.GONE);

        // With no questions the card is hidden, and the empty view (online) or the no-connection
        // view (offline) is shown unless shouldShowEmptyScreen is set, in which case neither
        // appears.
        if (quizOverview_.getAll() == 0) {
            if (!shouldShowEmptyScreen && application.isConnected()) {
                emptyView.setVisibility(View.VISIBLE);
            } else if (!shouldShowEmptyScreen && !application.isConnected()) {
                noConnectionView.setVisibility(View.VISIBLE);
            }
            overviewCard.setVisibility(View.GONE);
        } else {
            overviewCard.setVisibility(View.VISIBLE);
            generatePieGraph(quizOverview_);
            updateQuestionStatesUI(quizOverview_);
            initCtaButton(quizOverview_);
        }
    }

    /**
     * Only stores the list for later quiz starts; nothing on screen changes. The match needs equal
     * scope id and scope, and an unknown status is ignored.
     */
    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsByStatusResponseEvent event) {
        if (event.getScopeId() == scopeId && TextUtils.equals(event.getScope(), scope)) {
            switch (event.getStatus()) {
                case "open":
                    quizQuestionsUnansweredList = event.getQuizQuestionsList();
                    break;
                case "due":
                    quizQuestionsDueList = event.getQuizQuestionsList();
                    break;
                case "memorized":
                    quizQuestionsMemorizedList = event.getQuizQuestionsList();
                    break;
            }

            Log.d(TAG, event.toString());
        }
    }

    /**
     * Shares are whole percents from integer division: correct 3, wrong 1, open 2 gives a total of
     * 6 and values 50, 16 and 33.
     */
    private void generatePieGraph(QuizOverview quizOverview) {
        int openPer = quizOverview.getOpen();
        if (quizOverview.getAll() != 0) {
            overviewCard.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }

        // without any questions the whole chart is shown as open
        if (quizOverview.getOpen() == 0 && quizOverview.getCorrect() == 0 && quizOverview.getWrong() == 0) {
            openPer = 100;
        }

        // The divisor is the sum of the three counts, not getAll().
        int allQuestions = quizOverview.getWrong() + openPer + quizOverview.getCorrect();
        float[] pieData = {quizOverview.getCorrect() * 100 / allQuestions,
                quizOverview.getWrong() * 100 / allQuestions,
                openPer * 100 / allQuestions};

        chartManager.populatePieChart(pieChart, pieData, null, true);

    }

    private void updateQuestionStatesUI(QuizOverview quizOverview) {
        rightQuestionsTextView.setText(
                String.format(getString(R.string.label_button_memorized), quizOverview.getCorrect()));
        wrongQuestionsTextView.setText(
                String.format(getString(R.string.label_button_due_today), quizOverview.getWrong()));
        openQuestionsTextView.setText(
                String.format(getString(R.string.label_button_unanswered), quizOverview.getOpen()));
        // The float cast keeps the fraction: 3 correct of 6 gives 50.0 before rounding.
        float value = ((float) quizOverview.getCorrect() / quizOverview.getAll() * 100);
        answeredQuestionsTextView.setText(SecondsUtils.round(value) + "%");

        // With nothing open the unanswered button is hidden and the label shows the deck size with
        // a plural form; otherwise it shows answered out of all.
        if (quizOverview.getOpen() == 0) {
            openQuestionsTextView.setVisibility(View.GONE);
            answeredCountTextView.setText(getResources().getQuantityString(R.plurals.label_questions_in_deck, (quizOverview.getAll()), (quizOverview.getAll())));
        } else {
            openQuestionsTextView.setVisibility(View.VISIBLE);
            answeredCountTextView.setText(String.format(getString(R.string.label_count_answered), quizOverview.getAnswered(), quizOverview.getAll()));
        }
    }

    /**
     * Checked in order, and the first match wins: nothing answered starts the quiz; no due and all
     * memorized offers a repeat; no due otherwise goes to unanswered; else due. For example,
     * answered 4, wrong 0, correct 4, all 6 takes the third branch.
     */
    private void initCtaButton(QuizOverview quizOverview) {
        if (quizOverview.getAnswered() == 0) {
            quizButton.setText(R.string.label_button_start_quiz);
        } else if (quizOverview.getWrong() == 0 && quizOverview.getCorrect() == quizOverview.getAll()) {
            quizButton.setText(R.string.action_quiz_repeat);
        } else if (quizOverview.getWrong() == 0) {
            quizButton.setText(R.string.label_button_do_unanswered_questions);
        } else {
            quizButton.setText(R.string.label_button_review_due_questions);
        }
    }

    /**
     * Uses the same four branches as initCtaButton so label and action agree; a change to one
     * needs the same change in the other.
     */
    @OnClick(R.id.review_due_questions_cta)
    public void onClickReviewDue() {
        if (quizOverview.getAnswered() == 0) {
            startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
        } else if (quizOverview.getWrong() == 0 && quizOverview.getCorrect() == quizOverview.getAll()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.memorized_dialog_title))
                    .setMessage(R.string.memorized_dialog_content)
                    .setPositiveButton(R.string.memorized_dialog_positive_button,
                            (dialog, which) -> startQuizActivity(quizQuestionsMemorizedList, quizOverview.getCorrect(), "memorized"))
                    .setNegativeButton(R.string.memorized_dialog_negative_button,
                            (dialog, which) -> {
                            }).show();
        } else if (quizOverview.getWrong() == 0) {
            startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
        } else {
            startQuizActivity(quizQuestionsDueList, quizOverview.getWrong(), "due");
        }
    }

    @OnClick(R.id.due_questions_cta)
    public void onClickDue() {
        startQuizActivity(quizQuestionsDueList, quizOverview.getWrong(), "due");
    }

    @OnClick(R.id.memorized_questions_cta)
    public void onClickMemorized() {
        // Memorized questions always go through a confirmation dialog; the negative button only
        // closes it.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.memorized_dialog_title))
                .setMessage(R.string.memorized_dialog_content)
                .setPositiveButton(R.string.memorized_dialog_positive_button,
                        (dialog, which) -> startQuizActivity(quizQuestionsMemorizedList, quizOverview.getCorrect(), "memorized"))
                .setNegativeButton(R.string.memorized_dialog_negative_button,
                        (dialog, which) -> {

                        }).show();
    }

    @OnClick(R.id.unanswered_questions_cta)
    public void onClickUnanswered() {
        startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
    }

    /**
     * Offline, only the lecture scope may start a quiz, and a count of 0 starts nothing. The ids
     * come from whichever list is held, which stays empty until its status event or offline
     * rebuild has filled it.
     */
    private void startQuizActivity(QuizQuestionsList questions, int questionCount, String questionsStatus) {
        if (!application.isConnected() && !TextUtils.equals(scope, SCOPE_LECTURE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.title_question_no_internet))
                    .setMessage(getString(R.string.content_question_no_internet));
            builder.setPositiveButton(getString(R.string.response_ok), (res, which) -> res.dismiss()).show();
        } else if (questionCount != 0) {
            List<Integer> quizQuestionList = new ArrayList<>();
            for (QuizQuestion question : questions.getItems()) {
                quizQuestionList.add(question.getId());
            }

            Intent intent = new Intent(getContext(), QuizActivity.class);
            intent.putExtra("quiz_overview", quizOverview);
            intent.putExtra("param_quiz_questions_count", questionCount);
            // The lecture uId is built the same way as the offline lookup, whatever the scope.
            intent.putExtra("arg_lecture_uid", "l_" + scopeId);
            // The cast picks the Serializable overload of putExtra; ArrayList implements
            // Serializable.
            intent.putExtra("question_ids_lis", (Serializable) quizQuestionList);
            intent.putExtra("questions_status", questionsStatus);
            intent.putExtra(EXTRA_SCOPE, scope);
            intent.putExtra(EXTRA_SCOPE_ID, scopeId);
            intent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
            startActivity(intent);
        }
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        // Only a regained connection triggers a refresh; losing it does nothing.
        if (connectionChangeEvent.hasNetworkConnectivity()) {
            onRefresh();
        }
    }

    @OnClick(de.selvivo.android.ul.R.id.no_content_button)
    public void onBrowseLibraryClick() {
        Intent librIntent = new Intent(getContext(), HomeMedActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the current task, so the back stack holding this
        // screen is cleared.
        librIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        librIntent.putExtra("Extra_tab", HomeMedActivity.BOTTOM_TAB_LIBRARY);
        startActivity(librIntent);
    }

}
