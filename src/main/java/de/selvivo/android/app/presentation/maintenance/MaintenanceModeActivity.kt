/*
 * Keeps the user on a maintenance screen until a book list request shows the server is available
 * again. The refresh button starts that request through ApiService. The result comes back as
 * EventBus events, which this activity receives only between onResume and onPause. A response, or
 * an error whose network status is not 593, finishes the activity.
 */
package de.selvivo.android.app.presentation.maintenance

import android.os.Bundle
import android.widget.Button
import de.selvivo.android.R
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.api.events.BookListErrorEvent
import de.selvivo.android.service.api.events.BookListResponseEvent
import de.selvivo.android.ui.RequestedOrientationActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The maintenance mode page
 */
class MaintenanceModeActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance_mode)
        findViewById<Button>(R.id.action_refresh).setOnClickListener {
            ApiService.startActionGetBookList(this)
        }
    }

    @Subscribe
    fun onError(e: BookListErrorEvent) {
        // Stay on the page while the server still reports maintenance (status 593)
        if (e.error != null && e.error.networkResponse != null && e.error.networkResponse.statusCode != 593) {
            closePage()
        }
    }

    @Subscribe
    fun onResponse(e: BookListResponseEvent) {
        closePage()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    fun closePage() {
        finish()
    }

    /**
     * The back press is swallowed so the user cannot leave the maintenance page without a server
     * result.
     */
    override fun onBackPressed() {
        // do nothing
    }

    class MaintenanceModeEvent
}
