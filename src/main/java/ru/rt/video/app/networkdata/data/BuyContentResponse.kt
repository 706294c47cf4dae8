/*
 * Holds the outcome of a purchase; only success is non-nullable, and only notification has a
 * default.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.push.PushMessage

data class BuyContentResponse(
    val notification: PushMessage? = null,
    val orderId: String?,
    val status: TicketStatus?,
    val success: Boolean,
    val ticketId: String?
)
