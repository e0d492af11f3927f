package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts either a course's final exam screen or a lecture's quiz overview. "arg_fragment_intance"
 * picks the screen ("final_exam_view" for the exam, anything else for the lecture quiz
 * overview), and the launching intent's extras become its arguments.
 */
public class QuizOverviewActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_overview);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        // The toolbar is looked up only after setContentView, because findViewById needs the
        // inflated layout.
        setSupportActionBar((Toolbar) findViewById(de.selvivo.android.ul.R.id.toolbar));

        // On recreation the fragment manager restores the screen it had.
        if (savedInstanceState == null) {
            // getExtras() is null when the intent has no extras. The empty bundle keeps
            // createOverviewFragment from reading a null bundle, and it leads to the lecture quiz
            // overview.
            Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, createOverviewFragment(args))
                    .commit();
        }
    }

    static Fragment createOverviewFragment(Bundle args) {
        Fragment fragment;
        // A missing key reads as null, which TextUtils.equals accepts. In that case the lecture
        // quiz overview is shown.
        if (TextUtils.equals(args.getString(Constants.ARG_FRAGMENT_INSTANCE), Constants.FINAL_EXAM_VIEW)) {
            fragment = new FinalExamFragment();
        } else {
            fragment = new LectureQuizOverviewFragment();
        }
        fragment.setArguments(args);
        return fragment;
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
