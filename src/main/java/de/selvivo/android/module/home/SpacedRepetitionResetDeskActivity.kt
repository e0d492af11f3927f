/*
 * Hosts the deck reset screen in the shared home container layout. Its own toolbar serves as the
 * action bar, titled with the spaced repetition settings string and showing an up arrow that
 * behaves like back.
 */
package de.selvivo.android.module.home

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

/**
 * The spaced-repetition deck settings, opened from the deck overview: it holds the reset screen,
 * which closes this activity once the reset succeeded.
 */
class SpacedRepetitionResetDeskActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_container)
        setSupportActionBar(findViewById<Toolbar>(R.id.container_toolbar))
        supportActionBar?.setTitle(R.string.action_spaced_repetition_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and replacing it again would discard the restored screen's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_content, ResetSpacedRepetitionDeckFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is handled as back, returning to whichever screen opened this one.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
