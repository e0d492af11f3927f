package kotlinx.android.synthetic.main.activity_nursing_slider

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.exoplayer2.ui.PlayerView
import com.viewpagerindicator.CirclePageIndicator

import de.selvivo.android.R

/**
 * The views of R.layout.activity_nursing_slider, looked up by id in the activity's content view
 * (what the Kotlin Android Extensions plugin used to generate). A missing view throws.
 */
val Activity.action_login: Button
    get() = ActivityCompat.requireViewById<Button>(this, R.id.action_login)

/**
 * Every access searches the content view again, and nothing is cached. Calling it before
 * setContentView throws.
 */
val Activity.action_onbording: Button
    get() = ActivityCompat.requireViewById<Button>(this, R.id.action_onbording)

/**
 * A view of another class under this id fails with a ClassCastException.
 */
val Activity.videoView: PlayerView
    get() = ActivityCompat.requireViewById<PlayerView>(this, R.id.videoView)

val Activity.pager: ViewPager
    get() = ActivityCompat.requireViewById<ViewPager>(this, R.id.pager)

val Activity.indicator: CirclePageIndicator
    get() = ActivityCompat.requireViewById<CirclePageIndicator>(this, R.id.indicator)

val Activity.placeholder_view: ImageView
    get() = ActivityCompat.requireViewById<ImageView>(this, R.id.placeholder_view)

/**
 * Typed as a plain View, so any view class may carry this id.
 */
val Activity.blur: View
    get() = ActivityCompat.requireViewById<View>(this, R.id.blur)
