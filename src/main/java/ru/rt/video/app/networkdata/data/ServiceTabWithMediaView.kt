/*
 * Combines a tab name with a loaded MediaView and its MediaView target link.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.mediaview.MediaView
import ru.rt.video.app.networkdata.data.mediaview.TargetLink

data class ServiceTabWithMediaView(
    val tabName: String,
    val mediaView: MediaView,
    val target: TargetLink.MediaView
)
