/*
 * Wraps a media items link and exposes it as the target's item.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetMediaItems(
    val link: TargetLink.MediaItems
) : Target<TargetLink.MediaItems>() {
    override val item: TargetLink.MediaItems
        get() = link
}
