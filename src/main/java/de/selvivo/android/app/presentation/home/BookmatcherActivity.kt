/*
 * Builds a screen from the shared home container layout: the layout's toolbar becomes the action
 * bar, a BookmatcherFragment fills the content area, and the toolbar's up arrow does the same as
 * the back key.
 */
package de.selvivo.android.app.presentation.home

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.module.bookmatcher.BookmatcherFragment

/**
 * Shows the bookmatcher on its own screen; opened by the bookmatcher dynamic link.
 */
class BookmatcherActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The next steps look up container_toolbar and container_content, so this layout must be
        // set before them.
        setContentView(R.layout.activity_home_container)
        setSupportActionBar(findViewById<Toolbar>(R.id.container_toolbar))
        // supportActionBar exists only after setSupportActionBar, so the title and up arrow are
        // set after that call.
        supportActionBar?.setTitle(R.string.title_bookmatcher_screen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // replace leaves exactly one fragment in the container.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_content, BookmatcherFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate. Treating it as back closes this
        // screen instead of starting a parent activity.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Every other item gets the default handling.
        return super.onOptionsItemSelected(item)
    }
}
