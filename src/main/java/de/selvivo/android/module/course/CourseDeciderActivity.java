package de.selvivo.android.module.course;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Opens a course by its uid. The {@link CourseDeciderFragment} it hosts shows the course content
 * when the course is accessible and the purchase screen otherwise; the intent's extras
 * ("arg_course_uid", "normalized_title", "title", "subportal_title") become its arguments.
 */
public class CourseDeciderActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        // The layout holds the toolbar and header image that the course content reads from the
        // activity.
        setContentView(R.layout.activity_learn_course);
        // The toolbar id comes from the de.selvivo.android.ul R class, not this module's R.
        setSupportActionBar((Toolbar) findViewById(de.selvivo.android.ul.R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the fragment that was shown, which may
        // already be the one the decider chose.
        if (savedInstanceState == null) {
            CourseDeciderFragment courseDeciderFragment = new CourseDeciderFragment();
            // The decider receives every extra unchanged, including any the chosen course screen
            // reads.
            courseDeciderFragment.setArguments(getIntent().getExtras());
            // Same container and tag, "fragment_course", as in LearnCourseActivity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, courseDeciderFragment, "fragment_course")
                    .commit();
        }
    }

    /**
     * The home button acts like back.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
