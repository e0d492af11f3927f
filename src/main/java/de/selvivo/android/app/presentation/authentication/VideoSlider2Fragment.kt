package de.selvivo.android.app.presentation.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import de.selvivo.android.R

/**
 * Page 2 of the welcome slider that runs over the background video of VideoSliderActivity.
 */
class VideoSlider2Fragment : Fragment() {

    /**
     * attachToRoot stays false. The fragment container adds the returned view, and attaching it
     * here would add it twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_slider_2, container, false)
    }
}
