/*
 * Wraps a MediaItem as a media block item and returns a one-element image list that holds its
 * logo.
 */
package ru.rt.video.app.networkdata.data.mediaview

import ru.rt.video.app.networkdata.data.MediaItem

class MediaBlockMediaItem(val mediaItem: MediaItem) : MediaBlockBaseItem<MediaItem>() {

    override val item: MediaItem
        get() = mediaItem

    override fun getImages(): List<String>? = listOf(mediaItem.logo)
}
