/*
 * Server response with a success flag, required by IServerResponseSuccessable, and a push
 * notification that may be null.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.push.PushMessage

data class NotificationResponse(
    override val success: Boolean,
    val notification: PushMessage?
) : IServerResponseSuccessable
