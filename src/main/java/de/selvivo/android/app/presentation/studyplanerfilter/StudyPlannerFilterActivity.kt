package de.selvivo.android.app.presentation.studyplanerfilter

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

/**
 * Hosts the study planner filter. The caller's "assignments", "type" and "status" extras become the
 * fragment's arguments; the fragment sets the result and finishes.
 */
class StudyPlannerFilterActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_container)
        setSupportActionBar(findViewById<Toolbar>(R.id.container_toolbar))
        supportActionBar?.setTitle(R.string.title_study_planner_filter)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // The whole extras bundle becomes the arguments, so any extra the caller adds reaches
            // the fragment. Without extras, the arguments are null.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_content, StudyPlannerFilterFragment.newInstance().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow (android.R.id.home) is treated as back, leaving the filter without the
            // fragment setting a result.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
