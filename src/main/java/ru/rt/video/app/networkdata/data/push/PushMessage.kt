/*
 * Models one push payload in which every section is nullable and defaults to null, so a message
 * may carry any subset, and Serializable allows Java serialization.
 */
package ru.rt.video.app.networkdata.data.push

import java.io.Serializable

import ru.rt.video.app.networkdata.data.mediaview.Target

data class PushMessage(
    val eventCode: String? = null,
    val eventType: EventType? = null,
    val display: DisplayData? = null,
    val paymentDetails: PaymentDetails? = null,
    val accountStatus: PushAccountStatus? = null,
    val search: SearchQuery? = null,
    val notification: PopupNotification? = null,
    val target: Target<*>? = null
) : Serializable
