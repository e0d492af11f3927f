/*
 * Hosts NursingSubscriptionFragment under a toolbar with a close icon and hands the launching
 * intent's extras to it as arguments. Closing, either by back or by the toolbar icon, finishes the
 * activity. If the intent asked for it, closing also shows the main screen through the injected
 * mediator. On pause the activity writes the check_offline flag to preferences.
 */
package de.selvivo.android.app.presentation.billing

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.ui.RequestedOrientationActivity
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject
import javax.inject.Named

class NursingSubscriptionActivity : RequestedOrientationActivity() {

    @Inject
    @field:Named("medicalwl")
    lateinit var moduleMediator : ModuleMediator

    @Inject
    lateinit var preferences: AppSharedPreferences

    var showHomeAfterClosing = false

    override fun onBackPressed() {
        finish()
        // finish only marks the activity to close, so the main screen can still be shown after it.
        if(showHomeAfterClosing) {
            moduleMediator.showMainScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nursing_subscription)
        (applicationContext as SelvivoApplication).component().inject(this)

        showHomeAfterClosing = intent.getBooleanExtra(SHOW_HOME_AFTER_CLOSING, false)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeButtonEnabled(true)
            this?.title = " "
            this?.setHomeAsUpIndicator(R.drawable.ic_close_gray_24dp)
        }


        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            val f = NursingSubscriptionFragment()
            f.arguments = intent.extras
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, f, "fragment_course")
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home goes through onBackPressed so that both close paths share the mediator
                // logic; the result still falls through to super.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        preferences.writePreference("check_offline", true)
        super.onPause()
    }

    companion object {
        private const val SHOW_HOME_AFTER_CLOSING = "show_home_after_closing"
    }
}
