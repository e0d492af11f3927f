/*
 * Shows a quiz summary for one scope (course, phase or lecture, plus an id): counts of right,
 * wrong and open questions, a pie chart, and a call-to-action button. A refresh asks ApiService
 * for the overview. The answer comes back as an EventBus event, and the fragment only acts on it
 * when its scope and id match. From the overview it picks which list of questions to fetch next,
 * open first, then wrong. The list that arrives is then used by the button to launch QuizActivity
 * with the question ids. The shouldRestartQuiz flag links these steps when every available
 * question has already been answered correctly.
 */
package de.selvivo.android.module.quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.ChartManager;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegularQuizOverviewFragment extends BaseAppFragment {
    /**
     * These are the argument keys and allowed scope values read in onCreate. They are sent
     * unchanged with every ApiService request.
     */
    public static final String EXTRA_SCOPE = "scope";
    public static final String EXTRA_SCOPE_ID = "scope_id";
    public static final String SCOPE_COURSE = "course";
    public static final String SCOPE_PHASE = "phase";
    public static final String SCOPE_LECTURE = "lecture";

    public static final String TAG = "RegularQuizOverviewFragment";

    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;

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

    @BindView(R.id.piegraph)
    PieChart pieChart;
    @BindView(R.id.action_cta)
    Button quizButton;
    @BindView(R.id.no_quiz)
    TextView noQuizAvailableTextView;
    @BindView(R.id.card_view)
    CardView overviewCard;

    @Inject
    ChartManager chartManager;

    /**
     * Starts as an empty overview so onViewCreated can draw the chart and label the button before
     * any data arrives.
     */
    private QuizOverview quizOverview = new QuizOverview();
    /**
     * Holds the questions whose ids are passed to QuizActivity. It stays empty until a matching
     * question-list event arrives.
     */
    private QuizQuestionsList quizQuestionsList = new QuizQuestionsList();

    private String scope;
    private long scopeId;
    /**
     * Set when the overview shows that all available questions are correct. While it is set, a
     * click asks the server to restart the quiz instead of opening it.
     */
    private boolean shouldRestartQuiz;
    private View rootView;

    /**
     * Passes the scope and id as arguments rather than through a constructor, so the platform can
     * recreate the fragment with the same values.
     */
    public static RegularQuizOverviewFragment createInstance(String scope, long scopeId) {
        RegularQuizOverviewFragment scopeQuizFragment = new RegularQuizOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RegularQuizOverviewFragment.EXTRA_SCOPE, scope);
        bundle.putLong(RegularQuizOverviewFragment.EXTRA_SCOPE_ID, scopeId);
        scopeQuizFragment.setArguments(bundle);
        return scopeQuizFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            scope = getArguments().getString(RegularQuizOverviewFragment.EXTRA_SCOPE);
            // If the id argument is missing, -1 is used. Events are then matched against -1.
            scopeId = getArguments().getLong(RegularQuizOverviewFragment.EXTRA_SCOPE_ID, -1);
        }
    }

    /**
     * Changes the scope id and reloads at once, but only while the fragment is visible to the
     * user. Otherwise the next onResume or visibility change does the reload.
     */
    public void setScopeId(long scopeId) {
        this.scopeId = scopeId;

        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Only starts the request. The result arrives later through onQuizOverviewReceived or
        // onQuizOverviewFailed.
        ApiService.startActionGetQuizOverview(getContext(), scope, scopeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means responses that arrive while
        // the fragment is paused are not handled.
        EventBus.getDefault().register(this);

        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_quiz_overview_new, container, false);

        ButterKnife.bind(this, rootView);

        // Injection runs here, after binding and before onViewCreated, so chartManager is set by
        // the time the first chart is drawn. Injected fields are still null in onCreate.
        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        application.component().inject(this);

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With the empty initial overview all counts are zero, so the chart shows 100 percent
        // open.
        generatePieChart(quizOverview);
        initCtaButton(quizOverview);
    }

    @Subscribe
    public void onQuizOverviewReceived(QuizOverviewResponseEvent quizOverviewEvent) {
        // Every registered instance receives every overview event, so this check keeps one
        // fragment from showing another scope's data.
        if (quizOverviewEvent.getScopeId() == this.scopeId &&
            TextUtils.equals(quizOverviewEvent.getScope(), this.scope)) {
            Log.d(TAG, quizOverviewEvent.getQuizOverview().toString());

            quizOverview = quizOverviewEvent.getQuizOverview();

            // If the scope has no questions at all, the card and the button are hidden and nothing
            // is drawn.
            if (quizOverview.getAll() <= 0) {
                overviewCard.setVisibility(View.GONE);
                quizButton.setVisibility(View.GONE);
            } else {
                overviewCard.setVisibility(View.VISIBLE);
                quizButton.setVisibility(View.VISIBLE);

                generatePieChart(quizOverview);
                updateQuestionStatesUI(quizOverview);
                initCtaButton(quizOverview);
            }

            // Picks one status to fetch, in order: open, then wrong, then the case where every
            // available question is correct. For example, open 0, wrong 0, correctAvailable 5 and
            // allAvailable 5 fall into the third branch. If all is also 5, the restart flag is
            // set.
            if (quizOverview.getOpenAvailable() > 0) {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), scope,
                        scopeId, "open");
            } else if (quizOverview.getWrongAvailable() > 0) {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), scope,
                        scopeId, "wrong");
            } else if (quizOverview.getCorrectAvailable() > 0 &&
                    quizOverview.getCorrectAvailable() == quizOverview.getAllAvailable()) {
                // The flag is set only when every question in the scope is available. Both
                // branches stop the refresh spinner and enable the button.
                if (quizOverview.getAll() == quizOverview.getAllAvailable()) {
                    shouldRestartQuiz = true;
                    stopSwipeRefreshing(rootView);
                    quizButton.setEnabled(true);
                } else {
                    stopSwipeRefreshing(rootView);
                    quizButton.setEnabled(true);
                }
            } else {
                // No list is fetched here, so the spinner is stopped now instead of in
                // onQuizQuestionsListReceived.
                stopSwipeRefreshing(rootView);
            }
        }
    }

    @Subscribe
    public void onQuizOverviewFailed(QuizOverviewErrorEvent errorEvent) {
        stopSwipeRefreshing(rootView);
    }

    /**
     * Receives the list requested in onQuizOverviewReceived and enables the button only if the
     * list has at least one question.
     */
    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsByStatusResponseEvent event) {
        if (event.getScopeId() == this.scopeId &&
            TextUtils.equals(event.getScope(), this.scope)) {
            quizQuestionsList = event.getQuizQuestionsList();

            Log.d(TAG, event.toString());
            stopSwipeRefreshing(rootView);

            if (quizQuestionsList.getItems().size() > 0) {
                quizButton.setEnabled(true);
            } else {
                quizButton.setEnabled(false);
            }

            // The flag is cleared before performClick, so the click runs onClick's launch branch
            // with the list just received and does not request another restart.
            if (shouldRestartQuiz) {
                shouldRestartQuiz = false;
                quizButton.performClick();
            }
        }
    }

    /**
     * Turns the counts into percentages of the sum of correct, wrong and open. For example,
     * correct 3, wrong 1 and open 0 give 4, then 75, 25 and 0.
     */
    private void generatePieChart(QuizOverview quizOverview) {
        int open = quizOverview.getOpen();
        if (quizOverview.getOpen() == 0
                && quizOverview.getCorrect() == 0
                && quizOverview.getWrong() == 0) {
            // When all three counts are zero, open is set to 100. The sum becomes 100, which
            // avoids dividing by zero and shows a full open slice.
            open = 100;
        }

        int all = quizOverview.getWrong() + open + quizOverview.getCorrect();
        float[] percentage = {
                quizOverview.getCorrect()*100 / all,
                quizOverview.getWrong()*100 / all,
                open*100 / all};
        chartManager.populatePieChart(pieChart, percentage, null, true);
    }

    private void updateQuestionStatesUI(QuizOverview quizOverview) {
        rightQuestionsTextView.setText(String.format("%d %s", quizOverview.getCorrect(), getString(R.string.label_right_question)));
        wrongQuestionsTextView.setText(String.format("%d %s", quizOverview.getWrong(), getString(R.string.label_wrong_question)));
        openQuestionsTextView.setText(String.format("%d %s", quizOverview.getOpen(), getString(R.string.label_open_question)));
        answeredQuestionsTextView.setText(String.valueOf(quizOverview.getAnswered()));
        commonQuestionsTextView.setText(String.valueOf(quizOverview.getAll()));
    }

    private void initCtaButton(QuizOverview quizOverview) {
        String quizText;
        Resources resources = getResources();

        // The overview decides the label: start is checked first, then repeat, otherwise continue.
        if (quizOverview.shouldStartQuiz()) {
            quizText = resources.getString(R.string.action_quiz_start);
        } else if (quizOverview.shouldRestartQuiz()) {
            quizText = resources.getString(R.string.action_quiz_repeat);
        } else {
            quizText = resources.getString(R.string.action_quiz_continue);
        }

        quizButton.setText(quizText);
    }

    @OnClick(R.id.action_cta)
    public void onClick() {
        // Without a connection, a dialog is shown and nothing is started.
        if (application.isConnected()) {
            if (shouldRestartQuiz) {
                ApiService.startActionRestartQuizAndGetOverview(getContext(), scope,
                        scopeId, "open");
            } else {
                Intent quizIntent = new Intent(getContext(), QuizActivity.class);
                ArrayList<Integer> ids = new ArrayList<>();

                for (QuizQuestion question : quizQuestionsList.getItems()) {
                    ids.add(question.getId());
                }

                // QuizActivity must read the ids under exactly this key.
                quizIntent.putExtra("question_ids_lis", ids);
                startActivity(quizIntent);
            }
        } else {
            AlertDialog.Builder alertDialog;

            alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setTitle(getString(R.string.title_question_no_internet))
                    .setMessage(getString(R.string.content_question_no_internet));

            alertDialog.setPositiveButton(getString(R.string.response_ok),
                    (dialog, id) -> dialog.dismiss())
                .show();
        }
    }

    /**
     * Reloads each time the fragment becomes visible, for example when it is paged into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            onRefresh();
        }
    }
}
