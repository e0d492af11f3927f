package de.selvivo.android.app.core.data.home

import de.selvivo.android.R
import de.selvivo.android.module.home.HomeMedActivity

/**
 * Class to generate tabs in bottom menu
 * Here, we can handle tabs dynamically
 */
data class MenuItemTabs(var id: Int, var name: Int, var imageId: Int) {
    companion object {

        /**
         * Generating tabs menu in dynamic way, if release contains specific tabs only,
         * then we have to manage from here
         */
        fun generateList(): List<MenuItemTabs> {
            val itemTabs: MutableList<MenuItemTabs> = ArrayList()
            // The spaced-repetition tab is only added while BOTTOM_TAB_SPACED_REPETITION is -1.
            if (HomeMedActivity.BOTTOM_TAB_SPACED_REPETITION == -1) {
                itemTabs.add(MenuItemTabs(2, R.string.spaced_repetition, R.drawable.ic_update_black_24dp))
            }
            // Bookmarks and notes are always added, so the list holds two or three tabs, in id
            // order.
            itemTabs.add(MenuItemTabs(3, R.string.title_bookmarks, R.drawable.ic_bookmark))
            itemTabs.add(MenuItemTabs(4, R.string.title_alert_notes, R.drawable.ic_edit_note_24px))
            return itemTabs
        }
    }
}
