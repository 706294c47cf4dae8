/*
 * Holds one optional listener for menu events and offers static helpers that build the services
 * menu item and map menu ids to icon drawables. notifyClose only forwards to the listener, so a
 * close raised before a listener is assigned is dropped. The services item's id matches the id
 * that getMenuIconRes maps to the services icon.
 */
package com.tordaria.zabava.v4.ui.menu

import androidx.annotation.DrawableRes
import com.tordaria.zabava.v4.app4.R
import ru.rt.video.app.networkdata.data.MenuItem
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetScreen
import ru.rt.video.app.networkdata.data.mediaview.TargetScreenName
import ru.rt.video.app.utils.IResourceResolver

open class MenuManager {

    /**
     * Only one subscriber is kept: assigning replaces the previous one, and null turns
     * notifications into no-ops.
     */
    var listener: MenuEventsListener? = null

    fun notifyClose() {
        listener?.onClose()
    }

    interface MenuEventsListener {
        fun onMenuItemSelected(params: MenuItemParams)

        fun onClose()
    }

    companion object {

        /**
         * Uses id 15, the same id getMenuIconRes maps to the services icon, and takes the title
         * from string resources.
         */
        fun createServicesItem(resourceResolver: IResourceResolver): MenuItem {
            return MenuItem(
                    15,
                    "",
                    resourceResolver.getStringById(R.string.navigation_menu_title_services),
                    TargetScreen(
                            TargetLink.ScreenItem(TargetScreenName.SERVICES)
                    )
            )
        }

        @DrawableRes
        fun getMenuIconRes(menuItemId: Int): Int {
            // Ids 5 and 93 share the TV icon. Any id not listed, including the default -1, falls
            // back to the apps icon.
            return when (menuItemId) {
                30 -> R.drawable.navigation_menu_home
                31 -> R.drawable.navigation_menu_movies
                32 -> R.drawable.navigation_menu_serials
                33 -> R.drawable.navigation_menu_kids
                35 -> R.drawable.navigation_menu_education
                5 -> R.drawable.navigation_menu_tv
                93 -> R.drawable.navigation_menu_tv
                9 -> R.drawable.navigation_menu_multiscreen
                15 -> R.drawable.navigation_menu_services
                else -> R.drawable.navigation_menu_apps
            }
        }
    }
}
