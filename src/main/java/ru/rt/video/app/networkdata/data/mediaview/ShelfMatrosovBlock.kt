/*
 * Serializable block of type MATROSOV_REGULAR that carries a name, an optional target, its items
 * and its tabs together.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

data class ShelfMatrosovBlock(
    val name: String,
    val target: Target<*>?,
    val items: List<MediaBlockBaseItem<*>>,
    val tabs: List<Tab>
) : MediaBlock(MediaBlockType.MATROSOV_REGULAR), Serializable {

    companion object {
        private const val serialVersionUID = 1
    }
}
