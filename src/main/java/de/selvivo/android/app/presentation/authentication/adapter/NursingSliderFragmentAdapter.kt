/*
 * Supplies a three-page pager with its slides: positions 0, 1 and 2 each get a new VideoSlider
 * fragment, and any other position throws IllegalStateException. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package de.selvivo.android.app.presentation.authentication.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.selvivo.android.app.presentation.authentication.VideoSlider1Fragment
import de.selvivo.android.app.presentation.authentication.VideoSlider2Fragment
import de.selvivo.android.app.presentation.authentication.VideoSlider3Fragment

class NursingSliderFragmentAdapter(val fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> VideoSlider1Fragment()
            1 -> VideoSlider2Fragment()
            2 -> VideoSlider3Fragment()
            else -> throw IllegalStateException("Unexpected value: $position")
        }
    }

    /**
     * Must stay equal to the positions handled in getItem, since a larger count would reach the
     * throwing branch.
     */
    override fun getCount(): Int {
        return 3
    }
}
