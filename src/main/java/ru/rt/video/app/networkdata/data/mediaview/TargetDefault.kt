/*
 * Target whose item is a new TargetLink.MediaView(-1, null) on each access.
 */
package ru.rt.video.app.networkdata.data.mediaview

class TargetDefault : Target<TargetLink.MediaView>() {
    override val item get() = TargetLink.MediaView(-1, null)
}
