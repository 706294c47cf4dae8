/*
 * Wraps a media view link and exposes it as the target's item.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetMediaView(
    val link: TargetLink.MediaView
) : Target<TargetLink.MediaView>() {
    override val item: TargetLink.MediaView
        get() = link
}
