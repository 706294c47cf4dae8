/*
 * Serializable screen model pairing an id and name with its media blocks.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

data class MediaView(
    val id: Int,
    val name: String,
    val mediaBlocks: List<MediaBlock>
) : Serializable {
    companion object {
        private const val serialVersionUID = 1
    }

    /**
     * Returns the first block whose type matches, or null if none does.
     */
    fun getMediaBlockByType(type: MediaBlockType) = mediaBlocks.find { it.type == type }
}
