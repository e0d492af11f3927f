/*
 * Hosts the notes list in the shared home container layout. The toolbar becomes the action bar,
 * and its up arrow closes the activity through the back handling.
 */
package de.selvivo.android.app.presentation.home.notes

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

/**
 * Lists the user's lecture notes; opened from the More tab.
 */
class NotesActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because the toolbar and the content container are both looked up in
        // this layout.
        setContentView(R.layout.activity_home_container)
        setSupportActionBar(findViewById<Toolbar>(R.id.container_toolbar))
        supportActionBar?.setTitle(R.string.title_notes_screen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // Built through the fragment's newInstance factory; no extras from this activity's
            // intent are passed along.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_content, NotesFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate; it is consumed here by returning true.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Other menu items fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
