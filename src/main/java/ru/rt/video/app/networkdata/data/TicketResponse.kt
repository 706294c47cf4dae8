/*
 * A ticket's id and status, plus an optional push notification that defaults to null.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.push.PushMessage

data class TicketResponse(

    val status: TicketStatus,

    val ticketId: String,

    val notification: PushMessage? = null
)
