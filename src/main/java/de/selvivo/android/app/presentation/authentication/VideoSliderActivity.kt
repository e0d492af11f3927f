/*
 * Plays a looping raw video, with its controls hidden, behind a swipeable fragment pager whose
 * buttons go to login or onboarding through the injected module mediator. onCreate injects
 * dependencies, then builds the player, then the pager. The activity itself listens to the player
 * and to the pager, so playback follows paging, and the placeholder and blur views swap once the
 * first frame renders. onPause pauses playback, onResume restarts it only on the first page, and
 * onDestroy detaches and releases the player.
 */
package de.selvivo.android.app.presentation.authentication

import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.video.VideoListener

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.app.presentation.authentication.adapter.NursingSliderFragmentAdapter
import de.selvivo.android.module.authentication.LogoutActivity
import de.selvivo.android.ui.RequestedOrientationActivity

import kotlinx.android.synthetic.main.activity_nursing_slider.*

import javax.inject.Inject
import javax.inject.Named

class VideoSliderActivity : RequestedOrientationActivity(), VideoListener, ViewPager.OnPageChangeListener {

    /**
     * Raw resource id chosen in initPlayer and read by buildRawMediaSource, so it must be set
     * before that call.
     */
    var uri: Int = 0
    private lateinit var player: SimpleExoPlayer
    private var mCurrentVideoPosition: Long = 0

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    @Named("medicalwl")
    lateinit var moduleMediator: ModuleMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nursing_slider)
        (applicationContext as SelvivoApplication).component().inject(this)

        // The player is built first because the pager listener added in showSlider touches player
        // in onPageScrolled.
        initPlayer()
        showSlider()

        action_login.setOnClickListener {
            moduleMediator.showLogin()
        }
        action_onbording.setOnClickListener {
            moduleMediator.showOnbording(Bundle())
        }

    }

    private fun initPlayer() {
        // Boolean `and` evaluates both sides. Only a large-screen device in landscape gets
        // slider_video_large; portrait tablets and all phones get slider_video.
        uri = if ((resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) and isTablet())
            R.raw.slider_video_large
        else
            R.raw.slider_video

        player = SimpleExoPlayer.Builder(this).build().also {
            videoView.player = it
            it.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            val mediaSource = buildRawMediaSource()
            // prepare resets the playback position but keeps the player state.
            it.prepare(mediaSource, true, false)
        }
        videoView.useController = false
        player.playWhenReady = true
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.addVideoListener(this)

    }

    companion object {

        fun newInstance(): VideoSliderActivity {
            return VideoSliderActivity()
        }
    }

    override fun onPause() {
        super.onPause()
        mCurrentVideoPosition = player.currentPosition
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only on page 0. This restores the placeholder and hides the blur, the
        // state that onRenderedFirstFrame reverses.
        if (pager.currentItem == 0) {
            placeholder_view.visibility = View.VISIBLE
            blur.visibility = View.GONE
            player.playWhenReady = true
        }
    }

    override fun onDestroy() {
        // The listener is removed and the view detached before release, so no callback or view
        // uses the released player.
        player.removeVideoListener(this)
        videoView.player = null
        player.release()
        super.onDestroy()
    }

    private fun showSlider(){
        val fragmentManager = supportFragmentManager
        val adapter = NursingSliderFragmentAdapter(fragmentManager)
        pager.adapter = adapter

        // Keeps up to five pages on each side of the current one alive.
        pager.offscreenPageLimit = 5

        indicator.setViewPager(pager)

        pager.addOnPageChangeListener(this)

        if (intent.getBooleanExtra(LogoutActivity.IS_FORCED_LOGOUT, false)) {
            // Clears the flag on this activity's intent, so a later read of the extra returns
            // false.
            intent.putExtra(LogoutActivity.IS_FORCED_LOGOUT, false)
            showForceLogout()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * position is the leftmost visible page. While swiping between pages 0 and 1 it stays 0, so
     * playback continues as long as any part of page 0 is visible. Once page 1 is leftmost,
     * playback pauses; from page 2 onward the state is left as it was.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        when (position) {
            0 -> {
                player.playWhenReady = true
            }
            1 -> {
                player.playWhenReady = false
            }
        }
    }

    override fun onPageSelected(position: Int) {

    }

    private fun showForceLogout() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.headline_forced_logout_when_offline))
        builder.setMessage(getString(R.string.message_forced_logout_when_offline))
        builder.setPositiveButton(
                getString(R.string.response_got_it)
        ) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create().show()
    }

    fun isTablet(): Boolean {
        // Infix `and` binds tighter than `>=`, so the masked size class is compared. LARGE and
        // XLARGE count as tablet; SMALL and NORMAL do not.
        return applicationContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun buildRawMediaSource(): MediaSource {

        val rawResourceDataSource = RawResourceDataSource(this)
        // The source is opened here so that its uri is known. The factory hands back this same
        // already-opened instance.
        rawResourceDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(uri)))
        val factory = DataSource.Factory { rawResourceDataSource }
        return ProgressiveMediaSource.Factory(factory)
                .createMediaSource(rawResourceDataSource.uri!!)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        // Once video renders, the static placeholder is hidden and the blur overlay is shown.
        placeholder_view.visibility = View.GONE
        blur.visibility = View.VISIBLE
    }
}
