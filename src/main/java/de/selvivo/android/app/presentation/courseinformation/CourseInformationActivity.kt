/*
 * Hosts a CourseInformationFragment in R.id.container and passes it the course uid, title,
 * description and image URL copied from the launching Intent. The fragment is added only on first
 * creation, since after a recreation the fragment manager restores it. The toolbar home button
 * leads to the back action.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class CourseInformationActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_information)
        val arguments = Bundle()
        // getIntExtra returns 0 when the extra is absent, so the fragment then requests authors
        // for course uid 0.
        arguments.putInt("arg_course_uid", intent.getIntExtra("arg_course_uid", 0))

        arguments.putString("courseTitle",intent.getStringExtra("courseTitle"))
        arguments.putString("courseDescription",intent.getStringExtra("courseDescription"))
        arguments.putString("courseUrl", intent.getStringExtra("courseUrl"))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CourseInformationFragment.newInstance(arguments),"fragment_course")
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {     //setDisplayHomeAsUpEnabled button has id as android.R.id.home
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super.onBackPressed can throw IllegalStateException, for instance once the fragment
        // manager's state has been saved, so the exception is logged instead of crashing the app.
        try {
            super.onBackPressed()
        } catch (ex: IllegalStateException) {
            Log.e(CourseInformationActivity::class.java.simpleName, "", ex)
        }

    }
}
