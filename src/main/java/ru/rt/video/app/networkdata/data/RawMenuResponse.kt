/*
 * Raw menu payload whose items become MenuItem through map. Any item whose target is null gets a
 * TargetDefault there, so the resulting MenuItem target is never null.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetDefault
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

data class RawMenuResponse(
    val items: List<RawMenuItem>,
    val default: Int
) {
    data class RawMenuItem(
        val id: Int,
        val icon: String,
        val title: String,
        val target: Target<TargetLink>?,
    ) {
        /**
         * Each call builds a new MenuItem and copies id, icon and title unchanged.
         */
        fun map(): MenuItem {
            return MenuItem(
                id = id,
                icon = icon,
                title = title,
                target = target ?: TargetDefault()
            )
        }
    }
}
