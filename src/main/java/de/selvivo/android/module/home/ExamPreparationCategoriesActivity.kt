/*
 * Shows an ExamPreparationCategoriesFragment in child_fragment_container, gives it the launching
 * intent's extras as its arguments, and makes the action bar's up button act as back navigation.
 */
package de.selvivo.android.module.home

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.selvivo.android.R
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment

class ExamPreparationCategoriesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_exam_preparation_categories)

        val examPreparationCatalogsFragment =
            ExamPreparationCategoriesFragment()
        examPreparationCatalogsFragment.arguments = intent.extras

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // commitNow runs the replace at once rather than scheduling it, so the fragment is
        // attached before onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, examPreparationCatalogsFragment)
            .commitNow()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == android.R.id.home) {
            // Up does the same as the system back button here.
            onBackPressed()

            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
