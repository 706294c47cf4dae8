/*
 * Serves as the abstract, serializable base for media blocks, each tagged with a MediaBlockType.
 */
package ru.rt.video.app.networkdata.data.mediaview

import java.io.Serializable

abstract class MediaBlock(val type: MediaBlockType) : Serializable {

    var color: Int = -1
    /**
     * Every block starts as BLOCK, and because this is a val, Kotlin code cannot reassign it.
     */
    val displayType: DisplayType = DisplayType.BLOCK

    companion object {
        private const val serialVersionUID = 1
    }
}
