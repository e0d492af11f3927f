package de.selvivo.android.app.presentation.lobby

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

/**
 * The lobby of an assigned test. LobbyFragment reads the "assignmentId" and "assignment" extras
 * from this activity's intent.
 */
class LobbyActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_container)
        setSupportActionBar(findViewById<Toolbar>(R.id.container_toolbar))
        supportActionBar?.setTitle(R.string.title_lobby_screen)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // Without an "assignmentId" extra, the fragment gets 0. Only this id is passed as an
            // argument.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_content, LobbyFragment.newInstance(intent.getIntExtra("assignmentId", 0)))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow (android.R.id.home) acts as back and is consumed here.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
