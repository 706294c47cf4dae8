/*
 * Response of startBankCardBinding, carrying the order, request and ticket ids plus a pay amount.
 */
package ru.rt.video.app.payment.api.data

import java.io.Serializable
import ru.rt.video.app.networkdata.data.push.PushMessage

data class AddBankCardResponse(
    val notification: PushMessage?,
    val orderId: String,
    val payAmount: Int,
    val reqId: String,
    val ticketId: String
) : Serializable
