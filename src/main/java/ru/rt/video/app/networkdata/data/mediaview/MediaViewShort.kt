/*
 * Minimal media view record holding only an id and a name, with no blocks.
 */
package ru.rt.video.app.networkdata.data.mediaview

data class MediaViewShort(
    val id: Int,
    val name: String
)
