/*
 * Serializable menu entry holding an id, an icon, a title and a link target. isTargetScreen checks
 * whether that target is a screen item with a given screen name. The companion object holds
 * integer constants named for menu entries.
 */
package ru.rt.video.app.networkdata.data

import java.io.Serializable

import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import ru.rt.video.app.networkdata.data.mediaview.TargetScreenName

data class MenuItem(
    val id: Int,
    val icon: String,
    val title: String,
    val target: Target<TargetLink>
) : Serializable {
    /**
     * The safe cast gives null for any target that is not a ScreenItem, so the comparison returns
     * false instead of throwing.
     */
    fun isTargetScreen(targetScreenName: TargetScreenName) =
        (target.item as? TargetLink.ScreenItem)?.screenName == targetScreenName

    companion object {
        const val MENU_HOME = 30
        const val MENU_TV = 5
        const val MENU_MULTISCREEN = 9
        const val MENU_MY = 12
        const val MENU_SERVICES = 15
        const val MENU_MOVIES = 31
        const val MENU_SERIALS = 32
        const val MENU_KIDS = 33
        const val MENU_EDUCATION = 35
        const val MENU_TV_B2B = 93
        const val MENU_QA = 77
        private const val serialVersionUID = 1
    }
}
