/*
 * Holds a cancellation result; notification may be null but has no default.
 */
package ru.rt.video.app.networkdata.data

import ru.rt.video.app.networkdata.data.push.PushMessage

data class CancelSubscriptionResponse(
    val success: Boolean,
    val notification: PushMessage?
)
