package de.selvivo.android.module.course;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Shows the content of an accessible course in a {@link LearnCourseFragment}; the intent's extras
 * (at least "arg_course_uid") become its arguments.
 */
public class LearnCourseActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);
        // The fragment reads the header image and the toolbar from this layout.
        setContentView(R.layout.activity_learn_course);
        // The toolbar id comes from the de.selvivo.android.ul R class, as in
        // CourseDeciderActivity.
        setSupportActionBar((Toolbar) findViewById(de.selvivo.android.ul.R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the shown fragment. A new one would
        // replace it and lose its state.
        if (savedInstanceState == null) {
            LearnCourseFragment learnCourseFragment = new LearnCourseFragment();
            learnCourseFragment.setArguments(getIntent().getExtras());
            // Same container and tag, "fragment_course", as in CourseDeciderActivity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, learnCourseFragment, "fragment_course")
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
