/*
 * Result of refillAccount; its ticketId is a String, the same type confirmTicket takes.
 */
package ru.rt.video.app.payment.api.data

import ru.rt.video.app.networkdata.data.push.PushMessage

data class AccountRefillResponse(
    val notification: PushMessage?,
    val orderId: String,
    val status: String,
    val success: Boolean,
    val ticketId: String
)
