/*
 * Serializable tab holding its name and a Target whose link type is TargetLink.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.mediaview.Target
import ru.rt.video.app.networkdata.data.mediaview.TargetLink
import java.io.Serializable

data class ServiceTabResponse(
    val name: String,
    val target: Target<TargetLink>
) : Serializable
