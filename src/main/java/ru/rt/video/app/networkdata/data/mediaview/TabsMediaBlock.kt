/*
 * Serializable block of type TABS with a name, an optional target and its list of tabs.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

data class TabsMediaBlock(
    val name: String,
    val target: Target<*>?,
    val tabs: List<Tab>
) : MediaBlock(MediaBlockType.TABS), Serializable {

    companion object {
        private const val serialVersionUID = 1
    }
}
