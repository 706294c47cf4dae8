/*
 * Serializable content shelf block of type CONTENT with a name, an optional target and a mixed
 * item list, plus helpers for filtering the items and checking for emptiness.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

data class ShelfMediaBlock(
    val name: String,
    val target: Target<*>?,
    val items: List<MediaBlockBaseItem<*>>
) : MediaBlock(MediaBlockType.CONTENT), Serializable {

    companion object {
        private const val serialVersionUID = 1
    }

    /**
     * Keeps only the items that are MediaBlockServiceItem instances, in their original order.
     */
    fun getServiceBlockItems() = items.filterIsInstance<MediaBlockServiceItem>()

    fun isEmpty() = items.isEmpty()
}
