/*
 * Holds what a push asks the app to show: a message and submessage, plus an optional display type,
 * target and item. It also carries cancellability, a duration and a force-display flag that
 * defaults to false.
 */
package ru.rt.video.app.networkdata.data.push

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.rt.video.app.networkdata.data.mediaview.Target

data class DisplayData(
    val displayType: PushDisplayType?,
    val message: String,
    @SerializedName("submessage") val subMessage: String,
    val target: Target<*>?,
    val item: Item?,
    val isCancellable: Boolean,
    val duration: Int,
    val forceDisplay: Boolean = false
) : Serializable
