/*
 * Hosts the patient notes navigation in the container view and sets up its toolbar with a close
 * icon. Preferences are injected after the layout is set. Every options item clears the stored
 * note UID and is then handed to the navigation controller, with the base class as fallback. The
 * save item of the options menu starts hidden.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.Navigation
import androidx.navigation.ui.onNavDestinationSelected
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.utils.AppSharedPreferences
import javax.inject.Inject

class PatientNotesActivity : RequestedOrientationActivity() {

    @Inject
    lateinit var preferences: AppSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_notes_activity)
        (application as SelvivoApplication).component().inject(this)
        supportActionBar?.setTitle(R.string.title_patient_notes)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // Home first runs the back handling, then still clears the note UID and tries
            // navigation.
            onBackPressed()
            preferences.setNoteUID(null)
            val controller = Navigation.findNavController(this, R.id.container)
            // If the controller does not match the item to a destination, the base handler decides
            // the result.
            item.onNavDestinationSelected(controller) || super.onOptionsItemSelected(item)
        }
        else -> {
            preferences.setNoteUID(null)
            val controller = Navigation.findNavController(this, R.id.container)
            item.onNavDestinationSelected(controller) || super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.context_patient_note, menu)
        val item = menu.findItem(R.id.save)
        // The save item is hidden here, and nothing in this class shows it again.
        item.isVisible = false
        return true
    }
}
