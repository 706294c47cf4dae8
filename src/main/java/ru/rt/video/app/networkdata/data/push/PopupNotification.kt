package ru.rt.video.app.networkdata.data.push

import java.io.Serializable

/**
 *  Notification Payload
 */
data class PopupNotification(
    val body: String?,
    val sound: SoundType?,
    val title: String?
) : Serializable
