package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows the questions whose ids arrive under "question_ids_lis". The launching intent's extras
 * become the arguments of one of three question screens:
 * "use_old_quiz" picks the lecture quiz read from Realm (QuestionFragment); an intent carrying a
 * quiz overview, question objects or a question status picks the spaced repetition screen;
 * anything else (ids only) picks the regular quiz, which loads each question from the server.
 */
public class QuizActivity extends RequestedOrientationActivity {

    /**
     * onBackPressed finds the question screen by this tag, including one restored after
     * recreation.
     */
    private static final String TAG_QUESTION_FRAGMENT = "fragment_quiz_question";

    @Inject
    @Named("medicalwl")
    ModuleMediator mediator;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // The fragments set the title and the up indicator themselves through the action bar.
        setSupportActionBar((Toolbar) findViewById(de.selvivo.android.ul.R.id.toolbar));

        // On recreation the fragment manager restores the question screen it had.
        if (savedInstanceState != null) {
            return;
        }

        // Missing extras become an empty bundle, so the checks below need no null handling.
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

        // Without any question id (and no status whose questions the spaced repetition screen
        // fetches itself) there is nothing to show. Questions are withheld from users without
        // access, so those are sent to the unlock flow instead.
        @SuppressWarnings("unchecked")
        List<Integer> questionIds = (List<Integer>) args.getSerializable("question_ids_lis");
        if ((questionIds == null || questionIds.isEmpty()) && !args.containsKey("questions_status")) {
            if (!preferences.hasUserAccess()) {
                Bundle unlockArgs = new Bundle();
                unlockArgs.putInt("free_trial_on_demand_view_state", 6);
                mediator.unlockContent(unlockArgs);
            }
            // The activity finishes either way; a user with access just gets no screen.
            finish();
            return;
        }

        // Tracked only when a question screen is actually shown, and not again on recreation,
        // which returned above.
        tracker.trackQuizStartEvent();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, createQuestionFragment(args), TAG_QUESTION_FRAGMENT)
                .commit();
    }

    /**
     * Picks the question screen for the given extras, as described on the class.
     */
    static Fragment createQuestionFragment(Bundle args) {
        // Checked first, so use_old_quiz wins even when spaced repetition keys are also present.
        if (args.getBoolean("use_old_quiz", false)) {
            QuestionFragment fragment = new QuestionFragment();
            fragment.setArguments(args);
            return fragment;
        }

        if (args.containsKey("quiz_overview") || args.containsKey("lecture_question")
                || args.containsKey("questions_status")) {
            return SpacedRepetitionQuestionFragment.createInstance(args);
        }

        return RegularQuestionFragment.createInstance(args);
    }

    /**
     * The lecture quiz blocks back while its full-screen image is open and during an exam; it then
     * closes the image or asks before leaving the exam.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_QUESTION_FRAGMENT);
        // Other question screens get the default back handling.
        if (fragment instanceof QuestionFragment && !((QuestionFragment) fragment).isBackPressedAllowed()) {
            ((QuestionFragment) fragment).performBack();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up (or close) icon acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
