/*
 * Shows a CourseTrinityFragment that gets this activity's intent extras as arguments and its own
 * fields from the application component.
 */
package de.selvivo.android.module.medicalcourse;

import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

public class CourseActivity extends RequestedOrientationActivity {

	@Inject
	CourseTrinityFragment medicalCourseFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passing null skips restoring saved state, so no earlier fragment is re-created, and the
		// replace below installs a fresh one.
		super.onCreate(null);

		setContentView(R.layout.activity_course);

		final SelvivoApplication application = (SelvivoApplication) getApplicationContext();
		application.component().inject(this);

		medicalCourseFragment.setArguments(getIntent().getExtras());

		getSupportFragmentManager().beginTransaction()
			.replace(R.id.container, medicalCourseFragment, "fragment_course")
			.commit();
	}
}
