/*
 * Hosts SubscriptionFragment inside a toolbar screen whose up button shows a close icon and acts
 * like back. On first creation it hands its intent extras to the fragment as arguments; after
 * recreation the fragment manager restores the existing fragment instead. Each pause writes
 * check_offline = true to the app preferences.
 */
package de.selvivo.android.app.presentation.billing

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.utils.AppSharedPreferences
import javax.inject.Inject

class SubscriptionActivity : RequestedOrientationActivity() {
    @Inject
    lateinit var preferences: AppSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        (applicationContext as SelvivoApplication).component().inject(this)
        // The toolbar id is taken from de.selvivo.android.ul.R, not from this app's R.
        setSupportActionBar(findViewById<View>(de.selvivo.android.ul.R.id.toolbar) as Toolbar)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            getSupportActionBar()!!.setHomeButtonEnabled(true)
            getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        // Only on first creation; after recreation the restored fragment tagged "fragment_course"
        // is kept, so no second copy is added.
        if (savedInstanceState == null) {
            val subscriptionFragment = SubscriptionFragment()
            subscriptionFragment.arguments = getIntent().extras
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, subscriptionFragment, "fragment_course")
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Written before super.onPause on every pause, including when the close button ends the
        // screen.
        preferences.writePreference("check_offline", true)
        super.onPause()
    }
}
