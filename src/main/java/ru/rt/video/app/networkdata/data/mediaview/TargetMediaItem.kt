/*
 * Wraps a media item link and exposes it as the target's item.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetMediaItem(
    val link: TargetLink.MediaItem
) : Target<TargetLink.MediaItem>() {
    override val item: TargetLink.MediaItem
        get() = link
}
